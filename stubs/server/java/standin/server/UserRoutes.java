// Stand-in for the app's backend: the user centre and the settings (profile, worn pendant, QQ/WeChat
// binding, logout, account cancellation), the official messages and the mood cards of the notebooks.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class UserRoutes {
    /** A page that is a mood card (is_weather_journal 1): its photo and its text. */
    static final class Mood {
        String pic = "";
        String text = "";
    }

    /** Mood cards by page; the worn pendant (shop.json pendant id) by user. */
    private static final Map<User.Page, Mood> MOODS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<User, Integer> WORN = Collections.synchronizedMap(new WeakHashMap<>());

    private UserRoutes() {
    }

    static void register(StandInServer s) {
        // Profile: avatar (a link), nickname, signature and the worn pendant (0 = none, else an owned one).
        s.route("/journal/user_center/update_user_info", r -> {
            User u = r.user();
            String name = r.str("nickname", "").trim();
            String sign = r.str("user_sign", "").trim();
            if (name.isEmpty()) {
                return Reply.fail(400, "昵称不能为空");
            }
            if (name.length() > 12 || sign.length() > 30) {
                return Reply.fail(400, name.length() > 12 ? "昵称最多12个字" : "签名最多30个字");
            }
            int widget = r.integer("widget", 0);
            if (widget != 0 && !ShopState.of(u).pendants.contains(widget)) {
                return Reply.fail(400, "还没有这个挂件哦");
            }
            String avatar = s.local(r.str("avatar", "").trim());
            if (!avatar.isEmpty()) {
                u.avatar = avatar;
            }
            u.nickName = name;
            u.sign = sign;
            WORN.put(u, widget);
            return Reply.ok("修改成功");
        });

        // PageData<PendantBean>: the pendants the user owns.
        s.route("/journal/user_center/avatar_widget", r -> Reply.slice(ownedPendants(s, r.user()), r, 12));

        // Binds a QQ (from 3) or WeChat (from 2) account (uid in flag) to the logged-in user.
        s.route("/journal/user_center/bind_user", r -> {
            User u = r.user();
            int from = r.integer("from", 0);
            String flag = r.str("flag", "").trim();
            if ((from != 2 && from != 3) || flag.isEmpty()) {
                return Reply.fail(400, "授权失败，请重试");
            }
            User other = s.store.userBySocial(from, flag);
            if (other != null && other != u) {
                return Reply.fail(400, "该账号已绑定其他用户");
            }
            if (from == 3) {
                u.qq = flag;
            } else {
                u.wx = flag;
            }
            return Reply.ok("绑定成功");
        });

        // Ends this login: the token is no longer valid.
        s.route("/journal/user_center/login_out", r -> {
            r.user();
            s.store.logout(r.token);
            return Reply.ok("退出成功");
        });

        // Cancels the account: the user, his notebooks and pages are gone and his tokens with him;
        // the same phone later starts a new account.
        s.route("/journal/user_center/user_cancellation", r -> {
            User u = r.user();
            s.store.users().remove(u);
            WORN.remove(u);
            return Reply.ok("账号已注销");
        });

        // PageData<NewsBean>: the official messages of user.json, newest first.
        s.route("/journal/message/get_message", r -> {
            List<JsonElement> all = new ArrayList<>();
            s.catalog.json("user.json").getAsJsonObject().getAsJsonArray("news").forEach(all::add);
            all.sort((a, b) -> Long.compare(b.getAsJsonObject().get("update_time").getAsLong(),
                    a.getAsJsonObject().get("update_time").getAsLong()));
            return Reply.slice(all, r, 10);
        });

        // A mood card: id 0 makes a new one in the notebook book_id, else updates the user's card
        // (and may move it). cover is the rendered card, weather_pic the photo, weather_text the text.
        s.route("/journal/text_info/save_weather", r -> {
            User u = r.user();
            User.Book book = u.book(r.integer("book_id", 0));
            String cover = s.local(r.str("cover", "").trim());
            String pic = s.local(r.str("weather_pic", "").trim());
            if (cover.isEmpty() || pic.isEmpty()) {
                return Reply.fail(400, "请先上传图片");
            }
            String text = r.str("weather_text", "");
            if (text.length() > 50) {
                return Reply.fail(400, "心情最多50个字");
            }
            int id = r.integer("id", 0);
            User.Page p;
            if (id == 0) {
                p = new User.Page(s.store.nextId());
                p.finished = Store.now();
                u.pages.add(p);
                MOODS.put(p, new Mood());
            } else {
                p = u.page(id);
                if (!MOODS.containsKey(p)) {
                    return Reply.fail(400, "这不是心情卡片");
                }
            }
            Mood m = MOODS.get(p);
            p.bookId = book.id;
            p.title = r.str("title", "");
            p.recordDate = DiaryRoutes.date(r.str("record_time"));
            p.cover = cover;
            p.resource = cover;
            m.pic = pic;
            m.text = text;
            return Reply.ok(String.valueOf(p.id));
        });
    }

    /** The mood card of a page, null for a diary page. */
    static Mood mood(User.Page p) {
        return MOODS.get(p);
    }

    /** PendantBean of the worn pendant, null when none is worn (or it is no longer owned). */
    static Object wornPendant(StandInServer s, User u) {
        Integer id = WORN.get(u);
        for (Object p : id == null || id == 0 ? Collections.emptyList() : ownedPendants(s, u)) {
            if (id.equals(((Map<?, ?>) p).get("id"))) {
                return p;
            }
        }
        return null;
    }

    /** PendantBean rows of the shop.json pendants the user owns (ShopState). */
    private static List<Object> ownedPendants(StandInServer s, User u) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.catalog.json("shop.json").getAsJsonObject().getAsJsonArray("pendants")) {
            JsonObject p = e.getAsJsonObject();
            if (ShopState.of(u).pendants.contains(p.get("id").getAsInt())) {
                list.add(Reply.map("id", p.get("id").getAsInt(), "cover", p.get("cover").getAsString(),
                        "sort_name", p.get("name").getAsString(), "own", 1));
            }
        }
        return list;
    }
}
