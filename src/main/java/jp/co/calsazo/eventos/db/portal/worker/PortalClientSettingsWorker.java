/*
 * Writes, reads and clears client settings through the ClientSettingsDao of portalDb.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.ClientSettingEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalClientSettingsWorker extends BaseWorker {
    public void insert(ClientSettingEntity entity) {
        portalDb.ClientSettingsDao().insert(entity);
    }

    public ClientSettingEntity get() {
        return portalDb.ClientSettingsDao().get();
    }

    public void deleteAll() {
        portalDb.ClientSettingsDao().deleteAll();
    }
}
