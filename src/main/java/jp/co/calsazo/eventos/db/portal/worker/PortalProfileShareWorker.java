/*
 * Holds the profile-share field definitions in the portal database and answers questions about
 * them. It decides whether the profile menu shows, whether any field is required, whether mail
 * address entry is enabled, and which image value an avatar selector key maps to. The yes/no
 * checks load every row with getAll and stop at the first match, so an empty table gives false.
 * PortalPersonalProfileWorker uses getAvatarProfileShareEntity and
 * getAvatarImagePathBySelectorItemKey to resolve the user's avatar.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/*******************************************************************
 *  説明：プロフィール共有ヘルパー
 * ******************************************************************/


public class PortalProfileShareWorker extends BaseWorker {

    public void insert(ProfileShareEntity... profile_share_entities){
        portalDb
                .ProfileShareDao()
                .insert(profile_share_entities);
    }

    public List<ProfileShareEntity> getAll(){
        return portalDb
                .ProfileShareDao()
                .getAll();
    }

    public List<ProfileShareEntity> getAllForDisplay(){
        return portalDb
                .ProfileShareDao()
                .getAllForDisplay();
    }

    // プロフィールメニューの表示可否
    public boolean isExist(){
        List<ProfileShareEntity> profile_share_entities = this.getAll();
        for(ProfileShareEntity profile_share_entity : profile_share_entities){
            // A field counts toward showing the menu only when it is enabled and not hidden, so a
            // table of only disabled or hidden fields gives false.
            if(profile_share_entity.is_enabled && !profile_share_entity.is_hidden) {
                return true;
            }
        }
        return false;
    }

    // 必須項目の存在判定
    public boolean isRequired() {
        List<ProfileShareEntity> profile_share_entities = this.getAll();
        for(ProfileShareEntity profile_share_entity : profile_share_entities) {
            if(profile_share_entity.isRequired()) {
                return true;
            }
        }
        return false;
    }

    public String getAvatarImagePathBySelectorItemKey(String selectorItemKey){
        ProfileShareEntity entity = portalDb
                                                .ProfileShareDao()
                                                .getAvatarProfileShareEntity();
        // Keys are resolved only while the avatar setting is in use; otherwise even a matching key
        // gives null.
        if(entity != null && entity.setting.avatar.is_used) {
            // Linear scan in stored order: the first item whose key equals the given one wins, and
            // no match falls through to null.
            for (ProfileShareEntity.SelecterItems selectorItems : entity.selector_items) {
                if (selectorItems.key.equals(selectorItemKey)) {
                    return selectorItems.value;
                }
            }
        }
        return null;
    }

    public ProfileShareEntity getAvatarProfileShareEntity(){
        return portalDb
                .ProfileShareDao()
                .getAvatarProfileShareEntity();
    }

    // send_mailsの有効判定
    public boolean isSendMailAddressEnable(){
        List<ProfileShareEntity> profile_share_entities = this.getAll();
        for(ProfileShareEntity profile_share_entity : profile_share_entities){
            // All three conditions must hold on the same row: answer method MAILADDRESS, default
            // entry form key MAILADDRESS, and the row enabled.
            if(profile_share_entity.getAnswerMethod() == ProfileShareEntity.AnswerMethod.MAILADDRESS &&
                    profile_share_entity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS &&
                    profile_share_entity.is_enabled){
                return true;
            }
        }
        return false;
    }

    public ProfileShareEntity getProfileShareEntityByEntryFormKey(String form_entry_key){
        return portalDb
                .ProfileShareDao()
                .getProfileShareEntityByEntryFormKey(form_entry_key);
    }
}
