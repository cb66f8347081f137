/*
 * Declares insert, delete and clear operations for document widget entities, and a single-widget
 * lookup by content_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;

public interface DocumentWidgetDao {

    void insert(DocumentWidgetsEntity... entities);

    void delete(DocumentWidgetsEntity entity);

    void deleteAll();

    DocumentWidgetsEntity getWidgetId(int content_id);
}
