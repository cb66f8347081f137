/*
 * Widget block that carries a live stream widget entity; the shared block fields go to
 * WidgetBlockModel.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;

public class LiveStreamWidgetBlockModel extends WidgetBlockModel {
    public LiveStreamWidgetEntity widgetEntity;

    public LiveStreamWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, LiveStreamWidgetEntity widgetEntity) {
        super(moduleId, contentId, title, iconUrl);
        // Assigned after super returns, so LiveStream is the type this block ends up with.
        type = ContentBlockModel.Type.LiveStream;
        this.widgetEntity = widgetEntity;
    }
}
