package jp.co.calsazo.eventos.page.event;

/**
 * マッチビューア・画面遷移時パラメータクラス
 */
public class MatchViewerPageInfo extends PageInfo {

    // Constructor
    public MatchViewerPageInfo(int content_id, String url, boolean isShare) {
        super(51);
        contentId = content_id;
        this.url = url;
        this.isShare = isShare;
    }
}
