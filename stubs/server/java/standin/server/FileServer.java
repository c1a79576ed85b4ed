// Stand-in for the app's file host: serves stubs/server/data/files/**, uploads (/files/up/...) and
// fonts (/files/fonts/... from the app's assets/font) with byte ranges, on a port of its own.
//
// It is a plain socket server because its header names must keep their case: the JDK server
// (com.sun.net.httpserver) writes "Content-length" / "Content-range", and the downloader the app
// uses (Aria) looks up "Content-Length" and "Content-Range" case-sensitively. The main server
// redirects /files/... here, and the links it hands out point here.
package standin.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;

final class FileServer {
    private final StandInServer s;
    private final ServerSocket socket;

    FileServer(StandInServer s, ExecutorService executor) throws IOException {
        this.s = s;
        // Port 0 makes the system pick a free port on loopback only, so the links must be built
        // from port() after construction.
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        executor.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket c = socket.accept();
                    executor.execute(() -> answer(c));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() throws IOException {
        socket.close();
    }

    /** One request a connection: "GET|HEAD /files/... HTTP/1.1", an optional "Range: bytes=a-b". */
    private void answer(Socket c) {
        // Answers exactly one request per connection and then closes it (every reply says
        // Connection: close), where an HTTP/1.1 host may keep the connection open; it never reads
        // a request body.
        try (Socket conn = c; OutputStream out = conn.getOutputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] line = String.valueOf(in.readLine()).split(" ");
            String range = null;
            for (String h; (h = in.readLine()) != null && !h.isEmpty(); ) {
                if (h.toLowerCase().startsWith("range:")) {
                    range = h.substring(6).trim();
                }
            }
            String method = line[0];
            String path = line.length > 1 ? line[1].replaceFirst("\\?.*", "") : "";
            byte[] data = path.startsWith("/files/") ? read(path.substring(7)) : null;
            if (data == null) {
                s.log(method + " " + path + " -> 404");
                head(out, "404 Not Found", "Content-Length: 0");
                return;
            }
            int len = data.length, from = 0, to = len - 1;
            String status = "200 OK", extra = "";
            // A Range header in another unit or with several ranges (a comma) is ignored, so the
            // whole file goes out with 200, which HTTP allows in place of a multipart/byteranges
            // reply.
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
                    s.log(method + " " + path + " " + range + " -> 416");
                    head(out, "416 Range Not Satisfiable", "Content-Range: bytes */" + len + "\r\nContent-Length: 0");
                    return;
                }
                status = "206 Partial Content";
                extra = "\r\nContent-Range: bytes " + from + "-" + to + "/" + len;
            }
            s.log(method + " " + path + (range == null ? "" : " " + range) + " -> " + status.substring(0, 3));
            head(out, status, "Content-Type: " + contentType(path) + "\r\nAccept-Ranges: bytes\r\nContent-Length: " + (to - from + 1) + extra);
            if (!"HEAD".equals(method)) {
                out.write(data, from, to - from + 1);
            }
        } catch (IOException | RuntimeException e) {
            s.log("file host: " + e);
        }
    }

    private static void head(OutputStream out, String status, String headers) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\n" + headers + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
    }

    private byte[] read(String rel) throws IOException {
        if (rel.contains("..")) {
            return null;
        }
        Path up = s.store.uploadDir();
        if (rel.startsWith("up/") && up != null && Files.isRegularFile(up.resolve(rel.substring(3)))) {
            return Files.readAllBytes(up.resolve(rel.substring(3)));
        }
        byte[] data = s.readData("files/" + rel);
        if (data == null && rel.startsWith("fonts/")) {
            // font files are the app's own (src/main/assets/font), not copied into data/
            data = s.readAppAsset("font/" + rel.substring(6));
        }
        return data;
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
