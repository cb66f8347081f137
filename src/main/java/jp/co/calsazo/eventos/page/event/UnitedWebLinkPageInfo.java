/*
 * Navigation data for the united web link module: the no-argument constructor opens the list, the
 * (contentId, detailId) constructor opens one detail entry, and the page-type constructor sets
 * only the kind.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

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
        super(Module.MODULE_ID_UNITED_WEB_LINK);
    }

    /**
     * Only this constructor sets detailId; the others leave it at -1.
     */
    public UnitedWebLinkPageInfo(int contentId, int detailId) {
        super(Module.MODULE_ID_UNITED_WEB_LINK);
        this.infoPageType = UnitedWebLinkPageType.Detail;
        this.detailId = detailId;
        this.contentId = contentId;
    }

    public UnitedWebLinkPageInfo(UnitedWebLinkPageType pageType) {
        // Content ID is left as PageInfo sets it, so a Detail kind created here still has detailId
        // -1.
        super(Module.MODULE_ID_UNITED_WEB_LINK);
        this.infoPageType = pageType;
    }

}
