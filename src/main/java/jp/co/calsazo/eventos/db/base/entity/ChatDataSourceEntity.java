package jp.co.calsazo.eventos.db.base.entity;

/**
 * チャットのデータソース(CHAT_DATA_SOURCE)
 */
public class ChatDataSourceEntity {
    // ContentId
    public int content_id;
    // データソースキー
    public String key;
}
