/*
 * Declares varargs insert, single delete, clear-all, a full listing and a single-entity lookup by
 * content id for InformationWidgetEntity.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;

/**
 * お知らせウィジェット(information_widget)
 */
public interface InformationWidgetDao {
    void insert(InformationWidgetEntity... widgets);

    void delete(InformationWidgetEntity widget);

    void deleteAll();

    List<InformationWidgetEntity> getAll();

    InformationWidgetEntity getByContentId(int content_id);
}
