/*
 * Declares ticket list storage that takes one entity per insert rather than varargs, with deletion
 * of one entity or all of them, and a lookup by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;

public interface TicketListDao {

    void insert(TicketListEntity entity);

    void delete(TicketListEntity entity);

    void deleteAll();

    TicketListEntity getByContentId(int content_id);
}
