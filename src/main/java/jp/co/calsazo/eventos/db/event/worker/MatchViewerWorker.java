/*
 * Reads and writes the match viewer tables through MatchViewerDao on contentsDb, and the per-user
 * browsed records through MatchViewerContentsBrowsedDao on userDb, so content definitions and
 * browsed state live in separate databases. Most methods are one-call pass-throughs keyed by
 * content id or match viewer id. The default helpers first find the match viewer content through
 * ContentModulesWorker and then read its widget or streaming videos, using -1 and null as their
 * not-found results. exist5GContents scans the streaming videos and then the contents rows, and
 * returns on the first 5G hit.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerChantEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsBrowsedEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerProgressEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStatisticsEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingQualitiesEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;

public class MatchViewerWorker extends BaseWorker {
    public MatchViewerBaseEntity getBaseByContentId(int content_id) {
        return contentsDb.MatchViewerDao().getBaseByContentId(content_id);
    }

    public MatchViewerWidgetEntity getWidgetByContentId(int content_id) {
        return contentsDb.MatchViewerDao().getWidgetByContentId(content_id);
    }

    public MatchViewerProgressEntity getProgressByContentId(int content_id) {
        return contentsDb.MatchViewerDao().getProgressByContentId(content_id);
    }

    public MatchViewerStatisticsEntity getStatisticsByContentId(int content_id) {
        return contentsDb.MatchViewerDao().getStatisticsByContentId(content_id);
    }

    public MatchViewerChantEntity getChantByContentId(int content_id) {
        return contentsDb.MatchViewerDao().getChantByContentId(content_id);
    }

    /**
     * Every entity in the list has loadBrowsed called on it before the list is returned, so
     * callers of this method receive entities that have been through that step; an empty DAO
     * result simply comes back as the empty list.
     */
    public List<MatchViewerContentsEntity> getContentsByContentId(int content_id) {
        List<MatchViewerContentsEntity> matchViewerContentsEntityList = contentsDb.MatchViewerDao().getContentsByContentId(content_id);
        for (MatchViewerContentsEntity entity : matchViewerContentsEntityList) {
            entity.loadBrowsed();
        }
        return matchViewerContentsEntityList;
    }

    /**
     * Unlike getContentsByContentId, this single-row lookup returns the DAO entity without calling
     * loadBrowsed on it.
     */
    public MatchViewerContentsEntity getContentsByMatchViewerId(int match_viewer_id) {
        return contentsDb.MatchViewerDao().getContentsByMatchViewerId(match_viewer_id);
    }

    public MatchViewerStreamingEntity getStreamingByContentId(int content_id) {
        return contentsDb.MatchViewerDao().getStreamingByContentId(content_id);
    }

    /**
     * With isShowVideo5g true the DAO list is returned as is; otherwise a separate list is built
     * holding only entries whose isStreaming5G is false, in DAO order, e.g. rows A (5G), B, C (5G)
     * with the flag false give [B].
     */
    public List<MatchViewerStreamingVideosEntity> getStreamingVideosByContentId(int content_id, boolean isShowVideo5g) {

        List<MatchViewerStreamingVideosEntity> videos = new ArrayList<>();

        List<MatchViewerStreamingVideosEntity> list = contentsDb.MatchViewerDao().getStreamingVideosByContentId(content_id);
        if (isShowVideo5g) {
            return list;
        }

        for (MatchViewerStreamingVideosEntity entity : list) {
            if (!entity.isStreaming5G()) {
                videos.add(entity);
            }
        }

        return videos;
    }

    public List<MatchViewerStreamingQualitiesEntity> getStreamingQualitiesByContentId(int content_id) {
        return contentsDb.MatchViewerDao().getStreamingQualitiesByContentId(content_id);
    }

    /**
     * Each insert overload passes its varargs array straight to the matching DAO insert, and Java
     * picks the overload by entity type, so a call with no arguments at all would be ambiguous and
     * not compile.
     */
    public void insert(MatchViewerBaseEntity... entity) {
        contentsDb.MatchViewerDao().insert(entity);
    }

    public void insert(MatchViewerWidgetEntity... entity) {
        contentsDb.MatchViewerDao().insert(entity);
    }

    public void insert(MatchViewerProgressEntity... entity) {
        contentsDb.MatchViewerDao().insert(entity);
    }

    public void insert(MatchViewerStatisticsEntity... entity) {
        contentsDb.MatchViewerDao().insert(entity);
    }

    public void insert(MatchViewerChantEntity... entity) {
        contentsDb.MatchViewerDao().insert(entity);
    }

    public void insert(MatchViewerContentsEntity... entity) {
        contentsDb.MatchViewerDao().insert(entity);
    }

    public void insert(MatchViewerStreamingEntity... entity) {
        contentsDb.MatchViewerDao().insert(entity);
    }

    public void insert(MatchViewerStreamingVideosEntity... entity) {
        contentsDb.MatchViewerDao().insert(entity);

    }

    public void insert(MatchViewerStreamingQualitiesEntity... entity) {
        contentsDb.MatchViewerDao().insert(entity);
    }

    public void deleteContentsByContentId(int content_id) {
        contentsDb.MatchViewerDao().deleteContentsByContentId(content_id);
    }

    /**
     * Browsed records are read from userDb rather than contentsDb, so they sit apart from the
     * content rows that the same content id selects above.
     */
    public List<MatchViewerContentsBrowsedEntity> getContentsBrowsedByContentId(int content_id) {
        return userDb.MatchViewerContentsBrowsedDao().getContentsBrowsedByContentId(content_id);
    }

    public MatchViewerContentsBrowsedEntity getContentsBrowsedByMatchViewerId(int match_viewer_id) {
        return userDb.MatchViewerContentsBrowsedDao().getContentsBrowsedByMatchViewerId(match_viewer_id);
    }

    public void insert(MatchViewerContentsBrowsedEntity... entity) {
        userDb.MatchViewerContentsBrowsedDao().insert(entity);
    }

    private int getDefaultContentId() {
        /** モジュールID 51 の最初のコンテンツIDを返す。なければ-1。 */
        List<ContentModulesEntity> list = new ContentModulesWorker().getByModuleId(Module.MODULE_ID_MATCH_VIEWER);
        // Takes the content id of the first row returned for Module.MODULE_ID_MATCH_VIEWER; an
        // empty result yields -1, which the callers below treat as not found.
        int match_viewer_content_id;
        if (list.size() > 0) {
            match_viewer_content_id = list.get(0).content_id;
        } else {
            return -1;
        }
        return match_viewer_content_id;
    }

    /* @getDefaultWidgetPlayerUrl : MatchViewerのWidgetのURLを返す。なければnull。 */
    public String getDefaultWidgetPlayerUrl() {
        int match_viewer_content_id = getDefaultContentId();
        // Any negative id, including the -1 sentinel, ends the lookup with null before the DAO is
        // queried; a missing widget row also gives null.
        if (match_viewer_content_id < 0) return null;
        MatchViewerWidgetEntity matchViewerWidgetEntity = contentsDb.MatchViewerDao().getWidgetByContentId(match_viewer_content_id);
        if (matchViewerWidgetEntity == null) return null;
        String widgetPlayerUrl = matchViewerWidgetEntity.player_url;
        return widgetPlayerUrl;
    }

    /* getDefaultStreamingVideos : MatchViewerのStreamingVideoを返す。なければnull。 */
    public MatchViewerStreamingVideosEntity getDefaultStreamingVideos() {
        int match_viewer_content_id = getDefaultContentId();
        if (match_viewer_content_id < 0) return null;

        // Only the entry at index 3, the fourth in DAO order, is returned; with three or fewer
        // videos the result is null instead of another entry, which also keeps get(3) from
        // throwing.
        List<MatchViewerStreamingVideosEntity> streamingVideosList = contentsDb.MatchViewerDao().getStreamingVideosByContentId(match_viewer_content_id);

        /** 4番目の動画を返す */
        if (streamingVideosList.size() < 4) {
            return null;
        }

        MatchViewerStreamingVideosEntity streamingVideosEntity;
        streamingVideosEntity = streamingVideosList.get(3);
        return streamingVideosEntity;
    }

    /**
     * Returns true on the first sign of 5G content, checking streaming videos before contents
     * rows; false comes only after both lists are scanned without a hit, which includes both
     * queries returning empty lists.
     */
    public boolean exist5GContents(int matchViewerContentId) {
        //--- streamingVideos
        List<MatchViewerStreamingVideosEntity> streamingVideos = contentsDb.MatchViewerDao().getStreamingVideosByContentId(matchViewerContentId);
        for (MatchViewerStreamingVideosEntity streamingVideo : streamingVideos) {

            //
            // 5Gコンテンツがあるか確認
            //
            if (streamingVideo.isStreaming5G()) {
                return true;
            }

            //
            // urlsに5G対象回線か確認
            //
            if(streamingVideo.urls != null && !streamingVideo.urls.isEmpty()) {
                // A video not flagged as 5G still counts if any of its urls reports
                // isLine5Available; a null or empty urls list is skipped.
                for(MatchViewerStreamingVideosEntity.Urls url: streamingVideo.urls) {
                    if(url.isLine5Available()) {
                        //5Gコンテンツあり
                        return true;
                    }
                }
            }

        }

        //--- contents
        List<MatchViewerContentsEntity> contents = contentsDb.MatchViewerDao().getContentsByContentId(matchViewerContentId);
        for (MatchViewerContentsEntity content : contents) {

            // When the highlight video is displayed only its own 5G flag is consulted, e.g.
            // highlight displayed with visible_5g 0 and replay visible_5g 1 does not count.
            // Otherwise each of replay, edit play and free play counts only when it is displayed
            // and its visible_5g equals 1.
            if (content.highlight_video_display) {
                if (content.highlight_video_visible_5g == 1) {
                    //5Gコンテンツあり
                    return true;
                }
            } else {
                if (content.replay_video_display && content.replay_video_visible_5g == 1) {
                    //5Gコンテンツあり
                    return true;
                }
                if (content.edit_play_video_display && content.edit_play_video_visible_5g == 1) {
                    //5Gコンテンツあり
                    return true;
                }
                if (content.free_play_video_display && content.free_play_video_visible_5g == 1) {
                    //5Gコンテンツあり
                    return true;
                }
            }
        }
        
        //5Gコンテンツなし
        return false;
    }
}
