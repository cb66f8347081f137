/*
 * Targets the live map module for a known content id, with no further parameters.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * ライブマップAR画面遷移時パラメータクラス
 */
public class LiveMapARPageInfo extends PageInfo {
    // Constructor

    /**
     * ARモード
     * @param content_id
     */
    public LiveMapARPageInfo(int content_id) {
        super(Module.MODULE_ID_LIVE_MAP, content_id);
    }
}
