// Part of the backend stand-in (see Backend): quality checks: offline download, check-update and upload.
package backend;

class QualityApi {
    static void register(Backend b) {
    }
}
