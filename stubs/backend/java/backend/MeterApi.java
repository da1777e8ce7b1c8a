// Part of the backend stand-in (see Backend): meter reading: offline download, check-update and upload.
package backend;

class MeterApi {
    static void register(Backend b) {
    }
}
