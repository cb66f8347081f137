/*
 * Wraps the client settings DAO of the contents database, forwarding insert, get and deleteAll
 * unchanged; whether to clear before inserting is left to callers.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.ClientSettingEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class ClientSettingsWorker extends BaseWorker {

    /**
     * クライアント設定を登録
     *
     * @param entity クライアント設定
     */
    public void insert(ClientSettingEntity entity) {
        contentsDb.ClientSettingsDao().insert(entity);
    }

    /**
     * クライアント設定を取得
     *
     * @return クライアント設定
     */
    public ClientSettingEntity get() {
        return contentsDb.ClientSettingsDao().get();
    }

    /**
     * クライアント設定を全件削除
     */
    public void deleteAll() {
        contentsDb.ClientSettingsDao().deleteAll();
    }
}
