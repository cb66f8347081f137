// Stand-in for the app's backend: tickets of an event's ticket module (kept out of the app's
// userdata): list with remaining counts, purchase completion, check-in, cancel, transfer with its
// code, info, receipt, return and cancel, and the user's tickets in the personal data. It takes no
// payment: a priced ticket stays an unpaid charge that can only be cancelled.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TicketRoutes {
    private TicketRoutes() {
    }

    static boolean handle(Req r, Store s) {
        String p = s.portalId;
        String[] m;
        if ((m = r.m("/api/v2/ticket/" + p + "/*/*")) != null && !r.post()) return list(r, s, EventRoutes.ev(r, s, m[0]), EventRoutes.num(m[1]));
        if ((m = r.m("/api/v2/ticket/complete_purchase/" + p + "/*/*")) != null) return complete(r, s, EventRoutes.ev(r, s, m[0]), EventRoutes.num(m[1]));
        if ((m = r.m("/api/v2/ticket/transfer/info/" + p + "/*")) != null) return info(r, s, EventRoutes.ev(r, s, m[0]));
        if ((m = r.m("/api/v2/ticket/*/" + p + "/*")) != null && r.post()) {
            String e = EventRoutes.ev(r, s, m[1]);
            JsonObject b = r.obj();
            switch (m[0]) {
                case "checkin": return checkin(r, s, e, Json.str(Json.obj(b, "checkin_form"), "key"));
                case "cancel":
                case "charge_cancel": return cancel(r, s, e, Json.str(Json.obj(b, "cancel_form"), "key"));
                case "transfer": return transfer(r, s, e, Json.num(b, "purchased_ticket_id", -1));
                default: return false;
            }
        }
        if ((m = r.m("/api/v2/ticket/transfer/*/" + p + "/*")) != null && r.post()) {
            String e = EventRoutes.ev(r, s, m[1]);
            String code = Json.str(r.obj(), "transfer_code");
            switch (m[0]) {
                case "receive": return receive(r, s, e, code);
                case "return": return giveBack(r, s, e, code);
                case "cancel": return cancelTransfer(r, s, e, code);
                default: return false;
            }
        }
        return false;
    }

    static int remaining(Store s, String e, JsonObject ticket) {
        if (!Json.bool(ticket, "enable_purchasable_number")) return -1;
        int sold = 0;
        for (Store.Purchase p : s.purchases) {
            if (p.event.equals(e) && !p.canceled && p.origin == null && Json.num(p.ticket, "ticket_id", -1) == Json.num(ticket, "ticket_id", -2)) sold++;
        }
        return Math.max(0, Json.num(ticket, "purchasable_number", 0) - sold);
    }

    /** GET /ticket/654/<event>/<content>?type=LiveHome[&per_page=N], in the request's language */
    private static boolean list(Req r, Store s, String e, int content) {
        JsonObject m = module(s, e, r.lang(), content);
        if (m == null) throw r.notFound();
        int per = EventRoutes.num(r.query.getOrDefault("per_page", "0"));
        JsonArray tickets = new JsonArray();
        for (JsonElement t : Json.arr(m, "ticket_contents")) {
            if (per > 0 && tickets.size() >= per) break;
            JsonObject k = t.getAsJsonObject().deepCopy();
            k.addProperty("content_id", content);
            int left = remaining(s, e, k);
            k.addProperty("remaining", left);
            tickets.add(Json.o("ticket_content", k, "remaining_count", left < 0 ? null : left));
        }
        // Per large category: its sales period (from its tickets) and how many remain (enough / few / none).
        JsonArray cats = new JsonArray();
        for (JsonElement c : Json.arr(Json.obj(m, "list"), "ticket_large_categories")) {
            int id = Json.num(c.getAsJsonObject(), "ticket_large_category_id", -1);
            JsonElement start = null, end = null;
            int left = 0, border = 0;
            boolean limited = true;
            for (JsonElement t : Json.arr(m, "ticket_contents")) {
                JsonObject k = t.getAsJsonObject();
                if (Json.num(k, "ticket_large_category_id", -2) != id) continue;
                int n = remaining(s, e, k);
                if (n < 0) limited = false; else left += n;
                border += Json.num(k, "border_remaining_number", 0);
                if (start == null && Json.bool(k, "enable_sales_period")) {
                    start = k.get("sales_period_start");
                    end = k.get("sales_period_end");
                }
            }
            String status = !limited ? "enough" : left == 0 ? "none" : left <= border ? "few" : "enough";
            cats.add(Json.o("content_id", content, "ticket_large_category_id", id, "remaining_status", status,
                    "sales_period_start", start, "sales_period_end", end, "ticket_large_category", c));
        }
        return r.json(Json.o("ticket_large_categories", cats, "tickets", tickets));
    }

    /**
     * Purchase tokens come from the ticket web page (WebRoutes), one per ticket kind shown. A free
     * ticket is bought at once; a priced one is left unpaid, with a client secret nothing here takes.
     */
    private static boolean complete(Req r, Store s, String e, int content) {
        Store.User u = s.needLogin(r);
        String token = Json.str(r.obj(), "purchase_transaction_token");
        JsonObject pending = token == null ? null : s.purchaseTokens.get(token);
        if (pending == null || !e.equals(Json.str(pending, "event")) || Json.num(pending, "content_id", -1) != content) {
            throw r.invalid("ticket", r.t("購入情報が見つかりません。", "The purchase was not found."));
        }
        JsonObject ticket = s.ticket(e, content, Json.num(pending, "ticket_id", -1));
        if (ticket == null || remaining(s, e, ticket) == 0) {
            throw r.invalid("ticket", r.t("このチケットは売り切れです。", "This ticket is sold out."));
        }
        s.purchaseTokens.remove(token);
        Store.Purchase p = s.buy(e, content, ticket, u.id);
        s.activity("ticket_purchase", r, Json.o("user_id", u.id, "purchased_ticket_id", p.id));
        return r.json(Json.o("payment_info", Json.o("client_secret", p.unpaid ? "CH" + p.id + "_secret" : null, "three_ds_html", null, "ticket_charge_id", p.id)));
    }

    private static Store.Purchase byKey(Store s, String e, String key, boolean cancel) {
        for (Store.Purchase p : s.purchases) {
            if (p.event.equals(e) && key != null && key.equals(cancel ? p.cancelKey : p.checkinKey)) return p;
        }
        return null;
    }

    private static boolean checkin(Req r, Store s, String e, String key) {
        Store.Purchase p = byKey(s, e, key, false);
        // a transferred ticket is the receiver's to use (the transferor's app shows it as transferred)
        if (p == null || p.canceled) {
            throw r.invalid("checkin_form", r.t("このチケットは使用できません。", "This ticket cannot be used."));
        }
        if (p.checkins > 0 && !Json.bool(p.ticket, "enable_unlimit_checkin")) {
            throw r.invalid("checkin_form", r.t("このチケットは使用済みです。", "This ticket has been used."));
        }
        p.checkins++;
        s.activity("ticket_checkin", r, Json.o("purchased_ticket_id", p.id));
        return r.json(new JsonArray());
    }

    private static boolean cancel(Req r, Store s, String e, String key) {
        Store.Purchase p = byKey(s, e, key, true);
        if (p == null || p.canceled || p.checkins > 0 || p.transferStatus != null) {
            throw r.invalid("cancel_form", r.t("このチケットはキャンセルできません。", "This ticket cannot be canceled."));
        }
        p.canceled = true;
        p.canceledAt = System.currentTimeMillis();
        return r.json(new JsonArray());
    }

    private static boolean transfer(Req r, Store s, String e, int id) {
        Store.User u = s.needLogin(r);
        Store.Purchase p = null;
        for (Store.Purchase x : s.purchases) if (x.id == id && x.owner == u.id && x.event.equals(e)) p = x;
        if (p == null || p.canceled || p.checkins > 0 || p.transferStatus != null || !Json.bool(p.ticket, "enable_transfer")) {
            throw r.invalid("purchased_ticket_id", r.t("このチケットは譲渡できません。", "This ticket cannot be transferred."));
        }
        p.transferCode = "TR" + Store.randomDigits(10);
        p.transferStatus = "Transferring";
        return r.json(Json.o("transfer_code", p.transferCode, "transfer_status", p.transferStatus, "transfer_url", url(s, e, p)));
    }

    static String url(Store s, String e, Store.Purchase p) {
        return p.transferCode == null ? null : "exampleevent-" + s.portalId + "://ticket_transfer?transfer_code=" + p.transferCode;
    }

    private static Store.Purchase byCode(Req r, Store s, String e, String code) {
        for (Store.Purchase p : s.purchases) {
            if (p.event.equals(e) && code != null && code.equals(p.transferCode)) return p;
        }
        throw r.invalid("transfer_code", r.t("譲渡コードが正しくありません。", "The transfer code is not valid."));
    }

    private static boolean info(Req r, Store s, String e) {
        Store.Purchase p = byCode(r, s, e, r.query.get("transfer_code"));
        if (!"Transferring".equals(p.transferStatus)) {
            throw r.invalid("transfer_code", r.t("このチケットは受け取れません。", "This ticket can no longer be received."));
        }
        Store.User from = s.users.get(p.owner);
        JsonObject ev = s.event(EventRoutes.num(e));
        // the ticket kind as the content has it in the request's language, else the bought snapshot
        JsonObject m = module(s, e, r.lang(), p.contentId), t = p.ticket;
        for (JsonElement k : Json.arr(m, "ticket_contents")) {
            if (Json.num(k.getAsJsonObject(), "ticket_id", -1) == Json.num(p.ticket, "ticket_id", -2)) t = k.getAsJsonObject();
        }
        return r.json(Json.o("ticket_info", Json.o("purchased_ticket_id", p.id, "event_name", ev == null ? e : Json.str(ev, "name"),
                "content_id", p.contentId, "ticket_name", Json.str(t, "title"),
                "classification_name", category(m, Json.num(t, "ticket_large_category_id", -1)),
                "available_started_at", Store.date(p.boughtAt), "checkin_period_days", Json.num(t, "checkin_period_days", 0),
                "checkin_period_start", dateOf(t, "checkin_period_start"), "checkin_period_end", dateOf(t, "checkin_period_end")),
                "transferor_info", Json.o("is_deleted", from == null || from.account == null,
                        "login_id", from == null ? null : from.account, "user_name", from == null ? null : from.name())));
    }

    /** The ticket module block of a content, in a language. */
    static JsonObject module(Store s, String e, String lang, int content) {
        for (JsonElement x : Json.arr(s.userdata(e, lang), "ticket")) {
            if (Json.num(x.getAsJsonObject(), "content_id", -1) == content) return x.getAsJsonObject();
        }
        return null;
    }

    private static String category(JsonObject module, int id) {
        for (JsonElement c : Json.arr(Json.obj(module, "list"), "ticket_large_categories")) {
            if (Json.num(c.getAsJsonObject(), "ticket_large_category_id", -2) == id) return Json.str(c.getAsJsonObject(), "title");
        }
        return null;
    }

    private static String dateOf(JsonObject t, String key) {
        JsonElement v = t.get(key);
        if (v == null || v.isJsonNull()) return "";
        return v.getAsJsonPrimitive().isNumber() ? Store.date(v.getAsLong()) : v.getAsString();
    }

    private static boolean receive(Req r, Store s, String e, String code) {
        Store.User u = s.needLogin(r);
        Store.Purchase p = byCode(r, s, e, code);
        if (!"Transferring".equals(p.transferStatus) || p.owner == u.id) {
            throw r.invalid("transfer_code", r.t("このチケットは受け取れません。", "This ticket can no longer be received."));
        }
        // the same purchased ticket now shows in the receiver's tickets too (transferred_user_id)
        p.transferStatus = "Transferred";
        p.transferredUserId = u.id;
        s.activity("ticket_transfer_receive", r, Json.o("purchased_ticket_id", p.id, "to", u.id));
        return r.json(new JsonArray());
    }

    /** The receiver gives a received ticket back to its transferor. */
    private static boolean giveBack(Req r, Store s, String e, String code) {
        Store.User u = s.needLogin(r);
        Store.Purchase p = byCode(r, s, e, code);
        if (p.transferredUserId != u.id || !"Transferred".equals(p.transferStatus) || p.checkins > 0) {
            throw r.invalid("transfer_code", r.t("このチケットは返却できません。", "This ticket cannot be returned."));
        }
        p.transferStatus = null;
        p.transferCode = null;
        p.transferredUserId = 0;
        return r.json(new JsonArray());
    }

    /** The transferor withdraws a transfer not yet received. */
    private static boolean cancelTransfer(Req r, Store s, String e, String code) {
        Store.User u = s.needLogin(r);
        Store.Purchase p = byCode(r, s, e, code);
        if (p.owner != u.id || !"Transferring".equals(p.transferStatus)) {
            throw r.invalid("transfer_code", r.t("譲渡を取り消せません。", "The transfer cannot be withdrawn."));
        }
        p.transferStatus = null;
        p.transferCode = null;
        return r.json(new JsonArray());
    }

    /**
     * The personal "ticket" list: per ticket module, the user's tickets (bought, or received by
     * transfer), the unpaid charges and the ticket kinds (in the request's language). The app offers
     * pay and charge cancel for a charge only as an allotted one whose payment failed, so an unpaid
     * charge is sent that way.
     */
    static JsonArray personalTickets(Store s, String e, Store.User u, String lang) {
        JsonArray out = new JsonArray();
        for (JsonElement me : Json.arr(s.userdata(e, lang), "ticket")) {
            int content = Json.num(me.getAsJsonObject(), "content_id", 0);
            JsonArray bought = new JsonArray(), unpaid = new JsonArray();
            for (Store.Purchase p : s.purchases) {
                if (p.owner != u.id && p.transferredUserId != u.id || !p.event.equals(e) || p.contentId != content) continue;
                JsonObject t = p.ticket;
                if (p.unpaid) {
                    unpaid.add(Json.o("ticket_charge_id", p.id, "content_id", content, "canceled", p.canceled, "ticket_id", Json.num(t, "ticket_id", 0),
                            "ticket_content_snapshot", t, "lottery_status", "PRIMARY_SUCCESS", "charge_code", "CH" + p.id,
                            "payment_status", p.canceled ? "Cancel" : "Fail", "charge_cancel_key", p.cancelKey, "details", new JsonArray(),
                            "enable_multiple_price", false, "enable_extra_slot", false));
                    continue;
                }
                bought.add(Json.o("id", p.id, "content_id", content, "transferred_user_id", p.transferredUserId,
                        "ticket_id", Json.num(t, "ticket_id", 0), "ticket_multiple_price_id", 0, "price", Json.num(t, "price", 0),
                        "enable_multiple_price", false, "ticket_type", Json.str(t, "ticket_type"),
                        "available_started_at", Store.date(p.boughtAt), "ticket_content_snapshot", t, "qr_string", p.qr,
                        "canceled", p.canceled, "canceled_at", p.canceledAt == null ? null : Store.date(p.canceledAt),
                        "charge_code", "CH" + p.id, "payment_status", p.canceled ? "Cancel" : "Sale",
                        "payment_method", Json.bool(t, "is_pay") ? "CreditCard" : null, "payment_info", new JsonObject(),
                        "cancel_fee", Json.num(t, "cancel_fee", 0), "cancel_key", p.cancelKey, "charge_cancel_key", p.cancelKey,
                        "checkin_count", p.checkins, "checkin_key", p.checkinKey, "transfer_status", p.transferStatus,
                        "transfer_code", p.transferCode, "code", p.code, "transfer_url", url(s, e, p)));
            }
            JsonArray kinds = new JsonArray();
            for (JsonElement k : Json.arr(me.getAsJsonObject(), "ticket_contents")) {
                JsonObject t = k.getAsJsonObject().deepCopy();
                t.addProperty("remaining", remaining(s, e, t));
                kinds.add(t);
            }
            out.add(Json.o("content_id", content, "purchased_tickets", bought, "unprocessed_tickets", unpaid,
                    "ticket_contents", kinds, "used_ticket_discount_codes", new JsonArray(), "unpaid_tickets", new JsonArray()));
        }
        return out;
    }
}
