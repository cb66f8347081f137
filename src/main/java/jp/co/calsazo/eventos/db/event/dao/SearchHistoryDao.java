/*
 * Declares search history storage scoped by module id: a varargs insert, deletion of one module's
 * entries, a full clear, and a list read for one module.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.SearchHistoryEntity;

public interface SearchHistoryDao {

    void insert(SearchHistoryEntity... list);

    void deleteByModuleId(int module_id);

    void deleteAll();

    List<SearchHistoryEntity> getByModuleId(int module_id);
}
