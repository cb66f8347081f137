/*
 * Stores, deletes and reads the user's inviting-event rows through the portalUserDb handle.
 * PortalEventWorker reads them in two ways. getAll feeds the inviting-only filter of the keyword
 * search, and getByContentId feeds getInvitingEvent.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity;

public class PortalPersonalInvitingEventWorker extends BaseWorker {
    public void insert(PortalPersonalInvitingEventEntity... entity) {
        portalUserDb.PortalPersonalInvitingEventDao().insert(entity);
    }

    public void delete(PortalPersonalInvitingEventEntity entity) {
        portalUserDb.PortalPersonalInvitingEventDao().delete(entity);
    }

    public List<PortalPersonalInvitingEventEntity> getAll() {
        return portalUserDb.PortalPersonalInvitingEventDao().getAll();
    }

    public List<PortalPersonalInvitingEventEntity> getByContentId(int contentId) {
        return portalUserDb.PortalPersonalInvitingEventDao().getByContentId(contentId);
    }

    public void deleteAll() {
        portalUserDb.PortalPersonalInvitingEventDao().deleteAll();
    }
}
