/*
 * Portal navigation data for the profile screen: both constructors fix the profile module, record
 * isInit and take the content ID from the first stored profile share record, and one of them also
 * carries a mail address.
 */
package jp.co.calsazo.eventos.page.portal;

import java.util.List;

import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;

public class PortalProfilePageInfo extends PortalPageInfo {

    public boolean isInit;

    public String mailAddress;

    public PortalProfilePageInfo(boolean isInit) {
        super(PortalModule.MODULE_ID_PORTAL_PROFILE);
        setIsInitAndContentId(isInit);
    }

    public PortalProfilePageInfo(boolean isInit, String mailAddress) {
        super(PortalModule.MODULE_ID_PORTAL_PROFILE);
        setIsInitAndContentId(isInit);
        this.mailAddress = mailAddress;
    }

    private void setIsInitAndContentId(boolean isInit) {
        this.isInit = isInit;
        List<ProfileShareEntity> profileShareList = new PortalProfileShareWorker().getAll();
        // With a null or empty list, contentId stays -1.
        if( profileShareList != null && profileShareList.size() >0 ){
            this.contentId = profileShareList.get(0).content_id;
        }
    }
}
