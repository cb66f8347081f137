/*
 * Widget block that carries a match viewer widget entity; the shared block fields go to
 * WidgetBlockModel.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;

public class MatchViewerWidgetBlockModel extends WidgetBlockModel {
    public MatchViewerWidgetEntity widgetEntity;

    public MatchViewerWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, MatchViewerWidgetEntity widgetEntity) {
        super(moduleId, contentId, title, iconUrl);
        // Assigned after super returns, so MatchViewer is the type this block ends up with.
        type = ContentBlockModel.Type.MatchViewer;
        this.widgetEntity = widgetEntity;
    }
}
