package jp.co.calsazo.eventos.page.event;

/**
 * コンテンツ一覧ページ遷移情報データ。
 */
public class UnitedWebLinkPageInfo extends PageInfo {
    /** ページ情報：ページタイプ */
    public enum UnitedWebLinkPageType {
        List, Detail
    }
    public UnitedWebLinkPageType infoPageType = UnitedWebLinkPageType.List;
    public int detailId = -1;

    public UnitedWebLinkPageInfo() {
        super(39);
    }

    /**
     * Passing ids always opens Detail; the other constructors keep detailId at -1.
     */
    public UnitedWebLinkPageInfo(int contentId, int detailId) {
        super(39);
        this.infoPageType = UnitedWebLinkPageType.Detail;
        this.detailId = detailId;
        this.contentId = contentId;
    }

    /**
     * The caller picks List or Detail without an id, so detailId stays -1 here.
     */
    public UnitedWebLinkPageInfo(UnitedWebLinkPageType pageType) {
        super(39);
        this.infoPageType = pageType;
    }

}
