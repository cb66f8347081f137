/*
 * Stores login settings in the portal database and reads them back, either as a single record or
 * by content id.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalLoginWorker extends BaseWorker {
    public void insert(LoginEntity entity) {
        portalDb.LoginDao().insert(entity);
    }

    public LoginEntity get() {
        return portalDb.LoginDao().get();
    }

    public LoginEntity getByContentId(int contentId) {
        return portalDb.LoginDao().getByContentId(contentId);
    }
}
