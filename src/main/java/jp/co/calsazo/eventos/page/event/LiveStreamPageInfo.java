package jp.co.calsazo.eventos.page.event;

/**
 * ライブストリーム・画面遷移時パラメータクラス
 */
public class LiveStreamPageInfo extends PageInfo {
    // プロパティ
    public int liveStreamId;

    // Constructor
    public LiveStreamPageInfo(int content_id, int liveStreamId) {
        // modulePageInfo passes the deep link's inner detail ID as liveStreamId.
        super(55, content_id);
        this.liveStreamId = liveStreamId;
    }
}
