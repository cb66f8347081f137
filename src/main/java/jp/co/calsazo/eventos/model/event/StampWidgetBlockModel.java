/*
 * Widget block for the stamp module: it passes the common IDs, title and icon to WidgetBlockModel,
 * then sets the block type to Stamp and keeps the stamp widget entity it was given.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;

/**
 * スタンプのウィジットブロックモデル
 */
public class StampWidgetBlockModel extends WidgetBlockModel  {
    public StampWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, StampWidgetEntity widget) {
        super(moduleId, contentId, title, iconUrl);

        // initialize
        this.type = ContentBlockModel.Type.Stamp;
        this.widgetEntity = widget;
    }

    public StampWidgetEntity widgetEntity;
}
