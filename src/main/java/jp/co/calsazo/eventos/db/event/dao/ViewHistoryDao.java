/*
 * Declares view history storage: a varargs insert, a full clear, and a list lookup that takes both
 * a module id and a content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.ViewHistoryEntity;

public interface ViewHistoryDao {

    void insert(ViewHistoryEntity... viewHistories);

    void deleteAll();

    List<ViewHistoryEntity> getByContentId(int module_id, int content_id);
}
