/*
 * Thin access layer for pickup content in the portal database, which splits each content id across
 * three DAOs: detail rows, one base record and one widget record. Every method forwards straight
 * to its DAO with no caching or checks. Callers therefore receive the DAO's own null or empty
 * results.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupBaseEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPickupWidgetEntity;

public class PortalPickupWorker extends BaseWorker {

    public void insert(PortalPickupEntity... pickup){
        portalDb
                .PortalPickupDao()
                .insert(pickup);
    }

    public void insertBase(PortalPickupBaseEntity... base) {
        portalDb
                .PortalPickupBaseDao()
                .insert(base);
    }

    public void insertWidget(PortalPickupWidgetEntity... widget) {
        portalDb
                .PortalPickupWidgetDao()
                .insert(widget);
    }

    public List<PortalPickupEntity> getByContentId(int content_id){
        return portalDb
                .PortalPickupDao()
                .getByContentId(content_id);
    }

    public PortalPickupEntity getById(int detail_id){
        return portalDb
                .PortalPickupDao()
                .getById(detail_id);
    }

    /**
     * Reads the base record rather than the detail rows and returns one entity for the content id;
     * getByContentId is the method that returns the detail list.
     */
    public PortalPickupBaseEntity getListByContentId(int content_id) {
        return portalDb
                .PortalPickupBaseDao()
                .getByContentId(content_id);
    }

    public PortalPickupWidgetEntity getWidgetByContentId(int content_id) {
        return portalDb
                .PortalPickupWidgetDao()
                .getByContentId(content_id);
    }
}
