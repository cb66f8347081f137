package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * ウィジットブロックモデルの基底
 */
public abstract class WidgetBlockModel extends ContentBlockModel {
    /**
     * Starts with the Widget type; the concrete widget models may replace it afterwards.
     */
    public WidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(ContentBlockModel.Type.Widget, moduleId, contentId);

        this.title = title;
        this.iconUrl = iconUrl;
    }
}
