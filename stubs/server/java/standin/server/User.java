// Stand-in for the app's backend: one user's state.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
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

    /** A notebook. authority 1 public, 2 private (the PIN guards it). */
    public static class Book {
        public final int id;
        public String name;
        public String cover;
        public int authority = 1;

        public Book(int id) {
            this.id = id;
        }
    }

    /** A diary page; a draft has no notebook (bookId 0). cover and resource are uploaded files. */
    public static class Page {
        public final int id;
        public int bookId;
        public String title = "";
        public String recordDate;
        public String cover;
        public String resource;
        public boolean draft;
        public int original;
        public int show;
        /** Seconds of the first save as a finished (not draft) page, 0 while it never was one. */
        public long finished;

        public Page(int id) {
            this.id = id;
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
    /** ISO days signed in. */
    public final Set<String> signDays = new HashSet<>();
    /** Progress of the daily tasks by "day:taskId"; garbage picked up by "day:rubbishId". */
    public final Map<String, Integer> taskDone = new HashMap<>();
    public final Set<String> rubbishDone = new HashSet<>();
    /** Owned sticker sets (stickers.json ids). */
    public final Set<Integer> stickerSets = new LinkedHashSet<>();
    public final List<Book> books = new ArrayList<>();
    /** Pages and drafts, oldest first. */
    public final List<Page> pages = new ArrayList<>();
    /** Four-digit PIN of the private notebooks, null when none is set. */
    public String pwd;
    /** The finished page whose save reward (text_reward) is still open, 0 when none. */
    public int rewardPage;

    User(int id, long created) {
        this.id = id;
        this.created = created;
    }

    /** The user's notebook; another's or an unknown one answers 404. */
    public Book book(int bookId) {
        for (Book b : books) {
            if (b.id == bookId) {
                return b;
            }
        }
        throw new Reply.Failure(404, "手帐本不存在");
    }

    public Page page(int pageId) {
        for (Page p : pages) {
            if (p.id == pageId) {
                return p;
            }
        }
        throw new Reply.Failure(404, "日记不存在");
    }
}
