/*
 * Saves and loads the share account setting row through the contents database DAO, passing values
 * through unchanged.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.entity.ShareAccountSettingEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class ShareAccountSettingWorker extends BaseWorker {
    public void insert(ShareAccountSettingEntity shareAccountSettingEntity) {
        contentsDb.ShareAccountSettingDao().insert(shareAccountSettingEntity);
    }

    public ShareAccountSettingEntity get(){
        return contentsDb.ShareAccountSettingDao().get();
    }
}
