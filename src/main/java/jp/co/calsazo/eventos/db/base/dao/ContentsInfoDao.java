/*
 * Declares the operations on contents_info: batch upsert, single and full delete, lookup by id, by
 * id list or for a title, and module-based listings with or without hidden rows.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;

/**
 * コンテンツ情報(contents_info)
 */
public interface ContentsInfoDao {
    void insert(ContentsInfoEntity... contentsInfo);

    void delete(ContentsInfoEntity contentsInfo);

    void deleteAll();

    ContentsInfoEntity getById(int content_id);

    String getTitleById(int content_id);

    List<ContentsInfoEntity> getByModuleId(int module_id);

    List<ContentsInfoEntity> getByModuleIdAllWithHidden(int module_id);

    List<ContentsInfoEntity> getByContentIds(List<Integer> content_ids);
}
