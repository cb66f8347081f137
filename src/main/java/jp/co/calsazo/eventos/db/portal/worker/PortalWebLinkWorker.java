/*
 * Pass-through access to web link content in the portal database, kept in three DAOs: detail rows
 * per content id, one base record and one widget record. Inserts accept any number of entities.
 * Lookups return the DAO's result unchanged, so a missing content id shows up as whatever null or
 * empty value the DAO gives.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalWebLinkWorker extends BaseWorker {

    public void insert(WebLinkEntity... web_link){
        portalDb
                .WebLinkDao()
                .insert(web_link);
    }

    public void insertBase(WebLinkBaseEntity... base){
        portalDb
                .WebLinkBaseDao()
                .insert(base);
    }

    public void insertWidget(WebLinkWidgetEntity... widget){
        portalDb
                .WebLinkWidgetDao()
                .insert(widget);
    }

    public List<WebLinkEntity> getByContentId(int content_id){
        return portalDb
                .WebLinkDao()
                .getByContentId(content_id);
    }

    /**
     * Looks up a single detail row by its own id rather than by content id.
     */
    public WebLinkEntity getById(int detail_id){
        return portalDb
                .WebLinkDao()
                .getById(detail_id);
    }

    public WebLinkBaseEntity getBaseByContentId(int content_id){
        return portalDb
                .WebLinkBaseDao()
                .getByContentId(content_id);
    }

    public WebLinkWidgetEntity getWidgetByContentId(int content_id){
        return portalDb
                .WebLinkWidgetDao()
                .getByContentId(content_id);
    }
}
