// Stand-in for the app's backend: the user centre and the settings.
package standin.server;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register(StandInServer s) {
    }
}
