/*
 * Declares SNS storage: a varargs insert, single and bulk deletion, and one entity per content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.SnsEntity;

public interface SnsDao {

    void insert(SnsEntity... sns);

    void delete(SnsEntity sns);

    void deleteAll();

    SnsEntity getByContentId(int content_id);
}
