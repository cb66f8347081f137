/*
 * Declares storage of chat data source rows: batch insert, single and full delete, listing all
 * rows, and lookup by content_id.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;

/**
 * チャットのデータソース(chat_data_source)
 */
public interface ChatDataSourceDao {
    void insert(ChatDataSourceEntity... chat_data_source);

    void delete(ChatDataSourceEntity chat_data_source);

    void deleteAll();

    List<ChatDataSourceEntity> getAll();

    ChatDataSourceEntity getByContentId(int content_id);
}
