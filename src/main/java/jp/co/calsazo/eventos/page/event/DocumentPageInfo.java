/*
 * Navigation parameters for the document module. The page starts as the list, and documentId stays
 * INT_UNDEFINE until a detail page is targeted.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * 資料・画面遷移時パラメータクラス
 */
public class DocumentPageInfo extends PageInfo {
    // Type
    public enum DocumentPageType {
        List,
        Detail
    }

    // プロパティ
    public DocumentPageType pageType = DocumentPageType.List;
    /**
     * Set this only when pageType is Detail; the list page ignores it.
     */
    public int documentId = INT_UNDEFINE;

    // Constructor
    public DocumentPageInfo(int content_id) {
        super(Module.MODULE_ID_DOCUMENT);
        contentId = content_id;
    }
}
