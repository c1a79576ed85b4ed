// Stand-in for the app's backend: the in-memory state (users, tokens, SMS codes, uploads, clicks).
// Handlers run under this object's lock (see StandInServer), so its methods are synchronized too
// for callers from outside (tests).
package standin.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    private static class Token {
        final int userId;
        final long expires;

        Token(int userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    private static class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final StandInServer server;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    /** Last SMS code sent to each phone, as the phone would show it (kept after use). */
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, Integer> advertClicks = new HashMap<>();
    private Path uploadDir;
    private int nextUserId = 1;
    private int nextUpload = 1;
    private int nextId = 1;

    Store(StandInServer server) {
        this.server = server;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    // ---- users

    public synchronized java.util.Collection<User> users() {
        return users.values();
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    /** from 2 = WeChat, 3 = QQ. */
    public synchronized User userBySocial(int from, String flag) {
        for (User u : users.values()) {
            if (flag.equals(from == 3 ? u.qq : u.wx)) {
                return u;
            }
        }
        return null;
    }

    /** A new user with the starting balance, room and bear of home.json. */
    public synchronized User newUser() {
        User u = new User(nextUserId++, now());
        JsonObject home = server.catalog.home;
        JsonObject start = home.getAsJsonObject("new_user");
        u.honey = start.get("honey").getAsInt();
        u.pot = start.get("pot").getAsInt();
        u.nickName = "小熊" + u.id;
        u.avatar = start.get("avatar").getAsString();
        for (User.Placed p : server.catalog.startRoom()) {
            u.room.add(p);
            u.furniture.add(p.furnitureId);
        }
        JsonObject bear = home.getAsJsonObject("bear");
        u.bearOutfit = bear.get("id").getAsInt();
        u.bearX = bear.get("location_x").getAsInt();
        u.bearY = bear.get("location_y").getAsInt();
        u.outfits.add(u.bearOutfit);
        // one notebook (diary.json default_book) and the free sticker sets (stickers.json "starter")
        JsonObject book = server.catalog.diary.getAsJsonObject("default_book");
        User.Book b = new User.Book(nextId());
        b.name = book.get("name").getAsString();
        b.cover = book.get("cover").getAsString();
        u.books.add(b);
        for (JsonObject set : server.catalog.stickers.values()) {
            if (set.has("starter") && set.get("starter").getAsBoolean()) {
                u.stickerSets.add(set.get("id").getAsInt());
            }
        }
        users.put(u.id, u);
        return u;
    }

    /** A new id for a notebook or a page (one sequence for both). */
    public synchronized int nextId() {
        return nextId++;
    }

    // ---- tokens

    /** A new random token for the user, valid token_days days; returns it. */
    public synchronized String login(User u) {
        String token = hex(16);
        tokens.put(token, new Token(u.id, now() + server.intSetting("token_days", 30) * 86400L));
        return token;
    }

    /** The user of a known token that has not expired, else null. */
    public synchronized User userByToken(String token) {
        Token t = token == null ? null : tokens.get(token);
        return t == null || t.expires < now() ? null : users.get(t.userId);
    }

    /** Forgets the token (logout). */
    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    /** Expiry in seconds of a known token, 0 for an unknown one. */
    public synchronized long tokenExpires(String token) {
        Token t = token == null ? null : tokens.get(token);
        return t == null ? 0 : t.expires;
    }

    // ---- SMS codes

    /** A fresh random 4-digit code for the phone, valid code_minutes minutes; printed to the log. */
    public synchronized String sendCode(String mobile) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes.put(mobile, new Code(code, now() + server.intSetting("code_minutes", 5) * 60L));
        outbox.put(mobile, code);
        server.log("[sms] to " + mobile + ": code " + code);
        return code;
    }

    /** Checks and uses up the phone's code: null when right, else the message to show. */
    public synchronized String useCode(String mobile, String code) {
        Code c = codes.get(mobile);
        if (c == null) {
            return "请先获取验证码";
        }
        if (c.expires < now()) {
            codes.remove(mobile);
            return "验证码已过期，请重新获取";
        }
        if (!c.code.equals(code == null ? "" : code.trim())) {
            return "验证码错误";
        }
        codes.remove(mobile);
        return null;
    }

    /** The last code sent to the phone (what the user reads off his phone), null if none. */
    public synchronized String lastSms(String mobile) {
        return outbox.get(mobile);
    }

    // ---- advert clicks

    public synchronized int advertClick(int type) {
        return advertClicks.merge(String.valueOf(type), 1, Integer::sum);
    }

    /** Clicks counted so far on the advert slot type. */
    public synchronized int advertClicks(int type) {
        return advertClicks.getOrDefault(String.valueOf(type), 0);
    }

    // ---- uploads

    /** Keeps an uploaded file in a temp dir and returns its path "/files/up/..." on this server. */
    public synchronized String saveUpload(String filename, byte[] data) throws IOException {
        if (uploadDir == null) {
            uploadDir = Files.createTempDirectory("standin-uploads");
            uploadDir.toFile().deleteOnExit();
        }
        String safe = filename == null ? "file" : filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (nextUpload++) + "_" + safe;
        Files.write(uploadDir.resolve(name), data);
        uploadDir.resolve(name).toFile().deleteOnExit();
        return "/files/up/" + name;
    }

    synchronized Path uploadDir() {
        return uploadDir;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
