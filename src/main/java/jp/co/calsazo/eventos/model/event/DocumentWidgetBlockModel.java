/*
 * Widget block for documents: after the WidgetBlockModel constructor runs, the block type is set
 * to Document and the document widgets entity is stored with it.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;

public class DocumentWidgetBlockModel extends WidgetBlockModel {
    public DocumentWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, DocumentWidgetsEntity widgetEntity) {
        super(moduleId, contentId, title, iconUrl);

        this.type = ContentBlockModel.Type.Document;
        this.widgetEntity = widgetEntity;
    }

    public DocumentWidgetsEntity widgetEntity;
}
