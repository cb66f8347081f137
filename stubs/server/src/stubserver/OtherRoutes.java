// Stand-in for the app's backend on its other hosts: access logs (logs-service.example,
// logging.example), GPS logs (tracking.example), Google geocoding (maps.googleapis.com), the
// galdelia beacon service (galdelia-api.example) and the tweet-marquee feed the content names.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class OtherRoutes {
    private OtherRoutes() {
    }

    static boolean handle(Req r, Store s) {
        switch (r.host) {
            case "logs-service.example":
            case "logging.example":
                if (r.m("/api/v1/log/access/store") != null && r.post()) return accessLog(r, s);
                return false;
            case "tracking.example":
                if (r.m("/api/v1/log/store") != null && r.post()) return gpsLog(r, s);
                return false;
            case "maps.googleapis.com":
                if (r.m("/maps/api/geocode/json") != null) return geocode(r, s);
                return false;
            case "galdelia-api.example":
                return galdelia(r, s);
            default:
                if (r.m("/api/tweet_marquee") != null) return tweets(r, s);
                return false;
        }
    }

    static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The token header must be the SHA-256 of the domain header, and the domain the client's. */
    private static boolean accessLog(Req r, Store s) {
        String domain = r.header("domain"), token = r.header("token");
        if (domain == null || !domain.equals(Json.str(s.meta, "log_domain")) || token == null || !token.equalsIgnoreCase(sha256(domain))) {
            throw Req.fail(401, "Unauthorized", "domain / token do not match.");
        }
        JsonElement b = r.parse();
        if (!b.isJsonArray()) throw r.invalid("logs", "An array of logs is required.");
        for (JsonElement e : b.getAsJsonArray()) s.accessLogs.add(e);
        return r.json(new JsonArray());
    }

    /** X-API-Key must be an event's gps_api_key and X-Client-Id the client id. */
    private static boolean gpsLog(Req r, Store s) {
        String key = r.header("X-API-Key"), client = r.header("X-Client-Id");
        boolean ok = false;
        for (String e : s.meta.getAsJsonObject("events").keySet()) {
            ok |= key != null && key.equals(Json.str(s.userdata(e), "gps_api_key"));
        }
        String clientId = String.valueOf(Json.num(Json.obj(s.userdata(Store.PORTAL), "client"), "id", -1));
        if (!ok || !clientId.equals(client)) throw Req.fail(401, "Unauthorized", "X-API-Key / X-Client-Id do not match.");
        JsonElement b = r.parse();
        if (!b.isJsonArray()) throw r.invalid("logs", "An array of logs is required.");
        for (JsonElement e : b.getAsJsonArray()) s.gpsLogs.add(e);
        return r.json(new JsonArray());
    }

    /** geocode.json: postal code -> language ("ja"/"en") -> [long name, short name, "type,type"...]. */
    private static boolean geocode(Req r, Store s) {
        // Unlike the Google Geocoding API, which refuses a request that lacks a valid key
        // parameter, this stub ignores any key and answers every request. Its results carry only
        // address_components, formatted_address and types, with no geometry or place_id. Their
        // formatted_address is the bare digits of the postal code, not a readable address.
        String code = r.query.getOrDefault("address", "").replaceAll("[^0-9]", "");
        String lang = r.query.getOrDefault("language", "ja").startsWith("en") ? "en" : "ja";
        JsonElement table = s.readOrNull("geocode.json");
        JsonObject entry = table == null ? null : Json.obj(table.getAsJsonObject(), code);
        JsonArray parts = Json.arr(entry, lang);
        if (parts.size() == 0) return r.json(Json.o("status", "ZERO_RESULTS", "results", new JsonArray()));
        JsonArray comps = new JsonArray();
        for (JsonElement p : parts) {
            JsonArray a = p.getAsJsonArray();
            JsonArray types = new JsonArray();
            for (String t : a.get(2).getAsString().split(",")) types.add(t);
            comps.add(Json.o("long_name", a.get(0).getAsString(), "short_name", a.get(1).getAsString(), "types", types));
        }
        return r.json(Json.o("status", "OK", "results", Json.a(Json.o("address_components", comps,
                "formatted_address", code, "types", Json.a("postal_code")))));
    }

    // ---- galdelia (galdelia.json: keys [{activation_key, secret_key, kinesis_stream}], events {key: {...}})

    private static boolean galdelia(Req r, Store s) {
        JsonElement g = s.readOrNull("galdelia.json");
        JsonObject conf = g == null ? new JsonObject() : g.getAsJsonObject();
        if (r.m("/activation") != null && r.post()) {
            JsonObject b = r.obj();
            String token = Json.str(b, "request_token");
            JsonObject key = null;
            for (JsonElement k : Json.arr(conf, "keys")) {
                JsonObject o = k.getAsJsonObject();
                if (String.valueOf(token).equals(Json.str(o, "activation_key")) && String.valueOf(Json.str(b, "secret_key")).equals(Json.str(o, "secret_key"))) key = o;
            }
            if (key == null) throw Req.fail(403, "Forbidden", "Unknown activation key or secret.");
            String user = Json.str(b, "user_id");
            if (Json.empty(user) || Json.bool(b, "new_token") || !s.galdeliaDevices.containsKey(user)) user = "gd-" + Store.randomDigits(12);
            JsonObject dev = Json.o("aws_access_key_id", "AKIA" + Store.randomDigits(16), "aws_secret_access_key", Store.randomToken(),
                    "aws_session_token", Store.randomToken(), "user_id", user, "kinesis_stream", Json.str(key, "kinesis_stream"),
                    "kinesis_hash", sha256(user).substring(0, 16));
            dev.addProperty("request_token", token);
            s.galdeliaDevices.put(user, dev);
            JsonObject out = dev.deepCopy();
            out.remove("request_token");
            return r.json(out);
        }
        if (r.m("/events") != null) {
            JsonObject ev = Json.obj(Json.obj(conf, "events"), r.query.getOrDefault("request_token", ""));
            if (!ev.has("events")) throw Req.fail(403, "Forbidden", "Unknown request token.");
            return r.json(ev);
        }
        if (r.m("/logs") != null && r.post()) {
            JsonObject b = r.obj();
            JsonObject dev = s.galdeliaDevices.get(Json.str(b, "user_id"));
            if (dev == null || !String.valueOf(Json.str(b, "request_token")).equals(Json.str(dev, "request_token"))) {
                throw Req.fail(400, "Bad request", "Unknown device.");
            }
            s.activity("galdelia_" + Json.str(b, "type"), r, b);
            return r.json(Json.o("result", "ok"));
        }
        return false;
    }

    /** feeds/tweets.json items whose hash_tags hold the asked tag, newest first, at most limit. */
    private static boolean tweets(Req r, Store s) {
        String tag = r.query.getOrDefault("hash_tag", "").replace("#", "");
        int limit = EventRoutes.num(r.query.getOrDefault("limit", "20"));
        JsonElement f = s.readOrNull("feeds/tweets.json");
        JsonArray items = new JsonArray();
        for (JsonElement e : Json.arr(f == null ? null : f.getAsJsonObject(), "items")) {
            if (limit >= 0 && items.size() >= limit) break;
            for (JsonElement t : Json.arr(e.getAsJsonObject(), "hash_tags")) {
                if (t.getAsString().equalsIgnoreCase(tag)) {
                    items.add(e);
                    break;
                }
            }
        }
        return r.json(Json.o("status", Json.o("code", 200, "hash_tag", tag, "count", items.size()), "data", Json.o("items", items)));
    }
}
