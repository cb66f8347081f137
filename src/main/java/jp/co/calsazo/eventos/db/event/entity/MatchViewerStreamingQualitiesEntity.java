/*
 * Holds one streaming quality's label and sort priority for a content.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerStreamingQualitiesEntity {
    public int match_viewer_streaming_quality_id;
    public int content_id;
    public String label;
    public int priority;
}
