/*
 * Saves and reads the share account setting in the portal database; both methods pass straight to
 * its DAO, and get returns the single entity it holds.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.ShareAccountSettingEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalShareAccountSettingWorker extends BaseWorker {

    public void insert(ShareAccountSettingEntity item) {
        portalDb
                .ShareAccountSettingDao()
                .insert(item);
    }

    public ShareAccountSettingEntity get(){
        return portalDb
                .ShareAccountSettingDao()
                .get();
    }
}
