/*
 * Stores event-search list, widget and setting rows in three tables of portalDb, each read by
 * content id. isInvitingEventOnly turns the setting row into a plain boolean.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchSettingEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchWidgetEntity;

public class PortalEventSearchWorker extends BaseWorker {
    public void insertList(PortalEventSearchListEntity... entity) {
        portalDb.PortalEventSearchListDao().insert(entity);
    }

    public void insertWidget(PortalEventSearchWidgetEntity... entity) {
        portalDb.PortalEventSearchWidgetDao().insert(entity);
    }

    /**
     * Unlike the list and widget inserts, this takes one entity, not varargs.
     */
    public void insertSetting(PortalEventSearchSettingEntity entity) {
        portalDb.PortalEventSearchSettingDao().insert(entity);
    }

    public PortalEventSearchListEntity getListByContentId(int content_id) {
        return portalDb.PortalEventSearchListDao().getByContentId(content_id);
    }

    public PortalEventSearchWidgetEntity getWidgetByContentId(int content_id) {
        return portalDb.PortalEventSearchWidgetDao().getByContentId(content_id);
    }

    public boolean isInvitingEventOnly(int content_id) {
        PortalEventSearchSettingEntity setting = portalDb.PortalEventSearchSettingDao().getByContentId(content_id);
        // When a content has no setting row, it is treated as not restricted to inviting events.
        if (setting == null) {
            return false;
        } else {
            return setting.is_inviting_event_only;
        }
    }
}
