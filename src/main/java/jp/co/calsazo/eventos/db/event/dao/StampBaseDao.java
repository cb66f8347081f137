/*
 * Declares stamp base storage: a varargs insert, a full clear, and one entity per content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;

public interface StampBaseDao {

    void insertBase(StampBaseEntity... base);

    void deleteAllBase();

    StampBaseEntity getBaseById(int content_id);
}
