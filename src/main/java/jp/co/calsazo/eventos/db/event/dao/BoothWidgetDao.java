/*
 * Declares booth widget storage: batch insert, single and full delete, a full list, and a
 * one-entity lookup by content_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;

public interface BoothWidgetDao {

    void insert(BoothWidgetEntity... widgets);

    void delete(BoothWidgetEntity widget);

    void deleteAll();

    List<BoothWidgetEntity> getAll();

    BoothWidgetEntity getByContentId(int content_id);
}
