/*
 * Stores and reads web page content and its widget settings in the portal database, each keyed by
 * content id. Every method forwards to the matching DAO without checks, and each lookup returns a
 * single entity.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.db.base.entity.WebPageEntity;
import jp.co.calsazo.eventos.db.base.entity.WebPageWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalWebPageWorker extends BaseWorker {

    public void insert(WebPageEntity... web_page_entities){
        portalDb
                .WebPageDao()
                .insert(web_page_entities);
    }

    public void insertWidget(WebPageWidgetEntity... web_page_widget_entities){
        portalDb
                .WebPageWidgetDao()
                .insert(web_page_widget_entities);
    }

    public WebPageEntity getByContentId(int content_id){
        return portalDb
                .WebPageDao()
                .getByContentId(content_id);
    }

    public WebPageWidgetEntity getWidgetByContentId(int content_id){
        return portalDb
                .WebPageWidgetDao()
                .getByContentId(content_id);
    }
}
