/*
 * Reads the user's personal profile rows in userDb and combines them with ProfileShareWorker
 * settings to produce the avatar image path, nickname, display name and mail address, each for the
 * shared or unshared profile chosen by is_share. Missing data gives null for avatar and nickname
 * and an empty string for name and mail.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;
import java.util.Locale;

import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PersonalProfileWorker extends BaseWorker {

    public void insert(PersonalProfileEntity... entity) {
        userDb.PersonalProfileDao().insert(entity);
    }

    public List<PersonalProfileEntity> getAll() {
        return userDb.PersonalProfileDao().getAll();
    }

    public void deleteAll() {
        userDb.PersonalProfileDao().deleteAll();
    }

    public boolean isExist() {
        return getAll().size() == 0 ? false : true;
    }

    public String getAvatarImagePath(boolean is_share) {

        //アバターの配列取得
        PersonalProfileEntity avatarPersonalProfile = userDb.PersonalProfileDao().getAvatarPersonalProfile(is_share);

        // The stored avatar value is a selector item key, not a path; ProfileShareWorker maps it
        // to the image path, and a missing profile or key returns null before that lookup.
        if (avatarPersonalProfile == null || avatarPersonalProfile.getAvatar() == null) {
            return null;
        }
        String avatarSelectorItemKey = avatarPersonalProfile.getAvatar();

        ProfileShareWorker profileShareWorker = new ProfileShareWorker();

        return profileShareWorker.getAvatarImagePathBySelectorItemKey(avatarSelectorItemKey);
    }

    public String getNickname(boolean is_share) {

        PersonalProfileEntity entity = userDb.PersonalProfileDao().getAvatarPersonalProfile(is_share);
        if (entity == null || entity.getNickname() == null) {
            return null;
        }

        // A stored nickname is returned only while ProfileShareWorker still has an avatar
        // profile-share entity; without it the result is null even though the nickname exists.
        ProfileShareWorker profileShareWorker = new ProfileShareWorker();
        //不使用になっているNicknameは表示しない
        ProfileShareEntity profileShareAvatarItem = profileShareWorker.getAvatarProfileShareEntity();
        if (profileShareAvatarItem == null) {
            return null;
        }

        // 有効
        return entity.getNickname();
    }

    /**
     * アバター・ニックネームが未登録かどうか判定する
     *
     * @param is_share
     * @return
     */
    public boolean isUnregisteredAvatar(boolean is_share) {

        ProfileShareWorker profileShareWorker = new ProfileShareWorker();
        ProfileShareEntity avatarProfileShareEntity = profileShareWorker.getAvatarProfileShareEntity();

        // With no avatar profile-share entity the profile counts as registered and the nickname is
        // not checked at all. Otherwise a missing avatar image counts only when the avatar setting
        // is_used, while a missing nickname always counts.
        if (avatarProfileShareEntity == null) return false;

        // アバター使用の場合
        if (avatarProfileShareEntity.setting.avatar.is_used) {
            String avatarPersonalProfileImagePath =
                    getAvatarImagePath(is_share);
            if (avatarPersonalProfileImagePath == null) {
                return true;
            }
        }

        String nicknameValue = getNickname(is_share);
        // ニックネームが未登録
        if (nicknameValue == null) {
            return true;
        }

        return false;
    }

    public String getName(boolean is_share) {

        PersonalProfileEntity entity = userDb.PersonalProfileDao().getNamePersonalProfile(is_share);
        if (entity == null) {
            return "";
        }
        String firstName = entity.getFirstName();
        String lastName = entity.getLastName();
        String space = "";
        // The space is added only when both parts are non-empty; an English default locale puts
        // first name before last, any other puts last first, e.g. first A and last B give A B or B
        // A, and an empty first name gives just B.
        if (!firstName.isEmpty() && !lastName.isEmpty()) {
            space = " ";
        }
        if (Locale.ENGLISH.getLanguage().equals(Locale.getDefault().getLanguage())) {
            return firstName + space + lastName;
        }
        return lastName + space + firstName;
    }

    public String getMailAddress(boolean is_share) {
        ProfileShareWorker profileShareWorker = new ProfileShareWorker();
        // The mail address is withheld as an empty string whenever ProfileShareWorker reports
        // sending disabled, before any profile row is read.
        if (!profileShareWorker.isSendMailAddressEnable()) {
            return "";
        }

        PersonalProfileEntity entity = userDb.PersonalProfileDao().getMailAddressPersonalProfile(is_share);
        if (entity == null) {
            return "";
        }
        return entity.text_value;
    }
}
