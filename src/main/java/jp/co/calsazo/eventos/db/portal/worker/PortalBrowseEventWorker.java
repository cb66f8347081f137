/*
 * Stores, lists and deletes browse-event records. Unlike most workers here, it uses portalUserDb,
 * not portalDb, so these rows live in the user database.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.BuildConfig;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity;

public class PortalBrowseEventWorker extends BaseWorker {
    private static final String TAG = PortalBrowseEventWorker.class.getSimpleName();

    public void insert(PortalBrowseEventEntity... content_modules) {
        portalUserDb.PortalBrowseEventDao().insert(content_modules);
    }

    public void delete(PortalBrowseEventEntity content_module) {
        portalUserDb.PortalBrowseEventDao().delete(content_module);
    }

    public PortalBrowseEventEntity getTargetData() {
        // The build-time constant BuildConfig.PRESERVABLE_EVENTS is passed to the DAO query
        // unchanged. Which row gets chosen depends on that DAO query.
        return portalUserDb.PortalBrowseEventDao().getTargetData(BuildConfig.PRESERVABLE_EVENTS);
    }

    public List<PortalBrowseEventEntity> getList() {
        return portalUserDb.PortalBrowseEventDao().getList();
    }

    public void deleteAll() {
        portalUserDb.PortalBrowseEventDao().deleteAll();
    }
}
