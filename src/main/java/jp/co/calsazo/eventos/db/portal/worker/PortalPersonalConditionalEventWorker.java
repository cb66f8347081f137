/*
 * Stores, deletes and reads the user's conditional-event rows through the portalUserDb handle
 * rather than portalDb. getConditionalEvent in PortalEventWorker reads these rows by content id
 * and resolves them to events.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity;

public class PortalPersonalConditionalEventWorker extends BaseWorker {
    public void insert(PortalPersonalConditionalEventEntity... entity) {
        portalUserDb.PortalPersonalConditionalEventDao().insert(entity);
    }

    public void delete(PortalPersonalConditionalEventEntity entity) {
        portalUserDb.PortalPersonalConditionalEventDao().delete(entity);
    }

    public List<PortalPersonalConditionalEventEntity> getByContentId(int contentId) {
        return portalUserDb.PortalPersonalConditionalEventDao().getByContentId(contentId);
    }

    public void deleteAll() {
        portalUserDb.PortalPersonalConditionalEventDao().deleteAll();
    }
}
