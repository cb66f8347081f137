/*
 * Model of the v2 error body: a title, a message and per-field items, each a key with its
 * messages. ApiV2Manager fills Error with Gson from failure responses, and callers query it with
 * the lookup helpers. The helpers return null or false instead of throwing when items is null.
 */
package jp.co.calsazo.eventos.api.base;

import java.util.ArrayList;
import java.util.List;

/// <summary>
/// API v2 エラーレスポンス クラス
/// </summary>
public class ApiV2Responce {

    /**
     * エラー
     * {"title": "...", "message": "...", "items": [{"key": "auth_information.account", "messages": ["..."]}]}
     */
    public static class Error {
        /**
         * タイトル
         */
        public String title;

        /**
         * メッセージ
         */
        public String message;

        /**
         * 項目毎のエラー
         */
        public List<Item> items = new ArrayList<>();

        /**
         * 最初のエラーメッセージ (無い場合null)
         */
        public String getFirstErrorMessage() {
            // items starts as an empty list but becomes null when parsed from a body holding
            // "items": null, so every helper checks it first.
            if (items == null) {
                return null;
            }
            // Items with null or empty messages are skipped: for [a=[], b=[x, y]] the result is
            // "x".
            for (Item item : items) {
                if (item.messages != null && !item.messages.isEmpty()) {
                    return item.messages.get(0);
                }
            }
            return null;
        }

        /**
         * 指定キーの最初のエラーメッセージ (無い場合null)
         */
        public String getFirstErrorMessage(String key) {
            if (items == null || key == null) {
                return null;
            }
            for (Item item : items) {
                // Exact key match, and only the first matching item counts; for key "profile.3",
                // an item keyed "profile" does not match.
                if (key.equals(item.key) && item.messages != null && !item.messages.isEmpty()) {
                    return item.messages.get(0);
                }
            }
            return null;
        }

        /**
         * 指定キーのいずれかのエラーがあるか (完全一致)
         */
        public boolean isExistKeys(String[] keys) {
            if (items == null || keys == null) {
                return false;
            }
            for (Item item : items) {
                for (String key : keys) {
                    // Each key is compared to item.key with equals, so an item with a null key
                    // never matches.
                    if (key.equals(item.key)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * 指定キーで始まるエラーがあるか (前方一致)
         */
        public boolean isPrefixExistKeys(String[] prefixes) {
            if (items == null || prefixes == null) {
                return false;
            }
            for (Item item : items) {
                for (String prefix : prefixes) {
                    // Prefix match; for example the prefix "auth_information." matches the key
                    // "auth_information.account".
                    if (item.key != null && item.key.startsWith(prefix)) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public String toString() {
            return "Error{title=" + title + ", message=" + message + ", items=" + items + "}";
        }
    }

    /**
     * 項目エラー
     */
    public static class Item {
        /**
         * 項目キー (例: auth_information.account, profile.3)
         */
        public String key;

        /**
         * メッセージ
         */
        public List<String> messages;

        @Override
        public String toString() {
            return key + "=" + messages;
        }
    }
}
