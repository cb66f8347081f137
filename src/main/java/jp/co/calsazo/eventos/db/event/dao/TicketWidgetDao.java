/*
 * Declares ticket widget storage that takes one entity per insert rather than varargs, with
 * deletion of one entity or all of them, and a lookup by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;

public interface TicketWidgetDao {

    void insert(TicketWidgetEntity entity);

    void delete(TicketWidgetEntity entity);

    void deleteAll();

    TicketWidgetEntity getByContentId(int content_id);
}
