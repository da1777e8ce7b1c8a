// Part of the backend stand-in (see Backend): building and room information, history bills; bills by building, room and order.
package backend;

class BuildingApi {
    static void register(Backend b) {
    }
}
