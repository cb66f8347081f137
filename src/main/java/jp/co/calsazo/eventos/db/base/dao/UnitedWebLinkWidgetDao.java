/*
 * Declares write, clear and read access for united_web_link_widget; the varargs insert takes any
 * number of entities in one call, and getByContentId yields one entity.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;

/**
 * 連携WEBリンクウィジェット(united_web_link_widget)
 */
public interface UnitedWebLinkWidgetDao {
    void insert(UnitedWebLinkWidgetEntity... entities);

    void delete(UnitedWebLinkWidgetEntity entity);

    void deleteAll();

    List<UnitedWebLinkWidgetEntity> getAll();

    UnitedWebLinkWidgetEntity getByContentId(int content_id);
}
