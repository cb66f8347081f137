/*
 * Targets the live stream module for a content id and the id of the one live stream to open.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * ライブストリーム・画面遷移時パラメータクラス
 */
public class LiveStreamPageInfo extends PageInfo {
    // プロパティ
    public int liveStreamId;

    // Constructor
    public LiveStreamPageInfo(int content_id, int liveStreamId) {
        super(Module.MODULE_ID_LIVE_STREAM, content_id);
        this.liveStreamId = liveStreamId;
    }
}
