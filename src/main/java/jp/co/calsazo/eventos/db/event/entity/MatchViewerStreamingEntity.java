/*
 * Pairs a content id with its player URL.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MatchViewerStreamingEntity {
    public int content_id;
    public String player_url;
}
