// Part of the backend stand-in (see Backend): patrol: offline download, check-update, questions and upload.
package backend;

class PatrolApi {
    static void register(Backend b) {
    }
}
