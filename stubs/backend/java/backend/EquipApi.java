// Part of the backend stand-in (see Backend): equipment maintenance: offline download, check-update and upload.
package backend;

class EquipApi {
    static void register(Backend b) {
    }
}
