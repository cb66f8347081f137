/*
 * Storage contract for large-category rows keyed by content_id: insert one row, delete all rows
 * for an id, list them.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.TicketWidgetLargeCategoryEntity;

public interface TicketWidgetLargeCategoryDao {
    void insert(TicketWidgetLargeCategoryEntity entity);

    void deleteByContentId(int content_id);

    List<TicketWidgetLargeCategoryEntity> getByContentId(int content_id);
}
