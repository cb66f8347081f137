/*
 * Describes one profile item as configured: its key, label, answer method, display flags,
 * per-method setting and list of choices. getAnswerMethod and getDefaultEntryFormKey turn the
 * stored strings into enums, falling back to UNKNOWN. isRequired reports whether the item must be
 * filled. checkRequired tests a PersonalProfileEntity answer against that rule by dispatching on
 * answer method to a checkRequired helper that reads the answer through its getters. Both treat a
 * disabled, uneditable or hidden item as never required.
 */
package jp.co.calsazo.eventos.db.base.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.util.StringUtil;

/**
 * プロフィール項目
 */
public class ProfileShareEntity {

    // ContentId
    public int content_id;
    // ProfileShareID
    public int share_profile_id = 0;
    // ProfileID
    public int profile_id = 0;
    // プロフィール項目キー
    public String entry_form_key;
    // ラベル
    public String label;
    // 回答方式
    public String answer_method;
    // 表示順
    public int priority;
    // プロフィール項目表示
    public boolean is_enabled;
    // 必須フラグ
    public boolean is_required;
    // 共有可・不可フラグ
    public boolean is_share;
    // 編集不可項目フラグ
    public boolean is_uneditable = false;
    // 非表示項目フラグ
    public boolean is_hidden = false;
    // 項目設定
    public Setting setting;
    // セレクター選択肢
    public List<SelecterItems> selector_items;

    /**
     * 回答方式を取得します。
     * @return 値
     */
    public AnswerMethod getAnswerMethod() {
        // valueOf throws for null and for any name outside AnswerMethod, and the match is
        // case-sensitive, so "name" also fails. Each of these gives UNKNOWN, so callers can switch
        // on the result without a null check.
        try {
            return AnswerMethod.valueOf(answer_method);
        } catch (Exception ignored) {
        }
        return AnswerMethod.UNKNOWN;
    }

    /**
     * プロフィール項目キーを取得します。
     * @return 値
     */
    public DefaultEntryFormKey getDefaultEntryFormKey() {
        // Same fallback as getAnswerMethod: a null key or a key outside the enum, such as "hobby",
        // gives UNKNOWN.
        try {
            return DefaultEntryFormKey.valueOf(entry_form_key);
        } catch (Exception ignored) {
        }
        return DefaultEntryFormKey.UNKNOWN;
    }


    /**
     * 選択肢の表示名を取得します。
     * @return 値
     */
    public List<String> getValues(List<String> keys) {
        // Maps each key to the value of the first choice with that key, keeping the order of keys
        // and dropping keys with no choice. Keys ["b","x"] over choices a and b give one value.
        // keys must hold no null and selector_items must not be null.
        List<String> values = new ArrayList();

        for (String key : keys) {
            for (SelecterItems item : selector_items) {
                if (key.equals(item.key)) {
                    values.add(item.value);
                    break;
                }
            }
        }

        return values;
    }

    /**
     * プロフィール項目が表示されていて編集可能な場合、必須かどうか判断します。
     *
     * @return 値
     */
    public boolean isRequired() {
        // Disabled, uneditable or hidden items are never required, whatever is_required says.
        if (!is_enabled || is_uneditable || is_hidden) return false;

        switch (getAnswerMethod()) {
            case NAME:
            case TEL:
            case GENDER:
            case DATE:
            case SINGLETEXT:
            case TEXT:
            case SELECT:
            case CHECKBOX:
            case MAILADDRESS:
            case SEARCHTEXT:
            case IMAGE:
                return is_required;
            // For ADDRESS the item-level is_required is ignored; the item counts as required when
            // any one of the five parts is marked required.
            case ADDRESS: {
                if (setting != null && setting.postal_code != null && setting.postal_code.is_required) return true;
                if (setting != null && setting.prefecture != null && setting.prefecture.is_required) return true;
                if (setting != null && setting.address1 != null && setting.address1.is_required) return true;
                if (setting != null && setting.address2 != null && setting.address2.is_required) return true;
                if (setting != null && setting.address3 != null && setting.address3.is_required) return true;
                return false;
            }
            // For AVATAR only the nickname's flag matters; the avatar image is never required.
            case AVATAR: {
                return (setting != null && setting.nickname != null && setting.nickname.is_required);
            }
            // UNKNOWN lands here, so an unrecognised method is never required.
            default:
                return false;
        }
    }
    
    /**
     * 必須項目が入っているかどうか
     *
     * @param value プロフィール共有
     * @return 値
     */
    public boolean checkRequired(PersonalProfileEntity value) {

        // Items the user cannot see or edit always pass, matching isRequired returning false for
        // them; calling a helper below directly skips this check.
        if (!is_enabled || is_uneditable || is_hidden) return true;

        switch (getAnswerMethod()) {
            case NAME:
                return checkRequiredName(value);
            case TEL:
            case DATE:
            case SINGLETEXT:
            case TEXT:
            case MAILADDRESS:
            case SEARCHTEXT:
                return checkRequiredText(value);
            case GENDER:
            case SELECT:
            case CHECKBOX:
                return checkRequiredSelect(value);
            case ADDRESS:
                return checkRequiredAddress(value);
            case AVATAR:
                return checkRequiredAvatar(value);
            case IMAGE:
                return checkRequiredImage(value);
            // UNKNOWN passes without looking at the answer.
            default:
                return true;
        }
    }

    /**
     * 必須項目が入っているかどうか
     *
     * @param value プロフィール共有
     * @return 値
     */
    public boolean checkRequiredName(PersonalProfileEntity value) {

        // When required, both name parts must be non-empty, so first "Taro" with last "" fails.
        if (is_required) {
            if (value == null) return false;
            if (value.getFirstName().isEmpty() || value.getLastName().isEmpty()) return false;
            // The kana parts are checked only when use_kana is set; a null setting skips them.
            if (setting != null && setting.use_kana) {
                if (value.getFirstNameKana().isEmpty() || value.getLastNameKana().isEmpty()) return false;
            }
        }
        return true;
    }

    /**
     * 必須項目が入っているかどうか
     *
     * @param value プロフィール共有
     * @return 値
     */
    public boolean checkRequiredImage(PersonalProfileEntity value) {

        if (is_required) {
            if (value == null) return false;
            // Only the stored file decides; width, height, size and MIME are not checked.
            if (StringUtil.nullOrEmpty(value.getFile())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 必須項目が入っているかどうか
     *
     * @param value プロフィール共有
     * @return 値
     */
    public boolean checkRequiredAddress(PersonalProfileEntity value) {

        // Checks each part against its own flag, independent of is_required, and a null answer
        // fails as soon as any part is required. If only prefecture is required and it is "", the
        // check fails even when every other part is filled.
        if (setting != null && setting.postal_code != null && setting.postal_code.is_required) {
            if (value == null || value.getPostalCode().isEmpty()) return false;
        }
        if (setting != null && setting.prefecture != null && setting.prefecture.is_required) {
            if (value == null || value.getPrefecture().isEmpty()) return false;
        }
        if (setting != null && setting.address1 != null && setting.address1.is_required) {
            if (value == null || value.getAddress1().isEmpty()) return false;
        }
        if (setting != null && setting.address2 != null && setting.address2.is_required) {
            if (value == null || value.getAddress2().isEmpty()) return false;
        }
        if (setting != null && setting.address3 != null && setting.address3.is_required) {
            if (value == null || value.getAddress3().isEmpty()) return false;
        }

        return true;
    }

    /**
     * 必須項目が入っているかどうか
     *
     * @param value プロフィール共有
     * @return 値
     */
    public boolean checkRequiredText(PersonalProfileEntity value) {

        // Passes when not required; otherwise the text must be non-null and non-empty, and
        // whitespace such as " " counts as filled.
        return !is_required || (value != null && value.text_value != null && !value.text_value.isEmpty());
    }

    /**
     * 必須項目が入っているかどうか
     *
     * @param value プロフィール共有
     * @return 値
     */
    public boolean checkRequiredSelect(PersonalProfileEntity value) {

        if (is_required) {
            if (value != null) {
                // Needs at least one stored key that matches a defined choice: with choices a and
                // b, stored keys ["z","b"] pass, while ["z"] or an empty list fail.
                for (String selected_key : value.getSelectedKeyList()) {
                    for (SelecterItems item : selector_items) {
                        if (selected_key.equals(item.key)) return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 必須項目が入っているかどうか
     *
     * @param value プロフィール共有
     * @return 値
     */
    public boolean checkRequiredAvatar(PersonalProfileEntity value) {

        // Fails only when the nickname is required and the answer is null or its nickname is
        // empty; the avatar choice is not checked.
        return (setting == null || setting.nickname == null || !setting.nickname.is_required || (value != null && !value.getNickname().isEmpty()));
    }

    /**
     * メールアドレスか判断します。
     * @return 値
     */
    public boolean isMailAddress() {
        // Unlike PersonalProfileEntity.isMailAddress, this checks the item's own key through
        // getDefaultEntryFormKey.
        return (getDefaultEntryFormKey() == DefaultEntryFormKey.MAILADDRESS);
    }

    /**
     * 回答方式。
     */
    public enum AnswerMethod {
        NAME,
        ADDRESS,
        TEL,
        GENDER,
        DATE,
        SINGLETEXT,
        TEXT,
        SELECT,
        CHECKBOX,
        AVATAR,
        MAILADDRESS,
        SEARCHTEXT,
        IMAGE,
        UNKNOWN
    }

    /**
     * プロフィール項目キー。
     */
    public enum DefaultEntryFormKey {
        NAME,
        ADDRESS,
        TEL,
        GENDER,
        BIRTHDAY,
        AVATAR,
        MAILADDRESS,
        UNKNOWN
    }

    /**
     * 項目設定エンティティ
     */
    public static class Setting {

        /**
         * Read by OtherSetting as the placeholder for every answer method it handles.
         */
        public String place_holder;

        public String result_label;

        public String mail_deliver_label;

        public int width = 0;

        public int height = 0;

        /**
         * Read by NameSetting and by checkRequiredName, where it adds the kana parts to the
         * required check.
         */
        public boolean use_kana;

        // 姓（設定）
        public SettingDetail last_name = new SettingDetail();

        // 名（設定）
        public SettingDetail first_name = new SettingDetail();

        // セイ（設定）
        public SettingDetail last_name_kana = new SettingDetail();

        // メイ（設定）
        public SettingDetail first_name_kana = new SettingDetail();

        // 住所１（設定）
        public SettingDetail address1 = new SettingDetail();

        // 住所２（設定）
        public SettingDetail address2 = new SettingDetail();

        // 住所３（設定）
        public SettingDetail address3 = new SettingDetail();

        // 都道府県（設定）
        public SettingDetail prefecture = new SettingDetail();

        // 郵便番号（設定）
        public SettingDetail postal_code = new SettingDetail();

        // アバター（設定）
        public SettingDetail avatar = new SettingDetail();

        // ニックネーム（設定）
        public SettingDetail nickname = new SettingDetail();

        // メール配信（設定）
        public boolean use_mail_deliver = true;

        // 画像正方形（設定）
        public boolean specify_size = true;
    }

    /**
     * 項目設定のアイテム
     */
    public static class SettingDetail {
        /**
         * is_required is read for the address parts and the nickname; is_used is read only for the
         * avatar part, by AvatarSetting.
         */
        public boolean is_required;
        public boolean is_used;
        public String place_holder;
        public String label;
    }

    /**
     * セレクター選択肢のアイテム
     */
    public static class SelecterItems {
        /**
         * key is matched against stored answer keys; value is what getValues and ProfileDataEntity
         * report for that choice.
         */
        public String key;
        public String value;
    }
}
