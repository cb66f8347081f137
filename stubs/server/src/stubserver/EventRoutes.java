// Stand-in for the app's backend: the event endpoints (/api/.../654/<event>): language,
// contents_updated, userdata, personal data, favorites, coupons, profile, stamps, questionnaires,
// booth forms and media, document logs, badge, live stream token, commentary channels, match viewer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * handle tries each event path of the store's portal in turn and checks the event through ev,
 * which gives a v2 not-found failure or a v1 404. num turns a segment that is not a number into
 * -1. Per-user event state lives in User.ev(e): favorites, coupon use, stamp points, questionnaire
 * answers and booth answers, and personal reads it back as one object. Stamp points are an int
 * triple of current, total and vouchers. With stamp_total_number 3, the third scan takes current
 * from 3 back to 0 and gives one voucher, which gift exchange spends. handle returns false when no
 * path matches.
 */
final class EventRoutes {
    private EventRoutes() {
    }

    static boolean handle(Req r, Store s) {
        String p = s.portalId;
        String[] m;
        // v1
        if ((m = r.m("/api/language/" + p + "/*")) != null) return PortalRoutes.language(r, s, ev(r, s, m[0]), "user_event");
        if ((m = r.m("/api/contents_updated/" + p + "/*")) != null) return r.json(Json.o("content_updated_at", s.updatedAt(ev(r, s, m[0]))));
        if ((m = r.m("/api/favorite/" + p + "/*/*/log/*")) != null) return favoriteLog(r, s, ev(r, s, m[0]), num(m[1]), m[2]);
        if ((m = r.m("/api/user_coupon_history/" + p + "/*/list")) != null) return couponSync(r, s, ev(r, s, m[0]));
        if ((m = r.m("/api/user_coupon_history/" + p + "/*/*/*")) != null) return couponUse(r, s, ev(r, s, m[0]), num(m[1]), num(m[2]));
        if ((m = r.m("/api/user_advertisement_click/" + p + "/*/*/*")) != null
                || (m = r.m("/api/user_advertisement_display/" + p + "/*/*/*")) != null) {
            String e = ev(r, s, m[0]);
            if (s.module(e, "advertisement", num(m[1])) == null) throw Req.v1(404, "advertisement not found");
            s.activity(r.path.contains("click") ? "ad_click" : "ad_display", r, Json.o("content_id", num(m[1]), "advertisement_id", num(m[2])));
            return r.json(Json.o("message", ""));
        }
        // v2
        if ((m = r.m("/api/v2/userdata/released/" + p + "/*")) != null) return r.json(PortalRoutes.userdata(r, s, ev(r, s, m[0])));
        if ((m = r.m("/api/v2/personal/" + p + "/*")) != null) return r.json(personal(s, ev(r, s, m[0]), s.user(r), r, null));
        if ((m = r.m("/api/v2/personal/" + p + "/*/modules/*")) != null) return r.json(personal(s, ev(r, s, m[0]), s.user(r), r, m[1]));
        if ((m = r.m("/api/v2/favorite/" + p + "/*")) != null && r.post()) return favorite(r, s, ev(r, s, m[0]));
        if ((m = r.m("/api/v2/user_view_coupon_history/" + p + "/*/*/*")) != null) {
            String e = ev(r, s, m[0]);
            if (coupon(s, e, num(m[1]), num(m[2])) == null) throw r.notFound();
            s.user(r).ev(e).viewedCoupons.add(m[1] + ":" + m[2]);
            return r.json(new JsonObject());
        }
        if ((m = r.m("/api/v2/profile/" + p + "/*/*")) != null && r.post()) {
            String e = ev(r, s, m[0]);
            Store.User u = s.needLogin(r);
            int id = num(m[1]);
            if (s.module(e, "profile", id) == null) throw r.notFound();
            JsonObject b = r.obj();
            AccountRoutes.saveProfiles(r, s, u, e, b, id);
            JsonObject info = Json.obj(b, "info");
            if (info.has("is_mail_deliver_enable")) u.mailDeliver = Json.bool(info, "is_mail_deliver_enable");
            if (Json.bool(b, "send_profile_mail")) Server.log("profile mail to " + u.mail + " (not sent)");
            return r.json(new JsonArray());
        }
        if ((m = r.m("/api/v2/stamp/" + p + "/*/*/scan-qrcode")) != null) return stampScan(r, s, ev(r, s, m[0]), num(m[1]));
        if ((m = r.m("/api/v2/stamp/" + p + "/*/*/exchange-gift")) != null) return stampExchange(r, s, ev(r, s, m[0]), num(m[1]));
        if ((m = r.m("/api/v2/questionnaire/" + p + "/*/*/*")) != null) return questionnaire(r, s, ev(r, s, m[0]), num(m[1]), null, m[2]);
        if ((m = r.m("/api/v2/booth/questionnaire/" + p + "/*/*/*/*")) != null) return questionnaire(r, s, ev(r, s, m[0]), num(m[1]), num(m[2]), m[3]);
        if ((m = r.m("/api/v2/booth/" + p + "/*/*/*/*")) != null && r.post()) return boothForm(r, s, ev(r, s, m[0]), num(m[1]), num(m[2]), m[3]);
        if ((m = r.m("/api/v2/booth/media_download/" + p + "/*/*/*/*/url")) != null) return media(r, s, ev(r, s, m[0]), num(m[1]), num(m[2]), m[3]);
        if ((m = r.m("/api/v2/document/download/log/" + p + "/*/*/*")) != null) {
            String e = ev(r, s, m[0]);
            if (document(s, e, num(m[1]), num(m[2])) == null) throw r.notFound();
            s.activity("document_download", r, Json.o("user_id", s.user(r).id, "content_id", num(m[1]), "document_id", num(m[2])));
            return r.json(new JsonObject());
        }
        if ((m = r.m("/api/v2/badge/visitor/file/single/download/" + p + "/*/*")) != null) return badge(r, s, ev(r, s, m[0]), num(m[1]));
        if ((m = r.m("/api/v2/live_stream/playback_request/" + p + "/*/*")) != null) {
            String e = ev(r, s, m[0]);
            if (s.module(e, "live_stream", num(m[1])) == null) throw r.notFound();
            String token = Store.randomToken();
            s.playbackTokens.put(token, s.user(r).id);
            return r.json(Json.o("live_stream_playback_request_token", token));
        }
        if ((m = r.m("/api/v2/commentary/channel/" + p + "/*/*")) != null) return channels(r, s, ev(r, s, m[0]), num(m[1]));
        if ((m = r.m("/api/v2/match_viewer/data/" + p + "/*/*")) != null) {
            JsonObject mv = s.module(ev(r, s, m[0]), "match_viewer", num(m[1]));
            if (mv == null) throw r.notFound();
            return r.json(Json.arr(mv, "match_viewer_contents"));
        }
        return false;
    }

    static String ev(Req r, Store s, String event) {
        if (!s.hasScope(event) || Store.PORTAL.equals(event)) {
            if (r.path.startsWith("/api/v2/")) throw r.notFound();
            throw Req.v1(404, "event not found");
        }
        return event;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- personal

    static JsonObject personal(Store s, String e, Store.User u, Req r, String only) {
        Store.Ev st = u.ev(e);
        JsonObject o = Json.o("user_id", u.id, "user_uuid", u.uuid);
        boolean all = only == null;
        if (all) {
            o.add("account_info", u.account == null ? null : Json.o("status", u.status, "auth_method", u.authMethod,
                    "account", u.account, "fast_ar_code", new JsonArray()));
            o.add("info", PortalRoutes.info(u));
            JsonArray profiles = new JsonArray();
            for (JsonElement pm : Json.arr(s.userdata(e), "profile")) {
                int id = Json.num(pm.getAsJsonObject(), "content_id", 0);
                JsonArray mine = u.profiles.get(e + ":" + id);
                profiles.add(Json.o("content_id", id, "share_profile", u.shareProfile, "profile", mine != null ? mine : new JsonArray()));
            }
            o.add("profile", profiles);
            o.add("ticket", TicketRoutes.personalTickets(s, e, u, r.lang()));
            JsonArray stamps = new JsonArray();
            for (Map.Entry<Integer, int[]> x : st.stamps.entrySet()) {
                JsonArray ex = new JsonArray();
                for (int id : st.exchanged.getOrDefault(x.getKey(), new ArrayList<>())) ex.add(id);
                stamps.add(Json.o("content_id", x.getKey(), "current_stamp_point_quantity", x.getValue()[0],
                        "total_stamp_point_quantity", x.getValue()[1], "voucher_quantity", x.getValue()[2], "exchanged_stamp_ids", ex));
            }
            o.add("stamp", stamps);
            // Coupon use is kept per device (the v1 coupon calls carry the Firebase token only).
            Store.User device = s.device(r.header("firebase-token"));
            JsonArray coupons = new JsonArray();
            for (Store.User cu : device != null && device != u ? List.of(u, device) : List.of(u)) {
                for (Map.Entry<Integer, Map<Integer, String>> c : cu.ev(e).coupons.entrySet()) {
                    for (Map.Entry<Integer, String> x : c.getValue().entrySet()) {
                        coupons.add(Json.o("content_id", c.getKey(), "coupon_id", x.getKey(), "used_at", x.getValue()));
                    }
                }
            }
            o.add("coupon", coupons);
            JsonArray q = new JsonArray();
            for (Integer id : st.answers.keySet()) q.add(Json.o("content_id", id));
            o.add("questionnaire", q);
            // one entry per terms content of the event, agreed_at null until the user agrees
            JsonArray terms = new JsonArray();
            for (JsonElement tm : Json.arr(s.userdata(e), "terms")) {
                int id = Json.num(tm.getAsJsonObject(), "content_id", 0);
                Long agreed = u.terms.get(e + ":" + id);
                terms.add(Json.o("content_id", id, "agreed_at", agreed == null ? null : Store.date(agreed)));
            }
            o.add("terms", terms);
            JsonArray booth = new JsonArray();
            for (Map.Entry<Integer, Set<Integer>> b : st.boothAnswers.entrySet()) {
                JsonArray ids = new JsonArray();
                for (int id : b.getValue()) ids.add(id);
                booth.add(Json.o("content_id", b.getKey(), "answered_questionnaire_booth_ids", ids));
            }
            o.add("booth", booth);
        }
        if (all || "favorite".equals(only)) {
            JsonArray fav = new JsonArray();
            for (Map.Entry<Integer, Map<Integer, Long>> f : st.favorites.entrySet()) {
                JsonArray list = new JsonArray();
                int module = s.moduleIdOf(e, f.getKey());
                for (Map.Entry<Integer, Long> d : f.getValue().entrySet()) {
                    list.add(Json.o("module_id", module, "content_id", f.getKey(), "detail_id", d.getKey(), "update_date", d.getValue() / 1000));
                }
                fav.add(Json.o("content_id", f.getKey(), "list", list));
            }
            o.add("favorite", fav);
        }
        return o;
    }

    // ---- favorites

    private static boolean favorite(Req r, Store s, String e) {
        Store.User u = s.user(r);
        JsonArray list = Json.arr(r.obj(), "list");
        for (JsonElement x : list) {
            JsonObject f = x.getAsJsonObject();
            int content = Json.num(f, "content_id", -1);
            if (s.moduleIdOf(e, content) < 0) throw r.invalid("list", r.t("コンテンツがありません。", "No such content."));
        }
        for (JsonElement x : list) {
            JsonObject f = x.getAsJsonObject();
            int content = Json.num(f, "content_id", -1), detail = Json.num(f, "detail_id", 0);
            Map<Integer, Long> m = u.ev(e).favorites.computeIfAbsent(content, k -> new LinkedHashMap<>());
            if (Json.bool(f, "favorite")) m.put(detail, System.currentTimeMillis());
            else m.remove(detail);
        }
        return r.json(new JsonArray());
    }

    private static boolean favoriteLog(Req r, Store s, String e, int content, String action) {
        if (!action.equals("append") && !action.equals("delete")) return false;
        if (s.moduleIdOf(e, content) < 0) throw Req.v1(404, "content not found");
        s.activity("favorite_" + action, r, Json.o("user_id", s.v1User(r).id, "content_id", content, "body", r.obj()));
        return r.json(Json.o("message", ""));
    }

    // ---- coupons

    static JsonObject coupon(Store s, String e, int content, int couponId) {
        JsonObject m = s.module(e, "coupon", content);
        for (JsonElement c : Json.arr(m, "coupon_contents")) {
            if (Json.num(c.getAsJsonObject(), "coupon_id", -1) == couponId) return c.getAsJsonObject();
        }
        return null;
    }

    private static boolean couponUse(Req r, Store s, String e, int content, int couponId) {
        if (coupon(s, e, content, couponId) == null) throw Req.v1(404, "coupon not found");
        Store.User u = s.v1User(r);
        String usedAt = Json.str(r.obj(), "used_at");
        // coupon_used: whether the coupon had been used already (the app then says so)
        boolean before = u.ev(e).coupons.computeIfAbsent(content, k -> new LinkedHashMap<>())
                .putIfAbsent(couponId, usedAt != null ? usedAt : Store.now()) != null;
        return r.json(Json.o("coupon_id", couponId, "coupon_used", before));
    }

    private static boolean couponSync(Req r, Store s, String e) {
        Store.User u = s.v1User(r);
        for (JsonElement x : Json.arr(r.obj(), "coupons")) {
            int content = Json.num(x.getAsJsonObject(), "content_id", -1);
            for (JsonElement c : Json.arr(x.getAsJsonObject(), "coupons")) {
                int id = Json.num(c.getAsJsonObject(), "coupon_id", -1);
                if (coupon(s, e, content, id) == null) continue;
                String at = Json.str(c.getAsJsonObject(), "used_at");
                u.ev(e).coupons.computeIfAbsent(content, k -> new LinkedHashMap<>()).putIfAbsent(id, at != null ? at : Store.now());
            }
        }
        return r.json(Json.o("message", "success"));
    }

    // ---- stamps

    /** meta.stamp_qrcodes[event][content] lists the codes; each gives one stamp, once a user. */
    private static boolean stampScan(Req r, Store s, String e, int content) {
        JsonObject m = s.module(e, "stamp", content);
        if (m == null) throw r.notFound();
        String code = Json.str(r.obj(), "qrcode");
        JsonArray codes = Json.arr(Json.obj(Json.obj(s.meta, "stamp_qrcodes"), e), String.valueOf(content));
        boolean known = false;
        for (JsonElement c : codes) known |= c.getAsString().equals(code);
        if (!known) throw refused(r, "qrcode", r.t("このQRコードはスタンプではありません。", "This QR code is not a stamp."));
        Store.Ev st = s.user(r).ev(e);
        if (!st.scanned.computeIfAbsent(content, k -> new HashSet<>()).add(code)) {
            throw refused(r, "qrcode", r.t("このスタンプは取得済みです。", "You already have this stamp."));
        }
        int[] sum = st.stamps.computeIfAbsent(content, k -> new int[3]);
        int perVoucher = Math.max(1, Json.num(Json.obj(m, "base"), "stamp_total_number", 1));
        sum[0]++;
        sum[1]++;
        boolean voucher = false;
        if (sum[0] >= perVoucher) {
            sum[0] -= perVoucher;
            sum[2]++;
            voucher = true;
        }
        return r.json(Json.o("current_stamp_point", sum[0], "total_stamp_point", sum[1], "voucher_quantity", sum[2], "is_voucher_get", voucher));
    }

    private static boolean stampExchange(Req r, Store s, String e, int content) {
        JsonObject m = s.module(e, "stamp", content);
        if (m == null) throw r.notFound();
        int stampId = Json.num(r.obj(), "stamp_id", -1);
        JsonObject prize = null;
        for (JsonElement c : Json.arr(m, "stamp_contents")) {
            if (Json.num(c.getAsJsonObject(), "stamp_id", -2) == stampId) prize = c.getAsJsonObject();
        }
        if (prize == null) throw refused(r, "stamp_id", r.t("景品がありません。", "No such prize."));
        Store.Ev st = s.user(r).ev(e);
        int[] sum = st.stamps.computeIfAbsent(content, k -> new int[3]);
        List<Integer> done = st.exchanged.computeIfAbsent(content, k -> new ArrayList<>());
        if (Json.bool(prize, "exchange_once") && done.contains(stampId)) {
            throw refused(r, "stamp_id", r.t("この景品は交換済みです。", "This prize is already exchanged."));
        }
        int need = Json.num(prize, "voucher_need_stamp_number", 1);
        if (sum[2] < need) throw refused(r, "stamp_id", r.t("交換券が足りません。", "Not enough vouchers."));
        sum[2] -= need;
        done.add(stampId);
        return r.json(Json.o("current_stamp_point", sum[0], "total_stamp_point", sum[1], "voucher_quantity", sum[2], "is_voucher_get", false));
    }

    /** Stamp refusals come as 500 with the reason as the first item, which the stamp screens show. */
    private static Req.Fail refused(Req r, String key, String message) {
        return Req.fail(500, r.t("スタンプラリー", "Stamp rally"), message, key, message);
    }

    // ---- questionnaires

    /** The questionnaire of a content (items of questionnaire_contents[0]) or of a booth item. */
    private static JsonObject questionnaireOf(Store s, String e, int content, Integer booth) {
        if (booth == null) {
            JsonObject m = s.module(e, "questionnaire", content);
            JsonArray c = Json.arr(m, "questionnaire_contents");
            return c.size() == 0 ? null : Json.obj(c.get(0).getAsJsonObject(), "items");
        }
        for (JsonElement item : boothItems(s, e, content, booth)) {
            JsonObject i = item.getAsJsonObject();
            if (i.has("questionnaire_layout")) {
                return Json.o("base", Json.obj(i, "base"), "layout", Json.arr(i, "questionnaire_layout"), "reward", Json.obj(i, "reward"));
            }
        }
        return null;
    }

    private static boolean questionnaire(Req r, Store s, String e, int content, Integer booth, String action) {
        JsonObject q = questionnaireOf(s, e, content, booth);
        if (q == null) throw r.notFound();
        Store.User u = s.user(r);
        Store.Ev st = u.ev(e);
        boolean answered = booth == null ? st.answers.containsKey(content)
                : st.boothAnswers.getOrDefault(content, new HashSet<>()).contains(booth);
        if (action.equals("answer") && r.post()) {
            if (answered && Json.bool(Json.obj(q, "base"), "once")) {
                throw r.invalid("answers", r.t("回答済みです。", "You have already answered."));
            }
            JsonArray answers = Json.arr(r.obj(), "answers");
            List<String> items = new ArrayList<>();
            for (JsonElement l : Json.arr(q, "layout")) {
                JsonObject layout = l.getAsJsonObject();
                if (!Json.bool(layout, "required")) continue;
                String key = Json.str(layout, "questionnaire_key");
                boolean given = false;
                for (JsonElement a : answers) {
                    JsonObject ao = a.getAsJsonObject();
                    JsonElement v = ao.get("value");
                    if (String.valueOf(key).equals(Json.str(ao, "questionnaire_key")) && v != null && !v.isJsonNull()
                            && (v.isJsonArray() ? v.getAsJsonArray().size() > 0 : !v.getAsString().isEmpty())) given = true;
                }
                if (!given) {
                    items.add("answers." + key);
                    items.add(r.t("必須項目です。", "Required."));
                }
            }
            if (!items.isEmpty()) throw r.invalid(items.toArray(new String[0]));
            if (booth == null) {
                st.answers.put(content, answers);
            } else {
                st.boothAnswers.computeIfAbsent(content, k -> new java.util.LinkedHashSet<>()).add(booth);
            }
            s.activity("questionnaire_answer", r, Json.o("user_id", u.id, "content_id", content, "booth_id", booth, "answers", answers));
            return r.json(Json.o("message", "success"));
        }
        if (action.equals("reward_url")) {
            JsonObject file = Json.obj(Json.obj(q, "reward"), "upload_file");
            if (!answered) throw r.invalid("answers", r.t("回答後に受け取れます。", "Answer first."));
            if (Json.str(file, "file_name") == null) throw r.notFound();
            return r.json(Json.o("url", "https://files.example/rewards/" + Json.str(file, "file_name")));
        }
        return false;
    }

    // ---- booths

    static JsonArray boothItems(Store s, String e, int content, int booth) {
        JsonObject m = s.module(e, "booth", content);
        for (JsonElement b : Json.arr(m, "booth_contents")) {
            if (Json.num(b.getAsJsonObject(), "booth_id", -1) == booth) return Json.arr(b.getAsJsonObject(), "items");
        }
        return null;
    }

    private static boolean boothForm(Req r, Store s, String e, int content, int booth, String action) {
        if (!action.equals("interest") && !action.equals("contact")) return false;
        if (boothItems(s, e, content, booth) == null) throw r.notFound();
        JsonObject b = r.obj();
        List<String> items = new ArrayList<>();
        if (Json.empty(Json.str(b, "name"))) {
            items.add("name");
            items.add(r.t("お名前を入力してください。", "Enter your name."));
        }
        String mail = Json.str(b, "mail_address");
        if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            items.add("mail_address");
            items.add(r.t("メールアドレスを正しく入力してください。", "Enter a valid mail address."));
        }
        if (action.equals("contact") && Json.empty(Json.str(b, "body"))) {
            items.add("body");
            items.add(r.t("お問い合わせ内容を入力してください。", "Enter your message."));
        }
        if (!items.isEmpty()) throw r.invalid(items.toArray(new String[0]));
        s.activity("booth_" + action, r, Json.o("content_id", content, "booth_id", booth, "form", b));
        Server.log("booth " + action + " mail to " + mail + " (not sent)");
        return r.json(new JsonArray());
    }

    private static boolean media(Req r, Store s, String e, int content, int booth, String key) {
        JsonArray items = boothItems(s, e, content, booth);
        if (items == null) throw r.notFound();
        for (JsonElement i : items) {
            for (JsonElement l : Json.arr(i.getAsJsonObject(), "media_download_layout")) {
                JsonObject layout = l.getAsJsonObject();
                if (key.equals(Json.str(layout, "media_download_key"))) {
                    String path = Json.str(Json.obj(layout, "upload_file"), "file_path");
                    if (path == null) throw r.notFound();
                    return r.json(Json.o("url", "https://files.example" + path));
                }
            }
        }
        throw r.notFound();
    }

    // ---- documents, badge, commentary

    static JsonObject document(Store s, String e, int content, int id) {
        for (JsonElement d : Json.arr(s.module(e, "document", content), "document_contents")) {
            if (Json.num(d.getAsJsonObject(), "document_id", -1) == id) return d.getAsJsonObject();
        }
        return null;
    }

    /** The badge PDF of a badge id for the login user, who must hold the badge's ticket. */
    private static boolean badge(Req r, Store s, String e, int badgeId) {
        Store.User u = s.needLogin(r);
        JsonObject badge = null;
        for (JsonElement b : Json.arr(s.userdata(e), "badges")) {
            if (Json.num(b.getAsJsonObject(), "id", -1) == badgeId) badge = b.getAsJsonObject();
        }
        if (badge == null) throw r.notFound();
        int need = Json.num(badge, "required_ticket_id", -1);
        Store.Purchase held = null;
        for (Store.Purchase p : s.purchases) {
            boolean mine = "Transferred".equals(p.transferStatus) ? p.transferredUserId == u.id : p.owner == u.id;
            if (mine && p.event.equals(e) && !p.canceled && (need < 0 || Json.num(p.ticket, "ticket_id", -1) == need)) held = p;
        }
        if (held == null) throw Req.fail(403, r.t("チケットが必要です", "Ticket required"), Json.str(badge, "ticket_alert_message"));
        byte[] pdf = Pdf.make(new String[]{Json.str(s.event(num(e)), "name") != null ? Json.str(s.event(num(e)), "name") : "Event " + e,
                Json.str(badge, "name"), u.name(), "ID " + u.id, held.code});
        r.ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"badge_" + u.id + ".pdf\"");
        return r.bytes("application/pdf", pdf);
    }

    /** Viewers of a commentary: the users who asked for its channels in the last five minutes. */
    private static boolean channels(Req r, Store s, String e, int content) {
        JsonObject m = s.module(e, "commentary", content);
        if (m == null) throw r.notFound();
        Map<Integer, Long> seen = s.channelViewers.computeIfAbsent(e + ":" + content, k -> new LinkedHashMap<>());
        long now = System.currentTimeMillis();
        seen.put(s.user(r).id, now);
        seen.values().removeIf(t -> now - t > 5 * 60 * 1000);
        JsonArray out = new JsonArray();
        for (JsonElement c : Json.arr(m, "commentary_contents")) {
            out.add(Json.o("commentary_key", Json.str(c.getAsJsonObject(), "commentary_key"), "viewer_count", seen.size()));
        }
        return r.json(out);
    }
}
