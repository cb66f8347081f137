/*
 * Stores conditional-event list settings and widget settings in two separate tables of portalDb.
 * Each is looked up by content id, so one content can have a list entry, a widget entry, both or
 * neither.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalConditionalEventWidgetEntity;

public class PortalConditionalEventWorker extends BaseWorker {
    public void insertList(PortalConditionalEventListEntity... entity) {
        portalDb.PortalConditionalEventListDao().insert(entity);
    }

    public void insertWidget(PortalConditionalEventWidgetEntity... entity) {
        portalDb.PortalConditionalEventWidgetDao().insert(entity);
    }

    public PortalConditionalEventListEntity getListByContentId(int content_id) {
        return portalDb.PortalConditionalEventListDao().getByContentId(content_id);
    }

    public PortalConditionalEventWidgetEntity getWidgetByContentId(int content_id) {
        return portalDb.PortalConditionalEventWidgetDao().getByContentId(content_id);
    }
}
