/*
 * Carries parameters for opening the information module at its list or at one item's detail. The
 * two-int constructor, which PageInfo.modulePageInfo also uses for deep links, sets Detail
 * together with both ids; the other constructors keep informationId at INT_UNDEFINE.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * インフォメーション・画面遷移時パラメータクラス
 */
public class InformationPageInfo extends PageInfo {
    // Type
    public enum InformationPageType {
        List,
        Detail
    }

    // プロパティ
    public InformationPageType infoPageType = InformationPageType.List;
    public int informationId = INT_UNDEFINE;

    // Constructor
    public InformationPageInfo() {
        super(Module.MODULE_ID_INFORMATION);
    }

    /**
     * インフォメーションリスト画面を開く
     * @param type
     */
    public InformationPageInfo(InformationPageType type) {
        super(Module.MODULE_ID_INFORMATION);
        infoPageType = type;
    }

    /**
     * インフォメーション詳細画面
     * @param content_id
     * @param informationId
     */
    public InformationPageInfo(int content_id, int informationId) {
        super(Module.MODULE_ID_INFORMATION);
        infoPageType = InformationPageType.Detail;
        this.informationId = informationId;
        contentId = content_id;
    }
}
