/*
 * Thin wrapper over the ContentModulesDao of the portalDb inherited from BaseWorker. It exposes
 * the same four methods that PortalContentModulesWorker defines first.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class ContentPortalModulesWorker extends BaseWorker {
    private static final String TAG = ContentPortalModulesWorker.class.getSimpleName();

    public void insert(ContentModulesEntity... content_modules) {
        portalDb.ContentModulesDao().insert(content_modules);
    }

    public ContentModulesEntity getByContentId(int content_id) {
        return portalDb.ContentModulesDao().getByContentId(content_id);
    }

    public List<ContentModulesEntity> getByModuleId(int module_id) {
        return portalDb.ContentModulesDao().getByModuleId(module_id);
    }

    /**
     * True only when a row exists that has both this content_id and this module_id.
     */
    public boolean isTargetContent(int content_id, int module_id) {
        return portalDb.ContentModulesDao().getByContentModuleId(content_id, module_id) != null;
    }
}
