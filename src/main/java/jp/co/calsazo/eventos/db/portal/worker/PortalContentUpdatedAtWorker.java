/*
 * Keeps one stored content-updated-at string in portalDb and compares incoming values against it.
 * This tells callers whether the content has changed since the value was saved.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.ContentUpdatedAtEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalContentUpdatedAtWorker extends BaseWorker {
    private static final String TAG = PortalContentUpdatedAtWorker.class.getSimpleName();

    /**
     * 既存の更新時間を削除してから新しい更新時間を保存する
     *
     */
    public void insert(String content_updated_at) {
        // Clearing first makes the new value replace the old one instead of adding another row
        // next to it.
        portalDb.ContentUpdatedAtDao().deleteAll();
        ContentUpdatedAtEntity entity = new ContentUpdatedAtEntity();
        entity.content_updated_at = content_updated_at;
        portalDb.ContentUpdatedAtDao().insert(entity);
    }

    public String get() {
        ContentUpdatedAtEntity entity = portalDb.ContentUpdatedAtDao().get();
        if (entity != null) {
            return entity.content_updated_at;
        } else {
            // An empty string stands for "nothing stored yet".
            return "";
        }
    }

    /**
     * 引数の更新時間とDB内の更新時間が一致しているかチェック<br>
     * 一致していない (差分がある) ならtrueを返す
     *
     * @param content_updated_at 元となる時間
     * @return 差分があるならtrue
     */
    public boolean isDifference(String content_updated_at) {
        // equals is called on the argument, so it must not be null. When nothing is stored, any
        // non-empty argument counts as a difference, and an empty argument does not.
        return !content_updated_at.equals(get());
    }
}
