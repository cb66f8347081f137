/*
 * Declares write, clear and read access to web_link_widget, with a content_id lookup returning one
 * entity and getAll returning a list.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;

/**
 * WEBリンクウィジェット(web_link_widget)
 */
public interface WebLinkWidgetDao {
    void insert(WebLinkWidgetEntity... entities);

    void delete(WebLinkWidgetEntity entity);

    void deleteAll();

    List<WebLinkWidgetEntity> getAll();

    WebLinkWidgetEntity getByContentId(int content_id);
}
