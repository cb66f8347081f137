/*
 * Widget block for the schedule module: it passes the common IDs, title and icon to
 * WidgetBlockModel, then sets the block type to Schedule and keeps the schedule widget entity it
 * was given.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;

/**
 * スケジュールのウィジットブロックモデル
 */
public class ScheduleWidgetBlockModel extends WidgetBlockModel  {
    public ScheduleWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, ScheduleWidgetEntity widget) {
        super(moduleId, contentId, title, iconUrl);

        // initialize
        this.type = ContentBlockModel.Type.Schedule;
        this.widgetEntity = widget;
    }

    public ScheduleWidgetEntity widgetEntity;
}
