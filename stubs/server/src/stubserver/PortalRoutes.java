// Stand-in for the app's backend: the portal endpoints (language, contents_updated, userdata,
// events, personal data, profile, direct access by key or QR) and the shared ones (Firebase custom
// token, image upload, profile text search).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

final class PortalRoutes {
    private PortalRoutes() {
    }

    static boolean handle(Req r, Store s) {
        String p = s.portalId;
        String[] m;
        if (r.m("/api/language/" + p) != null) return language(r, s, Store.PORTAL, "user_portal");
        if (r.m("/api/contents_updated/" + p) != null) return r.json(Json.o("content_updated_at", s.updatedAt(Store.PORTAL)));
        if (r.m("/api/portal/" + p + "/events") != null) return r.json(s.events);
        if (r.m("/api/v2/userdata/released/" + p) != null) return r.json(userdata(r, s, Store.PORTAL));
        if (r.m("/api/v2/personal/" + p) != null) return r.json(personal(s, s.user(r)));
        if ((m = r.m("/api/v2/profile/" + p + "/*")) != null) {
            Store.User u = s.needLogin(r);
            int id = Integer.parseInt(m[0]);
            if (s.module(Store.PORTAL, "portal_profile", id) == null) throw r.notFound();
            JsonObject b = r.obj();
            AccountRoutes.saveProfiles(r, s, u, Store.PORTAL, b, id);
            JsonObject info = Json.obj(b, "info");
            if (info.has("is_mail_deliver_enable")) u.mailDeliver = Json.bool(info, "is_mail_deliver_enable");
            return r.json(new JsonArray());
        }
        if ((m = r.m("/api/v2/portal/access/key/" + p + "/*")) != null) {
            return access(r, s, "access_keys", m[0], "access_key", r.t("アクセスキーが正しくありません。", "The access key is not correct."));
        }
        if ((m = r.m("/api/v2/portal/access/qr_code/" + p + "/*")) != null) {
            return access(r, s, "qr_codes", m[0], "qr_code", r.t("このQRコードは使用できません。", "This QR code cannot be used."));
        }
        if (r.m("/api/v2/firebaseuser/custom_token/" + p) != null
                || (m = r.m("/api/v2/firebaseuser/custom_token/" + p + "/event/*")) != null && s.hasScope(m[0])) {
            return r.json(Json.o("custom_token", customToken(r.header("eventos-app-id"))));
        }
        if (r.m("/api/v2/upload/image") != null && r.post()) return upload(r, s);
        if ((m = r.m("/api/v2/profile/search_text/*")) != null) return search(r, s, m[0]);
        if ((m = r.m("/api/v2/event_profile/search_text/" + p + "/*/*")) != null) return search(r, s, m[1]);
        return false;
    }

    /** POST /api/language/654[/event]: the Language header picks the language when it is offered. */
    static boolean language(Req r, Store s, String scope, String userKey) {
        Store.User u = s.v1User(r);
        if (s.languages(scope).contains(r.lang())) u.lang.put(scope, r.lang());
        String current = u.lang.getOrDefault(scope, s.languages(scope).get(0));
        JsonArray items = new JsonArray();
        for (String l : s.languages(scope)) items.add(Json.o("code", l));
        return r.json(Json.o(userKey, Json.o("language_code", current), "accessible_items", items,
                "user_id", u.id, "user_uuid", u.uuid, "content_updated_at", s.updatedAt(scope)));
    }

    /**
     * The userdata of the Language header's language, less the contents of the modules named in
     * Excluded-Modules and the output_html of those in Html-Excluded-Modules.
     */
    static JsonObject userdata(Req r, Store s, String scope) {
        JsonObject u = s.userdata(scope, r.lang()).deepCopy();
        // an excluded module keeps its block (content id, list, widget, entry); only its contents
        // (<key>_contents, e.g. the ticket kinds) are left out: other calls give them
        for (String key : list(r.header("Excluded-Modules"))) {
            for (JsonElement m : u.has(key) && u.get(key).isJsonArray() ? u.getAsJsonArray(key) : new JsonArray()) {
                if (m.isJsonObject()) m.getAsJsonObject().remove(key + "_contents");
            }
        }
        for (String key : list(r.header("Html-Excluded-Modules"))) {
            if (u.has(key)) stripHtml(u.get(key));
        }
        return u;
    }

    private static String[] list(String h) {
        return h == null || h.trim().isEmpty() ? new String[0] : h.trim().split("\\s*,\\s*");
    }

    private static void stripHtml(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().remove("output_html");
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) stripHtml(c.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) stripHtml(c);
        }
    }

    static JsonObject personal(Store s, Store.User u) {
        JsonArray profiles = new JsonArray(), inviting = new JsonArray(), conditional = new JsonArray(), terms = new JsonArray();
        for (JsonElement e : Json.arr(s.userdata(Store.PORTAL), "portal_profile")) {
            int id = Json.num(e.getAsJsonObject(), "portal_content_id", 0);
            JsonArray mine = u.profiles.get("portal:" + id);
            profiles.add(Json.o("portal_content_id", id, "share_profile", u.shareProfile, "portal_profile", mine != null ? mine : new JsonArray()));
        }
        events(s, u.inviting, "portal_inviting_event", inviting);
        events(s, u.conditional, "portal_conditional_event", conditional);
        for (JsonElement e : Json.arr(s.userdata(Store.PORTAL), "portal_terms")) {
            int id = Json.num(e.getAsJsonObject(), "portal_content_id", 0);
            Long agreed = u.terms.get("portal:" + id);
            terms.add(Json.o("portal_content_id", id, "agreed_at", agreed == null ? null : Store.date(agreed)));
        }
        return Json.o("user_id", u.id, "user_uuid", u.uuid, "portal_profile", profiles,
                "portal_inviting_event", inviting, "portal_conditional_event", conditional, "portal_terms", terms,
                "info", info(u));
    }

    private static void events(Store s, java.util.List<Integer> ids, String key, JsonArray out) {
        for (JsonElement e : Json.arr(s.userdata(Store.PORTAL), key)) {
            JsonArray list = new JsonArray();
            int n = 1;
            for (int id : ids) list.add(Json.o("id", n++, "event_id", id));
            out.add(Json.o("portal_content_id", Json.num(e.getAsJsonObject(), "portal_content_id", 0), key + "_contents", list));
        }
    }

    static JsonObject info(Store.User u) {
        String type = u.account == null ? "" : u.account.contains("@") ? "mail address" : "login id";
        return Json.o("is_mail_deliver_enable", u.mailDeliver, "login_type", type, "qr_code", u.qr);
    }

    private static boolean access(Req r, Store s, String table, String value, String key, String message) {
        JsonObject t = Json.obj(s.meta, table);
        JsonObject ev = t.has(value) ? s.event(t.get(value).getAsInt()) : null;
        if (ev == null) throw r.invalid(key, message);
        return r.json(ev);
    }

    /** An unsigned JWT naming the uid, which the app signs in with (a new uid when none is given). */
    static String customToken(String uid) {
        // A Firebase custom token made with the Firebase Admin SDK is an RS256-signed JWT whose
        // audience is the Identity Toolkit URL. This one is unsigned instead: its header says alg
        // none, its signature part is empty, and its audience is stub-server.
        if (Json.empty(uid)) uid = "stub" + Store.randomDigits(20);
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = Json.o("uid", uid, "iat", now, "exp", now + 3600, "aud", "stub-server");
        java.util.Base64.Encoder b = java.util.Base64.getUrlEncoder().withoutPadding();
        return b.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** Multipart parts "image" (the MIME type) and "file" (the bytes) -> an ImageObject. */
    private static boolean upload(Req r, Store s) {
        Store.User u = s.user(r);
        String ct = String.valueOf(r.header("Content-Type"));
        int i = ct.indexOf("boundary=");
        if (i < 0) throw r.invalid("file", r.t("画像を選択してください。", "Choose an image."));
        String boundary = "--" + ct.substring(i + 9).replace("\"", "").trim();
        String mime = null, name = null;
        byte[] data = null;
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String h = part.substring(0, head), content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            if (h.contains("name=\"image\"")) mime = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).trim();
            if (h.contains("name=\"file\"")) {
                data = content.getBytes(StandardCharsets.ISO_8859_1);
                java.util.regex.Matcher fm = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
                name = fm.find() ? fm.group(1) : "image";
            }
        }
        java.awt.image.BufferedImage img = null;
        try {
            img = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        } catch (java.io.IOException ignored) {
        }
        if (img == null) throw r.invalid("file", r.t("画像ファイルを選択してください。", "The file is not an image."));
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String stored = u.id + "_" + Store.randomDigits(8) + ext;
        s.uploads.put(stored, data);
        s.uploadTypes.put(stored, mime != null ? mime : "image/jpeg");
        return r.json(Json.o("file", "temp/" + stored, "width", img.getWidth(), "height", img.getHeight(),
                "mime", s.uploadTypes.get(stored), "size", data.length));
    }

    /** Profile text search: meta.profile_search[profile id][value] -> the found text; 422 when absent. */
    private static boolean search(Req r, Store s, String profileId) {
        String value = r.query.getOrDefault("search_value", "");
        JsonObject table = Json.obj(Json.obj(s.meta, "profile_search"), profileId);
        String found = Json.str(table, value.trim());
        if (found == null) throw r.invalid("search_value", r.t("該当するデータがありません。", "Nothing matches."));
        return r.json(Json.o("search_value", value, "search_result", found));
    }
}
