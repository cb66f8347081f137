package jp.co.calsazo.eventos.page.event;

/**
 * ライブマップ・ローディング画面遷移時パラメータクラス
 */
public class LiveMapLoadingPageInfo extends PageInfo {

    // Constructor
    public LiveMapLoadingPageInfo(int content_id) {
        super(46);
        contentId = content_id;
    }
}
