/*
 * Stores, reads and clears the user's accepted terms in the per-user portal database, passing each
 * call straight to its DAO; get returns the DAO's single record.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.PersonalTermsEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalPersonalTermsWorker extends BaseWorker {

    public void insert(PersonalTermsEntity... term){
        portalUserDb
                .PersonalTermsDao()
                .insert(term);
    }

    public PersonalTermsEntity get(){
        return portalUserDb
                .PersonalTermsDao()
                .get();
    }

    public void deleteAll(){
        portalUserDb
                .PersonalTermsDao()
                .deleteAll();
    }
}
