/*
 * Holds login-screen settings for one content: a Base block with display flags, title and image
 * data, raw auth method strings and per-content lock entries. String settings are mapped to the
 * TitleType and MethodType enums on demand, with any unrecognized or null string becoming Unknown.
 * Lock entries are looked up by content id and decide whether a whole content is locked or only
 * certain detail keys.
 */
package jp.co.calsazo.eventos.db.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * ログイン関連の設定群
 */
public class LoginEntity {

    public enum TitleType {
        Text,
        Image,
        Unknown
    }

    public enum MethodType {
        Eventos,
        Au,
        Apple,
        Bnid,
        OpenId,
        Jid,
        Unknown,
    }

    /**
     * Matching is exact and case-sensitive: "OpenId" gives OpenId, while "openid" or null fall
     * into the catch and give Unknown.
     */
    public static MethodType convertStringToAuthMethod(String method_type) {
        MethodType tmp;
        try {
            tmp = MethodType.valueOf(method_type);
        } catch (Exception e) {
            tmp = MethodType.Unknown;
        }
        return tmp;
    }

    public int content_id;
    public Base base = new Base();

    /**
     * ベースコンテンツ設定
     */
    public static class Base {
        public boolean is_enabled;
        public boolean is_required_at_startup;
        public boolean is_enabled_skip_at_startup;

        public String title_type;
        public String title_text;
        public ImageObject title_image = new ImageObject();

        public ImageObject image = new ImageObject();

        public String description;

        public String bnid_description;

        public String auth_division_code;

        public boolean is_required_registration;

        public List<String> auth_method = new ArrayList<>();


        public List<Lock> lock = new ArrayList<>();

        public int[] share_open_id_setting = new int[0];


        /**
         * Same exact-name mapping applied to title_type; a null title_type also yields Unknown.
         */
        public TitleType getTitleType() {
            TitleType tmp;
            try {
                tmp = TitleType.valueOf(this.title_type);
            } catch (Exception e) {
                tmp = TitleType.Unknown;
            }
            return tmp;
        }

        /**
         * Keeps the order and any duplicates of auth_method, mapping each entry on its own, e.g.
         * ["Eventos", "foo"] gives [Eventos, Unknown].
         */
        public List<MethodType> getMethodTypes() {
            List<MethodType> list = new ArrayList<>();
            for (String m_type : auth_method) {
                MethodType tmp;
                try {
                    tmp = MethodType.valueOf(m_type);
                } catch (Exception e) {
                    tmp = MethodType.Unknown;
                }
                list.add(tmp);
            }
            return list;
        }

        /**
         * Like getMethodTypes, but drops entries exactly equal to "Eventos" before mapping, so
         * ["Eventos", "Apple"] gives [Apple].
         */
        public List<MethodType> getIgnoreEventosMethodTypes() {
            List<MethodType> list = new ArrayList<>();
            for (String m_type : auth_method) {
                if(MethodType.Eventos.toString().equals(m_type)){
                    continue;
                }
                MethodType tmp;
                try {
                    tmp = MethodType.valueOf(m_type);
                } catch (Exception e) {
                    tmp = MethodType.Unknown;
                }
                list.add(tmp);
            }
            return list;
        }

        /**
         * True when any auth_method entry is exactly "Eventos"; an empty list gives false. isBnid
         * below works the same way for "Bnid".
         */
        public boolean isEventos(){
            for (String m_type : auth_method) {
                if(MethodType.Eventos.toString().equals(m_type)){
                    return true;
                }
            }
            return false;
        }

        public boolean isBnid(){
            for (String m_type : auth_method) {
                if(MethodType.Bnid.toString().equals(m_type)){
                    return true;
                }
            }
            return false;
        }

        /**
         * OpenId counts only when share_open_id_setting is non-null and non-empty as well as
         * listed in auth_method; an OpenId entry with an empty array still gives false.
         */
        public boolean isOpenId(){
            if(share_open_id_setting == null || share_open_id_setting.length == 0) {
                return false;
            }
            for (String m_type : auth_method) {
                if(MethodType.OpenId.toString().equals(m_type)){
                    return true;
                }
            }
            return false;
        }
    }


    /**
     * ロック設定
     */
    public static class Lock {
        public int content_id;
        public DetailSetting detail_setting = new DetailSetting();
    }

    /**
     * Returns the first lock entry whose content_id matches, or null when none does, so callers
     * must handle null.
     */
    public Lock getLock(int content_id) {
        for (Lock content : base.lock) {
            if (content.content_id == content_id) {
                return content;
            }
        }
        return null;
    }

    /**
     * A content is locked as a whole only when it has a lock entry whose detail setting is
     * disabled; with the detail setting enabled the lock applies per key instead, and this returns
     * false.
     */
    public boolean isLockContentId(int content_id) {
        Lock lock = getLock(content_id);
        return lock != null && !lock.detail_setting.is_enabled;
    }

    /**
     * True only when the entry's detail setting is enabled and its keys contain details_key by
     * exact match; a missing entry, a disabled setting or a null details_key all give false.
     */
    public boolean isLockContentKey(int content_id, String details_key) {
        Lock lock = getLock(content_id);
        if (lock != null && lock.detail_setting.is_enabled) {
            for (String contentKey : lock.detail_setting.keys) {
                if (contentKey.equals(details_key)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class DetailSetting {
        public boolean is_enabled;
        public List<String> keys = new ArrayList<>();
    }

    public static class AuthMethod {
        public String method_type;
    }
}
