/*
 * Stores and reads the login entity in contentsDb, either with no key or by content_id.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class LoginWorker extends BaseWorker {
    /**
     * Login Entity フィールドセット
     * @param entity
     */
    public void insert(LoginEntity entity) {
        contentsDb.LoginDao().insert(entity);
    }

    /**
     * ログイン取得
     * @return
     */
    public LoginEntity get() {
        // Takes no content id, so it is the DAO alone that decides which login row comes back.
        return contentsDb.LoginDao().get();
    }

    /**
     * ログイン取得
     * @return
     */
    public LoginEntity getByContentId(int content_id) {
        return contentsDb.LoginDao().getByContentId(content_id);
    }
}
