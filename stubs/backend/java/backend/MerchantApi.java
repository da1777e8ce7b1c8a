// Part of the backend stand-in (see Backend): the merchant side: merchant login, info, goods orders, write-off, scan list.
package backend;

class MerchantApi {
    static void register(Backend b) {
    }
}
