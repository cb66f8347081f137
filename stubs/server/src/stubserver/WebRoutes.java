// Stand-in for the app's backend: the web pages the app opens (ticket purchase page with the app
// bridge links, a ticket payment page that takes no payment, web login / logout pages, other web
// pages of the service) and the files and images the content names (content/files/<path>, uploaded
// images under /images/<client>/user/<user>/temp/).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class WebRoutes {
    private WebRoutes() {
    }

    static boolean handle(Req r, Store s) {
        String[] m;
        if ((m = r.m("/web/portal/" + s.portalId + "/event/*/module/ticket/*/")) != null) {
            return ticketPage(r, s, EventRoutes.ev(r, s, m[0]), EventRoutes.num(m[1]));
        }
        if (r.m("/web/portal/" + s.portalId + "/event/*/users/my-ticket/*/payment/") != null) {
            return html(r, "Payment", "<p>Charge " + esc(r.query.get("chargeCode")) + ": no payment was taken. This server is a stand-in"
                    + " that takes no payments; the ticket stays unpaid.</p>");
        }
        boolean loginHost = r.host.equals("login.example") || r.host.equals("auth.login-portal.example");
        if (r.path.startsWith("/auth/logout/entrance/")) {
            return html(r, "Logout", "<p><a href=\"eventos-application://logout\">OK</a></p>");
        }
        if (r.path.startsWith("/auth/entrance/") || loginHost && (r.path.equals("/") || r.path.equals("/login"))) {
            return login(r, s, loginHost ? "exampleevent-" + s.portalId : "eventos-application");
        }
        if (r.path.startsWith("/uri/") && r.host.endsWith(".service.example")) {
            return html(r, "Sample", "<p><a href=\"https://" + esc(r.host + r.path) + "\">" + esc(r.path) + "</a></p>");
        }
        if (r.path.startsWith("/web/") && (r.host.equals("portal.example") || r.host.equals("portal-site.example"))) {
            Integer user = r.query.containsKey("tokenKey") ? s.webLoginKeys.remove(r.query.get("tokenKey")) : null;
            String who = user == null ? "" : "<p>" + esc(s.users.get(user).name()) + "</p>";
            return html(r, r.path, who + "<p>" + esc(r.path) + "</p>");
        }
        return false;
    }

    /** Lists the ticket kinds; each buy link carries a new purchase token for the app bridge. */
    private static boolean ticketPage(Req r, Store s, String e, int content) {
        JsonObject m = s.module(e, "ticket", content);
        if (m == null) throw r.notFound();
        String only = r.query.get("ticketId");
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonElement t : Json.arr(m, "ticket_contents")) {
            JsonObject k = t.getAsJsonObject();
            int id = Json.num(k, "ticket_id", 0);
            if (only != null && !only.equals(String.valueOf(id))) continue;
            int left = TicketRoutes.remaining(s, e, k);
            b.append("<li>").append(esc(Json.str(k, "title"))).append(" ").append(Json.num(k, "price", 0)).append(" JPY");
            if (left == 0) {
                b.append(" (sold out)");
            } else {
                String token = Store.randomToken();
                s.purchaseTokens.put(token, Json.o("event", e, "content_id", content, "ticket_id", id));
                b.append(" <a id=\"buy-").append(id).append("\" href=\"eventos-application://send_complete_purchase?purchaseTransactionToken=")
                        .append(token).append("\">Buy</a>");
            }
            b.append("</li>");
        }
        return html(r, "Tickets", b.append("</ul>").toString());
    }

    /** GET: a form; POST account/password: back to the app with tokens (set_token). */
    private static boolean login(Req r, Store s, String scheme) {
        if (r.post()) {
            java.util.Map<String, String> form = new java.util.HashMap<>();
            for (String p : r.text().split("&")) {
                int i = p.indexOf('=');
                if (i > 0) form.put(Req.dec(p.substring(0, i)), Req.dec(p.substring(i + 1)));
            }
            Integer id = s.accounts.get(form.getOrDefault("account", ""));
            Store.User u = id == null ? null : s.users.get(id);
            if (u != null && u.password.equals(form.get("password"))) {
                JsonObject t = s.issueTokens(u, r);
                r.ex.getResponseHeaders().set("Location", scheme + "://set_token?accessToken=" + enc(Json.str(t, "access_token"))
                        + "&refreshToken=" + enc(Json.str(t, "refresh_token")) + "&register=false");
                r.status = 302;
                return html(r, "Login", "");
            }
            r.status = 401;
        }
        return html(r, "Login", (r.status == 401 ? "<p>The login ID or password is not correct.</p>" : "")
                + "<form method=\"post\"><input name=\"account\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Login</button></form>");
    }

    static boolean file(Req r, Store s) {
        String[] m;
        if ((m = r.m("/images/*/user/*/temp/*")) != null && s.uploads.containsKey(m[2])) {
            return r.bytes(s.uploadTypes.get(m[2]), s.uploads.get(m[2]));
        }
        String path = Req.dec(r.path);
        File root = new File(s.dir, "files");
        File f = new File(root, path);
        try {
            if (path.contains("..") || !f.isFile() || !f.getCanonicalPath().startsWith(root.getCanonicalPath())) return false;
            return r.bytes(mime(f.getName()), Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            return false;
        }
    }

    static String mime(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".xml") || n.endsWith(".rss")) return "application/rss+xml; charset=utf-8";
        if (n.endsWith(".json")) return Req.JSON;
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    private static boolean html(Req r, String title, String body) {
        return r.bytes("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
