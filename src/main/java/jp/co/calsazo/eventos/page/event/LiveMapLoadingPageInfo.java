/*
 * Navigation parameters for the live map loading page of one content, tied to the live map module.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * ライブマップ・ローディング画面遷移時パラメータクラス
 */
public class LiveMapLoadingPageInfo extends PageInfo {

    // Constructor
    public LiveMapLoadingPageInfo(int content_id) {
        super(Module.MODULE_ID_LIVE_MAP);
        contentId = content_id;
    }
}
