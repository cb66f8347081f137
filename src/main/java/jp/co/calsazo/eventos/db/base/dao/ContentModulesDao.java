/*
 * Declares storage of content-to-module links: batch insert, and lookups by content, by module, by
 * the content and module pair, and by a list of content ids.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;

/**
 * コンテンツとモジュールの対応(content_modules)
 */
public interface ContentModulesDao {
    void insert(ContentModulesEntity... content_modules);

    ContentModulesEntity getByContentId(int content_id);

    List<ContentModulesEntity> getByModuleId(int module_id);

    ContentModulesEntity getByContentModuleId(int content_id, int module_id);

    List<ContentModulesEntity> getByContentIds(List<Integer> content_ids);
}
