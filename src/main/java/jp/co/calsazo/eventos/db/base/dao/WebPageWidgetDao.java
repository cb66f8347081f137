/*
 * Declares web page widget storage: batch insert, delete of one entity or of all, a full list, and
 * a single-entity lookup by content_id.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;

/**
 * WEBページウィジェット(web_page_widget)
 */
public interface WebPageWidgetDao {
    void insert(WebPageWidgetEntity... webPageWidgetEntity);

    void delete(WebPageWidgetEntity webPageWidgetEntity);

    void deleteAll();

    List<WebPageWidgetEntity> getAll();

    WebPageWidgetEntity getByContentId(int content_id);
}
