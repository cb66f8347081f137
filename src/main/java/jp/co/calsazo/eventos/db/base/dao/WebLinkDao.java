/*
 * Declares access to web_link rows; unlike web_link_base, a content_id lookup returns a list of
 * entities, and single rows are fetched by id.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;

/**
 * WEBリンク(web_link)
 */
public interface WebLinkDao {
    void insert(WebLinkEntity... entities);

    void delete(WebLinkEntity entity);

    void deleteAll();

    List<WebLinkEntity> getAll();

    List<WebLinkEntity> getByContentId(int content_id);

    WebLinkEntity getById(int id);
}
