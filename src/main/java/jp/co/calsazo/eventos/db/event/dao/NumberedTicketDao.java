/*
 * Declares storage operations for numbered ticket entities: a varargs insert, single and bulk
 * deletion, a full listing, and a lookup by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.NumberedTicketEntity;

public interface NumberedTicketDao {

    void insert(NumberedTicketEntity... numbered_ticket);

    void delete(NumberedTicketEntity numbered_ticket);

    void deleteAll();

    List<NumberedTicketEntity> getAll();

    NumberedTicketEntity getByContentId(int content_id);
}
