/*
 * Keeps one stored content-update marker. insert replaces whatever was stored, get reads it back
 * as a string, and isDifference compares a newly received marker with the stored one to decide
 * whether anything changed.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.ContentUpdatedAtEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class ContentUpdatedAtWorker extends BaseWorker {

    private static final String TAG = ContentUpdatedAtWorker.class.getSimpleName();

    /**
     * アップデートチェックを登録
     *
     * @param contentUpdatedAt アップデートチェック情報
     */
    public void insert(String contentUpdatedAt) {

        // Clearing first means the table holds only the marker written next, so get() returns that
        // one.
        contentsDb.ContentUpdatedAtDao().deleteAll();

        ContentUpdatedAtEntity entity = new ContentUpdatedAtEntity();
        entity.content_updated_at = contentUpdatedAt;
        contentsDb.ContentUpdatedAtDao().insert(entity);
    }

    /**
     * アップデートチェック情報を取得
     *
     * @return アップデートチェック情報
     */
    public String get() {
        ContentUpdatedAtEntity entity = contentsDb.ContentUpdatedAtDao().get();
        if (entity != null) {
            return entity.content_updated_at;
        }
        // When nothing is stored, the result is an empty string, so a first comparison with any
        // non-empty marker reports a change.
        return "";
    }

    /**
     * 前回取得したチェック情報と比較
     *
     * @param contentUpdatedAt アップデートチェック情報
     * @return true: 変化有り false: 変化無し
     */
    public boolean isDifference(String contentUpdatedAt) {
        // The argument must not be null, because equals is called on it. For example, stored "A"
        // and new "B" give true.
        return !contentUpdatedAt.equals(get());
    }
}
