// Stand-in for the app's backend: the square (posts, likes, collections, comments, follows, messages, rankings, reports, search).
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SquareRoutes {
    private SquareRoutes() {
    }

    static void register(StandInServer s) {
        // PageData<SquareBean>: order time (newest), hot (square.json "hot" score) or m (my own).
        // s_time (page 2 on of "time" and "m") keeps the pages published since page 1 out.
        s.route("/journal/text_info/user_square_text", r -> {
            Square q = Square.of(s);
            String order = r.str("order", "time");
            User me = "m".equals(order) ? r.user() : r.userOrNull();
            int sTime = "hot".equals(order) ? 0 : r.integer("s_time", 0);
            List<Square.Post> posts = q.posts();
            posts.removeIf(p -> (me != null && "m".equals(order) && p.owner.id != me.id) || (sTime > 0 && p.page.finished > sTime));
            if ("hot".equals(order)) {
                posts.sort((a, b) -> q.hot(b.page.id) - q.hot(a.page.id)); // stable: newest first on ties
            }
            return Reply.slice(beans(q, posts, me), r, 10);
        });

        // Like (type 1) or take back a like (type 0) of a page.
        s.route("/journal/text_info/user_text_agree1", r -> toggle(s, r, Square.of(s).likes, "点赞"));
        s.route("/journal/text_info/user_text_collection", r -> toggle(s, r, Square.of(s).collections, "收藏"));

        // HandDetailsBean of a published page (or the viewer's own) with its author.
        s.route("/journal/text_info/user_text_details", r -> {
            Square q = Square.of(s);
            User me = r.userOrNull();
            Square.Post p = q.visible(r.integer("text"), me);
            Map<String, Object> m = q.bean(p, me);
            m.putAll(q.who(p.owner, me));
            m.put("resource", p.page.resource);
            m.put("book_id", me != null && me.id == p.owner.id ? p.page.bookId : 0);
            m.put("record_time", q.dayStart(p.page.recordDate));
            m.put("update_time", p.page.finished);
            m.put("comment_count", q.commentCount(p.page.id));
            m.put("user_sign", p.owner.sign);
            m.put("is_original", p.page.original);
            return Reply.ok(m);
        });

        // CommentRBean of the new comment: parent 0 and comment 0 comment on the page, else a reply
        // to parent (the top comment itself or a reply of its thread) in the thread of comment.
        s.route("/journal/text_info/new_user_text_comment", r -> {
            Square q = Square.of(s);
            User me = r.user();
            Square.Post p = q.visible(r.integer("text"), me);
            String text = r.str("content", "").trim();
            if (text.isEmpty()) {
                return Reply.fail(400, "请输入评论内容");
            }
            if (text.codePointCount(0, text.length()) > q.rule("comment_max")) {
                return Reply.fail(400, "评论不能超过" + q.rule("comment_max") + "字");
            }
            int thread = r.integer("comment", 0), parent = r.integer("parent", 0);
            if (thread != 0) {
                Square.Comment top = q.comment(thread);
                parent = parent == 0 ? thread : parent;
                Square.Comment to = q.comment(parent);
                if (top.thread != 0 || top.page != p.page.id || (to.id != thread && to.thread != thread)) {
                    return Reply.fail(400, "回复的评论不存在");
                }
            } else if (parent != 0) {
                return Reply.fail(400, "参数错误: comment");
            }
            Square.Comment c = new Square.Comment(q.nextCommentId(), p.page.id, p.owner.id, me.id, parent, thread, text, q.nextSeq());
            q.comments.add(c);
            return Reply.ok(commentR(q, c, me));
        });

        // PageData<CommentBean>: the page's comments, newest first, each with its reply count and
        // newest reply_size replies.
        s.route("/journal/text_info/comment_list", r -> {
            Square q = Square.of(s);
            User me = r.userOrNull();
            int page = q.visible(r.integer("text"), me).page.id;
            int replySize = r.integer("reply_size", 2);
            List<Object> out = new ArrayList<>();
            for (int i = q.comments.size() - 1; i >= 0; i--) {
                Square.Comment c = q.comments.get(i);
                if (c.page == page && c.thread == 0) {
                    List<Square.Comment> replies = q.replies(c.id);
                    List<Object> shown = new ArrayList<>();
                    for (Square.Comment x : replies.subList(0, Math.min(replySize, replies.size()))) {
                        User be = x.parent == c.id ? null : q.user(q.comment(x.parent).user);
                        Map<String, Object> m = Reply.map("id", x.id, "user_id", x.user, "nick_name", name(q, x.user),
                                "be_user_id", be == null ? 0 : be.id, "be_nick_name", be == null ? "" : be.nickName,
                                "comment_text", x.text, "p_id", x.parent, "parents_id", x.thread);
                        shown.add(m);
                    }
                    Map<String, Object> m = comment(q, c, me);
                    m.put("reply", Reply.map("num", replies.size(), "list", shown));
                    out.add(m);
                }
            }
            return Reply.slice(out, r, 10);
        });

        // CommentRBean of a top comment (the head of its thread).
        s.route("/journal/text_info/comment_details", r -> {
            Square q = Square.of(s);
            return Reply.ok(commentR(q, q.comment(r.integer("comment")), r.userOrNull()));
        });

        // PageData<CommentListBean>: the replies of a thread, newest first, with the user answered.
        s.route("/journal/text_info/reply_list", r -> {
            Square q = Square.of(s);
            User me = r.userOrNull();
            List<Object> out = new ArrayList<>();
            for (Square.Comment c : q.replies(q.comment(r.integer("comment")).id)) {
                Map<String, Object> m = comment(q, c, me);
                User be = q.user(q.comment(c.parent).user);
                m.put("be_user_id", be == null ? 0 : be.id);
                m.put("be_nick_name", be == null ? "" : be.nickName);
                out.add(m);
            }
            return Reply.slice(out, r, 10);
        });

        // Notifications (PageData<CommentRBean>, newest first); page 1 marks the kind as read.
        s.route("/journal/text_info/agree_message_list", r -> messages(s, r, Square.AGREE));
        s.route("/journal/text_info/collection_message_list", r -> messages(s, r, Square.COLLECTION));
        s.route("/journal/text_info/comment_reply", r -> messages(s, r, Square.COMMENT));
        s.route("/journal/text_info/fans_message_list", r -> messages(s, r, Square.FANS));

        // CommentRCountBean: unread notifications by kind.
        s.route("/journal/text_info/unread_message_count", r -> {
            Square q = Square.of(s);
            User me = r.user();
            return Reply.ok(Reply.map("agree_num", q.unread(me, Square.AGREE), "collection_num", q.unread(me, Square.COLLECTION),
                    "comment_num", q.unread(me, Square.COMMENT), "fans_num", q.unread(me, Square.FANS)));
        });

        // RankBean: this week's or month's authors by likes received, and the viewer's place.
        s.route("/journal/text_info/user_text_ranking", r -> {
            Square q = Square.of(s);
            User me = r.userOrNull();
            List<Map.Entry<Integer, Integer>> rank = q.ranking(q.period(r.str("t", "week"), 0));
            List<Object> list = new ArrayList<>();
            int mine = 0, myNum = 0;
            for (int i = 0; i < rank.size(); i++) {
                Map.Entry<Integer, Integer> e = rank.get(i);
                if (me != null && e.getKey() == me.id) {
                    mine = i + 1;
                    myNum = e.getValue();
                }
                if (i < q.rules.getAsJsonObject("ranking").get("size").getAsInt()) {
                    Map<String, Object> m = q.who(q.user(e.getKey()), me);
                    m.put("num", e.getValue());
                    list.add(m);
                }
            }
            return Reply.ok(Reply.map("list", list, "user", Reply.map("num", myNum, "ranking", mine)));
        });

        // List<RewardBean>: the winners of the past weeks or months, the last finished one first.
        s.route("/journal/text_info/user_text_ranking_record", r -> {
            Square q = Square.of(s);
            String t = r.str("t", "week");
            com.google.gson.JsonObject rule = q.rules.getAsJsonObject("ranking");
            int periods = rule.get("month".equals(t) ? "past_months" : "past_weeks").getAsInt();
            List<Object> out = new ArrayList<>();
            for (int back = 1; back <= periods; back++) {
                List<Map.Entry<Integer, Integer>> rank = q.ranking(q.period(t, back));
                List<Object> winners = new ArrayList<>();
                for (int i = 0; i < Math.min(rule.get("winners").getAsInt(), rank.size()); i++) {
                    User u = q.user(rank.get(i).getKey());
                    winners.add(Reply.map("num", rank.get(i).getValue(), "ranking_num", i + 1, "user_id", u.id,
                            "nick_name", u.nickName, "avatar", u.avatar, "avatar_widget", UserRoutes.wornPendant(s, u), "identity_num", Square.identity(s, u)));
                }
                out.add(Reply.map("list", winners));
            }
            return Reply.ok(out);
        });

        // UserBean of a user's home page (his phone number only to himself).
        s.route("/journal/user_center/user_home_page", r -> {
            Square q = Square.of(s);
            User me = r.userOrNull();
            User u = q.user(r.integer("u", 0), 0);
            Map<String, Object> m = HomeRoutes.userInfo(s, u, me);
            if (me == null || me.id != u.id) {
                m.put("mobile", "");
            }
            return Reply.ok(m);
        });

        // PageData<SquareBean>: a user's published pages, newest first.
        s.route("/journal/user_center/user_text_list", r -> {
            Square q = Square.of(s);
            User u = q.user(r.integer("u", 0), 0);
            List<Square.Post> posts = q.posts();
            posts.removeIf(p -> p.owner.id != u.id);
            return Reply.slice(beans(q, posts, r.userOrNull()), r, 10);
        });

        // PageData<SquareBean>: the pages the user liked or collected, last first (still published ones).
        s.route("/journal/user_center/user_text_agree_list", r -> marked(s, r, Square.of(s).likes));
        s.route("/journal/user_center/user_text_collection_list", r -> marked(s, r, Square.of(s).collections));

        // PageData<SquareFFBean>: whom u follows / who follows u (u 0: the viewer), last first.
        s.route("/journal/user_center/follow_list", r -> follows(s, r, true));
        s.route("/journal/user_center/fans_list", r -> follows(s, r, false));

        // Follow (type 1) or unfollow (type 0) the user uid (or the user numbered unum).
        s.route("/journal/user/follow", r -> {
            Square q = Square.of(s);
            User me = r.user();
            User u = q.user(r.integer("uid", 0), r.integer("unum", 0));
            if (u.id == me.id) {
                return Reply.fail(400, "不能关注自己");
            }
            String key = me.id + ":" + u.id;
            if (r.integer("type") == 1) {
                if (me.following.add(u.id)) {
                    q.follows.put(key, new Square.Act(me.id, u.id, u.id, Store.now(), q.nextSeq()));
                }
            } else {
                me.following.remove(u.id);
                q.follows.remove(key);
            }
            return Reply.ok(Reply.map("is_follow", Square.relation(me, u)));
        });

        // PageData<SearchBean>: type 0 by nickname (part of it), 1 by user number.
        s.route("/journal/user/search_user", r -> {
            Square q = Square.of(s);
            r.user();
            String key = r.str("key", "").trim();
            if (key.isEmpty()) {
                return Reply.fail(400, "请输入搜索内容");
            }
            boolean byId = r.integer("type", 0) == 1;
            List<Object> out = new ArrayList<>();
            for (User u : s.store.users()) {
                if (byId ? String.valueOf(Square.identity(s, u)).equals(key)
                        : u.nickName != null && u.nickName.toLowerCase().contains(key.toLowerCase())) {
                    out.add(Reply.map("id", u.id, "nick_name", u.nickName, "avatar", u.avatar, "avatar_widget", UserRoutes.wornPendant(s, u), "identity_num", Square.identity(s, u)));
                }
            }
            return Reply.slice(out, r, 10);
        });

        // List<ReportBean>: the reasons to choose from.
        s.route("/journal/common/get_report_config_list", r -> Reply.ok(Square.of(s).rules.getAsJsonArray("report_reasons")));

        // Reports user u for one of the listed reasons (ReportRequest u, reason).
        s.route("/journal/user/report", r -> {
            Square q = Square.of(s);
            User me = r.user();
            User u = q.user(r.integer("u", 0), 0);
            if (u.id == me.id) {
                return Reply.fail(400, "不能举报自己");
            }
            String reason = r.str("reason", "").trim();
            if (!q.reason(reason)) {
                return Reply.fail(400, "请选择举报内容");
            }
            q.report(me, u, reason);
            return Reply.ok("举报成功");
        });
    }

    private static List<Object> beans(Square q, List<Square.Post> posts, User viewer) {
        List<Object> out = new ArrayList<>();
        for (Square.Post p : posts) {
            out.add(q.bean(p, viewer));
        }
        return out;
    }

    private static String name(Square q, int userId) {
        User u = q.user(userId);
        return u == null ? "" : u.nickName;
    }

    /** Likes or collections (list) of a page: type 1 adds the viewer's, type 0 takes it back. */
    private static Reply toggle(StandInServer s, Request r, List<Square.Act> list, String what) {
        Square q = Square.of(s);
        User me = r.user();
        Square.Post p = q.visible(r.integer("text"), me);
        Square.Act had = Square.act(list, me.id, p.page.id);
        if (r.integer("type") == 1) {
            if (had != null) {
                return Reply.fail(400, "已经" + what + "过了");
            }
            list.add(new Square.Act(me.id, p.page.id, p.owner.id, Store.now(), q.nextSeq()));
        } else {
            if (had == null) {
                return Reply.fail(400, "还没有" + what);
            }
            list.remove(had);
        }
        return Reply.ok(Reply.map("num", Square.count(list, p.page.id)));
    }

    /** The published pages of the viewer's likes or collections, the last one first. */
    private static Reply marked(StandInServer s, Request r, List<Square.Act> list) {
        Square q = Square.of(s);
        User me = r.user();
        List<Square.Post> posts = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Square.Post p = list.get(i).user == me.id ? q.find(list.get(i).target) : null;
            if (p != null && Square.published(p.page)) {
                posts.add(p);
            }
        }
        return Reply.slice(beans(q, posts, me), r, 10);
    }

    private static Reply follows(StandInServer s, Request r, boolean following) {
        Square q = Square.of(s);
        User me = r.userOrNull();
        int uid = r.integer("u", 0);
        User u = uid == 0 ? r.user() : q.user(uid, 0);
        List<Square.Act> acts = new ArrayList<>(q.follows.values());
        acts.sort((a, b) -> Long.compare(b.seq, a.seq));
        List<Object> out = new ArrayList<>();
        for (Square.Act a : acts) {
            User other = q.user(following ? a.target : a.user);
            if ((following ? a.user : a.target) == u.id && other != null) {
                Map<String, Object> m = q.who(other, me);
                m.put("user_id", following ? u.id : other.id);
                m.put("follow_user_id", following ? other.id : u.id);
                out.add(m);
            }
        }
        return Reply.slice(out, r, 10);
    }

    private static Reply messages(StandInServer s, Request r, int kind) {
        Square q = Square.of(s);
        User me = r.user();
        List<Object> out = new ArrayList<>();
        for (Object o : q.messages(me, kind)) {
            if (o instanceof Square.Comment) {
                out.add(commentR(q, (Square.Comment) o, me));
            } else {
                Square.Act a = (Square.Act) o;
                User from = q.user(a.user);
                if (from != null) {
                    Map<String, Object> m = q.who(from, me);
                    m.put("id", a.seq);
                    m.put("create_time", a.time);
                    if (kind != Square.FANS) {
                        Square.Post p = q.find(a.target);
                        m.put("user_text_id", a.target);
                        m.put("title", p == null ? "" : p.page.title);
                    }
                    out.add(m);
                }
            }
        }
        if (r.integer("page", 1) == 1) {
            q.markRead(me, kind);
        }
        return Reply.slice(out, r, 10);
    }

    /** The fields every comment entry has: id, author, text, time. */
    private static Map<String, Object> comment(Square q, Square.Comment c, User viewer) {
        User u = q.user(c.user);
        Map<String, Object> m = u == null ? Reply.map("user_id", c.user, "nick_name", "") : q.who(u, viewer);
        m.put("id", c.id);
        m.put("comment_text", c.text);
        m.put("create_time", c.time);
        return m;
    }

    /** CommentRBean: a comment with its page, thread, and what it answers (parent) or the page it is on. */
    private static Map<String, Object> commentR(Square q, Square.Comment c, User viewer) {
        Map<String, Object> m = comment(q, c, viewer);
        Square.Post p = q.find(c.page);
        String title = p == null ? "" : p.page.title;
        m.put("title", title);
        m.put("user_text_id", c.page);
        m.put("parents_id", c.thread);
        if (c.thread != 0) {
            m.put("parent", Reply.map("comment_text", q.comment(c.parent).text));
        } else {
            m.put("user_text", Reply.map("title", title));
        }
        return m;
    }
}
