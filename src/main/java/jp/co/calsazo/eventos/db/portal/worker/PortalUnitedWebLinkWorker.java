/*
 * Reads and writes united web link content in the portal database, kept as detail rows, a base
 * record and a widget record per content id. Besides pass-through DAO calls, it decides whether a
 * widget holds more links than it shows. It makes that call by comparing the row count with the
 * widget's display settings.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalUnitedWebLinkWorker extends BaseWorker {

    public void insert(UnitedWebLinkEntity... united_web_link){
        portalDb
                .UnitedWebLinkDao()
                .insert(united_web_link);
    }

    public void insertBase(UnitedWebLinkBaseEntity... base){
        portalDb
                .UnitedWebLinkBaseDao()
                .insert(base);
    }

    public void insertWidget(UnitedWebLinkWidgetEntity... widget){
        portalDb
                .UnitedWebLinkWidgetDao()
                .insert(widget);
    }

    public int getCountByContentId(int content_id){
        return portalDb
                .UnitedWebLinkDao()
                .getCountByContentId(content_id);
    }

    public List<UnitedWebLinkEntity> getByContentId(int content_id){
        return portalDb
                .UnitedWebLinkDao()
                .getByContentId(content_id);
    }

    public List<UnitedWebLinkEntity> getByContentId(int content_id, int limit){
        // A limit of 0 means no limit and falls back to the full query.
        if(limit == 0){
            return portalDb
                    .UnitedWebLinkDao()
                    .getByContentId(content_id);
        }else{
            return portalDb
                    .UnitedWebLinkDao()
                    .getByContentId(content_id, limit);
        }
    }

    public UnitedWebLinkEntity getById(int detail_id){
        return portalDb
                .UnitedWebLinkDao()
                .getById(detail_id);
    }

    public UnitedWebLinkBaseEntity getBaseByContentId(int content_id){
        return portalDb
                .UnitedWebLinkBaseDao()
                .getByContentId(content_id);
    }

    public UnitedWebLinkWidgetEntity getWidgetByContentId(int content_id){
        return portalDb
                .UnitedWebLinkWidgetDao()
                .getByContentId(content_id);
    }

    /**
     * With the panel visible, the result is true only when a positive number_of_display is below
     * the link count. With the panel hidden, the cap is number_of_display when it is 1 to 4, and 5
     * otherwise. Example with 7 links: visible with 3 gives true and visible with 0 gives false.
     * Hidden with 3, 0 or 8 gives true, since the cap of 3 or 5 is below 7.
     */
    public boolean isMoreWidgetNumberOfDisplay(int content_id){
        int wlls = this.getCountByContentId(content_id);
        UnitedWebLinkWidgetEntity widgetEntity = this.getWidgetByContentId(content_id);
        if(widgetEntity.panel_visible){
            if(widgetEntity.number_of_display > 0 && widgetEntity.number_of_display < wlls){
                return true;
            }
        }else{
            if(widgetEntity.number_of_display > 0 && widgetEntity.number_of_display < 5){
                return widgetEntity.number_of_display < wlls;
            }else{
                return 5 < wlls;
            }
        }
        return false;
    }
}
