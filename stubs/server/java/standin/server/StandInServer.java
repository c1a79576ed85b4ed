// Stand-in for the app's backend (the /journal API of Api.java): a plain HTTP server on 127.0.0.1
// that keeps real state in memory, computes each answer from it and serves catalogue data and
// placeholder images from stubs/server/data.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Usage: {@code StandInServer s = new StandInServer(); int port = s.start(0); ... s.stop();}
 * Settings come from server.properties in the server's home (system property standin.server.home,
 * default stubs/server); a system property "standin.KEY" overrides the setting KEY.
 */
public class StandInServer {

    /** One path's work: returns the envelope to send. */
    public interface Handler {
        Reply handle(Request r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Properties settings = new Properties();
    private final Path home;
    final Store store;
    final Catalog catalog;
    private PrintStream log = System.out;
    private HttpServer http;
    private ExecutorService executor;
    private int port;
    private FileServer files;

    public StandInServer() {
        home = Paths.get(System.getProperty("standin.server.home", "stubs/server")).toAbsolutePath().normalize();
        byte[] props = readData("../server.properties");
        if (props != null) {
            try {
                settings.load(new java.io.ByteArrayInputStream(props));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        catalog = new Catalog(this);
        store = new Store(this);
        CommonRoutes.register(this);
        HomeRoutes.register(this);
        DailyRoutes.register(this);
        DiaryRoutes.register(this);
        BookRoutes.register(this);
        ShopRoutes.register(this);
        GameRoutes.register(this);
        SquareRoutes.register(this);
        UserRoutes.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public String setting(String key, String fallback) {
        return System.getProperty("standin." + key, settings.getProperty(key, fallback));
    }

    public int intSetting(String key, int fallback) {
        return Integer.parseInt(setting(key, String.valueOf(fallback)).trim());
    }

    /** Where log lines go (stdout by default). */
    public void setLog(PrintStream out) {
        log = out;
    }

    void log(String line) {
        log.println(line);
        log.flush();
    }

    public Store store() {
        return store;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int wanted) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        port = http.getAddress().getPort();
        files = new FileServer(this, executor);
        return port;
    }

    public synchronized void stop() {
        if (http != null) {
            try {
                files.close();
            } catch (IOException ignored) {
                // closing only
            }
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    /** Full link of a path the server serves ("/files/..." on the file host); full links are kept. */
    public String url(String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : "http://127.0.0.1:" + files.port() + path;
    }

    /** Inverse of url(): a link to this server becomes its path again, so stored links survive a new port. */
    public String local(String link) {
        if (link == null) {
            return null;
        }
        int i = link.indexOf("/files/");
        return link.startsWith("http://127.0.0.1:") && i > 0 ? link.substring(i) : link;
    }

    /**
     * A data file below stubs/server/data (a directory), else the class path resource of the same
     * relative name; null when neither exists.
     */
    byte[] readData(String rel) {
        Path dir = home.resolve("data");
        Path p = dir.resolve(rel).normalize();
        try {
            if (p.startsWith(home) && Files.isRegularFile(p)) {
                return Files.readAllBytes(p);
            }
            try (InputStream in = StandInServer.class.getResourceAsStream("/" + rel.replace("../", ""))) {
                return in == null ? null : readAll(in);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** A file of the app's own assets (src/main/assets), null if absent. */
    byte[] readAppAsset(String rel) {
        Path dir = home.resolve("../../src/main/assets").normalize();
        Path p = dir.resolve(rel).normalize();
        try {
            return p.startsWith(dir) && Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
        } catch (IOException e) {
            return null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // web pages (the tutorial) are files below data/files/pages named by path (+ .html)
            String page = "/files/pages" + path + (path.endsWith(".html") ? "" : ".html");
            if (path.startsWith("/files/") || !path.contains("..") && readData(page.substring(1)) != null) {
                // a relative link resolved against this server: the file host serves it
                ex.getResponseHeaders().set("Location", url(path.startsWith("/files/") ? path : page));
                ex.sendResponseHeaders(302, -1);
                ex.close();
                return;
            }
            Request r = new Request(this, ex);
            Reply reply;
            int uid;
            Handler h = routes.get(path);
            // One lock over all state: handlers run one at a time.
            synchronized (store) {
                try {
                    reply = h != null ? h.handle(r) : Reply.fail(404, "no such path: " + path);
                } catch (Reply.Failure f) {
                    reply = f.reply;
                } catch (Exception e) {
                    e.printStackTrace(log);
                    reply = Reply.fail(500, "server error: " + e);
                }
                uid = r.userId();
            }
            log(ex.getRequestMethod() + " " + ex.getRequestURI() + (r.bodyText().isEmpty() ? "" : " " + abbreviate(r.bodyText()))
                    + " user=" + uid + " -> " + reply.code + (reply.code == Reply.OK ? "" : " " + reply.msg));
            JsonObject env = new JsonObject();
            env.addProperty("code", reply.code);
            env.addProperty("msg", reply.msg);
            env.add("data", links(GSON.toJsonTree(reply.data)));
            byte[] body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace(log);
            throw e;
        } finally {
            ex.close();
        }
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    /** Every string "/files/..." in an answer becomes a full link to this server. */
    private JsonElement links(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(links(en.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, links(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(url(e.getAsString()));
        }
        return e;
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer();
        s.start(s.intSetting("port", 8866));
        s.log("Stand-in server on " + s.baseUrl() + " (data: " + s.home.resolve("data") + ")");
    }
}
