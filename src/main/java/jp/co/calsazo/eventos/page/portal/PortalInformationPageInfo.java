/*
 * Portal navigation data for notices: a list page by default, or one notice's detail when built
 * from a content ID and notice ID; every constructor fixes the portal information module.
 */
package jp.co.calsazo.eventos.page.portal;

import jp.co.calsazo.eventos.common.module.PortalModule;

/**
 * お知らせページ遷移情報データ。
 */
public class PortalInformationPageInfo extends PortalPageInfo {
    /** ページ情報：ページタイプ */
    public enum PortalInformationPageType {
        List, Detail
    }
    public PortalInformationPageType infoPageType = PortalInformationPageType.List;
    public int informationId = -1;

    public PortalInformationPageInfo() {
        super(PortalModule.MODULE_ID_PORTAL_INFORMATION);
    }

    /**
     * Only this form sets informationId and contentId; the others leave both at -1, even when the
     * page-type form is given Detail.
     */
    public PortalInformationPageInfo(int contentId, int infomationId) {
        super(PortalModule.MODULE_ID_PORTAL_INFORMATION);
        this.infoPageType = PortalInformationPageType.Detail;
        this.informationId = infomationId;
        this.contentId = contentId;
    }

    public PortalInformationPageInfo(PortalInformationPageType pageType) {
        super(PortalModule.MODULE_ID_PORTAL_INFORMATION);
        this.infoPageType = pageType;
    }

}
