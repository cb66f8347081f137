/*
 * Navigation parameters for the stamp rally. The target sub-page defaults to the stamp list,
 * stampId to INT_UNDEFINE and isVoucherGet to false.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * スタンプラリー・画面遷移時パラメータクラス
 */
public class StampPageInfo extends PageInfo {
    // Type
    public enum StampPageType {
        Stamp_List,
        Detail_Prize,
        QRCode,
        QRCode_Done
    }

    // プロパティ
    public StampPageType stampPageType = StampPageType.Stamp_List;
    /**
     * Null until a caller records the sub-page this navigation came from.
     */
    public StampPageType openFromPage;
    public int stampId = INT_UNDEFINE;
    public boolean isVoucherGet = false;

    // Constructor
    public StampPageInfo(int content_id) {
        super(Module.MODULE_ID_STAMP);
        contentId = content_id;
    }
}
