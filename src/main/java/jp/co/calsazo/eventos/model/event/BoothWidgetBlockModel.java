/*
 * Widget block for booths: after the WidgetBlockModel constructor runs, it sets the block type to
 * Booth and keeps the booth widget entity.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;

public class BoothWidgetBlockModel extends WidgetBlockModel {
    public BoothWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, BoothWidgetEntity widgetEntity) {
        super(moduleId, contentId, title, iconUrl);

        this.type = ContentBlockModel.Type.Booth;
        this.widgetEntity = widgetEntity;
    }

    public BoothWidgetEntity widgetEntity;
}
