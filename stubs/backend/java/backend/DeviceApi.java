// Part of the backend stand-in (see Backend): device archives and device repair.
package backend;

class DeviceApi {
    static void register(Backend b) {
    }
}
