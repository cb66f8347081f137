/*
 * Declares storage for five live stream entity kinds, namely widget, list, details, contents and
 * video HTML. Each kind has its own overloaded insert and delete, a separately named clear-all,
 * and a lookup by content_id. Only the contents lookups take a long now: the content_id ones
 * return lists, while the live_stream_id one returns a single entity.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamDetailsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamListEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamVideoHtmlEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamWidgetEntity;

public interface LiveStreamDao {

    void insert(LiveStreamWidgetEntity... items);

    void insert(LiveStreamListEntity... items);

    void insert(LiveStreamDetailsEntity... items);

    void insert(LiveStreamContentsEntity... items);

    void insert(LiveStreamVideoHtmlEntity... items);

    void delete(LiveStreamWidgetEntity item);

    void delete(LiveStreamListEntity item);

    void delete(LiveStreamDetailsEntity item);

    void delete(LiveStreamContentsEntity item);

    void delete(LiveStreamVideoHtmlEntity item);

    void deleteAllWidget();

    void deleteAllList();

    void deleteAllDetails();

    void deleteAllContents();

    void deleteAllVideoHtml();

    LiveStreamWidgetEntity getWidgetByContentId(int content_id);

    LiveStreamListEntity getListByContentId(int content_id);

    LiveStreamDetailsEntity getDetailsByContentId(int content_id);

    List<LiveStreamContentsEntity> getContentsByContentId(int content_id, long now);

    /**
     * Overload that adds an int limit to the two-argument form above.
     */
    List<LiveStreamContentsEntity> getContentsByContentId(int content_id, long now, int limit);

    LiveStreamContentsEntity getContentsByLiveStreamId(int live_stream_id, long now);

    LiveStreamVideoHtmlEntity getVideoHtmlByContentId(int content_id);
}
