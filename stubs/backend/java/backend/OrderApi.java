// Part of the backend stand-in (see Backend): work orders: list with conditions, detail and its operations.
package backend;

class OrderApi {
    static void register(Backend b) {
    }
}
