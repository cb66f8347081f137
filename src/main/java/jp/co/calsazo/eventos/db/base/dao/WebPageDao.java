/*
 * Declares just two operations on web_page: batch insertion and fetching the page for a
 * content_id.
 */
package jp.co.calsazo.eventos.db.base.dao;

import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;

/**
 * WEBページ(web_page)
 */
public interface WebPageDao {
    void insert(WebPageEntity... entities);

    WebPageEntity getByContentId(int content_id);
}
