// Part of the backend stand-in (see Backend): material applications and material audit; the audit management list.
package backend;

class MaterialApi {
    static void register(Backend b) {
    }
}
