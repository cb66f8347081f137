// Stand-in for the app's backend: one request and its answer, with the JSON, error envelope and
// path-matching helpers the routes share.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Req {
    static final String JSON = "application/json; charset=utf-8";

    final HttpExchange ex;
    final String method, host, path, rawQuery;
    final Map<String, String> query = new HashMap<>();
    final byte[] body;
    int status = 200;
    String type = JSON;
    byte[] out;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
        path = ex.getRequestURI().getRawPath();
        rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String p : rawQuery.split("&")) {
                int i = p.indexOf('=');
                query.put(dec(i < 0 ? p : p.substring(0, i)), i < 0 ? "" : dec(p.substring(i + 1)));
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            body = b.toByteArray();
        }
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    String lang() {
        String l = header("Language");
        return l == null ? "" : l;
    }

    boolean ja() {
        return !"eng".equals(lang());
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object ({} when empty or not an object). */
    JsonObject obj() {
        JsonElement e = parse();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonElement parse() {
        try {
            JsonElement e = JsonParser.parseString(text());
            return e == null ? JsonNull.INSTANCE : e;
        } catch (RuntimeException e) {
            throw fail(400, "Bad request", "The body is not JSON.");
        }
    }

    /**
     * Matches the path against a pattern whose "*" stands for one segment; returns the segments
     * "*" matched, or null.
     */
    String[] m(String pattern) {
        String[] p = pattern.split("/", -1), s = path.split("/", -1);
        if (p.length != s.length) return null;
        String[] got = new String[p.length];
        int n = 0;
        for (int i = 0; i < p.length; i++) {
            if (p[i].equals("*")) {
                if (s[i].isEmpty()) return null;
                got[n++] = dec(s[i]);
            } else if (!p[i].equals(s[i])) {
                return null;
            }
        }
        String[] r = new String[n];
        System.arraycopy(got, 0, r, 0, n);
        return r;
    }

    boolean post() {
        return method.equals("POST");
    }

    void send(String s) {
        out = s.getBytes(StandardCharsets.UTF_8);
    }

    boolean json(JsonElement e) {
        type = JSON;
        send(e.toString());
        return true;
    }

    boolean bytes(String contentType, byte[] b) {
        type = contentType;
        out = b;
        return true;
    }

    // ---- errors

    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    static JsonObject error(String title, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("message", message);
        o.add("items", new JsonArray());
        return o;
    }

    /** A v2 error: title, message and items given as key, message pairs. */
    static Fail fail(int status, String title, String message, String... keyMessage) {
        JsonObject o = error(title, message);
        for (int i = 0; i + 1 < keyMessage.length; i += 2) {
            JsonObject item = new JsonObject();
            item.addProperty("key", keyMessage[i]);
            JsonArray ms = new JsonArray();
            ms.add(keyMessage[i + 1]);
            item.add("messages", ms);
            o.getAsJsonArray("items").add(item);
        }
        return new Fail(status, o);
    }

    /** 422 with field items, worded in the request's language. */
    Fail invalid(String... keyMessage) {
        return fail(422, ja() ? "入力エラー" : "Input error",
                ja() ? "入力内容を確認してください。" : "Please check the highlighted items.", keyMessage);
    }

    Fail relogin() {
        return fail(552, ja() ? "ログインが必要です" : "Login required",
                ja() ? "再度ログインしてください。" : "Please log in again.");
    }

    Fail notFound() {
        return fail(404, ja() ? "見つかりません" : "Not found", ja() ? "対象が見つかりません。" : "The item was not found.");
    }

    /** A v1 error: {"message": ...}. */
    static Fail v1(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return new Fail(status, o);
    }

    String t(String ja, String en) {
        return ja() ? ja : en;
    }
}
