/*
 * Declares insert, delete, clear-all and reads for InformationBaseEntity; getByContentId returns a
 * single entity rather than a list.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;

/**
 * お知らせ(information_base)
 */
public interface InformationBaseDao {
    void insert(InformationBaseEntity... entities);

    void delete(InformationBaseEntity entity);

    void deleteAll();

    List<InformationBaseEntity> getAll();

    InformationBaseEntity getByContentId(int content_id);
}
