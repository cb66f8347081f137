/*
 * Declares batch insertion, deletion and lookups for united_web_link_base rows; getByContentId
 * returns one entity, while getAll returns every stored row as a list.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;

/**
 * 連携WEBリンク(united_web_link_base)
 */
public interface UnitedWebLinkBaseDao {
    void insert(UnitedWebLinkBaseEntity... items);

    void delete(UnitedWebLinkBaseEntity item);

    void deleteAll();

    List<UnitedWebLinkBaseEntity> getAll();

    UnitedWebLinkBaseEntity getByContentId(int contentId);
}
