/*
 * Wraps contentsDb.LiveStreamDao for one content's live-stream data: widget, list, details,
 * contents and video HTML entities. Each insert overload picks the DAO insert by entity type. Each
 * read is a single DAO call keyed by content_id or live_stream_id. The contents reads also pass
 * the current JST time read at call time, so what they return can change as time passes. The class
 * keeps no state beyond what BaseWorker provides.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamDetailsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamListEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamVideoHtmlEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;

public class LiveStreamWorker extends BaseWorker{

    /**
     * ライブストリーム フィールドセット.
     * @param entity
     */
    public void insert(LiveStreamWidgetEntity entity) {
        // The widget, list, details, contents and video HTML inserts share the name insert; Java
        // picks the overload from the argument type, so callers must pass the exact entity class.
        contentsDb.LiveStreamDao().insert(entity);
    }

    /**
     *
     * @param content_id
     * @return
     */
    public LiveStreamWidgetEntity getWidgetByContentId(int content_id) {
        return contentsDb.LiveStreamDao().getWidgetByContentId(content_id);
    }



    /**
     * ライブストリームリスト フィールドセット.
     * @param entity
     */
    public void insert(LiveStreamListEntity entity) {
        contentsDb.LiveStreamDao().insert(entity);
    }

    /**
     *
     * @param content_id
     * @return
     */
    public LiveStreamListEntity getListByContentId(int content_id) {
        return contentsDb.LiveStreamDao().getListByContentId(content_id);
    }



    /**
     * ライブストリーム詳細 フィールドセット.
     * @param entity
     */
    public void insert(LiveStreamDetailsEntity entity) {
        contentsDb.LiveStreamDao().insert(entity);
    }

    /**
     *
     * @param content_id
     * @return
     */
    public LiveStreamDetailsEntity getDetailsByContentId(int content_id) {
        return contentsDb.LiveStreamDao().getDetailsByContentId(content_id);
    }



    /**
     * ライブストリームコンテンツ フィールドセット.
     * @param contents
     */
    public void insert(LiveStreamContentsEntity... contents) {
        // Varargs overload: any number of content rows go to the DAO in one call.
        contentsDb.LiveStreamDao().insert(contents);
    }

    /**
     *
     * @param content_id
     * @return
     */
    public List<LiveStreamContentsEntity> getContentsByContentId(int content_id) {
        // Passes the current JST time with content_id, so the rows returned depend on when the
        // call is made.
        return contentsDb.LiveStreamDao().getContentsByContentId(content_id, DateUtils.getCurrentJst());
    }

    /**
     *
     * @param content_id
     * @param count
     * @return
     */
    public List<LiveStreamContentsEntity> getContentsByContentId(int content_id, int count) {
        // Same as the two-argument version, but count is also passed to the DAO.
        return contentsDb.LiveStreamDao().getContentsByContentId(content_id, DateUtils.getCurrentJst(), count);
    }

    /**
     *
     * @param live_stream_id
     * @return
     */
    public LiveStreamContentsEntity getContentsByLiveStreamId(int live_stream_id) {
        // Looks up one entry by live_stream_id, again passing the current JST time to the DAO.
        return contentsDb.LiveStreamDao().getContentsByLiveStreamId(live_stream_id, DateUtils.getCurrentJst());
    }



    /**
     * ライブストリームVideoHTML フィールドセット.
     * @param contents
     */
    public void insert(LiveStreamVideoHtmlEntity... contents) {
        contentsDb.LiveStreamDao().insert(contents);
    }

    /**
     *
     * @param content_id
     * @return
     */
    public LiveStreamVideoHtmlEntity getVideoHtmlByContentId(int content_id) {
        return contentsDb.LiveStreamDao().getVideoHtmlByContentId(content_id);
    }
}
