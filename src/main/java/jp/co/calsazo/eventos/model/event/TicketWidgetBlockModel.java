/*
 * Ticket widget block that passes the module, content, title and icon values to WidgetBlockModel,
 * sets its type to Ticket and keeps the supplied TicketWidgetEntity.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;

public class TicketWidgetBlockModel extends WidgetBlockModel {
    public TicketWidgetEntity widgetEntity;
    public TicketWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, TicketWidgetEntity entity) {
        super(moduleId, contentId, title, iconUrl);

        this.type = ContentBlockModel.Type.Ticket;
        this.widgetEntity = entity;
    }
}
