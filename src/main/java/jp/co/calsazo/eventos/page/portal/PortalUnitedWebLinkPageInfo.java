/*
 * Portal navigation data for the united web link list or one detail entry; every constructor fixes
 * the portal united web link module.
 */
package jp.co.calsazo.eventos.page.portal;

import jp.co.calsazo.eventos.common.module.PortalModule;

public class PortalUnitedWebLinkPageInfo extends PortalPageInfo {
    public enum PortalUnitedWebLinkPageType {
        List,
        Detail
    }

    public PortalUnitedWebLinkPageType infoPageType = PortalUnitedWebLinkPageType.List;
    public int detailId = -1;

    public PortalUnitedWebLinkPageInfo() {
        super(PortalModule.MODULE_ID_PORTAL_UNITED_WEB_LINK);
    }

    /**
     * Only this form sets detailId and contentId; the others leave both at -1, including a Detail
     * type passed to the page-type constructor.
     */
    public PortalUnitedWebLinkPageInfo(int contentId, int detailId) {
        super(PortalModule.MODULE_ID_PORTAL_UNITED_WEB_LINK);
        this.infoPageType = PortalUnitedWebLinkPageType.Detail;
        this.detailId = detailId;
        this.contentId = contentId;
    }

    public PortalUnitedWebLinkPageInfo(PortalUnitedWebLinkPageType pageType) {
        super(PortalModule.MODULE_ID_PORTAL_UNITED_WEB_LINK);
        this.infoPageType = pageType;
    }
}
