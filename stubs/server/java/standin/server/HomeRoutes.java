// Stand-in for the app's backend: the home screen (bear room, user info, pop-up adverts).
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StandInServer s) {
        // HomeInfoResponse for a guest: the starting room of home.json, no balance.
        s.route("/journal/common/default_info", r -> {
            JsonObject bear = s.catalog.home.getAsJsonObject("bear");
            return Reply.ok(homeInfo(s, s.catalog.startRoom(), bear.get("id").getAsInt(), bear.get("location_x").getAsInt(),
                    bear.get("location_y").getAsInt(), 0, 0, 0, 0));
        });

        // HomeInfoResponse of the logged-in user's room; flags say whether today's sign-in and
        // free turntable spin are still open.
        s.route("/journal/user/home_info1", r -> {
            User u = r.user();
            String today = Store.today();
            return Reply.ok(homeInfo(s, u.room, u.bearOutfit, u.bearX, u.bearY, u.honey, u.pot,
                    today.equals(u.lastSignDay) ? 0 : 1, today.equals(u.lastTurntableDay) ? 0 : 1));
        });

        s.route("/journal/user_center/information", r -> Reply.ok(userInfo(s, r.user(), r.userOrNull())));

        // PageData<BannerBean>: the operational pop-up adverts of advert_popup.json.
        s.route("/journal/index/get_advert_popup", r -> Reply.page(s.catalog.advertPopup, s.catalog.advertPopup.size()));
    }

    static Map<String, Object> homeInfo(StandInServer s, List<User.Placed> room, int outfit, int bearX, int bearY,
                                        int honey, int pot, int signFlag, int turntableFlag) {
        List<Object> furniture = new ArrayList<>();
        for (User.Placed p : room) {
            furniture.add(furniture(s, p));
        }
        JsonObject o = s.catalog.outfit(outfit);
        Map<String, Object> bear = Reply.map("bear_cover", o.get("cover").getAsString(), "location_x", bearX,
                "location_y", bearY, "width", o.get("width").getAsInt(), "height", o.get("height").getAsInt());
        return Reply.map("honey", honey, "pot", pot, "sign_flag", signFlag, "turntable_flag", turntableFlag,
                "bear_info", bear, "furniture", furniture, "text", s.catalog.home.get("text"));
    }

    /** HomeInfoResponse.FurnitureBean of a placed item. */
    static Map<String, Object> furniture(StandInServer s, User.Placed p) {
        JsonObject f = s.catalog.furniture(p.furnitureId);
        return Reply.map("furniture_id", p.furnitureId, "furniture_type_id", f.get("furniture_type_id").getAsInt(),
                "cover", f.get("cover").getAsString(), "location_x", p.x, "location_y", p.y,
                "width", f.get("width").getAsInt(), "height", f.get("height").getAsInt(), "weight", p.weight);
    }

    /** UserBean of u as seen by viewer (null = guest). */
    static Map<String, Object> userInfo(StandInServer s, User u, User viewer) {
        int followers = 0;
        for (User other : s.store.users()) {
            if (other.following.contains(u.id)) {
                followers++;
            }
        }
        long days = (Store.now() - u.created) / 86400 + 1;
        boolean vip = u.vip == 1 && u.vipTime > Store.now();
        return Reply.map("id", u.id, "nick_name", u.nickName, "avatar", u.avatar, "user_sign", u.sign,
                "mobile", u.mobile == null ? "" : u.mobile, "identity_num", Square.identity(s, u),
                "avatar_widget", UserRoutes.wornPendant(s, u), "is_vip", vip ? 1 : 0, "vip_time", vip ? u.vipTime : 0,
                "honey", u.honey, "pot", u.pot, "day", days, "furniture", u.furniture.size(),
                "follow", u.following.size(), "be_follow", followers,
                "agree", Square.of(s).agreeGiven(u), "be_agree", Square.of(s).agreeReceived(u),
                "is_follow", Square.relation(viewer, u),
                "is_bind_qq", u.qq != null ? 1 : 0, "is_bind_wx", u.wx != null ? 1 : 0, "set_pwd", u.pwd != null ? 1 : 0);
    }
}
