/*
 * Stores, for each match viewer and content, update times for four video kinds. Each starts at 0L
 * rather than null.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerContentsBrowsedEntity {
    public int match_viewer_id;
    public int content_id;
    public Long highlight_video_updated_at = 0L;
    public Long replay_video_updated_at = 0L;
    public Long free_play_video_updated_at = 0L;
    public Long edit_play_video_updated_at = 0L;
}
