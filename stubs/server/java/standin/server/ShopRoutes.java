// Stand-in for the app's backend: the store (stickers, furniture, bear outfits, pendants, VIP plans, gift bags) and the room's decoration.
package standin.server;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StandInServer s) {
    }
}
