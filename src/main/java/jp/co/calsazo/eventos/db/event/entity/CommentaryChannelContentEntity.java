/*
 * Plain holder for one commentary channel row: its ids, live stream URL, visibility and broadcast
 * periods kept as strings, two channel key strings, and a join flag.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class CommentaryChannelContentEntity {
    public int id;
    public int commentary_channel_id;
    public int commentary_id;
    public String live_stream_url;
    public int is_visible;
    public String visible_start_date;
    public String visible_end_date;
    public String broadcast_start_date;
    public String broadcast_end_date;
    public String channel_key_draft;
    public String channel_key_release;
    public String created_at;
    public String updated_at;
    public boolean isJoinChannel;
}
