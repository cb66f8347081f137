/*
 * Widget block for the SNS module: it passes the common IDs, title and icon to WidgetBlockModel,
 * then sets the block type to Sns and keeps the SNS widget entity it was given.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.SnsWidgetEntity;

/**
 * SNSのウィジットブロックモデル
 */
public class SnsWidgetBlockModel extends WidgetBlockModel  {
    public SnsWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, SnsWidgetEntity widget) {
        super(moduleId, contentId, title, iconUrl);

        // initialize
        this.type = ContentBlockModel.Type.Sns;
        this.widgetEntity = widget;
    }

    public SnsWidgetEntity widgetEntity;
}
