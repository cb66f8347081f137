package jp.co.calsazo.eventos.page.portal;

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
        super(8);
    }

    /**
     * Opens Detail for one notice with moduleId fixed to 8; other constructors leave informationId
     * at -1.
     */
    public PortalInformationPageInfo(int contentId, int infomationId) {
        super(8);
        this.infoPageType = PortalInformationPageType.Detail;
        this.informationId = infomationId;
        this.contentId = contentId;
    }

    public PortalInformationPageInfo(PortalInformationPageType pageType) {
        super(8);
        this.infoPageType = pageType;
    }

}
