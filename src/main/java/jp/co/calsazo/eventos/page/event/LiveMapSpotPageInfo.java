/*
 * Targets the live map module at a spot: detailId holds the spot id, which modulePageSearch fills
 * from a booth or place lookup, or INT_UNDEFINE when no spot is given.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * ライブマップ画面遷移時パラメータクラス
 */
public class LiveMapSpotPageInfo extends PageInfo {
    // プロパティ
    public int detailId;

    // Constructor
    public LiveMapSpotPageInfo() {
        super(Module.MODULE_ID_LIVE_MAP);
        detailId = INT_UNDEFINE;
    }

    /**
     * スポット詳細画面に飛ぶ
     * @param content_id
     * @param detailId
     */
    public LiveMapSpotPageInfo(int content_id, int detailId) {
        super(Module.MODULE_ID_LIVE_MAP);
        this.detailId = detailId;
        contentId = content_id;
    }
}
