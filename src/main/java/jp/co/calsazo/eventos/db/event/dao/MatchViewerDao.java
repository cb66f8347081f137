/*
 * Declares storage for nine match viewer entity kinds, each with an overloaded varargs insert and
 * a read keyed by content_id. Contents, streaming videos and streaming qualities are read as
 * lists, and contents can also be read singly by match_viewer_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerChantEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerProgressEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStatisticsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingQualitiesEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;

public interface MatchViewerDao {

    void insert(MatchViewerBaseEntity... entities);

    void insert(MatchViewerWidgetEntity... entities);

    void insert(MatchViewerProgressEntity... entities);

    void insert(MatchViewerStatisticsEntity... entities);

    void insert(MatchViewerChantEntity... entities);

    void insert(MatchViewerContentsEntity... entities);

    void insert(MatchViewerStreamingEntity... entities);

    void insert(MatchViewerStreamingVideosEntity... entities);

    void insert(MatchViewerStreamingQualitiesEntity... entities);

    /**
     * The only removal declared here, and it takes a content_id rather than an entity; no other
     * kind has a delete of any form.
     */
    void deleteContentsByContentId(int content_id);

    MatchViewerBaseEntity getBaseByContentId(int content_id);

    MatchViewerWidgetEntity getWidgetByContentId(int content_id);

    MatchViewerProgressEntity getProgressByContentId(int content_id);

    MatchViewerStatisticsEntity getStatisticsByContentId(int content_id);

    MatchViewerChantEntity getChantByContentId(int content_id);

    List<MatchViewerContentsEntity> getContentsByContentId(int content_id);

    /**
     * Single-entity read keyed by match_viewer_id, alongside the list read by content_id above.
     */
    MatchViewerContentsEntity getContentsByMatchViewerId(int match_viewer_id);

    MatchViewerStreamingEntity getStreamingByContentId(int content_id);

    List<MatchViewerStreamingVideosEntity> getStreamingVideosByContentId(int content_id);

    List<MatchViewerStreamingQualitiesEntity> getStreamingQualitiesByContentId( int content_id);
}
