/*
 * Reads and writes the web link tables of the contents database: link rows per content, plus one
 * base row and one widget row per content, each through its own DAO on BaseWorker's contentsDb.
 * The methods only delegate and keep no state of their own.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.WebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class WebLinkWorker extends BaseWorker {

    public void insert(WebLinkEntity... entity) {
        contentsDb.WebLinkDao().insert(entity);
    }

    public void insertBase(WebLinkBaseEntity... entity) {
        contentsDb.WebLinkBaseDao().insert(entity);
    }

    public void insertWidget(WebLinkWidgetEntity... entity) {
        contentsDb.WebLinkWidgetDao().insert(entity);
    }

    /**
     * Returns every link row for the content; this worker has no limit or count variant.
     */
    public List<WebLinkEntity> getByContentId(int content_id) {
        return contentsDb.WebLinkDao().getByContentId(content_id);
    }

    public WebLinkEntity getById(int detail_id) {
        return contentsDb.WebLinkDao().getById(detail_id);
    }

    public WebLinkBaseEntity getBaseByContentId(int content_id) {
        return contentsDb.WebLinkBaseDao().getByContentId(content_id);
    }

    public WebLinkWidgetEntity getWidgetByContentId(int content_id) {
        return contentsDb.WebLinkWidgetDao().getByContentId(content_id);
    }
}
