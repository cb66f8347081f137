/*
 * Declares schedule widget storage: a varargs insert, single and bulk deletion, a full listing,
 * and a single entity looked up by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;

public interface ScheduleWidgetDao {

    void insert(ScheduleWidgetEntity... list);

    void delete(ScheduleWidgetEntity entity);

    void deleteAll();

    List<ScheduleWidgetEntity> getAll();

    ScheduleWidgetEntity getByContentId(int content_id);
}
