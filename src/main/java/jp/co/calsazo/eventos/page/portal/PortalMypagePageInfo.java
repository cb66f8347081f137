/*
 * Portal navigation data for My Page: Top by default, or login info, mail delivery settings or
 * unsubscribe when a type is given; each constructor fixes the portal My Page module, and those
 * with arguments also set the content ID.
 */
package jp.co.calsazo.eventos.page.portal;

import jp.co.calsazo.eventos.common.module.PortalModule;

/**
 * マイページ遷移情報データ。<br>
 */
public class PortalMypagePageInfo extends PortalPageInfo {
    public enum MypagePageType {
        Top,            // TOP
        LoginInfo,      // ログイン情報
        MailDeliver,    // メール配信可否詳細設定
        Unsubscribe     // 退会
    }
    public MypagePageType pageType = MypagePageType.Top;

    public PortalMypagePageInfo() {
        super(PortalModule.MODULE_ID_PORTAL_MYPAGE);
    }

    /**
     * Sets only the content ID, so the page stays Top.
     */
    public PortalMypagePageInfo(int contentId) {
        super(PortalModule.MODULE_ID_PORTAL_MYPAGE);
        this.contentId = contentId;
    }

    public PortalMypagePageInfo(int contentId, MypagePageType pageType) {
        super(PortalModule.MODULE_ID_PORTAL_MYPAGE);
        this.contentId = contentId;
        this.pageType = pageType;
    }
}
