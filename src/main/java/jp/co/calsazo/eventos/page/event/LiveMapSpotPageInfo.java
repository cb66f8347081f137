package jp.co.calsazo.eventos.page.event;

/**
 * ライブマップ画面遷移時パラメータクラス
 */
public class LiveMapSpotPageInfo extends PageInfo {
    // プロパティ
    public int detailId;

    // Constructor
    public LiveMapSpotPageInfo() {
        super(46);
        detailId = INT_UNDEFINE;
    }

    /**
     * スポット詳細画面に飛ぶ
     * @param content_id
     * @param detailId
     */
    public LiveMapSpotPageInfo(int content_id, int detailId) {
        // Same module ID 46 as the guide. Here detailId holds a spot ID.
        super(46);
        this.detailId = detailId;
        contentId = content_id;
    }
}
