package com.dortanor.littlebearaccount;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import standin.server.StandInServer;
import standin.server.User;

/**
 * Another phone for the square tests: it logs in and acts through the stand-in server's own paths
 * (the calls the app makes), so the app under test meets other users' pages, likes and comments.
 */
final class SquarePeer {
    final StandInServer server;
    final String phone;
    final String token;

    SquarePeer(StandInServer server, String phone) throws Exception {
        this.server = server;
        this.phone = phone;
        call("GET", "/journal/common/get_code?mobile=" + phone, null, null);
        token = call("POST", "/journal/common/user_login", null,
                "{\"from\":1,\"mobile\":\"" + phone + "\",\"code\":\"" + server.store().lastSms(phone) + "\"}")
                .getAsJsonObject().get("token").getAsString();
    }

    User user() {
        return server.store().userByMobile(phone);
    }

    /** The data of a call with this phone's token; a failure answer fails the test. */
    JsonElement call(String method, String path, String json) {
        try {
            return call(method, path, token, json);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Saves a finished page from a catalogue template into the first notebook, shown in the square. */
    int publish(String title) {
        return call("POST", "/journal/text_info/save_text1", "{\"id\":0,\"is_draft\":0,\"show\":1,\"original\":1,"
                + "\"book_id\":" + user().books.get(0).id + ",\"title\":\"" + title + "\",\"record_time\":\"2024-5-20\","
                + "\"cover\":\"/files/template/tpl_1_cover.png\",\"resource\":\"/files/template/tpl_1.json\"}")
                .getAsJsonObject().get("id").getAsInt();
    }

    private JsonElement call(String method, String path, String token, String json) throws java.io.IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        String body;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            body = s.useDelimiter("\\A").next();
        }
        JsonObject env = new JsonParser().parse(body).getAsJsonObject();
        if (env.get("code").getAsInt() != 200) {
            throw new AssertionError(path + " -> " + body);
        }
        return env.get("data");
    }
}
