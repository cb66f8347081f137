/*
 * Widget block that carries a live map widget entity; the shared block fields go to
 * WidgetBlockModel.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.LiveMapWidgetEntity;

public class LiveMapWidgetBlockModel extends WidgetBlockModel {
    public LiveMapWidgetEntity widgetEntity;

    public LiveMapWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, LiveMapWidgetEntity widgetEntity) {
        super(moduleId, contentId, title, iconUrl);
        // Assigned after super returns, so LiveMap is the type this block ends up with.
        type = ContentBlockModel.Type.LiveMap;
        this.widgetEntity = widgetEntity;
    }
}
