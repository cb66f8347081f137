/*
 * Stores the my-page settings record in the portal database and reads a single record back.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.MypageEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalMypageWorker extends BaseWorker {
    public void insert(MypageEntity entity) {
        portalDb.MypageDao().insert(entity);
    }

    public MypageEntity get() {
        return portalDb.MypageDao().get();
    }
}
