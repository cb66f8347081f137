/*
 * Carries parameters for the profile screen: whether it is the initial setup, an optional mail
 * address, and whether to send a profile mail. Each constructor runs setIsInitAndContentId, which
 * reads the stored profile shares from the local database, so building an instance touches the
 * local store.
 */
package jp.co.calsazo.eventos.page.event;

import java.util.List;

import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;

/**
 * プロフィール・画面遷移時パラメータクラス
 */
public class ProfilePageInfo extends PageInfo {
    public boolean isInit;
    public String mailAddress;
    public boolean sendProfileMail;

    // Constructor
    public ProfilePageInfo(boolean isInit) {
        super(Module.MODULE_ID_PROFILE);
        setIsInitAndContentId(isInit);
    }

    public ProfilePageInfo(boolean isInit, boolean sendProfileMail) {
        super(Module.MODULE_ID_PROFILE);
        setIsInitAndContentId(isInit);
        this.sendProfileMail = sendProfileMail;
    }

    public ProfilePageInfo(boolean isInit, String mailAddress, boolean sendProfileMail) {
        super(Module.MODULE_ID_PROFILE);
        setIsInitAndContentId(isInit);
        this.mailAddress = mailAddress;
        this.sendProfileMail = sendProfileMail;
    }

    /**
     * Takes contentId from the first stored profile share; when the list is null or empty,
     * contentId stays INT_UNDEFINE.
     */
    private void setIsInitAndContentId(boolean isInit) {
        this.isInit = isInit;

        ProfileShareWorker worker = new ProfileShareWorker();
        List<ProfileShareEntity> profileShareEntityList = worker.getAll();
        if(profileShareEntityList != null && profileShareEntityList.size() > 0) {
            contentId = profileShareEntityList.get(0).content_id;
        }
    }
}
