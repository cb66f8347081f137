/*
 * Stores, reads and clears the user's personal terms entity in userDb, each call passing straight
 * to PersonalTermsDao.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.PersonalTermsEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PersonalTermsWorker extends BaseWorker {

    public void insert(PersonalTermsEntity... entity) {
        userDb.PersonalTermsDao().insert(entity);
    }

    public PersonalTermsEntity get() {
        return userDb.PersonalTermsDao().get();
    }

    public void deleteAll() {
        userDb.PersonalTermsDao().deleteAll();
    }

}
