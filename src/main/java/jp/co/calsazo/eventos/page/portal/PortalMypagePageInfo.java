package jp.co.calsazo.eventos.page.portal;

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

    /**
     * Opens Top with moduleId 22 and contentId left at INT_UNDEFINE.
     */
    public PortalMypagePageInfo() {
        super(22);
    }

    public PortalMypagePageInfo(int contentId) {
        super(22);
        this.contentId = contentId;
    }

    public PortalMypagePageInfo(int contentId, MypagePageType pageType) {
        super(22);
        this.contentId = contentId;
        this.pageType = pageType;
    }
}
