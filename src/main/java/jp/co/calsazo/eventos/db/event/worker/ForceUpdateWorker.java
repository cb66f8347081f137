package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.BuildConfig;
import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

/**
 * At most one row is kept, because any existing row is deleted before an insert.
 */
public class ForceUpdateWorker extends BaseWorker {

    @SuppressWarnings("unused")
    private static final String TAG = ForceUpdateWorker.class.getSimpleName();

    public void insert(ForceUpdateEntity forceUpdateEntity) {
        if(get() != null) {
            delete();
        }
        contentsDb.ForceUpdateDao().insert(forceUpdateEntity);
    }

    public ForceUpdateEntity get() {
        return contentsDb.ForceUpdateDao().get();
    }

    public void delete() {
        contentsDb.ForceUpdateDao().deleteAll();
    }

    /**
     * With no stored row there is never a forced update. Otherwise one is forced only when
     * android_version_id is strictly greater than the app's version code.
     */
    public boolean isForceUpdate() {
        ForceUpdateEntity forceUpdateEntity = get();
        if (forceUpdateEntity == null) {
            return false;
        }
        // 現在のアプリのバージョンIDより新しければ強制アップデート
        return forceUpdateEntity.android_version_id > BuildConfig.VERSION_CODE;
    }
}
