/*
 * Stores the own-domain record in the portal database and reads a single record back through the
 * DAO.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.OwnDomainEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalOwnDomainWorker extends BaseWorker {

    public void insert(OwnDomainEntity entity) {
        portalDb.OwnDomainDao().insert(entity);
    }

    public OwnDomainEntity get() {
        return portalDb.OwnDomainDao().get();
    }
}
