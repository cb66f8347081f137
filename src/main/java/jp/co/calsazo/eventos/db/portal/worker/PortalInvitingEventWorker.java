/*
 * Stores and reads the inviting-event list settings and widget settings, one record of each per
 * content id, through two separate DAOs of the portal database.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalInvitingEventWidgetEntity;

public class PortalInvitingEventWorker extends BaseWorker {
    public void insertList(PortalInvitingEventListEntity... entity) {
        portalDb.PortalInvitingEventListDao().insert(entity);
    }

    public void insertWidget(PortalInvitingEventWidgetEntity... entity) {
        portalDb.PortalInvitingEventWidgetDao().insert(entity);
    }

    public PortalInvitingEventListEntity getListByContentId(int contentId) {
        return portalDb.PortalInvitingEventListDao().getByContentId(contentId);
    }
    public PortalInvitingEventWidgetEntity getWidgetByContentId(int contentId) {
        return portalDb.PortalInvitingEventWidgetDao().getByContentId(contentId);
    }
}
