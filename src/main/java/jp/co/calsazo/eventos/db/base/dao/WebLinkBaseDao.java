/*
 * Declares write, clear and read access to web_link_base, where a content_id lookup resolves to a
 * single entity rather than a list.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;

/**
 * WEBリンク(web_link_base)
 */
public interface WebLinkBaseDao {
    void insert(WebLinkBaseEntity... entities);

    void delete(WebLinkBaseEntity entity);

    void deleteAll();

    List<WebLinkBaseEntity> getAll();

    WebLinkBaseEntity getByContentId(int content_id);
}
