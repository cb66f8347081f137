/*
 * Combines one configured profile item from ProfileShareEntity with one user's answer from
 * PersonalProfileEntity into a single flattened object. The constructor copies the item's key,
 * label, priority and required flag, then picks a Setting subclass by answer method: NameSetting,
 * AddressSetting and AvatarSetting read the matching answer getters, and OtherSetting handles
 * every other method. Each defined choice becomes a SelectorItem flagged with whether the user
 * picked it. createUserIdEntity instead turns an instance into a user ID entry. A null answer
 * leaves every user value at its default.
 */
package jp.co.calsazo.eventos.db.base.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 相手に渡すstringの型を定義
 */
public class ProfileDataEntity {

    /**
     * These defaults remain for an instance built with the no-argument constructor, where
     * createUserIdEntity fills only type and setting.
     */
    private String key = "";
    private String type = "";
    private String label = "";
    private Integer priority = 0;
    private Boolean required = false;
    private Setting setting = null;
    private List<SelectorItem> selector_items = new ArrayList<>();

    /**
     * エンティティを生成します。
     */
    public ProfileDataEntity() {}

    /**
     * エンティティを生成します。
     *
     * @param item 項目
     * @param value 値
     */
    public ProfileDataEntity(ProfileShareEntity item, PersonalProfileEntity value) {
        key = item.entry_form_key;
        type = item.answer_method;
        this.label = item.label;
        priority = item.priority;
        required = item.is_required;
        // getAnswerMethod maps any unrecognised method to UNKNOWN, which falls to the default
        // branch, so every path assigns setting. NameSetting and AddressSetting need only
        // item.setting, while the other two also need the choices or the answer method.
        switch (item.getAnswerMethod()) {
            case NAME: setting = new NameSetting(item.setting, value); break;
            case ADDRESS: setting = new AddressSetting(item.setting, value); break;
            case AVATAR: setting = new AvatarSetting(item, value); break;
            default: setting = new OtherSetting(item, value); break;
        }

        // item.selector_items must not be null here; every defined choice gets one SelectorItem in
        // the item's order, whatever the answer method.
        for (ProfileShareEntity.SelecterItems selecterItems : item.selector_items) {
            this.selector_items.add(new SelectorItem(selecterItems, value, item.getAnswerMethod()));
        }
    }

    /**
     * IDを生成します。
     *
     * @param user_id ユーザーID
     */
    public ProfileDataEntity createUserIdEntity(int user_id) {
        // Changes and returns this same instance rather than a copy, so it can be chained after
        // the no-argument constructor; key, label and the choice list keep whatever they already
        // held.
        this.type = "ID";
        this.setting = new UserIdSetting(user_id);
        return this;
    }

    /**
     * Empty base type, so the setting field can hold any of the subclasses below.
     */
    class Setting {}

    // ユーザーID
    class UserIdSetting extends Setting {

        public String place_holder = "";

        public String user_value = "";

        public UserIdSetting(int url_id) {
            // A negative ID leaves user_value as "": 42 becomes "42" while -1 stays empty.
            // place_holder is always "" for this setting.
            if (url_id >= 0) {
                this.user_value = String.valueOf(url_id);
            }
        }
    }

    // 名前
    class NameSetting extends Setting {

        private Boolean use_kana;

        private Item last_name = new Item();

        private Item first_name = new Item();

        private Item last_name_kana = new Item();

        private Item first_name_kana = new Item();

        public NameSetting(ProfileShareEntity.Setting item, PersonalProfileEntity value) {
            // item must not be null. All four name placeholders are copied even when use_kana is
            // false, and the user values stay "" when there is no answer.
            this.use_kana = item.use_kana;
            this.last_name.place_holder = item.last_name.place_holder;
            this.first_name.place_holder = item.first_name.place_holder;
            this.last_name_kana.place_holder = item.last_name_kana.place_holder;
            this.first_name_kana.place_holder = item.first_name_kana.place_holder;
            if (value != null) {
                this.last_name.user_value = value.getLastName();
                this.first_name.user_value = value.getFirstName();
                this.last_name_kana.user_value = value.getLastNameKana();
                this.first_name_kana.user_value = value.getFirstNameKana();
            }
        }

        private class Item {
            public String place_holder = "";
            public String user_value = "";
        }

    }

    // 住所
    class AddressSetting extends Setting {

        private Item postal_code = new Item();

        private Item prefecture = new Item();

        private Item address1 = new Item();

        private Item address2 = new Item();

        private Item address3 = new Item();

        public AddressSetting(ProfileShareEntity.Setting item, PersonalProfileEntity value) {
            // Each address part copies its own required flag, placeholder and label, so these
            // flags can differ from the item-level required copied in the outer constructor.
            this.postal_code.required = item.postal_code.is_required;
            this.postal_code.place_holder = item.postal_code.place_holder;
            this.postal_code.label = item.postal_code.label;
            this.prefecture.required = item.prefecture.is_required;
            this.prefecture.place_holder = item.prefecture.place_holder;
            this.prefecture.label = item.prefecture.label;
            this.address1.required = item.address1.is_required;
            this.address1.place_holder = item.address1.place_holder;
            this.address1.label = item.address1.label;
            this.address2.required = item.address2.is_required;
            this.address2.place_holder = item.address2.place_holder;
            this.address2.label = item.address2.label;
            this.address3.required = item.address3.is_required;
            this.address3.place_holder = item.address3.place_holder;
            this.address3.label = item.address3.label;
            if (value != null) {
                this.postal_code.user_value = value.getPostalCode();
                this.prefecture.user_value = value.getPrefecture();
                this.address1.user_value = value.getAddress1();
                this.address2.user_value = value.getAddress2();
                this.address3.user_value = value.getAddress3();
            }
        }

        private class Item {
            public Boolean required = false;
            public String place_holder = "";
            public String user_value = "";
            public String label = "";
        }
    }

    // アバター
    class AvatarSetting extends Setting {

        private Avatar avatar = new Avatar();

        private Nickname nickname = new Nickname();

        public AvatarSetting(ProfileShareEntity item, PersonalProfileEntity value) {
            // The avatar part carries only the is_used flag, while the nickname part carries its
            // required flag and placeholder.
            this.avatar.used = item.setting.avatar.is_used;
            this.nickname.required = item.setting.nickname.is_required;
            this.nickname.place_holder = item.setting.nickname.place_holder;
            if (value != null) {
                this.avatar.user_value = getAvatarImagePath(item.selector_items, value);
                this.nickname.user_value = value.getNickname();
            }
        }

        /**
         * Turns the stored avatar key into the value of the choice with that key. For example,
         * after setAvatar("a2", ...) the choice with key "a2" and value "/img/2.png" yields
         * "/img/2.png", and an unmatched key yields "". Choice keys must be non-null for equals.
         */
        private String getAvatarImagePath(List<ProfileShareEntity.SelecterItems> items, PersonalProfileEntity value) {
            for (ProfileShareEntity.SelecterItems item : items) {
                if (item.key.equals(value.getAvatar())) {
                    return item.value;
                }
            }
            return "";
        }

        private class Avatar {
            public Boolean used = false;
            public String user_value = "";
        }

        private class Nickname {
            public Boolean required = false;
            public String place_holder = "";
            public String user_value = "";
        }
    }

    // その他
    class OtherSetting extends Setting {

        public String place_holder = "";

        public String user_value = "";

        public OtherSetting(ProfileShareEntity item, PersonalProfileEntity value) {
            this.place_holder = item.setting.place_holder;
            if (value != null) {
                // Choice-based methods turn the stored keys into display values; every other
                // method, UNKNOWN included, copies text_value unchanged.
                switch (item.getAnswerMethod()) {
                    case GENDER:
                    case SELECT:
                    case CHECKBOX:
                        this.user_value = buildUserValue(item.selector_items, value.selector_value);
                        break;
                    default:
                        this.user_value = value.text_value;
                        break;
                }
            }
        }

        /**
         * Follows the order of the stored entries, not the order of the choices, and skips keys
         * with no matching choice. Stored keys "c","a" with choices a→"Red" and c→"Blue" give
         * "Blue\nRed"; no match at all gives "".
         */
        private String buildUserValue(List<ProfileShareEntity.SelecterItems> selectorItems, List<HashMap<String, String>> selectorValue) {
            List<String> selectedValues = new ArrayList();
            for (HashMap<String, String> value : selectorValue) {
                ProfileShareEntity.SelecterItems find_item = findSelectorItemByKey(selectorItems, value.get("key"));
                if (find_item != null) {
                    selectedValues.add(find_item.value);
                }
            }
            return TextUtils.join("\n", selectedValues);
        }

        private ProfileShareEntity.SelecterItems findSelectorItemByKey(List<ProfileShareEntity.SelecterItems> selectorItems, String key) {
            // Returns the first choice whose key equals the given key; a null key matches nothing
            // and gives null.
            for (ProfileShareEntity.SelecterItems item : selectorItems) {
                if (item.key.equals(key)) {
                    return item;
                }
            }
            return null;
        }
    }

    // セレクター選択肢
    class SelectorItem {

        private String key = "";

        private String value = "";

        private Boolean user_value = false;

        /**
         * key and value come straight from the choice; user_value stays false when there is no
         * answer.
         */
        public SelectorItem(ProfileShareEntity.SelecterItems item, PersonalProfileEntity value, ProfileShareEntity.AnswerMethod answer_method) {
            this.key = item.key;
            this.value = item.value;
            if (value != null) {
                this.user_value = contains(value.selector_value, item.key, answer_method.equals(ProfileShareEntity.AnswerMethod.AVATAR));
            }
        }

        private Boolean contains(List<HashMap<String, String>> selector_value, String key, Boolean is_avatar) {
            if (key == null) {
                return false;
            }
            for (HashMap<String, String> selector : selector_value) {
                // For AVATAR the picked choice key sits in the "value" of the {"avatar", key}
                // entry written by setAvatar, so the match uses "value". Other methods store each
                // picked key under "key" via setSelectedKey or setSelectedKeyList.
                String selector_key = selector.get(is_avatar ? "value" : "key");
                if (key.equals(selector_key)) {
                    return true;
                }
            }
            return false;
        }
    }
}
