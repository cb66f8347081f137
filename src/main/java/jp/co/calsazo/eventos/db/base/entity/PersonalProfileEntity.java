/*
 * Stores one user's answer to one profile item. Free-text answers go in text_value, and structured
 * answers go in selector_value as a list of small maps, each holding a "key" and usually a
 * "value". Each public setter (setName, setAddress, setAvatar, setImageObject, setSelectedKey,
 * setSelectedKeyList) clears that list before writing, so only the last kind written survives. The
 * getters scan the list through getValue and return "" or 0 when an entry is missing.
 * ProfileShareEntity and ProfileDataEntity read answers only through these getters and the two
 * public value fields.
 */
package jp.co.calsazo.eventos.db.base.entity;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * プロフィール共有
 */
public class PersonalProfileEntity {

    // ContentId
    public int content_id;
    // 共有許可
    public boolean is_share;
    // プロフィール項目キー
    @Expose
    public String entry_form_key = "";
    // テキストバリュー
    @Expose
    public String text_value = "";
    // セレクターバリュー
    @Expose
    public List<HashMap<String, String>> selector_value = new ArrayList<>();

    /**
     * エンティティを生成します。
     * @param content_id
     * @param is_share
     * @param entry_form_key
     * @param text_value
     */
    public PersonalProfileEntity(int content_id, boolean is_share, String entry_form_key, String text_value) {
        // Only text_value is set here; selector_value starts as an empty list and is filled by the
        // setters below.
        this.content_id = content_id;
        this.is_share = is_share;
        this.entry_form_key = entry_form_key;
        this.text_value = text_value;
    }

    /**
     * 値を取得します。
     * @param search_key キー
     * @return
     */
    private String getValue(String search_key) {
        // Returns the "value" of the first map whose "key" equals search_key, so later duplicates
        // are ignored. A missing entry, or a map with no "value" such as those written by setKey,
        // gives "", so callers never receive null from here.
        for (HashMap<String, String> value : selector_value) {
            String key = value.get("key");
            if (Objects.equals(key, search_key)) {
                String ret = value.get("value");
                return ret != null ? ret : "";
            }
        }
        return "";
    }

    /**
     * 値を設定します。
     * @param key
     * @param value
     */
    private void setValue(String key, String value) {
        // Appends without looking for an existing entry with the same key, which is why each
        // public setter clears the list first; otherwise getValue would keep returning the older
        // entry.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("value", value);
        selector_value.add(map);
    }

    /**
     * 値を設定します。
     * @param key
     */
    private void setKey(String key) {
        // Entries written here carry no "value"; getSelectedKey and getSelectedKeyList read only
        // "key".
        HashMap<String, String> map = new HashMap<>();
        map.put("key", key);
        selector_value.add(map);
    }

    // 名
    public String getFirstName() {
        // The lookup names in these getters must match those written by setName, setAddress and
        // setAvatar; a mismatched name simply reads as "".
        return getValue("first_name");
    }
    // 姓
    public String getLastName() {
        return getValue("last_name");
    }
    // 名(カナ)
    public String getFirstNameKana() {
        return  getValue("first_name_kana");
    }
    // 姓(カナ)
    public String getLastNameKana() {
        return  getValue("last_name_kana");
    }
    // 名前のバリューを設定します。
    public void setName(String first_name, String last_name, String first_name_kana, String last_name_kana) {
        // Clearing first means setName discards any address, avatar, image or selection entries
        // stored earlier in this entity.
        selector_value.clear();
        setValue("first_name", first_name);
        setValue("last_name", last_name);
        setValue("first_name_kana", first_name_kana);
        setValue("last_name_kana", last_name_kana);
    }

    // 郵便番号
    public String getPostalCode() {
        return getValue("postal_code");
    }
    // 都道府県
    public String getPrefecture() {
        return getValue("prefecture");
    }
    // 住所1
    public String getAddress1() {
        return getValue("address1");
    }
    // 住所2
    public String getAddress2() {
        return getValue("address2");
    }
    // 住所3
    public String getAddress3() {
        return getValue("address3");
    }

    /**
     * 画像の幅
     * @return
     */
    public int getWidth() {
        try {
            // A missing entry yields "", which Integer.parseInt rejects, so an absent or
            // non-numeric width reads as 0; for example, after setImageObject(null) width, height
            // and size all return 0.
            return Integer.parseInt(getValue("width"));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 画像の容量
     * @return
     */
    public int getSize() {
        try {
            return Integer.parseInt(getValue("size"));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 画像の高さ
     * @return
     */
    public int getHeight() {
        try {
            return Integer.parseInt(getValue("height"));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 画像のパス
     * @return
     */
    public String getFile() {
        return getValue("file");
    }

    /**
     * 画像のMIME
     * @return
     */
    public String getMine() {
        return getValue("mime");
    }

    /**
     * 画像を取得します。
     * @return 値
     */
    public ImageObject getImageObject() {
        // Builds a fresh object from the stored strings on each call, so changing the returned
        // object does not change this entity until it is passed back to setImageObject.
        ImageObject image = new ImageObject();
        image.file = getFile();
        image.width = getWidth();
        image.height = getHeight();
        image.size = getSize();
        image.mime = getMine();
        return image;
    }


    /**
     * 画像を設定します。
     */
    public void setImageObject(ImageObject value) {
        selector_value.clear();
        // With a null argument every entry is still written, as "", so the list holds five entries
        // either way; numbers are stored as decimal strings, so a width of 640 becomes "640".
        setValue("width", value != null ? Integer.valueOf(value.width).toString() : "");
        setValue("height", value != null ? Integer.valueOf(value.height).toString() : "");
        setValue("file", value != null ? value.file : "");
        setValue("mime", value != null ? value.mime : "");
        setValue("size", value != null ? Integer.valueOf(value.size).toString() : "");
    }

    /**
     * 住所のバリューを設定します。
     * @param postal_code 郵便番号
     * @param prefecture 都道府県
     * @param address1 住所1
     * @param address2 住所2
     * @param address3 住所3
     */
    public void setAddress(String postal_code, String prefecture, String address1, String address2, String address3) {
        selector_value.clear();
        setValue("postal_code", postal_code);
        setValue("prefecture", prefecture);
        setValue("address1", address1);
        setValue("address2", address2);
        setValue("address3", address3);
    }

    /**
     * アバター
     * @return
     */
    public String getAvatar() {
        return getValue("avatar");
    }

    /**
     * ニックネーム
     * @return
     */
    public String getNickname() {
        return getValue("nickname");
    }

    /**
     * アバターのバリューを設定します。
     *
     * @param avatar アバター
     * @param nickname ニックネーム
     */
    public void setAvatar(String avatar, String nickname) {
        selector_value.clear();
        setValue("avatar", avatar);
        setValue("nickname", nickname);
    }

    /**
     * 選択されたキーを取得します。
     * @return
     */
    public String getSelectedKey() {
        // Returns the first non-null key in list order, which after setSelectedKey or
        // setSelectedKeyList is the first selected key; an empty list gives "".
        for (HashMap<String, String> value : selector_value) {
            String ret = value.get("key");
            if(ret != null) return ret;
        }

        return "";
    }

    /**
     * キーを設定します。
     * @param key
     */
    public void setSelectedKey(String key) {
        selector_value.clear();
        // A null key leaves the list empty, so getSelectedKey then returns "".
        if(key != null) {
            setKey(key);
        }
    }

    /**
     * 選択されたキーを取得します。（リスト）
     * @return
     */
    public List<String> getSelectedKeyList() {
        List<String> ret = new ArrayList<>();
        for (HashMap<String, String> value : selector_value) {
            String key = value.get("key");
            if(key != null) ret.add(key);
        }

        return ret;
    }

    /**
     * キーを設定します。（リスト）
     * @param selected_key_list
     */
    public void setSelectedKeyList(List<String> selected_key_list) {
        selector_value.clear();
        // The list must not be null, since the for-each would throw. Keys are appended in order, a
        // null key included, but getSelectedKeyList drops null keys again.
        for(String selected_key : selected_key_list) {
            setKey(selected_key);
        }
    }

    /**
     * メールアドレスか判断します。
     * @return
     */
    public boolean isMailAddress() {
        // valueOf throws for a null key or any name outside DefaultEntryFormKey, such as
        // "mailaddress" in lowercase, and both cases give false; only the exact name MAILADDRESS
        // gives true.
        try {
            return (ProfileShareEntity.DefaultEntryFormKey.valueOf(entry_form_key) == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS);
        } catch (Exception ignored) {
            // 既定外のプロフィール項目キー
            return false;
        }
    }
}
