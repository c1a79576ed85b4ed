// Stand-in for the app's backend: the user's notebooks and pages (list, create, edit, delete, move),
// drafts and the PIN of the private notebooks.
package standin.server;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BookRoutes {
    private BookRoutes() {
    }

    static void register(StandInServer s) {
        // List<UserHandBean>: the user's notebooks with their page counts.
        s.route("/journal/text_info/all_user_book", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (User.Book b : u.books) {
                list.add(book(u, b));
            }
            return Reply.ok(list);
        });

        // List<UserHandBean>: the catalogue covers to choose from (diary.json book_covers).
        s.route("/journal/text_info/all_book_cover", r -> Reply.ok(s.catalog.diary.getAsJsonArray("book_covers")));

        // UserHandBean: id 0 creates a notebook, else edits one. A cover_id names a catalogue cover;
        // with 0 the link in cover (uploaded, or the book's own) is kept. Private (authority 2) needs a PIN.
        s.route("/journal/text_info/save_user_book", r -> {
            User u = r.user();
            String name = r.str("name", "").trim();
            if (name.isEmpty()) {
                return Reply.fail(400, "请输入手帐本名称哦");
            }
            String cover = s.local(r.str("cover", "").trim());
            int coverId = r.integer("cover_id", 0);
            if (coverId != 0) {
                cover = "";
                for (JsonElement e : s.catalog.diary.getAsJsonArray("book_covers")) {
                    if (e.getAsJsonObject().get("id").getAsInt() == coverId) {
                        cover = e.getAsJsonObject().get("cover").getAsString();
                    }
                }
            }
            if (cover.isEmpty()) {
                return Reply.fail(400, "请选择封面");
            }
            int authority = r.integer("authority", 1) == 2 ? 2 : 1;
            if (authority == 2 && u.pwd == null) {
                return Reply.fail(400, "请先设置密码");
            }
            int id = r.integer("id", 0);
            User.Book b = id == 0 ? new User.Book(s.store.nextId()) : u.book(id);
            b.name = name;
            b.cover = cover;
            b.authority = authority;
            if (id == 0) {
                u.books.add(b);
            }
            return Reply.ok(book(u, b));
        });

        // Deletes a notebook with its pages.
        s.route("/journal/text_info/delete_book", r -> {
            User u = r.user();
            User.Book b = u.book(r.integer("book_id"));
            u.books.remove(b);
            u.pages.removeIf(p -> !p.draft && p.bookId == b.id);
            return Reply.ok("删除成功");
        });

        // SetPwdBean
        s.route("/journal/text_info/is_set_pwd", r -> Reply.ok(Reply.map("set_pwd", r.user().pwd != null ? 1 : 0)));

        // Sets the four-digit PIN once; a new one only through edit_pwd with an SMS code.
        s.route("/journal/text_info/set_pwd", r -> {
            User u = r.user();
            String pwd = pin(r);
            if (u.pwd != null) {
                return Reply.fail(400, "已经设置过密码");
            }
            u.pwd = pwd;
            return Reply.ok("设置成功");
        });

        s.route("/journal/text_info/check_pwd", r -> {
            User u = r.user();
            String pwd = pin(r);
            if (u.pwd == null) {
                return Reply.fail(400, "请先设置密码");
            }
            return pwd.equals(u.pwd) ? Reply.ok("验证成功") : Reply.fail(400, "密码错误");
        });

        // A new PIN with an SMS code sent to the account's phone (mobile, code, pwd).
        s.route("/journal/user_center/edit_pwd", r -> {
            User u = r.user();
            String pwd = pin(r);
            if (u.mobile == null || !u.mobile.equals(r.str("mobile", "").trim())) {
                return Reply.fail(400, "请输入账号绑定的手机号");
            }
            String wrong = s.store.useCode(u.mobile, r.str("code"));
            if (wrong != null) {
                return Reply.fail(400, wrong);
            }
            u.pwd = pwd;
            return Reply.ok("修改成功");
        });

        // HandAccountResponseBean: a page of the notebook's pages, newest record date first.
        s.route("/journal/text_info/journal_list", r -> {
            User u = r.user();
            User.Book b = u.book(r.integer("book_id"));
            return Reply.slice(pages(u, p -> !p.draft && p.bookId == b.id), r, 10);
        });

        // PageData<HandAccountBean>: the drafts, last saved first.
        s.route("/journal/text_info/draft_list1", r -> Reply.slice(pages(r.user(), p -> p.draft), r, 5));

        // Deletes pages or drafts: {"id": [ids]} (or one id).
        s.route("/journal/text_info/delete_journal", r -> {
            User u = r.user();
            JsonElement ids = r.json().get("id");
            if (ids == null || ids.isJsonNull()) {
                return Reply.fail(400, "参数错误: id");
            }
            Set<User.Page> gone = new HashSet<>();
            for (JsonElement e : ids.isJsonArray() ? ids.getAsJsonArray() : singleton(ids)) {
                gone.add(u.page(e.getAsInt()));
            }
            u.pages.removeAll(gone);
            for (User.Page p : gone) {
                if (p.id == u.rewardPage) {
                    u.rewardPage = 0;
                }
            }
            return Reply.ok("删除成功");
        });

        // Moves a page to a notebook, with its title and record date.
        s.route("/journal/text_info/move_journal", r -> {
            User u = r.user();
            User.Page p = u.page(r.integer("id"));
            User.Book b = u.book(r.integer("book_id"));
            String title = r.str("title", "");
            if (title.trim().isEmpty()) {
                return Reply.fail(400, "请输入标题");
            }
            p.recordDate = DiaryRoutes.date(r.str("record_time"));
            p.title = title;
            p.bookId = b.id;
            return Reply.ok("移动成功");
        });
    }

    /** UserHandBean */
    static Map<String, Object> book(User u, User.Book b) {
        int n = 0;
        for (User.Page p : u.pages) {
            n += !p.draft && p.bookId == b.id ? 1 : 0;
        }
        return Reply.map("id", b.id, "name", b.name, "cover", b.cover, "authority", b.authority, "journal_number", n);
    }

    /** HandAccountBean list of the pages that pass, newest record date (then newest page) first. */
    static List<Object> pages(User u, java.util.function.Predicate<User.Page> which) {
        List<User.Page> list = new ArrayList<>();
        for (User.Page p : u.pages) {
            if (which.test(p)) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing((User.Page p) -> p.recordDate).thenComparingInt(p -> p.id).reversed());
        List<Object> out = new ArrayList<>();
        for (User.Page p : list) {
            UserRoutes.Mood m = UserRoutes.mood(p);
            out.add(Reply.map("id", p.id, "book_id", p.bookId, "title", p.title, "cover", p.cover, "resource", p.resource,
                    "record_date", p.recordDate, "week_day", LocalDate.parse(p.recordDate).getDayOfWeek().getValue(),
                    "is_original", p.original, "is_weather_journal", m != null ? 1 : 0, "weather_pic", m != null ? m.pic : "", "weather_text", m != null ? m.text : "",
                    "open_square", p.show == 1));
        }
        return out;
    }

    private static String pin(Request r) {
        String pwd = r.str("pwd", "").trim();
        if (!pwd.matches("\\d{4}")) {
            throw new Reply.Failure(400, "请输入4位数字密码");
        }
        return pwd;
    }

    private static Iterable<JsonElement> singleton(JsonElement e) {
        List<JsonElement> one = new ArrayList<>();
        one.add(e);
        return one;
    }
}
