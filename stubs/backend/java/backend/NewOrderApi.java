// Part of the backend stand-in (see Backend): new orders: room repair, public-area repair, room complaint and consultation, with their pickers.
package backend;

class NewOrderApi {
    static void register(Backend b) {
    }
}
