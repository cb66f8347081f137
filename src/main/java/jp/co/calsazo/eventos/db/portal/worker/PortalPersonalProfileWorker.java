/*
 * Reads and writes the user's personal profile in the per-user portal database. It also combines
 * that profile with the avatar profile-share settings from PortalProfileShareWorker to resolve the
 * avatar image, the nickname and whether registration is incomplete. Profile queries go through
 * DAOs reached from the inherited portalUserDb field. Share settings come from the portal database
 * through a new PortalProfileShareWorker on each call.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalPersonalProfileWorker extends BaseWorker {

    public void insert(PersonalProfileEntity... profile){
        portalUserDb
                .PersonalProfileDao()
                .insert(profile);
    }

    public List<PersonalProfileEntity> getAll(){
        return portalUserDb
                .PersonalProfileDao()
                .getAll();
    }

    public void deleteAll(){
        portalUserDb
                .PersonalProfileDao()
                .deleteAll();
    }

    // ユーザープロフィールの記録があるか.
    public boolean isExist() {
        // Loads every row only to test whether any exist, so an empty table gives false.
        List<PersonalProfileEntity> personal_profiles = this.getAll();
        return personal_profiles.size() != 0;
    }

    public String getAvatarImagePath(boolean is_share){
        // The stored avatar is a selector item key, not a path. The share settings map that key to
        // the image value, and a break anywhere in that chain yields null.
        PersonalProfileEntity personal_profile_entity = portalUserDb.PersonalProfileDao().getAvatarPersonalProfile(is_share);
        if(null != personal_profile_entity){
            if(null != personal_profile_entity.getAvatar()) {
                String selectorItemKey = personal_profile_entity.getAvatar();
                return new PortalProfileShareWorker().getAvatarImagePathBySelectorItemKey(selectorItemKey);
            }
        }
        return null;
    }

    public String getNickname(boolean is_share){
        PersonalProfileEntity personal_profile_entity = portalUserDb.PersonalProfileDao().getAvatarPersonalProfile(is_share);
        // A nickname is returned only while an avatar share setting exists, so without that
        // setting a stored nickname still gives null.
        if(null != personal_profile_entity && null != personal_profile_entity.getNickname() && null != new PortalProfileShareWorker().getAvatarProfileShareEntity()) {
            return personal_profile_entity.getNickname();
        }
        return null;
    }

    // アバターの未登録があるかどうか
    public boolean isUnregisteredAvatar(boolean is_share){
        // With no avatar share setting there is nothing to register, so the answer is false before
        // the profile is even read.
        ProfileShareEntity profile_share_avatar =  new PortalProfileShareWorker().getAvatarProfileShareEntity();
        if(profile_share_avatar == null){
            return false;
        }
        PersonalProfileEntity personal_profile_entity = portalUserDb.PersonalProfileDao().getAvatarPersonalProfile(is_share);

        if(null == personal_profile_entity) {
            return true;
        }

        // Example: avatar in use and a profile with a nickname but a null avatar gives true.
        // Avatar not in use and a profile with a nickname gives false. Any profile with a null
        // nickname gives true.
        if(profile_share_avatar.setting.avatar.is_used && null == personal_profile_entity.getAvatar()){
            return true;
        }
        return null == personal_profile_entity.getNickname();
    }
}
