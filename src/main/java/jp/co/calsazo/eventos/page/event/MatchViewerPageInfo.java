/*
 * Navigation parameters for the match viewer. The target URL and share flag are put in fields
 * inherited from PageInfo.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * マッチビューア・画面遷移時パラメータクラス
 */
public class MatchViewerPageInfo extends PageInfo {

    // Constructor
    public MatchViewerPageInfo(int content_id, String url, boolean isShare) {
        super(Module.MODULE_ID_MATCH_VIEWER);
        contentId = content_id;
        this.url = url;
        this.isShare = isShare;
    }
}
