// Stand-in for the app's backend: start-up and login paths (/journal/common/*, advert settings).
package standin.server;

import com.google.gson.JsonObject;

final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register(StandInServer s) {
        // AdStatusBean: ads on/off (setting ad_status), chance setting ad_odds, for channel and version v.
        s.route("/journal/common/ad_status", r -> Reply.ok(Reply.map(
                "ad_status", s.intSetting("ad_status", 0),
                "name", r.str("channel", ""),
                "ad_version", r.integer("v", 0),
                "ad_odds", s.intSetting("ad_odds", 0))));

        // AdTypeBean: which ad platform the app uses.
        s.route("/journal/common/get_advert_platform", r -> Reply.ok(Reply.map(
                "platform_type", s.setting("ad_platform", "GDT"))));

        // Counts clicks on an advert slot {"type": n}; guests count too.
        s.route("/journal/user_center/advert_click", r -> {
            int type = r.integer("type");
            return Reply.ok(Reply.map("type", type, "clicks", s.store.advertClick(type)));
        });

        // VersionBean: the published version (version.json) and whether the sent token is valid.
        s.route("/journal/common/get_version", r -> {
            JsonObject v = s.catalog.version.deepCopy();
            // settings version_code / version_message / version_constraint (1 forced): a newer published version than version.json's
            v.addProperty("version_code", s.intSetting("version_code", v.get("version_code").getAsInt()));
            v.addProperty("message", s.setting("version_message", v.get("message").getAsString()));
            v.addProperty("is_constraint", s.intSetting("version_constraint", v.get("is_constraint").getAsInt()));
            User u = r.userOrNull();
            // 0 for no token, an unknown or an expired one: the app then forgets its login.
            v.addProperty("token_status", u == null ? 0 : 1);
            v.addProperty("token_expried", u == null ? 0 : s.store.tokenExpires(r.token));
            return Reply.ok(v);
        });

        // Sends a code by "SMS" (the log); the data is only a confirmation text.
        s.route("/journal/common/get_code", r -> {
            String mobile = mobile(r.str("mobile"));
            s.store.sendCode(mobile);
            return Reply.ok("验证码已发送");
        });

        // LoginResponse. from 1: phone + SMS code (user created on first login); 2 WeChat, 3 QQ: uid in flag.
        s.route("/journal/common/user_login", r -> {
            int from = r.integer("from", 1);
            User u;
            if (from == 1) {
                String mobile = mobile(r.str("mobile"));
                String wrong = s.store.useCode(mobile, r.str("code"));
                if (wrong != null) {
                    return Reply.fail(400, wrong);
                }
                u = s.store.userByMobile(mobile);
                if (u == null) {
                    u = s.store.newUser();
                    u.mobile = mobile;
                    u.nickName = "小熊" + mobile.substring(7);
                }
            } else if (from == 2 || from == 3) {
                String flag = r.str("flag");
                if (flag == null || flag.trim().isEmpty()) {
                    return Reply.fail(400, "授权失败，请重试");
                }
                u = s.store.userBySocial(from, flag);
                if (u == null) {
                    u = s.store.newUser();
                    if (from == 3) {
                        u.qq = flag;
                    } else {
                        u.wx = flag;
                    }
                    u.nickName = r.str("name", u.nickName);
                    u.avatar = r.str("avatar", u.avatar);
                }
            } else {
                return Reply.fail(400, "不支持的登录方式");
            }
            String token = s.store.login(u);
            return Reply.ok(Reply.map("status", u.mobile != null ? 1 : 0, "token", token,
                    "token_expired", s.store.tokenExpires(token)));
        });
    }

    /** An 11-digit mainland mobile number, else the request answers 400. */
    static String mobile(String m) {
        String v = m == null ? "" : m.trim();
        if (!v.matches("1\\d{10}")) {
            throw new Reply.Failure(400, "请输入正确的手机号");
        }
        return v;
    }
}
