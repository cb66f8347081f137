/*
 * Storage contract for a content's widget tickets: insert takes a TicketWidgetTicketEntity, while
 * getByContentId returns TicketEntity objects for that id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetTicketEntity;

public interface TicketWidgetTicketDao {
    void insert(TicketWidgetTicketEntity entity);

    void deleteByContentId(int content_id);

    List<TicketEntity> getByContentId(int content_id);
}
