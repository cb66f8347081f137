/*
 * Declares a single-entity store: insert one entity and read it back with no key.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;

public interface TicketLimitedDao {

    void insert(TicketLimitedEntity entity);

    TicketLimitedEntity get();
}
