/*
 * Declares summary widget storage: a varargs insert, single and bulk deletion, and one widget
 * looked up by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.SummaryWidgetEntity;

public interface SummaryWidgetDao {

    void insertWidget(SummaryWidgetEntity... base);

    void delete(SummaryWidgetEntity entity);

    void deleteAllWidget();

    SummaryWidgetEntity getWidgetByContentId(int content_id);
}
