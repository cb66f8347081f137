/*
 * Forwards chat data source rows to and from the contents database DAO: insert stores one or more
 * rows, and getDataSourceByContentId reads the row for a content ID.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class ChatWorker extends BaseWorker {

    /**
     * データを登録
     *
     * @param entity チャットデータ情報
     */
    public void insertDataSource(ChatDataSourceEntity... entity) {
        contentsDb.ChatDataSourceDao().insert(entity);
    }

    /**
     * チャットデータ情報を取得
     *
     * @param content_id コンテンツID
     * @return チャットデータ情報
     */
    public ChatDataSourceEntity getDataSourceByContentId(int content_id) {
        return contentsDb.ChatDataSourceDao().getByContentId(content_id);
    }
}
