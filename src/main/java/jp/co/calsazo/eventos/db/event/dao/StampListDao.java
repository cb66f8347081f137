/*
 * Declares stamp list storage: a varargs insert, a full clear, and a lookup by content id; its
 * delete method takes a StampWidgetEntity.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.StampListEntity;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;

public interface StampListDao {

    void insertStampList(StampListEntity... item);

    void delete(StampWidgetEntity entity);

    void deleteStampList();

    StampListEntity getStampList(int content_id);
}
