/*
 * Declares data access for united_web_link rows, where one content_id can map to several entities,
 * so content_id lookups return a list, a count or a limited list, while getById fetches a single
 * entity.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;

/**
 * 連携WEBリンク(united_web_link)
 */
public interface UnitedWebLinkDao {
    void insert(UnitedWebLinkEntity... entities);

    void delete(UnitedWebLinkEntity entity);

    void deleteAll();

    List<UnitedWebLinkEntity> getAll();

    int getCountByContentId(int content_id);

    List<UnitedWebLinkEntity> getByContentId(int content_id);

    List<UnitedWebLinkEntity> getByContentId(int content_id, int limit);

    UnitedWebLinkEntity getById(int id);
}
