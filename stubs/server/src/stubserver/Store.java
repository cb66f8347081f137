// Stand-in for the app's backend: the content folder (meta, events, userdata per portal/event and
// language, accounts, feeds, files) read at start, and the state the endpoints change, in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class Store {
    static final String PORTAL = "portal";
    static final SecureRandom RANDOM = new SecureRandom();

    final File dir;
    final JsonObject meta;
    final JsonObject events;
    final String portalId;
    private final Map<String, JsonObject> userdata = new HashMap<>();

    // ---- state
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> devices = new HashMap<>();       // Firebase uid -> user id
    public final Map<String, Integer> accounts = new HashMap<>();      // login id -> user id
    public final Map<String, Integer> deviceAccount = new HashMap<>(); // Firebase uid -> last account signed in there
    public final Map<String, Integer> accessTokens = new HashMap<>();
    public final Map<String, Integer> refreshTokens = new HashMap<>();
    public final Map<String, Pending> passcodes = new HashMap<>();     // purpose:account -> pending
    public final Map<String, Integer> webLoginKeys = new HashMap<>();
    public final List<Purchase> purchases = new ArrayList<>();
    public final Map<String, JsonObject> purchaseTokens = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final Map<String, String> uploadTypes = new HashMap<>();
    public final Map<String, Integer> playbackTokens = new HashMap<>();
    public final Map<String, Map<Integer, Long>> channelViewers = new HashMap<>();
    public final Map<String, JsonObject> galdeliaDevices = new HashMap<>();
    public final List<JsonElement> accessLogs = new ArrayList<>();
    public final List<JsonElement> gpsLogs = new ArrayList<>();
    public final List<JsonObject> activityLogs = new ArrayList<>();
    private int nextUser = 1001, nextPurchase = 5001;

    public static final class User {
        public final int id;
        public final String uuid, qr;
        public String account, password, mail, authMethod = "Eventos", status = "active";
        public boolean checkPasscode, mailDeliver = true;
        public final Map<String, String> lang = new HashMap<>();             // scope -> language
        public JsonArray shareProfile = new JsonArray();
        public final Map<String, JsonArray> profiles = new HashMap<>();      // scope:contentId -> items
        public final Map<String, Long> terms = new HashMap<>();              // scope:contentId -> agreed
        public final Map<String, Ev> ev = new HashMap<>();
        public final List<Integer> inviting = new ArrayList<>(), conditional = new ArrayList<>();

        User(int id) {
            this.id = id;
            uuid = java.util.UUID.nameUUIDFromBytes(("user" + id).getBytes(StandardCharsets.UTF_8)).toString();
            qr = "EVQR" + id + "-" + randomDigits(6);
        }

        Ev ev(String event) {
            return ev.computeIfAbsent(event, k -> new Ev());
        }

        String name() {
            for (JsonElement e : shareProfile) {
                JsonObject p = e.getAsJsonObject();
                if ("NAME".equalsIgnoreCase(Json.str(p, "entry_form_key"))) {
                    String last = "", first = "";
                    for (JsonElement s : Json.arr(p, "selector_value")) {
                        String k = Json.str(s.getAsJsonObject(), "key"), v = Json.str(s.getAsJsonObject(), "value");
                        if ("last_name".equals(k)) last = v;
                        if ("first_name".equals(k)) first = v;
                    }
                    if (!(last + first).isEmpty()) return (last + " " + first).trim();
                }
            }
            return account != null ? account : "Guest " + id;
        }
    }

    /** What one user did in one event. */
    public static final class Ev {
        public final Map<Integer, Map<Integer, Long>> favorites = new LinkedHashMap<>(); // content -> detail -> time
        public final Map<Integer, Map<Integer, String>> coupons = new LinkedHashMap<>();  // content -> coupon -> used_at
        public final Map<Integer, int[]> stamps = new HashMap<>();                        // content -> current, total, vouchers
        public final Map<Integer, List<Integer>> exchanged = new HashMap<>();
        public final Map<Integer, Set<String>> scanned = new HashMap<>();
        public final Map<Integer, JsonArray> answers = new LinkedHashMap<>();              // questionnaire content -> answers
        public final Map<Integer, Set<Integer>> boothAnswers = new LinkedHashMap<>();
        public final Set<String> viewedCoupons = new LinkedHashSet<>();
    }

    public static final class Pending {
        public final String purpose, account, passcode;
        public final JsonObject data;
        public final int userId;

        Pending(String purpose, String account, String passcode, JsonObject data, int userId) {
            this.purpose = purpose;
            this.account = account;
            this.passcode = passcode;
            this.data = data;
            this.userId = userId;
        }
    }

    /** One bought ticket; a priced one stays unpaid, as this stand-in never takes a payment. */
    public static final class Purchase {
        public final int id;
        public final String event;
        public final int contentId;
        public final JsonObject ticket;
        public int owner, transferredUserId, fromUser, checkins;
        public final String qr, cancelKey, checkinKey, code;
        public final long boughtAt;
        public final boolean unpaid;
        public boolean canceled;
        public Long canceledAt;
        public String transferCode, transferStatus;
        public Purchase origin;

        Purchase(int id, String event, int contentId, JsonObject ticket, int owner) {
            this.id = id;
            this.event = event;
            this.contentId = contentId;
            this.ticket = ticket;
            this.owner = owner;
            unpaid = Json.num(ticket, "price", 0) > 0;
            qr = "TICKET-" + id + "-" + randomDigits(8);
            cancelKey = "C" + randomDigits(10);
            checkinKey = "K" + randomDigits(10);
            code = "T" + id;
            boughtAt = System.currentTimeMillis();
        }
    }

    Store(File dir) throws IOException {
        this.dir = dir;
        meta = read("meta.json").getAsJsonObject();
        events = read("events.json").getAsJsonObject();
        portalId = Json.str(meta, "portal_id");
        File acc = new File(dir, "accounts.json");
        if (acc.exists()) {
            for (JsonElement e : read("accounts.json").getAsJsonArray()) seedAccount(e.getAsJsonObject());
        }
    }

    JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }

    JsonElement readOrNull(String name) {
        try {
            return new File(dir, name).exists() ? read(name) : null;
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("content " + name + ": " + e);
        }
    }

    private void seedAccount(JsonObject a) {
        User u = newUser();
        u.account = Json.str(a, "account");
        u.password = Json.str(a, "password");
        u.mail = a.has("mail") ? Json.str(a, "mail") : u.account;
        u.checkPasscode = a.has("check_passcode") && a.get("check_passcode").getAsBoolean();
        if (a.has("share_profile")) u.shareProfile = a.getAsJsonArray("share_profile");
        for (JsonElement e : Json.arr(a, "inviting_events")) u.inviting.add(e.getAsInt());
        for (JsonElement e : Json.arr(a, "conditional_events")) u.conditional.add(e.getAsInt());
        accounts.put(u.account, u.id);
        for (JsonElement e : Json.arr(a, "tickets")) {
            JsonObject t = e.getAsJsonObject();
            String event = Json.str(t, "event");
            int content = t.get("content_id").getAsInt();
            JsonObject ticket = ticket(event, content, t.get("ticket_id").getAsInt());
            if (ticket != null) buy(event, content, ticket, u.id);
        }
    }

    // ---- content

    boolean hasScope(String scope) {
        return PORTAL.equals(scope) ? true : meta.getAsJsonObject("events").has(scope);
    }

    JsonObject scopeMeta(String scope) {
        return PORTAL.equals(scope) ? meta.getAsJsonObject("portal") : meta.getAsJsonObject("events").getAsJsonObject(scope);
    }

    List<String> languages(String scope) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : scopeMeta(scope).getAsJsonArray("languages")) l.add(e.getAsString());
        return l;
    }

    String language(String scope, String wanted) {
        List<String> l = languages(scope);
        return l.contains(wanted) ? wanted : l.get(0);
    }

    /** The userdata of a portal ("portal") or an event id, in a language (the first one if absent). */
    JsonObject userdata(String scope, String lang) {
        String name = "userdata/" + (PORTAL.equals(scope) ? "portal" : "event_" + scope) + "_" + language(scope, lang) + ".json";
        return userdata.computeIfAbsent(name, n -> {
            JsonElement e = readOrNull(n);
            return e == null ? new JsonObject() : e.getAsJsonObject();
        });
    }

    JsonObject userdata(String scope) {
        return userdata(scope, "");
    }

    /**
     * Tests: replaces a value of the in-memory content ("meta.json" or a "userdata/..." file) at a
     * dotted path, e.g. replace("meta.json", "portal.content_updated_at", new JsonPrimitive("..."));
     * returns the value it replaced.
     */
    public synchronized JsonElement replace(String file, String path, JsonElement value) {
        JsonObject o = "meta.json".equals(file) ? meta : userdata.computeIfAbsent(file, n -> readOrNull(n).getAsJsonObject());
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) o = o.getAsJsonObject(keys[i]);
        JsonElement old = o.get(keys[keys.length - 1]);
        o.add(keys[keys.length - 1], value);
        return old;
    }

    static String idKey(String scope) {
        return PORTAL.equals(scope) ? "portal_content_id" : "content_id";
    }

    /** The module block (one element of a userdata array) whose content id is given. */
    JsonObject module(String scope, String key, int contentId) {
        JsonObject u = userdata(scope);
        if (!u.has(key) || !u.get(key).isJsonArray()) return null;
        for (JsonElement e : u.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idKey(scope)) && o.get(idKey(scope)).getAsInt() == contentId) return o;
        }
        return null;
    }

    JsonObject firstModule(String scope, String key) {
        JsonObject u = userdata(scope);
        return u.has(key) && u.get(key).isJsonArray() && u.getAsJsonArray(key).size() > 0
                ? u.getAsJsonArray(key).get(0).getAsJsonObject() : null;
    }

    /** The event module id (Module.Type) whose userdata array holds this content id, or -1. */
    int moduleIdOf(String scope, int contentId) {
        JsonObject u = userdata(scope);
        for (Map.Entry<String, JsonElement> e : u.entrySet()) {
            Integer id = MODULE_IDS.get(e.getKey());
            if (id == null || !e.getValue().isJsonArray()) continue;
            for (JsonElement m : e.getValue().getAsJsonArray()) {
                if (m.isJsonObject() && m.getAsJsonObject().has(idKey(scope))
                        && m.getAsJsonObject().get(idKey(scope)).getAsInt() == contentId) return id;
            }
        }
        return -1;
    }

    /** A ticket kind of an event's ticket module. */
    JsonObject ticket(String event, int contentId, int ticketId) {
        JsonObject m = module(event, "ticket", contentId);
        if (m == null) return null;
        for (JsonElement e : Json.arr(m, "ticket_contents")) {
            if (e.getAsJsonObject().get("ticket_id").getAsInt() == ticketId) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject event(int id) {
        for (JsonElement e : events.getAsJsonArray("events")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    String updatedAt(String scope) {
        return Json.str(scopeMeta(scope), "content_updated_at");
    }

    // ---- users and tokens

    User newUser() {
        User u = new User(nextUser++);
        users.put(u.id, u);
        return u;
    }

    /** The user of a Firebase ID token (an unsigned JWT naming the uid); null without one. */
    User device(String jwt) {
        String uid = uid(jwt);
        if (uid == null) return null;
        Integer id = devices.get(uid);
        if (id == null) {
            id = newUser().id;
            devices.put(uid, id);
        }
        return users.get(id);
    }

    static String uid(String jwt) {
        if (jwt == null || jwt.isEmpty()) return null;
        String[] p = jwt.split("\\.");
        if (p.length < 2) return jwt;
        try {
            // Only the payload segment is decoded, and the signature and expiry are never checked,
            // unlike Firebase ID token verification, which rejects a token whose signature or
            // expiry fails. A token with no dot is taken whole as the uid, and a payload that does
            // not parse gives null.
            JsonObject o = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return o.has("user_id") ? o.get("user_id").getAsString() : o.has("sub") ? o.get("sub").getAsString() : Json.str(o, "uid");
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String bearer(Req r) {
        String a = r.header("authorization");
        return a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : null;
    }

    /** v1 requests carry the Firebase ID token as authorization. */
    User v1User(Req r) {
        User u = device(bearer(r));
        return u != null ? u : newUser();
    }

    /** The login user of a v2 request; 552 when its token is unknown, null without one. */
    User login(Req r) {
        String t = bearer(r);
        if (t == null || t.isEmpty()) return null;
        Integer id = accessTokens.get(t);
        if (id == null || !users.containsKey(id)) throw r.relogin();
        return users.get(id);
    }

    User needLogin(Req r) {
        User u = login(r);
        if (u == null) throw r.relogin();
        return u;
    }

    /** The login user, else the device's (Firebase) user, else a new one. */
    User user(Req r) {
        User u = login(r);
        if (u == null) u = device(r.header("firebase-token"));
        return u != null ? u : newUser();
    }

    JsonObject issueTokens(User u, Req r) {
        String access = randomToken(), refresh = randomToken();
        accessTokens.put(access, u.id);
        refreshTokens.put(refresh, u.id);
        String uid = uid(r.header("firebase-token"));
        if (uid != null) deviceAccount.put(uid, u.id);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", "86400");
        return o;
    }

    void dropTokens(int userId) {
        accessTokens.values().removeIf(v -> v == userId);
        refreshTokens.values().removeIf(v -> v == userId);
    }

    /** Makes a passcode for a purpose; mail is not sent, the code goes to the log. */
    Pending passcode(String purpose, String account, JsonObject data, int userId) {
        Pending p = new Pending(purpose, account, randomDigits(6), data, userId);
        passcodes.put(purpose + ":" + account, p);
        Server.log("passcode for " + (data.has("account") ? Json.str(data, "account") : account) + " (" + purpose + "): " + p.passcode);
        return p;
    }

    public Purchase buy(String event, int contentId, JsonObject ticket, int owner) {
        Purchase p = new Purchase(nextPurchase++, event, contentId, ticket, owner);
        purchases.add(p);
        return p;
    }

    void activity(String kind, Req r, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        o.addProperty("path", r.path);
        o.addProperty("at", now());
        if (r.header("log-check-key") != null) o.addProperty("log_check_key", r.header("log-check-key"));
        o.add("data", data);
        activityLogs.add(o);
    }

    // ---- helpers

    static String randomToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String randomDigits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }

    /** "yyyy-MM-dd HH:mm:ss" in Japan time, as the app's JSON dates are. */
    static String date(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return f.format(new Date(ms));
    }

    static String now() {
        return date(System.currentTimeMillis());
    }

    /** Module codes of the userdata keys (Module.Type / PortalModule codes) and their ids. */
    static final Map<String, Integer> MODULE_IDS = new HashMap<>();

    static {
        String[] codes = {"tab", "1", "menu", "2", "menu_group", "3", "digest", "4", "banner", "5", "marquee", "6",
                "held_summary", "7", "booth", "8", "schedule", "9", "venuemap", "10", "access_map", "11",
                "questionnaire", "12", "favorite", "13", "link", "14", "whats_new", "15", "sns", "16", "coupon", "17",
                "report_rss", "18", "push_notice", "19", "language_setting", "20", "advertisement", "21",
                "galdelia_cooperation", "22", "general_web", "25", "terms", "26", "category", "30", "division", "31",
                "place", "32", "tweet_marquee", "33", "staff_announcement", "34", "numbered_ticket", "35",
                "map_link", "36", "information", "38", "united_web_link", "39", "web_link", "40", "web_page", "41",
                "chat", "43", "profile", "45", "live_map", "46", "ticket", "47", "login", "48", "mypage", "49",
                "stamp", "50", "match_viewer", "51", "commentary", "52", "summary", "53", "document", "54",
                "live_stream", "55", "ticket_limited", "57", "html", "59", "area_push", "80"};
        for (int i = 0; i < codes.length; i += 2) MODULE_IDS.put(codes[i], Integer.parseInt(codes[i + 1]));
    }
}
