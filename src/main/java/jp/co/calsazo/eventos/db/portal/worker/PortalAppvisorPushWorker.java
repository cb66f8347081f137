/*
 * Stores and reads push-setting rows through the AppvisorPushDao of the portalDb inherited from
 * BaseWorker.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.AppvisorPushEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalAppvisorPushWorker extends BaseWorker {
    private static final String TAG = PortalAppvisorPushWorker.class.getSimpleName();

    public void insert(AppvisorPushEntity... appvisor_push) {
        portalDb.AppvisorPushDao().insert(appvisor_push);
    }

    public AppvisorPushEntity getByContentId(int contentId) {
        return portalDb.AppvisorPushDao().getByContentId(contentId);
    }

    /**
     * Reads whichever single row getOne returns and gives its app_id. It returns null when there
     * is no row.
     */
    public String getAppId() {
        AppvisorPushEntity appValue = portalDb.AppvisorPushDao().getOne();
        if (appValue == null) {
            return null;
        } else {
            return appValue.app_id;
        }
    }
}
