/*
 * Declares stamp widget storage: a varargs insert, single and bulk deletion, and one widget looked
 * up by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;

public interface StampWidgetDao {

    void insertWidget(StampWidgetEntity... base);

    void delete(StampWidgetEntity entity);

    void deleteAllWidget();

    StampWidgetEntity getWidgetByContentId(int content_id);
}
