// Stand-in for the app's backend: the turntable and the blind box.
package standin.server;

final class GameRoutes {
    private GameRoutes() {
    }

    static void register(StandInServer s) {
    }
}
