/*
 * Stores event browsing-history list settings and widget settings in two separate tables of
 * portalDb. Each is looked up by content id, and a lookup that finds no row returns whatever the
 * DAO returns.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventBrowsingHistoryWidgetEntity;

public class PortalEventBrowsingHistoryWorker extends BaseWorker {
    public void insertList(PortalEventBrowsingHistoryListEntity... entity) {
        portalDb.PortalEventBrowsingHistoryListDao().insert(entity);
    }

    public void insertWidget(PortalEventBrowsingHistoryWidgetEntity... entity) {
        portalDb.PortalEventBrowsingHistoryWidgetDao().insert(entity);
    }

    public PortalEventBrowsingHistoryListEntity getListByContentId(int content_id) {
        return portalDb.PortalEventBrowsingHistoryListDao().getByContentId(content_id);
    }

    public PortalEventBrowsingHistoryWidgetEntity getWidgetByContentId(int content_id) {
        return portalDb.PortalEventBrowsingHistoryWidgetDao().getByContentId(content_id);
    }
}
