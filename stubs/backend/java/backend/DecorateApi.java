// Part of the backend stand-in (see Backend): decoration: list, detail, inspections; decoration audit.
package backend;

class DecorateApi {
    static void register(Backend b) {
    }
}
