/*
 * Carries parameters for opening a commentary screen in chat or commentator mode for a given
 * content; commentary_key and channel_id are left for the caller to set after construction.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * 実況・画面遷移時パラメータクラス
 */
public class CommentaryPageInfo extends PageInfo {
    // Type
    public enum CommentaryPageType {
        Chat,
        Commentator
    }

    public CommentaryPageType pageType;
    public String commentary_key;
    public int channel_id;

    // Constructor
    public CommentaryPageInfo(CommentaryPageType type, int content_id) {
        super(Module.MODULE_ID_COMMENTARY);
        pageType = type;
        contentId = content_id;
    }
}
