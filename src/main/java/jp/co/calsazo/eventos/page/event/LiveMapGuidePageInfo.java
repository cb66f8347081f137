/*
 * Targets the live map module for a route guide: the two-int constructor stores the route id in
 * detailId, and the no-argument constructor marks detailId as INT_UNDEFINE.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * ライブマップ画面遷移時パラメータクラス
 */
public class LiveMapGuidePageInfo extends PageInfo {
    // プロパティ
    public int detailId;

    // Constructor
    public LiveMapGuidePageInfo() {
        super(Module.MODULE_ID_LIVE_MAP);
        detailId = INT_UNDEFINE;
    }

    /**
     * ガイド画面に飛ぶ
     * @param content_id
     * @param live_map_route_id
     */
    public LiveMapGuidePageInfo(int content_id, int live_map_route_id) {
        super(Module.MODULE_ID_LIVE_MAP);
        detailId = live_map_route_id;
        contentId = content_id;
    }
}
