// Stand-in for the app's backend: account flows of portal (/api/v2/<name>/654) and events
// (/api/v2/<name>/654/<event>): register with passcode approval or at once, log in (with a passcode
// check when the account needs one), change account / password, reset password, unsubscribe,
// Firebase connection, token refresh, mail delivery setting and terms agreement.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Routes account requests: handle matches terms agreement, the web login key and each account
 * action name, and for each action checks the portal or event through scope and requires POST
 * before account runs it. Registration, login, account change and password reset can use two calls
 * that share Store.passcodes, keyed by flow and by account or user id: the first stores a pending
 * passcode, and the second compares it, removes it and applies the change. New accounts record
 * agreement to the scope's first terms content when there is one. handle returns false when no
 * path matches.
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    private static final String[] NAMES = {"create_account", "create_account_fast", "account_approval",
            "account_authentication", "account_authentication_passcode", "account_authentication_resend_passcode",
            "change_account_passcode", "change_account", "change_password", "password_reset_passcode",
            "password_reset", "unsubscribe_account", "account_connection", "account_refreshment",
            "personal/mail_deliver_setting"};

    static boolean handle(Req r, Store s) {
        String[] m;
        if ((m = r.m("/api/v2/terms/agree/*/*")) != null) return terms(r, s, scope(r, s, m[0], null), m[1]);
        if ((m = r.m("/api/v2/terms/agree/*/*/*")) != null) return terms(r, s, scope(r, s, m[0], m[1]), m[2]);
        if ((m = r.m("/api/v2/app_web_login/token")) != null) {
            Store.User u = s.needLogin(r);
            String key = Store.randomToken();
            s.webLoginKeys.put(key, u.id);
            return r.json(Json.o("key", key));
        }
        for (String name : NAMES) {
            String scope = null;
            if ((m = r.m("/api/v2/" + name + "/*")) != null) scope = scope(r, s, m[0], null);
            else if ((m = r.m("/api/v2/" + name + "/*/*")) != null) scope = scope(r, s, m[0], m[1]);
            if (scope != null) {
                if (!r.post()) throw Req.fail(405, "Method not allowed", r.method);
                return account(name, scope, r, s);
            }
        }
        return false;
    }

    /** "portal" or the event id of a path; 404 for another portal or an unknown event. */
    static String scope(Req r, Store s, String portal, String event) {
        if (!s.portalId.equals(portal) || (event != null && !s.hasScope(event))) throw r.notFound();
        return event == null ? Store.PORTAL : event;
    }

    private static boolean account(String name, String scope, Req r, Store s) {
        JsonObject b = r.obj();
        JsonObject info = Json.obj(b, "auth_information");
        String account = Json.str(info, "account");
        switch (name) {
            case "create_account":
            case "create_account_fast": {
                String password = Json.str(info, "password");
                if (Json.empty(account)) throw r.invalid("auth_information.account", r.t("必須項目です。", "Required."));
                if (s.accounts.containsKey(account)) {
                    throw r.invalid("auth_information.account", r.t("このアカウントは登録済みです。", "The account is already registered."));
                }
                checkPassword(r, password, "auth_information.password");
                String mail = Json.str(info, "mail_address");
                if (name.equals("create_account")) {
                    s.passcode("register", account, Json.o("password", password, "mail", mail != null ? mail : account), 0);
                    return r.json(Json.o("account", account, "expires_in", "1800", "is_block", false));
                }
                Store.User u = create(s, scope, account, password, mail);
                saveProfiles(r, s, u, scope, b, firstContent(s, scope, "profile"));
                JsonObject i = Json.obj(b, "info");
                if (i.has("is_mail_deliver_enable")) u.mailDeliver = Json.bool(i, "is_mail_deliver_enable");
                JsonObject t = s.issueTokens(u, r);
                t.addProperty("account", account);
                t.addProperty("is_block", false);
                return r.json(t);
            }
            case "account_approval": {
                JsonObject a = Json.obj(b, "approval");
                account = Json.str(a, "account");
                Store.Pending p = s.passcodes.get("register:" + account);
                if (p == null || !p.passcode.equals(Json.str(a, "passcode"))) {
                    throw r.invalid("approval", r.t("パスコードが正しくありません。", "The passcode is not correct."));
                }
                if (s.accounts.containsKey(account)) {
                    throw r.invalid("approval", r.t("このアカウントは登録済みです。", "The account is already registered."));
                }
                s.passcodes.remove("register:" + account);
                String mail = Json.str(a, "mail_address");
                Store.User u = create(s, scope, account, Json.str(p.data, "password"), mail != null ? mail : Json.str(p.data, "mail"));
                JsonObject t = s.issueTokens(u, r);
                t.addProperty("is_block", false);
                return r.json(t);
            }
            case "account_authentication": {
                Store.User u = byAccount(s, account);
                if (u == null || !u.password.equals(Json.str(info, "password"))) {
                    throw r.invalid("auth_information", r.t("ログインIDまたはパスワードが正しくありません。", "The login ID or password is not correct."));
                }
                if (u.checkPasscode) {
                    s.passcode("login", account, new JsonObject(), u.id);
                    return r.json(Json.o("is_check_passcode", true));
                }
                JsonObject t = s.issueTokens(u, r);
                t.addProperty("is_check_passcode", false);
                return r.json(t);
            }
            case "account_authentication_passcode": {
                Store.Pending p = s.passcodes.get("login:" + account);
                if (p == null || !p.passcode.equals(Json.str(info, "passcode")) || !s.users.containsKey(p.userId)) {
                    throw r.invalid("approval", r.t("パスコードが正しくありません。", "The passcode is not correct."));
                }
                s.passcodes.remove("login:" + account);
                JsonObject t = s.issueTokens(s.users.get(p.userId), r);
                t.addProperty("is_block", false);
                return r.json(t);
            }
            case "account_authentication_resend_passcode": {
                Store.User u = byAccount(s, account);
                if (u == null || !s.passcodes.containsKey("login:" + account)) {
                    throw r.invalid("approval", r.t("もう一度ログインしてください。", "Please log in again."));
                }
                s.passcode("login", account, new JsonObject(), u.id);
                return r.json(new JsonArray());
            }
            case "change_account_passcode": {
                Store.User u = s.needLogin(r);
                if (Json.empty(account)) throw r.invalid("auth_information.account", r.t("必須項目です。", "Required."));
                if (s.accounts.containsKey(account)) {
                    throw r.invalid("auth_information.account", r.t("このアカウントは登録済みです。", "The account is already registered."));
                }
                s.passcode("change", String.valueOf(u.id), Json.o("account", account), u.id);
                return r.json(Json.o("expires_in", "1800"));
            }
            case "change_account": {
                Store.User u = s.needLogin(r);
                Store.Pending p = s.passcodes.get("change:" + u.id);
                if (p == null || !p.passcode.equals(Json.str(b, "passcode"))) {
                    throw r.invalid("passcode", r.t("パスコードが正しくありません。", "The passcode is not correct."));
                }
                String next = Json.str(p.data, "account");
                if (s.accounts.containsKey(next)) {
                    throw r.invalid("passcode", r.t("このアカウントは登録済みです。", "The account is already registered."));
                }
                s.passcodes.remove("change:" + u.id);
                s.accounts.remove(u.account);
                if (u.account != null && u.account.equals(u.mail) || next.contains("@")) u.mail = next;
                u.account = next;
                s.accounts.put(next, u.id);
                return r.json(new JsonArray());
            }
            case "change_password": {
                Store.User u = s.needLogin(r);
                String password = Json.str(info, "password");
                checkPassword(r, password, "auth_information.password");
                u.password = password;
                return r.json(new JsonArray());
            }
            case "password_reset_passcode": {
                account = Json.str(Json.obj(b, "reset"), "account");
                Store.User u = byAccount(s, account);
                if (u == null) throw r.invalid("reset.account", r.t("登録されていないアカウントです。", "The account is not registered."));
                s.passcode("reset", account, new JsonObject(), u.id);
                return r.json(Json.o("expires_in", "1800", "account", account));
            }
            case "password_reset": {
                JsonObject reset = Json.obj(b, "reset");
                account = Json.str(reset, "account");
                Store.Pending p = s.passcodes.get("reset:" + account);
                if (p == null || !p.passcode.equals(Json.str(reset, "passcode"))) {
                    throw r.invalid("reset.passcode", r.t("パスコードが正しくありません。", "The passcode is not correct."));
                }
                String password = Json.str(reset, "password");
                checkPassword(r, password, "reset.password");
                s.passcodes.remove("reset:" + account);
                Store.User u = s.users.get(p.userId);
                u.password = password;
                s.dropTokens(u.id);
                return r.json(new JsonArray());
            }
            case "unsubscribe_account": {
                Store.User u = s.needLogin(r);
                s.dropTokens(u.id);
                s.accounts.remove(u.account);
                s.deviceAccount.values().removeIf(v -> v == u.id);
                u.account = null;
                u.status = "unsubscribed";
                s.activity("unsubscribe", r, Json.o("user_id", u.id));
                return r.json(new JsonArray());
            }
            case "account_connection": {
                Integer id = s.accessTokens.get(Json.str(b, "access_token"));
                if (id == null) throw r.relogin();
                String uid = Store.uid(r.header("firebase-token"));
                if (uid != null) s.deviceAccount.put(uid, id);
                s.activity("account_connection", r, Json.o("user_id", id, "is_register", r.header("is-register")));
                return r.json(new JsonArray());
            }
            case "account_refreshment": {
                Integer id = s.refreshTokens.remove(Json.str(b, "refresh_token"));
                if (id == null || !s.users.containsKey(id)) throw r.relogin();
                return r.json(s.issueTokens(s.users.get(id), r));
            }
            case "personal/mail_deliver_setting": {
                Store.User u = mailUser(r, s);
                u.mailDeliver = Json.bool(b, "is_mail_deliver_enable");
                return r.json(new JsonArray());
            }
            default:
                return false;
        }
    }

    /** MailDeliverSettingApi sends no login token: the account last signed in on this device. */
    private static Store.User mailUser(Req r, Store s) {
        Store.User u = s.login(r);
        if (u != null) return u;
        String uid = Store.uid(r.header("firebase-token"));
        Integer id = uid == null ? null : s.deviceAccount.get(uid);
        return id != null && s.users.containsKey(id) ? s.users.get(id) : s.user(r);
    }

    private static boolean terms(Req r, Store s, String scope, String contentId) {
        Store.User u = s.needLogin(r);
        int id = Integer.parseInt(contentId);
        if (s.module(scope, Store.PORTAL.equals(scope) ? "portal_terms" : "terms", id) == null) throw r.notFound();
        long now = System.currentTimeMillis();
        u.terms.put(scope + ":" + id, now);
        return r.json(Json.o("agreed_at", Store.date(now)));
    }

    private static Store.User byAccount(Store s, String account) {
        Integer id = account == null ? null : s.accounts.get(account);
        return id == null ? null : s.users.get(id);
    }

    private static void checkPassword(Req r, String password, String key) {
        if (password == null || password.length() < 8 || password.length() > 32) {
            throw r.invalid(key, r.t("パスワードは8文字以上32文字以内で入力してください。", "Enter a password of 8 to 32 characters."));
        }
    }

    /** A new account; registration also agrees to the terms shown on the form. */
    private static Store.User create(Store s, String scope, String account, String password, String mail) {
        Store.User u = s.newUser();
        u.account = account;
        u.password = password;
        u.mail = mail != null ? mail : account;
        s.accounts.put(account, u.id);
        int terms = firstContent(s, scope, "terms");
        if (terms > 0) u.terms.put(scope + ":" + terms, System.currentTimeMillis());
        return u;
    }

    /** The content id of the first block of a module ("profile", "terms" ...) in a scope, or -1. */
    static int firstContent(Store s, String scope, String key) {
        JsonObject m = s.firstModule(scope, Store.PORTAL.equals(scope) ? "portal_" + key : key);
        return m == null ? -1 : Json.num(m, Store.idKey(scope), -1);
    }

    /**
     * Stores posted profiles (share_profile and portal_profile / profile) after checking each
     * required item of the profile block; 422 names share_profile.N / portal_profile.N / profile.N.
     */
    static void saveProfiles(Req r, Store s, Store.User u, String scope, JsonObject b, int contentId) {
        boolean portal = Store.PORTAL.equals(scope);
        String own = portal ? "portal_profile" : "profile";
        JsonObject def = contentId < 0 ? null : s.module(scope, own, contentId);
        JsonArray share = Json.arr(b, "share_profile"), mine = Json.arr(b, own);
        JsonArray items = new JsonArray();
        check(r, def, "share_profile_contents", share, "share_profile", items);
        check(r, def, portal ? "portal_profile_contents" : "profile_contents", mine, own, items);
        if (items.size() > 0) {
            Req.Fail f = r.invalid();
            f.body.add("items", items);
            throw f;
        }
        for (JsonElement e : share) {
            String key = Json.str(e.getAsJsonObject(), "entry_form_key");
            JsonArray kept = new JsonArray();
            for (JsonElement old : u.shareProfile) {
                if (!key.equals(Json.str(old.getAsJsonObject(), "entry_form_key"))) kept.add(old);
            }
            kept.add(e);
            u.shareProfile = kept;
        }
        if (contentId >= 0) u.profiles.put(scope + ":" + contentId, mine);
    }

    private static void check(Req r, JsonObject def, String defKey, JsonArray posted, String group, JsonArray items) {
        if (def == null) return;
        for (int i = 0; i < posted.size(); i++) {
            JsonObject p = posted.get(i).getAsJsonObject();
            JsonObject d = null;
            for (JsonElement e : Json.arr(def, defKey)) {
                if (String.valueOf(Json.str(e.getAsJsonObject(), "entry_form_key")).equals(Json.str(p, "entry_form_key"))) {
                    d = e.getAsJsonObject();
                }
            }
            boolean empty = Json.empty(Json.str(p, "text_value")) && Json.arr(p, "selector_value").size() == 0;
            if (d != null && Json.bool(d, "is_enabled") && Json.bool(d, "is_required") && !Json.bool(d, "is_uneditable") && empty) {
                JsonObject item = Json.o("key", group + "." + i, "messages", Json.a(r.t("必須項目です。", "Required.")));
                items.add(item);
            }
        }
    }
}
