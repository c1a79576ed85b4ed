// Stand-in for the app's backend: one user's state.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class User {
    /** A furniture item placed in the room (catalogue id, position in scene pixels, drawing order). */
    public static class Placed {
        public int furnitureId;
        public int x;
        public int y;
        public int weight;

        public Placed(int furnitureId, int x, int y, int weight) {
            this.furnitureId = furnitureId;
            this.x = x;
            this.y = y;
            this.weight = weight;
        }
    }

    public final int id;
    /** Seconds since the epoch. */
    public final long created;
    /** null for a third-party account not bound to a phone. */
    public String mobile;
    /** Third-party uids (flag) of QQ and WeChat, null when not bound. */
    public String qq;
    public String wx;
    public String nickName;
    public String avatar;
    public String sign = "";
    public int honey;
    public int pot;
    public int vip;
    /** End of the VIP time in seconds, 0 when none. */
    public long vipTime;
    public final List<Placed> room = new ArrayList<>();
    public int bearOutfit;
    public int bearX;
    public int bearY;
    /** Owned catalogue furniture and bear outfits by id. */
    public final Set<Integer> furniture = new LinkedHashSet<>();
    public final Set<Integer> outfits = new LinkedHashSet<>();
    public final Set<Integer> following = new LinkedHashSet<>();
    /** ISO day (yyyy-MM-dd) of the last sign-in and of the last free turntable spin. */
    public String lastSignDay;
    public String lastTurntableDay;

    User(int id, long created) {
        this.id = id;
        this.created = created;
    }
}
