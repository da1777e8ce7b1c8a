// Part of the backend stand-in (see Backend): visitor passes; epidemic e-passes, staff health registration, return-to-work registrations.
package backend;

class VisitorApi {
    static void register(Backend b) {
    }
}
