/*
 * Declares insert and read operations for search history entities; deletion and the filtered read
 * both take an int contentId.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveMapSearchHistoryEntity;

public interface LiveMapSearchHistoryDao {

    void insert(LiveMapSearchHistoryEntity... entity);

    void deleteSearchHistory(int contentId);

    List<LiveMapSearchHistoryEntity> getAll();

    List<LiveMapSearchHistoryEntity> getContentId(int contentId);
}
