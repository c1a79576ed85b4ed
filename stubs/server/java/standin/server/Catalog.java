// Stand-in for the app's backend: catalogue data read at start from the JSON files in
// stubs/server/data (furniture, bear outfits, the starting room, version, pop-up adverts, diary
// catalogue, sticker sets, sign-in, tasks and garbage).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

public class Catalog {
    private final StandInServer server;
    /** home.json: new_user (starting balance), room, bear, text (the bear's tips). */
    public final JsonObject home;
    public final Map<Integer, JsonObject> furniture;
    public final Map<Integer, JsonObject> outfits;
    public final JsonObject version;
    public final JsonArray advertPopup;
    /** diary.json: templates, fonts, editor elements, notebook covers, default notebook, save reward. */
    public final JsonObject diary;
    public final Map<Integer, JsonObject> stickers;
    /** daily.json: reward kinds, sign-in week, day-7 gift, tasks, garbage. */
    public final JsonObject daily;

    Catalog(StandInServer server) {
        this.server = server;
        home = json("home.json").getAsJsonObject();
        furniture = byId(json("furniture.json").getAsJsonArray(), "furniture_id");
        outfits = byId(json("bear_outfits.json").getAsJsonArray(), "id");
        version = json("version.json").getAsJsonObject();
        advertPopup = json("advert_popup.json").getAsJsonArray();
        diary = json("diary.json").getAsJsonObject();
        stickers = byId(json("stickers.json").getAsJsonArray(), "id");
        daily = json("daily.json").getAsJsonObject();
    }

    /** A data file parsed as JSON; a missing file stops the start. */
    public JsonElement json(String name) {
        byte[] b = server.readData(name);
        if (b == null) {
            throw new IllegalStateException("stand-in server: data file missing: " + name);
        }
        return new JsonParser().parse(new String(b, StandardCharsets.UTF_8));
    }

    /** The starting room of home.json (a new user's room, and the guest's). */
    public List<User.Placed> startRoom() {
        List<User.Placed> room = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("room")) {
            JsonObject o = e.getAsJsonObject();
            room.add(new User.Placed(o.get("furniture_id").getAsInt(), o.get("location_x").getAsInt(),
                    o.get("location_y").getAsInt(), o.get("weight").getAsInt()));
        }
        return room;
    }

    public JsonObject furniture(int id) {
        JsonObject o = furniture.get(id);
        if (o == null) {
            throw new Reply.Failure(404, "家具不存在");
        }
        return o;
    }

    public JsonObject outfit(int id) {
        JsonObject o = outfits.get(id);
        if (o == null) {
            throw new Reply.Failure(404, "装扮不存在");
        }
        return o;
    }

    /** The entry of a daily.json list (tasks, rubbish) by id, else 404. */
    public JsonObject daily(String list, int id) {
        for (JsonElement e : daily.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Reply.Failure(404, "不存在: " + id);
    }

    private static Map<Integer, JsonObject> byId(JsonArray list, String key) {
        Map<Integer, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : list) {
            m.put(e.getAsJsonObject().get(key).getAsInt(), e.getAsJsonObject());
        }
        return m;
    }
}
