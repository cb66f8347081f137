/*
 * Reads and writes the united web link tables in the contents database through separate DAOs on
 * BaseWorker's contentsDb: link rows per content, one base row and one widget row. The count and
 * widget getters feed isMoreWidgetNumberOfDisplay, which decides whether a content has more links
 * than its widget shows.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class UnitedWebLinkWorker extends BaseWorker {

    public void insert(UnitedWebLinkEntity... entity) {
        contentsDb.UnitedWebLinkDao().insert(entity);
    }

    public void insertBase(UnitedWebLinkBaseEntity... entity) {
        contentsDb.UnitedWebLinkBaseDao().insert(entity);
    }

    public void insertWidget(UnitedWebLinkWidgetEntity... entity) {
        contentsDb.UnitedWebLinkWidgetDao().insert(entity);
    }

    public int getCountByContentId(int content_id) {
        return contentsDb.UnitedWebLinkDao().getCountByContentId(content_id);
    }

    public List<UnitedWebLinkEntity> getByContentId(int content_id) {
        return contentsDb.UnitedWebLinkDao().getByContentId(content_id);
    }

    /**
     * A limit of 0 means no limit and uses the unlimited query; any other value goes to the DAO
     * unchanged.
     */
    public List<UnitedWebLinkEntity> getByContentId(int content_id, int limit) {

        if (limit == 0) {
            return contentsDb.UnitedWebLinkDao().getByContentId(content_id);
        } else {
            return contentsDb.UnitedWebLinkDao().getByContentId(content_id, limit);
        }
    }


    public UnitedWebLinkEntity getById(int detail_id) {
        return contentsDb.UnitedWebLinkDao().getById(detail_id);
    }

    public UnitedWebLinkBaseEntity getBaseByContentId(int content_id) {
        return contentsDb.UnitedWebLinkBaseDao().getByContentId(content_id);
    }

    public UnitedWebLinkWidgetEntity getWidgetByContentId(int content_id) {
        return contentsDb.UnitedWebLinkWidgetDao().getByContentId(content_id);
    }

    /**
     * Expects a widget row for content_id, because widget is read without a null check. With a
     * panel, a positive number_of_display below the link count returns true, so 3 shown of 4 links
     * gives true. Without a panel, a number_of_display from 1 to 4 is compared the same way. Any
     * other value falls back to 5, so 0 with 6 links gives true and 0 with 5 links gives false.
     */
    public boolean isMoreWidgetNumberOfDisplay(int content_id) {
        int link_count = getCountByContentId(content_id);
        UnitedWebLinkWidgetEntity widget = getWidgetByContentId(content_id);

        // パネル表示時は表示数と件数を比較
        if (widget.panel_visible) {
            if (widget.number_of_display > 0 && widget.number_of_display < link_count) {
                return true;
            }
        } else {
            if (widget.number_of_display > 0 && widget.number_of_display < 5) {
                // 5は決めうち
                if (widget.number_of_display < link_count) {
                    return true;
                }
            } else {
                // 不正な値があたった
                if (5 < link_count) {
                    return true;
                }
            }
        }
        return false;
    }
}
