// Part of the backend stand-in (see Backend): delay applications and their audit; construction assignment, contractor, audit, completion.
package backend;

class DelayApi {
    static void register(Backend b) {
    }
}
