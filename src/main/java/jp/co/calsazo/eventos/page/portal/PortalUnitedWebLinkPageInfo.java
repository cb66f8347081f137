package jp.co.calsazo.eventos.page.portal;

public class PortalUnitedWebLinkPageInfo extends PortalPageInfo {
    public enum PortalUnitedWebLinkPageType {
        List,
        Detail
    }

    public PortalUnitedWebLinkPageType infoPageType = PortalUnitedWebLinkPageType.List;
    public int detailId = -1;

    public PortalUnitedWebLinkPageInfo() {
        super(9);
    }

    /**
     * Supplying ids opens Detail; the other constructors leave detailId at -1 and contentId at
     * INT_UNDEFINE.
     */
    public PortalUnitedWebLinkPageInfo(int contentId, int detailId) {
        super(9);
        this.infoPageType = PortalUnitedWebLinkPageType.Detail;
        this.detailId = detailId;
        this.contentId = contentId;
    }

    public PortalUnitedWebLinkPageInfo(PortalUnitedWebLinkPageType pageType) {
        super(9);
        this.infoPageType = pageType;
    }
}
