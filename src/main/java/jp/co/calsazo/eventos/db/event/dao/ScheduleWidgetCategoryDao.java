/*
 * Declares schedule widget category storage: a varargs insert, single and bulk deletion, and two
 * list reads, one of all rows and one filtered by a content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetCategoryEntity;

public interface ScheduleWidgetCategoryDao {

    void insert(ScheduleWidgetCategoryEntity... list);

    void delete(ScheduleWidgetCategoryEntity entity);

    void deleteAll();

    List<ScheduleWidgetCategoryEntity> getAll();

    List<ScheduleWidgetCategoryEntity> getByContentId(int content_id);
}
