// Stand-in for the app's backend: the diary editor (templates, brushes, stickers, backgrounds, fonts,
// uploads, saving a page or a draft, the first-save reward, the publishing ban check).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class DiaryRoutes {
    private DiaryRoutes() {
    }

    static void register(StandInServer s) {
        // PageData<TemplateBean>; resource is a template JSON file under /files/template/.
        s.route("/journal/text_info/text_tpl", r -> {
            List<JsonElement> all = new ArrayList<>();
            s.catalog.diary.getAsJsonArray("templates").forEach(all::add);
            return Reply.slice(all, r, 10);
        });

        // List<ElementBean>: 3 backgrounds and 5 texture brushes of diary.json; 6 one entry per
        // sticker set the user owns.
        s.route("/journal/element/get_element_info", r -> {
            User u = r.user();
            int type = r.integer("type_id");
            if (type == 6) {
                List<Object> sets = new ArrayList<>();
                for (int id : u.stickerSets) {
                    JsonObject set = s.catalog.stickers.get(id);
                    sets.add(Reply.map("sort_name", set.get("name").getAsString(), "cover", set.get("cover").getAsString(),
                            "image_list", set.get("images")));
                }
                return Reply.ok(sets);
            }
            JsonArray list = s.catalog.diary.getAsJsonObject("elements").getAsJsonArray(String.valueOf(type));
            return list == null ? Reply.fail(400, "参数错误: type_id") : Reply.ok(list);
        });

        // List<FontBean>
        s.route("/journal/element/get_font_style", r -> Reply.ok(s.catalog.diary.getAsJsonArray("fonts")));

        // UploadResponse: the multipart part "file" kept as /files/up/...
        s.route("/journal/text_info/upload_file", r -> {
            r.user();
            Request.Part p = r.part("file");
            if (p == null || p.filename == null) {
                return Reply.fail(400, "请选择文件");
            }
            return Reply.ok(Reply.map("object_url", save(s, p)));
        });

        // List<UploadMoreResponse>: each file part is named by the editor's view id.
        s.route("/journal/text_info/batch_upload", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Request.Part p : r.parts()) {
                if (p.filename != null) {
                    int id;
                    try {
                        id = Integer.parseInt(p.name.trim());
                    } catch (NumberFormatException e) {
                        return Reply.fail(400, "参数错误: " + p.name);
                    }
                    out.add(Reply.map("id", id, "object_url", save(s, p)));
                }
            }
            return out.isEmpty() ? Reply.fail(400, "请选择文件") : Reply.ok(out);
        });

        // SaveHandBean. id 0 makes a new page, else updates the user's page. A draft (is_draft 1)
        // has no notebook; a draft save of a finished page keeps that page and makes a new draft.
        // The first finished save of a page opens its save reward (text_reward).
        s.route("/journal/text_info/save_text1", r -> {
            User u = r.user();
            String resource = s.local(r.str("resource", ""));
            if (resource.isEmpty()) {
                return Reply.fail(400, "请先上传日记内容");
            }
            boolean draft = r.integer("is_draft", 0) == 1;
            int id = r.integer("id", 0);
            User.Page p = id == 0 ? null : u.page(id);
            User.Book book = null;
            String date = null;
            if (!draft) {
                int bookId = r.integer("book_id", 0);
                if (bookId == 0) {
                    return Reply.fail(400, "请选择手帐本");
                }
                book = u.book(bookId);
                date = date(r.str("record_time"));
            }
            if (p == null || (draft && !p.draft)) {
                p = new User.Page(s.store.nextId());
                p.original = r.integer("original", 0);
                p.draft = true;
                p.recordDate = Store.today();
                u.pages.add(p);
            }
            p.cover = s.local(r.str("cover", ""));
            p.resource = resource;
            boolean first = false;
            if (!draft) {
                p.draft = false;
                p.bookId = book.id;
                p.title = r.str("title", "");
                p.recordDate = date;
                p.show = r.integer("show", 0);
                p.original = r.integer("original", p.original);
                if (p.finished == 0) {
                    p.finished = Store.now();
                    u.rewardPage = p.id;
                    first = true;
                    DailyRoutes.event(s, u, 6);
                }
            }
            int finished = 0;
            for (User.Page q : u.pages) {
                finished += q.draft ? 0 : 1;
            }
            return Reply.ok(Reply.map("id", p.id, "finish_journal", finished, "first_save", first ? 1 : 0,
                    "reward_info", s.catalog.diary.get("save_reward")));
        });

        // SaveHandBean of the user's ban on publishing to the square (Square), no data (null) when none.
        s.route("/journal/user/disable_release_status", r -> Reply.ok(Square.of(s).ban(r.user())));

        // The open save reward of the last first-saved page: honey_num/pot_num, or with is_video=1
        // honey_video/pot_video. Once per page.
        s.route("/journal/text_info/text_reward", r -> {
            User u = r.user();
            if (u.rewardPage == 0) {
                return Reply.fail(400, "奖励已领取");
            }
            JsonObject w = s.catalog.diary.getAsJsonObject("save_reward");
            boolean video = r.integer("is_video", 0) == 1;
            u.honey += w.get(video ? "honey_video" : "honey_num").getAsInt();
            u.pot += w.get(video ? "pot_video" : "pot_num").getAsInt();
            u.rewardPage = 0;
            return Reply.ok(Reply.map("honey", u.honey, "pot", u.pot));
        });
    }

    private static String save(StandInServer s, Request.Part p) {
        try {
            return s.store.saveUpload(p.filename, p.data);
        } catch (IOException e) {
            throw new Reply.Failure(500, "上传失败: " + e.getMessage());
        }
    }

    /** "2024-3-5" (as the editor sends it) to ISO "2024-03-05"; empty is today. */
    static String date(String text) {
        if (text == null || text.trim().isEmpty()) {
            return Store.today();
        }
        try {
            String[] ymd = text.trim().split("[-/ ]");
            return LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])).toString();
        } catch (RuntimeException e) {
            throw new Reply.Failure(400, "日期格式错误");
        }
    }
}
