/*
 * Targets the my page module, optionally for a content id and one of its sub-pages; pageType
 * defaults to Top and contentId to INT_UNDEFINE when the constructor does not supply them.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * マイページ・画面遷移時パラメータクラス
 */
public class MypagePageInfo extends PageInfo {
    // Type
    public enum MypagePageType {
        Top,
        LoginInfo,
        MailDeliver,
        MyTicket,
        Badge,
        Favorite,
        Unsubscribe
    }

    // プロパティ
    public MypagePageType pageType = MypagePageType.Top;

    // Constructor
    public MypagePageInfo() {
        super(Module.MODULE_ID_MYPAGE);
    }

    public MypagePageInfo(int content_id) {
        super(Module.MODULE_ID_MYPAGE);
        this.contentId = content_id;
    }

    public MypagePageInfo(int content_id, MypagePageType mypagePageType) {
        super(Module.MODULE_ID_MYPAGE);
        this.contentId = content_id;
        this.pageType = mypagePageType;
    }
}
