/*
 * Declares insert, delete and clear operations for event entities, plus getOne for a single
 * entity.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.EventEntity;

public interface EventDao {

    void insert(EventEntity... events);

    void delete(EventEntity events);

    void deleteAll();

    EventEntity getOne();
}
