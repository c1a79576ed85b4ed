// Stand-in for the app's backend: the square's state (likes, collections, comments and replies, follow
// times, what each user has read of his notifications, reports and publishing bans) and its rules
// (data/square.json). Posts are the users' finished pages saved with show=1.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Square {
    /** A like or a collection of a page (target) owned by owner, or a follow of the user target. */
    static final class Act {
        final int user;
        final int target;
        final int owner;
        final long time;
        final long seq;

        Act(int user, int target, int owner, long time, long seq) {
            this.user = user;
            this.target = target;
            this.owner = owner;
            this.time = time;
            this.seq = seq;
        }
    }

    /** A comment on a page (thread 0, parent 0) or a reply in the thread of a top-level comment. */
    static final class Comment {
        final int id;
        final int page;
        final int pageOwner;
        final int user;
        /** The comment or reply answered (0 for a top-level comment) and the thread's top comment. */
        final int parent;
        final int thread;
        final String text;
        final long time;
        final long seq;

        Comment(int id, int page, int pageOwner, int user, int parent, int thread, String text, long seq) {
            this.id = id;
            this.page = page;
            this.pageOwner = pageOwner;
            this.user = user;
            this.parent = parent;
            this.thread = thread;
            this.text = text;
            this.time = Store.now();
            this.seq = seq;
        }
    }

    /** A published page with its author. */
    static final class Post {
        final User owner;
        final User.Page page;

        Post(User owner, User.Page page) {
            this.owner = owner;
            this.page = page;
        }
    }

    /** Kinds of notifications, the index into a user's read marks. */
    static final int AGREE = 0, COLLECTION = 1, COMMENT = 2, FANS = 3;

    private static final Map<StandInServer, Square> ALL = new WeakHashMap<>();

    final StandInServer s;
    final JsonObject rules;
    final ZoneId zone;
    private long seq;
    private int nextComment = 1;
    final List<Act> likes = new ArrayList<>();
    final List<Act> collections = new ArrayList<>();
    /** Follows by "follower:followed" (the set itself is User.following). */
    final Map<String, Act> follows = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    /** Last notification seq read, per user and kind. */
    private final Map<Integer, long[]> marks = new HashMap<>();
    /** Reason by reporter, per reported user (cleared when a ban starts). */
    final Map<Integer, Map<Integer, String>> reports = new HashMap<>();
    /** Publishing bans: end in seconds and reason, per user. */
    final Map<Integer, Object[]> bans = new HashMap<>();

    private Square(StandInServer s) {
        this.s = s;
        rules = s.catalog.json("square.json").getAsJsonObject();
        zone = ZoneId.of(rules.getAsJsonObject("ranking").get("zone").getAsString());
    }

    /** The square of a server. */
    public static Square of(StandInServer s) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(s, Square::new);
        }
    }

    long nextSeq() {
        return ++seq;
    }

    int nextCommentId() {
        return nextComment++;
    }

    int rule(String key) {
        return rules.get(key).getAsInt();
    }

    // ---- users

    User user(int id) {
        for (User u : s.store.users()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User user(int id, int identity) {
        User u = id != 0 ? user(id) : null;
        if (u == null && identity != 0) {
            u = user(identity - rule("identity_base"));
        }
        if (u == null) {
            throw new Reply.Failure(404, "用户不存在");
        }
        return u;
    }

    /** The public user number shown as "ID" and searched by. */
    public static int identity(StandInServer s, User u) {
        return of(s).rule("identity_base") + u.id;
    }

    /** 0 none, 1 viewer follows, 2 both follow each other, 3 only the other follows the viewer. */
    public static int relation(User viewer, User other) {
        if (viewer == null || other == null || viewer.id == other.id) {
            return 0;
        }
        boolean a = viewer.following.contains(other.id), b = other.following.contains(viewer.id);
        return a && b ? 2 : a ? 1 : b ? 3 : 0;
    }

    /** Likes the user gave (on pages still there or not). */
    public int agreeGiven(User u) {
        int n = 0;
        for (Act a : likes) {
            n += a.user == u.id ? 1 : 0;
        }
        return n;
    }

    /** Likes the user's pages received. */
    public int agreeReceived(User u) {
        int n = 0;
        for (Act a : likes) {
            n += a.owner == u.id ? 1 : 0;
        }
        return n;
    }

    /** Name, avatar, number and the viewer's follow state of a user, for the list entries. */
    Map<String, Object> who(User u, User viewer) {
        return Reply.map("user_id", u.id, "nick_name", u.nickName, "avatar", u.avatar, "avatar_widget", UserRoutes.wornPendant(s, u),
                "identity_num", identity(s, u), "is_follow", relation(viewer, u));
    }

    // ---- posts

    /** The page by id with its owner, or null. */
    Post find(int pageId) {
        for (User u : s.store.users()) {
            for (User.Page p : u.pages) {
                if (p.id == pageId) {
                    return new Post(u, p);
                }
            }
        }
        return null;
    }

    static boolean published(User.Page p) {
        return !p.draft && p.show == 1;
    }

    /** A page the viewer may see in the square (published, or his own finished page), else 404. */
    Post visible(int pageId, User viewer) {
        Post p = find(pageId);
        if (p == null || p.page.draft || (p.page.show != 1 && (viewer == null || viewer.id != p.owner.id))) {
            throw new Reply.Failure(404, "作品不存在或已删除");
        }
        return p;
    }

    /** Every published page, newest first. */
    List<Post> posts() {
        List<Post> all = new ArrayList<>();
        for (User u : s.store.users()) {
            for (User.Page p : u.pages) {
                if (published(p)) {
                    all.add(new Post(u, p));
                }
            }
        }
        all.sort((a, b) -> a.page.finished != b.page.finished ? Long.compare(b.page.finished, a.page.finished)
                : Integer.compare(b.page.id, a.page.id));
        return all;
    }

    static Act act(List<Act> list, int user, int target) {
        for (Act a : list) {
            if (a.user == user && a.target == target) {
                return a;
            }
        }
        return null;
    }

    static int count(List<Act> list, int target) {
        int n = 0;
        for (Act a : list) {
            n += a.target == target ? 1 : 0;
        }
        return n;
    }

    int commentCount(int pageId) {
        int n = 0;
        for (Comment c : comments) {
            n += c.page == pageId && c.thread == 0 ? 1 : 0;
        }
        return n;
    }

    /** Hot score: likes, collections and comments weighted by square.json "hot". */
    int hot(int pageId) {
        JsonObject w = rules.getAsJsonObject("hot");
        return w.get("agree").getAsInt() * count(likes, pageId) + w.get("collection").getAsInt() * count(collections, pageId)
                + w.get("comment").getAsInt() * commentCount(pageId);
    }

    /** SquareBean */
    Map<String, Object> bean(Post p, User viewer) {
        int id = p.page.id;
        return Reply.map("id", id, "user_id", p.owner.id, "nick_name", p.owner.nickName, "avatar", p.owner.avatar,
                "avatar_widget", UserRoutes.wornPendant(s, p.owner),
                "title", p.page.title, "cover", p.page.cover, "create_time", p.page.finished,
                "agree_num", count(likes, id), "collection_num", count(collections, id),
                "is_agree", viewer != null && act(likes, viewer.id, id) != null ? 1 : 0,
                "is_collection", viewer != null && act(collections, viewer.id, id) != null ? 1 : 0);
    }

    /** Seconds of the start of a page's record day. */
    long dayStart(String isoDay) {
        return LocalDate.parse(isoDay).atStartOfDay(zone).toEpochSecond();
    }

    // ---- comments

    Comment comment(int id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        throw new Reply.Failure(404, "评论不存在");
    }

    /** Replies of a thread, newest first. */
    List<Comment> replies(int thread) {
        List<Comment> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (comments.get(i).thread == thread) {
                out.add(comments.get(i));
            }
        }
        return out;
    }

    /** The user a comment or reply notifies: the page's author for a comment, else the author answered. */
    int notified(Comment c) {
        return c.thread == 0 ? c.pageOwner : comment(c.parent).user;
    }

    // ---- notifications

    long[] read(User u) {
        return marks.computeIfAbsent(u.id, k -> new long[4]);
    }

    /** Marks everything of the kind as read. */
    void markRead(User u, int kind) {
        read(u)[kind] = seq;
    }

    /** The user's notifications of a kind, newest first: Act (likes, collections, follows) or Comment. */
    List<Object> messages(User u, int kind) {
        List<Object> out = new ArrayList<>();
        if (kind == COMMENT) {
            for (Comment c : comments) {
                if (c.user != u.id && notified(c) == u.id) {
                    out.add(0, c);
                }
            }
            return out;
        }
        List<Act> list = kind == AGREE ? likes : kind == COLLECTION ? collections : new ArrayList<>(follows.values());
        if (kind == FANS) {
            list.sort((a, b) -> Long.compare(a.seq, b.seq));
        }
        for (Act a : list) {
            if (a.owner == u.id && a.user != u.id) {
                out.add(0, a);
            }
        }
        return out;
    }

    int unread(User u, int kind) {
        long mark = read(u)[kind];
        int n = 0;
        for (Object o : messages(u, kind)) {
            n += (o instanceof Act ? ((Act) o).seq : ((Comment) o).seq) > mark ? 1 : 0;
        }
        return n;
    }

    // ---- rankings

    /** Start and end seconds of the week or month ("t"), back periods before the current one. */
    long[] period(String t, int back) {
        LocalDate today = LocalDate.now(zone);
        boolean month = "month".equals(t);
        if (!month && !"week".equals(t)) {
            throw new Reply.Failure(400, "参数错误: t");
        }
        LocalDate start = month ? today.withDayOfMonth(1).minusMonths(back) : today.with(DayOfWeek.MONDAY).minusWeeks(back);
        LocalDate end = month ? start.plusMonths(1) : start.plusWeeks(1);
        return new long[]{start.atStartOfDay(zone).toEpochSecond(), end.atStartOfDay(zone).toEpochSecond()};
    }

    /** Authors by likes received in [from, to), most first (ties: lower user id first). */
    List<Map.Entry<Integer, Integer>> ranking(long[] span) {
        Map<Integer, Integer> num = new LinkedHashMap<>();
        for (Act a : likes) {
            if (a.time >= span[0] && a.time < span[1] && user(a.owner) != null) {
                num.merge(a.owner, 1, Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> out = new ArrayList<>(num.entrySet());
        out.sort((a, b) -> !a.getValue().equals(b.getValue()) ? b.getValue() - a.getValue() : a.getKey() - b.getKey());
        return out;
    }

    // ---- reports and bans

    boolean reason(String text) {
        for (JsonElement e : rules.getAsJsonArray("report_reasons")) {
            if (e.getAsJsonObject().get("report_content").getAsString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** A report; enough reporters (square.json ban.reports) ban the user from publishing for ban.days. */
    void report(User reporter, User target, String reason) {
        Map<Integer, String> got = reports.computeIfAbsent(target.id, k -> new LinkedHashMap<>());
        if (got.containsKey(reporter.id)) {
            throw new Reply.Failure(400, "你已经举报过该用户了");
        }
        got.put(reporter.id, reason);
        JsonObject ban = rules.getAsJsonObject("ban");
        if (got.size() >= ban.get("reports").getAsInt()) {
            bans.put(target.id, new Object[]{Store.now() + ban.get("days").getAsInt() * 86400L, reason});
            got.clear();
        }
    }

    /** SaveHandBean of the user's publishing ban (disable_time = its end in seconds), null when none. */
    public Map<String, Object> ban(User u) {
        Object[] b = bans.get(u.id);
        if (b == null || (long) b[0] <= Store.now()) {
            return null;
        }
        return Reply.map("disable_time", b[0], "reason", b[1]);
    }
}
