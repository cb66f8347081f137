/*
 * Holds the single stored force-update record and decides whether this build is older than the
 * version the record requires. The insert clears any existing record first, so at most one record
 * is read back by get().
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.BuildConfig;
import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalForceUpdateWorker extends BaseWorker {

    private final static String TAG = "PortalForceUpdateWorker";

    /**
     * Deletes only when a record already exists, then inserts the new one, so the table keeps the
     * latest record.
     */
    public void insert(ForceUpdateEntity forceUpdate) {
        if (get() != null) {
            delete();
        }
        portalDb.ForceUpdateDao().insert(forceUpdate);
    }

    public ForceUpdateEntity get() {
        return portalDb.ForceUpdateDao().get();
    }

    public void delete() {
        portalDb.ForceUpdateDao().deleteAll();
    }

    /**
     * Returns true only when a record exists and its android_version_id is greater than
     * BuildConfig.VERSION_CODE. For example, stored 42 with build 40 gives true, and stored 40
     * with build 40 gives false.
     */
    public boolean isForceUpdate() {
        ForceUpdateEntity forceUpdate = get();
        if(forceUpdate == null) return false;
        int currentAppVer = BuildConfig.VERSION_CODE;
        return forceUpdate.android_version_id > currentAppVer;
    }
}
