/*
 * Inserts and reads the own domain entity in contentsDb, delegating each call directly to
 * OwnDomainDao.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.OwnDomainEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class OwnDomainWorker extends BaseWorker {

    public OwnDomainWorker() {
    }

    public void insert(OwnDomainEntity entity) {
        contentsDb.OwnDomainDao().insert(entity);
    }

    public OwnDomainEntity get() {
        return contentsDb.OwnDomainDao().get();
    }

}
