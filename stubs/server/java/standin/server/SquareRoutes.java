// Stand-in for the app's backend: the square (posts, likes, collections, comments, follows, messages, rankings, reports, search).
package standin.server;

final class SquareRoutes {
    private SquareRoutes() {
    }

    static void register(StandInServer s) {
    }
}
