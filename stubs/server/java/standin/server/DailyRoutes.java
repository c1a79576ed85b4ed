// Stand-in for the app's backend: the daily extras of the home screen (the week's sign-in calendar
// and the day-7 gift, the daily tasks, the garbage in the room), from daily.json.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class DailyRoutes {
    private DailyRoutes() {
    }

    static void register(StandInServer s) {
        // List<SignInBean>: this week Monday..Sunday (sign_day 1..7). sign_flag 1 signed, 2 missed
        // (can be made up), 3 today, 4 still to come.
        s.route("/journal/user/sign_info2", r -> {
            User u = r.user();
            LocalDate today = today(s);
            List<Object> week = new ArrayList<>();
            for (JsonElement e : s.catalog.daily.getAsJsonArray("sign_days")) {
                JsonObject d = e.getAsJsonObject();
                LocalDate date = signDate(s, d.get("sign_day").getAsInt());
                int flag = u.signDays.contains(date.toString()) ? 1 : date.isBefore(today) ? 2 : date.equals(today) ? 3 : 4;
                JsonObject o = d.deepCopy();
                o.addProperty("id", d.get("sign_day").getAsInt());
                o.addProperty("sign_flag", flag);
                week.add(o);
            }
            return Reply.ok(week);
        });

        // SignResponse: signs day 1..7 of this week (today or a missed day); num is the honey or
        // honeypot added (twice with is_double=1), 0 for an item or the gift.
        s.route("/journal/user/sign3", r -> {
            User u = r.user();
            int day = r.integer("day");
            JsonObject d = null;
            for (JsonElement e : s.catalog.daily.getAsJsonArray("sign_days")) {
                if (e.getAsJsonObject().get("sign_day").getAsInt() == day) {
                    d = e.getAsJsonObject();
                }
            }
            if (d == null) {
                return Reply.fail(400, "参数错误: day");
            }
            String date = signDate(s, day).toString();
            if (signDate(s, day).isAfter(today(s))) {
                return Reply.fail(400, "还没到这一天哦");
            }
            if (u.signDays.contains(date)) {
                return Reply.fail(400, "已经签到过了");
            }
            int type = d.get("reward_type").getAsInt();
            int num = 0;
            if (type == 0) {
                for (JsonElement e : s.catalog.daily.getAsJsonArray("gift")) {
                    JsonObject g = e.getAsJsonObject();
                    grant(s, u, g.get("reward_type").getAsInt(), g.get("value").getAsInt(), 1);
                }
            } else {
                num = grant(s, u, type, Integer.parseInt(d.get("reward_info").getAsString()), r.integer("is_double", 0) == 1 ? 2 : 1);
            }
            u.signDays.add(date);
            if (date.equals(today(s).toString())) {
                u.lastSignDay = Store.today(); // the home's sign prompt compares with the clock's day
                event(s, u, 5);
            }
            return Reply.ok(Reply.map("num", num, "honey", u.honey, "pot", u.pot));
        });

        // List<GiftBean>: what the day-7 gift holds.
        s.route("/journal/user/gift_info", r -> {
            r.user();
            return Reply.ok(s.catalog.daily.getAsJsonArray("gift"));
        });

        // PageData<TaskBean>: today's tasks with the user's progress.
        s.route("/journal/user_task/get_task_list", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.catalog.daily.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                int done = u.taskDone.getOrDefault(Store.today() + ":" + t.get("id").getAsInt(), 0);
                t.addProperty("finish_num", done);
                // 0 not started, 1 under way, 3 claimed (the last step pays the reward)
                t.addProperty("record_status", done >= t.get("task_num").getAsInt() ? 3 : done > 0 ? 1 : 0);
                t.add("reward", reward(s, t.get("reward_type").getAsInt(), t.get("reward_num").getAsInt()));
                list.add(t);
            }
            return Reply.page(list, list.size());
        });

        // One step of a task the app reports itself (video, follow, share); the reward comes with
        // the last step. Sign-in and diary tasks count by themselves.
        s.route("/journal/user_task/get_the_rewards", r -> {
            User u = r.user();
            JsonObject t = s.catalog.daily("tasks", r.integer("task"));
            int mode = t.get("task_mode").getAsInt();
            if (mode == 5 || mode == 6 || mode == 7) {
                return Reply.fail(400, "完成任务后自动领取");
            }
            if (!advance(s, u, t)) {
                return Reply.fail(400, "今日任务已完成");
            }
            return Reply.ok(Reply.map("honey", u.honey, "pot", u.pot));
        });

        // PageData<RubbishBean>: the garbage of daily.json, is_receive 1 once picked up today. Its ids
        // stay clear of furniture ids: the home uses both as view ids of the room.
        s.route("/journal/rubbish/rubbish_list", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.catalog.daily.getAsJsonArray("rubbish")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("is_receive", u.rubbishDone.contains(Store.today() + ":" + g.get("id").getAsInt()) ? 1 : 0);
                g.add("reward", reward(s, g.get("reward_type").getAsInt(), g.get("value").getAsInt()));
                list.add(g);
            }
            return Reply.page(list, list.size());
        });

        // Picks up one piece of garbage: its reward once a day.
        s.route("/journal/rubbish/clear_the_rubbish", r -> {
            User u = r.user();
            JsonObject g = s.catalog.daily("rubbish", r.integer("rubbish"));
            if (!u.rubbishDone.add(Store.today() + ":" + g.get("id").getAsInt())) {
                return Reply.fail(400, "已经捡过啦");
            }
            grant(s, u, g.get("reward_type").getAsInt(), g.get("value").getAsInt(), 1);
            return Reply.ok(Reply.map("honey", u.honey, "pot", u.pot));
        });
    }

    /** The sign-in calendar's today: the setting "today" (yyyy-MM-dd) when set, else the clock's. */
    static LocalDate today(StandInServer s) {
        String day = s.setting("today", "").trim();
        return day.isEmpty() ? LocalDate.now() : LocalDate.parse(day);
    }

    /** The day of this week (1 Monday .. 7 Sunday). */
    static LocalDate signDate(StandInServer s, int day) {
        LocalDate today = today(s);
        return today.minusDays(today.getDayOfWeek().getValue() - 1L).plusDays(day - 1L);
    }

    /**
     * Gives a reward: type 1 honey, 2 honeypot (value times times; returns the amount), 3 the
     * furniture, 4 the sticker set with id value (returns 0).
     */
    static int grant(StandInServer s, User u, int type, int value, int times) {
        switch (type) {
            case 1:
                u.honey += value * times;
                return value * times;
            case 2:
                u.pot += value * times;
                return value * times;
            case 3:
                s.catalog.furniture(value);
                u.furniture.add(value);
                return 0;
            case 4:
                if (!s.catalog.stickers.containsKey(value)) {
                    throw new Reply.Failure(404, "贴纸不存在");
                }
                u.stickerSets.add(value);
                return 0;
            default:
                throw new IllegalStateException("unknown reward type " + type);
        }
    }

    /** {title, cover, value} of a reward kind of daily.json. */
    static JsonObject reward(StandInServer s, int type, int value) {
        JsonObject o = s.catalog.daily.getAsJsonObject("rewards").getAsJsonObject(String.valueOf(type)).deepCopy();
        o.addProperty("value", value);
        return o;
    }

    /** One step of today's task; false when it is already finished. The last step pays the reward. */
    static boolean advance(StandInServer s, User u, JsonObject t) {
        String key = Store.today() + ":" + t.get("id").getAsInt();
        int done = u.taskDone.getOrDefault(key, 0);
        int need = t.get("task_num").getAsInt();
        if (done >= need) {
            return false;
        }
        u.taskDone.put(key, done + 1);
        if (done + 1 == need) {
            grant(s, u, t.get("reward_type").getAsInt(), t.get("reward_num").getAsInt(), 1);
        }
        return true;
    }

    /** Something the server counts itself happened: 5 signed in today, 6 a page saved (tasks 6 and 7). */
    static void event(StandInServer s, User u, int mode) {
        for (JsonElement e : s.catalog.daily.getAsJsonArray("tasks")) {
            int m = e.getAsJsonObject().get("task_mode").getAsInt();
            if (m == mode || (mode == 6 && m == 7)) {
                advance(s, u, e.getAsJsonObject());
            }
        }
    }
}
