/*
 * Declares SNS widget storage: a varargs insert, deletion of one entity or all of them, a full
 * listing, and a lookup by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.SnsWidgetEntity;

public interface SnsWidgetDao {

    void insert(SnsWidgetEntity... entities);

    void delete(SnsWidgetEntity entity);

    void deleteAll();

    List<SnsWidgetEntity> getAll();

    SnsWidgetEntity getByContentId(int content_id);
}
