/*
 * Declares insert, delete, clear-all and reads for InformationEntity. getByContentId returns a
 * list, while getById returns one entity.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.InformationEntity;

/**
 * お知らせ(information)
 */
public interface InformationDao {
    void insert(InformationEntity... entities);

    void delete(InformationEntity entity);

    void deleteAll();

    List<InformationEntity> getAll();

    List<InformationEntity> getByContentId(int content_id);

    InformationEntity getById(int id);
}
