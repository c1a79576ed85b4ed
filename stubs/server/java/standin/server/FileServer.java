// Stand-in for the app's file host: serves stubs/server/data/files/**, uploads (/files/up/...) and
// fonts (/files/fonts/... from the app's assets/font) with byte ranges.
//
// Header case: the JDK server (com.sun.net.httpserver.Headers) writes every header name as
// "Content-length" / "Content-range", and a client that looks names up case-sensitively (Aria reads
// getHeaderFields().get("Content-Length")) finds no length. So a whole file is sent chunked (no
// length, which Aria downloads as a chunked stream); a real partial range is answered 206 with
// Content-range and a fixed length.
package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

final class FileServer {
    private FileServer() {
    }

    static void serve(StandInServer s, HttpExchange ex, String rel) throws IOException {
        byte[] data = null;
        if (!rel.contains("..")) {
            Path up = s.store.uploadDir();
            if (rel.startsWith("up/") && up != null && Files.isRegularFile(up.resolve(rel.substring(3)))) {
                data = Files.readAllBytes(up.resolve(rel.substring(3)));
            } else {
                data = s.readData("files/" + rel);
            }
            if (data == null && rel.startsWith("fonts/")) {
                // font files are the app's own (src/main/assets/font), not copied into data/
                data = s.readAppAsset("font/" + rel.substring(6));
            }
        }
        String method = ex.getRequestMethod();
        if (data == null) {
            s.log(method + " /files/" + rel + " -> 404");
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        int len = data.length;
        int from = 0, to = len - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] se = range.substring(6).trim().split("-", -1);
            try {
                if (se[0].isEmpty()) {
                    from = Math.max(0, len - Integer.parseInt(se[1]));
                } else {
                    from = Integer.parseInt(se[0]);
                    to = se[1].isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(se[1]));
                }
            } catch (NumberFormatException e) {
                from = 0;
                to = len - 1;
            }
            if (from >= len || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                s.log(method + " /files/" + rel + " " + range + " -> 416");
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            if (from > 0 || to < len - 1) {
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
            }
        }
        ex.getResponseHeaders().set("Content-Type", contentType(rel));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        s.log(method + " /files/" + rel + (range == null ? "" : " " + range) + " -> " + status);
        if ("HEAD".equals(method)) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(to - from + 1));
            ex.sendResponseHeaders(status, -1);
        } else {
            // 0 = chunked (whole file), else a fixed length for a partial range
            ex.sendResponseHeaders(status, status == 206 ? to - from + 1 : 0);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data, from, to - from + 1);
            }
        }
        ex.close();
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".ttf") || n.endsWith(".otf")) return "font/ttf";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }
}
