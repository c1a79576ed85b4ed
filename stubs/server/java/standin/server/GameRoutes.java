// Stand-in for the app's backend: the turntable (free spins of the day, extra spins, prizes) and
// the blind box (orders paid through WeChat Pay or Alipay, boxes opened, prizes and their shipping
// addresses), from games.json. Draws are random; the setting game_seed makes them repeatable.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

final class GameRoutes {
    private GameRoutes() {
    }

    static void register(StandInServer s) {
        JsonObject games = s.catalog.json("games.json").getAsJsonObject();
        JsonObject wheel = games.getAsJsonObject("turntable");
        JsonObject box = games.getAsJsonObject("blind_box");
        JsonObject pay = games.getAsJsonObject("pay");
        String seed = s.setting("game_seed", "").trim();
        Random random = seed.isEmpty() ? new SecureRandom() : new Random(Long.parseLong(seed));
        // the key of this server's pay signatures, and their nonces
        SecureRandom secure = new SecureRandom();
        String payKey = new BigInteger(128, secure).toString(16);

        // List<DialBean>: the wheel's eight prizes in slot order.
        s.route("/journal/turntable/turntable_info", r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : wheel.getAsJsonArray("prizes")) {
                JsonObject p = e.getAsJsonObject();
                list.add(Reply.map("id", p.get("id").getAsInt(), "cover", p.get("cover").getAsString(),
                        "award_name", p.get("name").getAsString()));
            }
            return Reply.ok(list);
        });

        s.route("/journal/turntable/draw_status1", r -> Reply.ok(status(wheel, Games.of(r.user()).today())));

        // DrawOperationBean: one spin. An item already owned is paid out instead (furniture as
        // honeypot, a sticker set as honey: type 3 / 4 with is_replace 1).
        s.route("/journal/turntable/draw_operation1", r -> {
            User u = r.user();
            Games g = Games.of(u).today();
            if (left(wheel, g) <= 0) {
                return Reply.fail(400, "今天的抽奖次数用完啦");
            }
            g.spins++;
            if (g.spins >= wheel.get("free").getAsInt()) {
                u.lastTurntableDay = Store.today();
            }
            JsonObject p = pick(random, wheel.getAsJsonArray("prizes"));
            int type = p.get("type").getAsInt();
            int number = p.get("number").getAsInt();
            boolean replaced = false;
            if (type == 1) {
                s.catalog.furniture(p.get("item").getAsInt());
                replaced = !u.furniture.add(p.get("item").getAsInt());
            } else if (type == 2) {
                replaced = !u.stickerSets.add(p.get("item").getAsInt());
            }
            if (replaced) {
                type = type == 1 ? 3 : 4;
            } else if (type < 3) {
                number = 0;
            }
            if (type == 3) {
                u.pot += number;
            } else if (type == 4) {
                u.honey += number;
            }
            JsonObject paid = replaced ? DailyRoutes.reward(s, type == 3 ? 2 : 1, number) : null;
            return Reply.ok(Reply.map("id", p.get("id").getAsInt(), "name", p.get("name").getAsString(),
                    "cover", p.get("cover").getAsString(), "type", type, "number", number, "is_replace", replaced ? 1 : 0,
                    "replace_name", replaced ? paid.get("title").getAsString() + "×" + number : "",
                    "replace_cover", replaced ? paid.get("cover").getAsString() : ""));
        });

        // One more spin today (the app asks after a rewarded video, or at once for a VIP), up to
        // the day's extra spins; answers the spins left.
        s.route("/journal/turntable/add_chance1", r -> {
            Games g = Games.of(r.user()).today();
            if (g.extra >= wheel.get("extra").getAsInt()) {
                return Reply.fail(400, "今天的额外次数用完啦");
            }
            g.extra++;
            return Reply.ok(String.valueOf(left(wheel, g)));
        });

        // BlindAwardBean: the price, the paid boxes not opened yet and what a box may hold.
        s.route("/journal/blind_box_luck_draw/list", r -> {
            Games g = Games.of(r.user());
            List<Object> list = new ArrayList<>();
            for (JsonElement e : box.getAsJsonArray("prizes")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.remove("weight");
                list.add(p);
            }
            return Reply.ok(Reply.map("android", box.get("price").getAsDouble(), "num", g.boxes, "list", list));
        });

        // PayBean of a new order for one box: p 1 WeChat Pay (the app's pay request), 2 Alipay
        // (the order string in prepayid). The box comes once the payment provider reports it paid.
        s.route("/journal/blind_box_luck_draw/purchase_blind_box_luck_draw", r -> {
            User u = r.user();
            int way = r.integer("p");
            if (way != 1 && way != 2) {
                return Reply.fail(400, "请选择支付方式");
            }
            Games g = Games.of(u);
            String no = "BB" + Store.now() + String.format("%04d", s.store.nextId() % 10000);
            g.orders.add(new Games.Order(no));
            String price = String.format("%.2f", box.get("price").getAsDouble());
            String nonce = new BigInteger(64, secure).toString(16);
            Map<String, String> f = new TreeMap<>();
            if (way == 1) {
                f.put("appid", pay.get("wx_appid").getAsString());
                f.put("partnerid", pay.get("wx_mch_id").getAsString());
                f.put("prepayid", "wx" + no);
                f.put("package", "Sign=WXPay");
                f.put("noncestr", nonce);
                f.put("timestamp", String.valueOf(Store.now()));
                f.put("sign", sign(f, payKey));
                return Reply.ok(f);
            }
            f.put("app_id", pay.get("alipay_app_id").getAsString());
            f.put("out_trade_no", no);
            f.put("total_amount", price);
            f.put("subject", "盲盒");
            f.put("timestamp", String.valueOf(Store.now()));
            StringBuilder order = new StringBuilder();
            for (Map.Entry<String, String> e : f.entrySet()) {
                order.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            order.append("sign=").append(sign(f, payKey));
            return Reply.ok(Reply.map("prepayid", order.toString(), "noncestr", nonce));
        });

        // DialBean: opens one paid box.
        s.route("/journal/blind_box_luck_draw/get_prize", r -> {
            User u = r.user();
            Games g = Games.of(u);
            if (g.boxes <= 0) {
                return Reply.fail(400, "请先购买盲盒");
            }
            g.boxes--;
            JsonObject award = pick(random, box.getAsJsonArray("prizes"));
            int num = award.get("award_num").getAsInt();
            switch (award.get("award_type").getAsInt()) {
                case 2: // VIP days
                    u.vip = 1;
                    u.vipTime = Math.max(u.vipTime, Store.now()) + num * 86400L;
                    break;
                case 3:
                    u.honey += num;
                    break;
                case 4:
                    u.pot += num;
                    break;
                default: // a physical prize: sent once the address is in
                    break;
            }
            Games.Prize p = new Games.Prize(s.store.nextId(), award, Store.now());
            g.prizes.add(p);
            return Reply.ok(prize(p));
        });

        // The shipping address of a physical prize (once).
        s.route("/journal/blind_box_luck_draw/addr", r -> {
            User u = r.user();
            int record = r.integer("record");
            Games.Prize p = null;
            for (Games.Prize x : Games.of(u).prizes) {
                if (x.record == record) {
                    p = x;
                }
            }
            if (p == null || p.award.get("award_type").getAsInt() != 1) {
                return Reply.fail(404, "奖品不存在");
            }
            if (p.addr != null) {
                return Reply.fail(400, "地址已提交");
            }
            String name = r.str("name", "").trim();
            String mobile = r.str("mobile", "").trim();
            String addr = r.str("addr", "").trim();
            if (name.isEmpty() || mobile.isEmpty() || addr.isEmpty()) {
                return Reply.fail(400, "请填写完整的收货信息");
            }
            p.name = name;
            p.mobile = mobile;
            p.addr = addr;
            return Reply.ok(null);
        });

        // PageData<DialBean>: the user's prizes, newest first.
        s.route("/journal/blind_box_luck_draw/prize_list", r -> {
            List<Games.Prize> mine = Games.of(r.user()).prizes;
            List<Object> list = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                list.add(prize(mine.get(i)));
            }
            return Reply.slice(list, r, 10);
        });
    }

    /** Spins left today: the free ones and those added, less those taken. */
    private static int left(JsonObject wheel, Games g) {
        return wheel.get("free").getAsInt() + g.extra - g.spins;
    }

    /** DrawStatusBean; is_end once no spin is left and no more can be added today. */
    private static Map<String, Object> status(JsonObject wheel, Games g) {
        int left = left(wheel, g);
        int extra = wheel.get("extra").getAsInt();
        return Reply.map("remainder", Math.max(0, left), "max", wheel.get("free").getAsInt() + g.extra,
                "is_video", g.extra, "max_video", extra, "is_end", left <= 0 && g.extra >= extra ? 1 : 0);
    }

    /** One entry of the list, by its "weight". */
    private static JsonObject pick(Random random, JsonArray list) {
        int total = 0;
        for (JsonElement e : list) {
            total += e.getAsJsonObject().get("weight").getAsInt();
        }
        int n = random.nextInt(total);
        for (JsonElement e : list) {
            n -= e.getAsJsonObject().get("weight").getAsInt();
            if (n < 0) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("empty prize list");
    }

    /** DialBean of a prize won. */
    private static Map<String, Object> prize(Games.Prize p) {
        JsonObject a = p.award;
        boolean physical = a.get("award_type").getAsInt() == 1;
        return Reply.map("id", p.record, "record", p.record, "award_type", a.get("award_type").getAsInt(),
                "award_num", a.get("award_num").getAsInt(), "award_name", a.get("award_name").getAsString(),
                "award_pic", a.get("award_pic").getAsString(), "create_time", p.time,
                "award_status", physical && p.addr == null ? 0 : 1,
                "user_name", p.name == null ? "" : p.name, "mobile", p.mobile == null ? "" : p.mobile,
                "shipping_address", p.addr == null ? "" : p.addr);
    }

    /** Upper-case MD5 of the sorted fields and the key, in the manner of WeChat Pay's signature. */
    private static String sign(Map<String, String> sorted, String key) throws Exception {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        b.append("key=").append(key);
        byte[] d = MessageDigest.getInstance("MD5").digest(b.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, d));
    }
}
