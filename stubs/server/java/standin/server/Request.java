// Stand-in for the app's backend: one parsed request (query, JSON body, multipart parts, token user).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request {

    /** One part of a multipart body; filename is null for a plain field. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public final String method;
    public final String path;
    /** The login token header, "" when absent. */
    public final String token;
    private final Map<String, String> query = new HashMap<>();
    private final byte[] body;
    private final List<Part> parts = new ArrayList<>();
    private JsonObject json;
    private final Store store;

    Request(StandInServer server, HttpExchange ex) throws IOException {
        store = server.store;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        String t = ex.getRequestHeaders().getFirst("token");
        token = t == null ? "" : t.trim();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                } else if (!pair.isEmpty()) {
                    query.put(decode(pair), "");
                }
            }
        }
        body = StandInServer.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            parseMultipart(boundary);
        } else if (body.length > 0) {
            try {
                JsonElement e = new JsonParser().parse(bodyText());
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON: handlers read the raw body if they need it
            }
        }
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    public String bodyText() {
        return parts.isEmpty() ? new String(body, StandardCharsets.UTF_8) : "[multipart " + parts.size() + " parts]";
    }

    /** The JSON object body, empty when there is none. */
    public JsonObject json() {
        return json == null ? new JsonObject() : json;
    }

    public List<Part> parts() {
        return parts;
    }

    public Part part(String name) {
        for (Part p : parts) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        return null;
    }

    /** A parameter by name from the query, the JSON body or a plain multipart field; null if absent. */
    public String str(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        JsonElement e = json().get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        Part p = part(name);
        return p != null && p.filename == null ? p.text() : null;
    }

    public String str(String name, String fallback) {
        String v = str(name);
        return v == null ? fallback : v;
    }

    /** An int parameter; a missing or malformed one answers code 400. */
    public int integer(String name) {
        String v = str(name);
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            throw new Reply.Failure(400, "参数错误: " + name);
        }
    }

    public int integer(String name, int fallback) {
        String v = str(name);
        return v == null || v.trim().isEmpty() ? fallback : integer(name);
    }

    /** The user of the token, or null (logged out, unknown or expired token). */
    public User userOrNull() {
        return store.userByToken(token);
    }

    /** The user of the token; without one the request answers 401 "please log in". */
    public User user() {
        User u = userOrNull();
        if (u == null) {
            throw new Reply.Failure(Reply.NOT_LOGGED_IN, "请先登录");
        }
        return u;
    }

    int userId() {
        User u = userOrNull();
        return u == null ? 0 : u.id;
    }

    private void parseMultipart(String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = null, filename = null, ctype = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            parts.add(new Part(name == null ? "" : name, filename, ctype, data));
            pos = next;
        }
    }

    private static String attribute(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
