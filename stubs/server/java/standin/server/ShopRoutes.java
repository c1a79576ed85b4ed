// Stand-in for the app's backend: the store (stickers, furniture, bear outfits, pendants, VIP plans, gift bags) and the room's decoration.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StandInServer s) {
        JsonObject shop = s.catalog.json("shop.json").getAsJsonObject();
        Map<Integer, JsonObject> blocks = byId(shop, "blocks");
        Map<Integer, JsonObject> sets = byId(shop, "furniture_sets");
        Map<Integer, JsonObject> outfits = byId(shop, "outfits");
        Map<Integer, JsonObject> pendants = byId(shop, "pendants");
        Map<Integer, JsonObject> plans = byId(shop, "vip_plans");
        Map<Integer, JsonObject> activities = byId(shop, "activities");
        // batch_buy_product1 names sticker packs, furniture sets, outfits and pendants by one id.
        Set<Integer> ids = new HashSet<>(s.catalog.stickers.keySet());
        for (Map<Integer, JsonObject> m : Arrays.asList(sets, outfits, pendants)) {
            for (int id : m.keySet()) {
                if (!ids.add(id)) {
                    throw new IllegalStateException("shop.json: product id " + id + " used twice");
                }
            }
        }
        // Honeypot price of each furniture item sold singly.
        Map<Integer, Integer> potOf = new LinkedHashMap<>();
        for (JsonObject set : sets.values()) {
            for (JsonElement e : set.getAsJsonArray("items")) {
                potOf.put(e.getAsJsonObject().get("furniture_id").getAsInt(), e.getAsJsonObject().get("pot").getAsInt());
            }
        }
        long opened = Store.now();

        // ---- the room (B)

        // List<FurnitureBlockSortResponse>: the warehouse's categories.
        s.route("/journal/user/furniture_block_sort", r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (JsonObject b : blocks.values()) {
                list.add(Reply.map("id", b.get("id").getAsInt(), "name", b.get("name").getAsString()));
            }
            return Reply.ok(list);
        });

        // List<FurnitureOwnListResponse>: owned furniture of a category that is not in the room;
        // id -1 (the dress-up tab) lists the owned outfits.
        s.route("/journal/user/user_furniture_list", r -> {
            User u = r.user();
            int id = r.integer("id");
            if (id == -1) {
                return Reply.ok(outfitRows(s, u));
            }
            JsonObject block = blocks.get(id);
            if (block == null) {
                return Reply.fail(404, "分类不存在");
            }
            List<Object> list = new ArrayList<>();
            for (int fid : u.furniture) {
                JsonObject f = s.catalog.furniture(fid);
                if (inBlock(block, f.get("furniture_type_id").getAsInt()) && placed(u, fid) == null) {
                    list.add(Reply.map("id", fid, "furniture_id", fid, "name", f.get("name").getAsString(),
                            "cover", f.get("cover").getAsString(), "sort_name", block.get("name").getAsString()));
                }
            }
            return Reply.ok(list);
        });

        // HomeInfoResponse.FurnitureBean: puts an owned item into the room. The room holds one item
        // of each furniture type: an item of the same type (the scene too) is swapped out and the
        // new one takes its place; else the new one goes on top, in the middle of the scene.
        s.route("/journal/user/change_furniture", r -> {
            User u = r.user();
            int fid = r.integer("furniture_id");
            JsonObject f = s.catalog.furniture(fid);
            if (!u.furniture.contains(fid)) {
                return Reply.fail(400, "还没有这件家具，先去商店看看吧");
            }
            if (placed(u, fid) != null) {
                return Reply.fail(400, "已经摆在房间里了");
            }
            int type = f.get("furniture_type_id").getAsInt();
            User.Placed same = null;
            int sceneW = 0, sceneH = 0, top = 0;
            for (User.Placed p : u.room) {
                JsonObject pf = s.catalog.furniture(p.furnitureId);
                int pt = pf.get("furniture_type_id").getAsInt();
                same = pt == type ? p : same;
                if (pt == 1) {
                    sceneW = pf.get("width").getAsInt();
                    sceneH = pf.get("height").getAsInt();
                }
                top = Math.max(top, p.weight + 1);
            }
            User.Placed p;
            if (same != null) {
                p = new User.Placed(fid, same.x, same.y, same.weight);
                u.room.set(u.room.indexOf(same), p);
            } else {
                p = new User.Placed(fid, Math.max(0, (sceneW - f.get("width").getAsInt()) / 2),
                        Math.max(0, (sceneH - f.get("height").getAsInt()) / 2), top);
                u.room.add(p);
            }
            return Reply.ok(HomeRoutes.furniture(s, p));
        });

        // UploadFurnitureRequest: type 1 moves a placed item (scene pixels), type 2 puts it back in
        // the warehouse. Answers the item's category id as text (the app reloads that category).
        s.route("/journal/user/set_furniture", r -> {
            User u = r.user();
            int fid = r.integer("furniture_id");
            User.Placed p = placed(u, fid);
            if (p == null) {
                return Reply.fail(404, "房间里没有这件家具");
            }
            int ftype = s.catalog.furniture(fid).get("furniture_type_id").getAsInt();
            int type = r.integer("type");
            if (type == 1) {
                p.x = r.integer("location_x");
                p.y = r.integer("location_y");
                p.weight = r.integer("weight", p.weight);
            } else if (type == 2) {
                if (ftype == 1) {
                    return Reply.fail(400, "场景不能收起");
                }
                u.room.remove(p);
            } else {
                return Reply.fail(400, "参数错误: type");
            }
            for (JsonObject b : blocks.values()) {
                if (inBlock(b, ftype)) {
                    return Reply.ok(String.valueOf(b.get("id").getAsInt()));
                }
            }
            return Reply.ok("0");
        });

        // UploadBearRequest: puts the bear at x, y (scene pixels); a bear other than 0 also dresses
        // it in that owned outfit.
        s.route("/journal/user/set_bear", r -> {
            User u = r.user();
            int bear = r.integer("bear", 0);
            int x = r.integer("x");
            int y = r.integer("y");
            if (bear != 0) {
                s.catalog.outfit(bear);
                if (!u.outfits.contains(bear)) {
                    return Reply.fail(400, "还没有这套装扮");
                }
                u.bearOutfit = bear;
            }
            u.bearX = x;
            u.bearY = y;
            return Reply.ok(Reply.map("bear", u.bearOutfit, "location_x", u.bearX, "location_y", u.bearY));
        });

        // PageData<FurnitureOwnListResponse>: the owned outfits.
        s.route("/journal/user/user_bear_list", r -> {
            List<Object> list = outfitRows(s, r.user());
            return Reply.page(list, list.size());
        });

        // ---- the store (G)

        // PageData<FurnitureSortResponse>: the sticker packs (stickers.json).
        s.route("/journal/shopping/get_paste_sort2", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (JsonObject set : s.catalog.stickers.values()) {
                list.add(stickerRow(set, u));
            }
            return Reply.slice(list, r, 12);
        });

        // FurnitureListResponse: a sticker pack's stickers and its honey price.
        s.route("/journal/shopping/get_paste_list", r -> {
            User u = r.user();
            JsonObject set = s.catalog.stickers.get(r.integer("sort_id"));
            if (set == null) {
                return Reply.fail(404, "贴纸不存在");
            }
            int id = set.get("id").getAsInt();
            int own = u.stickerSets.contains(id) ? 1 : 0;
            List<Object> wares = new ArrayList<>();
            int n = 0;
            for (JsonElement img : set.getAsJsonArray("images")) {
                wares.add(Reply.map("id", ++n, "name", set.get("name").getAsString(), "cover", img.getAsString(), "own", own, "pot", 0));
            }
            return Reply.ok(Reply.map("sort_id", id, "price", set.get("price").getAsInt(),
                    "banner", set.get("cover").getAsString(), "furniture_list", wares));
        });

        // PageData<FurnitureSortResponse>: the furniture sets with their items (unowned first) and
        // the discounted honeypot price of the items still unowned.
        s.route("/journal/shopping/get_furniture_sort3", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (JsonObject set : sets.values()) {
                List<Object> unowned = new ArrayList<>(), owned = new ArrayList<>();
                for (JsonElement e : set.getAsJsonArray("items")) {
                    int fid = e.getAsJsonObject().get("furniture_id").getAsInt();
                    JsonObject f = s.catalog.furniture(fid);
                    boolean has = u.furniture.contains(fid);
                    (has ? owned : unowned).add(Reply.map("id", fid, "name", f.get("name").getAsString(),
                            "cover", f.get("cover").getAsString(), "own", has ? 1 : 0, "pot", e.getAsJsonObject().get("pot").getAsInt()));
                }
                unowned.addAll(owned);
                int id = set.get("id").getAsInt();
                list.add(Reply.map("id", id, "sort_id", id, "sort_name", set.get("name").getAsString(),
                        "cover", set.get("cover").getAsString(), "own", setPrice(set, u) == 0 ? 1 : 0, "authority", 0, "create_author", "",
                        "furniture_sort", Reply.map("sort_id", id, "price", setPrice(set, u), "discount", set.get("discount").getAsInt(),
                                "banner", set.get("banner").getAsString(), "furniture_list", unowned)));
            }
            return Reply.slice(list, r, 10);
        });

        // Buys one furniture item (product_flag 1) with its honeypot price; free for VIP.
        s.route("/journal/shopping/odd_buy_product", r -> {
            User u = r.user();
            int fid = r.integer("product_id");
            Integer pot = potOf.get(fid);
            if (r.integer("product_flag") != 1 || pot == null) {
                return Reply.fail(404, "商品不存在");
            }
            if (u.furniture.contains(fid)) {
                return Reply.fail(400, "你已购买过该商品");
            }
            boolean vip = vip(u);
            if (!vip) {
                if (u.pot < pot) {
                    return Reply.fail(400, "蜜罐不足，无法购买");
                }
                u.pot -= pot;
            }
            u.furniture.add(fid);
            return Reply.ok(vip ? "获取成功" : "购买成功");
        });

        // PageData<FurnitureSortResponse>: the bear outfits on sale; authority 2 unlocks by video.
        s.route("/journal/shopping/get_bear", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (JsonObject o : outfits.values()) {
                JsonObject outfit = s.catalog.outfit(o.get("outfit").getAsInt());
                int id = o.get("id").getAsInt();
                list.add(Reply.map("id", id, "sort_id", id, "sort_name", outfit.get("name").getAsString(),
                        "cover", outfit.get("cover").getAsString(), "authority", o.get("authority").getAsInt(),
                        "own", u.outfits.contains(outfit.get("id").getAsInt()) ? 1 : 0));
            }
            return Reply.slice(list, r, 10);
        });

        // PageData<PendantBean>: the pendants of a kind, type 3 VIP, 2 unlocked by video.
        s.route("/journal/shopping/get_avatar_widget", r -> {
            User u = r.user();
            int type = r.integer("type");
            List<Object> list = new ArrayList<>();
            for (JsonObject p : pendants.values()) {
                if (p.get("type").getAsInt() == type) {
                    list.add(pendantRow(p, u));
                }
            }
            return Reply.slice(list, r, 12);
        });

        // Gets a whole product by id: a sticker pack (honey, or a video), a furniture set (its
        // unowned items for the discounted honeypot price), an outfit or a pendant (VIP, or a
        // video where allowed). VIP gets everything free. Answers the text the app shows.
        s.route("/journal/shopping/batch_buy_product1", r -> {
            User u = r.user();
            int id = r.integer("sort_id");
            boolean video = r.integer("is_video", 0) == 1;
            boolean vip = vip(u);
            JsonObject p;
            if ((p = s.catalog.stickers.get(id)) != null) {
                if (u.stickerSets.contains(id)) {
                    return Reply.fail(400, "你已拥有该贴纸");
                }
                int price = p.get("price").getAsInt();
                if (!vip && !video) {
                    if (u.honey < price) {
                        return Reply.fail(400, "蜂蜜不足，无法购买");
                    }
                    u.honey -= price;
                }
                u.stickerSets.add(id);
            } else if ((p = sets.get(id)) != null) {
                int price = setPrice(p, u);
                if (price == 0) {
                    return Reply.fail(400, "你已拥有整套家具");
                }
                if (!vip) {
                    if (video) {
                        return Reply.fail(400, "该商品不能看视频解锁");
                    }
                    if (u.pot < price) {
                        return Reply.fail(400, "蜜罐不足，无法购买");
                    }
                    u.pot -= price;
                }
                for (JsonElement e : p.getAsJsonArray("items")) {
                    u.furniture.add(e.getAsJsonObject().get("furniture_id").getAsInt());
                }
            } else if ((p = outfits.get(id)) != null) {
                int outfit = p.get("outfit").getAsInt();
                if (u.outfits.contains(outfit)) {
                    return Reply.fail(400, "你已拥有该装扮");
                }
                if (!vip && !(video && p.get("authority").getAsInt() == 2)) {
                    return Reply.fail(400, "开通VIP即可解锁");
                }
                u.outfits.add(outfit);
            } else if ((p = pendants.get(id)) != null) {
                Set<Integer> own = ShopState.of(u).pendants;
                if (own.contains(id)) {
                    return Reply.fail(400, "你已拥有该挂件");
                }
                if (!vip && !(video && p.get("type").getAsInt() == 2)) {
                    return Reply.fail(400, "开通VIP即可解锁");
                }
                own.add(id);
            } else {
                return Reply.fail(404, "商品不存在");
            }
            return Reply.ok(vip ? "获取成功" : video ? "解锁成功" : "购买成功");
        });

        // PageData<StickersBean>: the sticker events, open for their days from the server's start.
        s.route("/journal/activity/get_activity", r -> {
            r.user();
            List<Object> list = new ArrayList<>();
            for (JsonObject a : activities.values()) {
                long end = opened + a.get("days").getAsInt() * 86400L;
                list.add(Reply.map("id", a.get("id").getAsInt(), "activity_name", a.get("name").getAsString(),
                        "banner_pic", a.get("banner").getAsString(), "background_pic", a.get("background").getAsString(),
                        "activity_desc", a.get("desc").getAsString(), "activity_status", Store.now() < end ? 1 : 2,
                        "weight", 0, "effective_time", end, "create_time", opened));
            }
            return Reply.slice(list, r, 10);
        });

        // PageData<StickerDetailsBean>: an event's gift bags; is_buy once a paid order exists.
        s.route("/journal/activity/activity_details", r -> {
            User u = r.user();
            JsonObject a = activities.get(r.integer("activity"));
            if (a == null) {
                return Reply.fail(404, "活动不存在");
            }
            List<Object> list = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("gift_bags")) {
                JsonObject g = e.getAsJsonObject();
                List<Object> reward = new ArrayList<>();
                for (JsonElement set : g.getAsJsonArray("stickers")) {
                    reward.add(stickerRow(s.catalog.stickers.get(set.getAsInt()), u));
                }
                list.add(Reply.map("id", g.get("id").getAsInt(), "gift_bag_num", g.get("num").getAsString(),
                        "gift_bag_name", g.get("name").getAsString(), "gift_bag_pic", g.get("pic").getAsString(),
                        "android_price", g.get("price").getAsFloat(), "is_buy", ShopState.of(u).paid("gift", g.get("id").getAsInt()) ? 1 : 0,
                        "gift_bag_reward", reward));
            }
            return Reply.page(list, list.size());
        });

        // PayBean of a new unpaid order for a gift bag (StickerPayRequest activity, gift, num, p).
        s.route("/journal/activity/purchase_activity_gift_bag", r -> {
            User u = r.user();
            JsonObject a = activities.get(r.integer("activity"));
            if (a == null) {
                return Reply.fail(404, "活动不存在");
            }
            if (Store.now() >= opened + a.get("days").getAsInt() * 86400L) {
                return Reply.fail(400, "活动已结束");
            }
            int gift = r.integer("gift");
            for (JsonElement e : a.getAsJsonArray("gift_bags")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("id").getAsInt() == gift) {
                    if (ShopState.of(u).paid("gift", gift)) {
                        return Reply.fail(400, "已经购买过该礼包");
                    }
                    return Reply.ok(order(shop, u, "gift", g, String.format("%.2f", g.get("price").getAsFloat()), r.integer("p")));
                }
            }
            return Reply.fail(404, "礼包不存在");
        });

        // List<VipBean>: the VIP plans.
        s.route("/journal/common/get_vip_list", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject p : plans.values()) {
                list.add(Reply.map("id", p.get("id").getAsInt(), "title", p.get("title").getAsString(),
                        "price", p.get("price").getAsString(), "final_price", p.get("final_price").getAsString(),
                        "vip_tag", p.get("vip_tag").getAsString()));
            }
            return Reply.ok(list);
        });

        // PayBean of a new unpaid order for VIP plan i, paid with p (1 WeChat, 2 Alipay).
        s.route("/journal/user/user_vip_purchase", r -> {
            User u = r.user();
            JsonObject plan = plans.get(r.integer("i"));
            if (plan == null) {
                return Reply.fail(404, "会员套餐不存在");
            }
            return Reply.ok(order(shop, u, "vip", plan, plan.get("final_price").getAsString(), r.integer("p")));
        });
    }

    /** Whether u owns the pendant (shop.json id); the user centre lists and wears owned ones. */
    static boolean ownsPendant(User u, int id) {
        return ShopState.of(u).pendants.contains(id);
    }

    static boolean vip(User u) {
        return u.vip == 1 && u.vipTime > Store.now();
    }

    /** Records an unpaid order of item and answers the PayBean the app hands to WeChat Pay (p 1) or Alipay (p 2). */
    private static Map<String, Object> order(JsonObject shop, User u, String kind, JsonObject item, String amount, int pay) {
        if (pay != 1 && pay != 2) {
            throw new Reply.Failure(400, "参数错误: p");
        }
        ShopState state = ShopState.of(u);
        // The prepayid handed back below is this local order number; for Alipay it is a bare
        // out_trade_no and total_amount string. WeChat Pay's app flow expects a prepay id issued
        // by WeChat's unified-order API, and Alipay's app SDK expects a signed order string that
        // carries the app id.
        String no = "SO" + u.id + "-" + (state.orders.size() + 1);
        state.orders.add(new ShopState.Order(no, kind, item, amount, pay));
        JsonObject cfg = shop.getAsJsonObject("pay");
        // No merchant key exists here, so the order goes unsigned.
        return Reply.map("appid", cfg.get("wx_appid").getAsString(), "partnerid", cfg.get("partner_id").getAsString(),
                "prepayid", pay == 2 ? "out_trade_no=" + no + "&total_amount=" + amount : no, "noncestr", no,
                "timestamp", String.valueOf(Store.now()), "package", "Sign=WXPay", "sign", "");
    }

    private static Map<String, Object> stickerRow(JsonObject set, User u) {
        int id = set.get("id").getAsInt();
        return Reply.map("id", id, "sort_id", id, "sort_name", set.get("name").getAsString(), "cover", set.get("cover").getAsString(),
                "own", u.stickerSets.contains(id) ? 1 : 0, "authority", 0, "create_author", "");
    }

    private static Map<String, Object> pendantRow(JsonObject p, User u) {
        int id = p.get("id").getAsInt();
        return Reply.map("id", id, "cover", p.get("cover").getAsString(), "sort_name", p.get("name").getAsString(),
                "own", ShopState.of(u).pendants.contains(id) ? 1 : 0);
    }

    /** FurnitureOwnListResponse rows of the owned outfits. */
    private static List<Object> outfitRows(StandInServer s, User u) {
        List<Object> list = new ArrayList<>();
        for (int id : u.outfits) {
            JsonObject o = s.catalog.outfit(id);
            list.add(Reply.map("id", id, "furniture_id", id, "name", o.get("name").getAsString(),
                    "sort_name", o.get("name").getAsString(), "cover", o.get("cover").getAsString()));
        }
        return list;
    }

    /** Honeypot price of a set's unowned items after the discount (tenths), as the app computes it. */
    private static int setPrice(JsonObject set, User u) {
        int sum = 0;
        for (JsonElement e : set.getAsJsonArray("items")) {
            if (!u.furniture.contains(e.getAsJsonObject().get("furniture_id").getAsInt())) {
                sum += e.getAsJsonObject().get("pot").getAsInt();
            }
        }
        return (int) (sum * set.get("discount").getAsInt() / 10f);
    }

    private static boolean inBlock(JsonObject block, int type) {
        for (JsonElement t : block.getAsJsonArray("types")) {
            if (t.getAsInt() == type) {
                return true;
            }
        }
        return false;
    }

    private static User.Placed placed(User u, int fid) {
        for (User.Placed p : u.room) {
            if (p.furnitureId == fid) {
                return p;
            }
        }
        return null;
    }

    private static Map<Integer, JsonObject> byId(JsonObject shop, String list) {
        Map<Integer, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : shop.getAsJsonArray(list)) {
            m.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        return m;
    }
}
