package jp.co.calsazo.eventos.db.event.entity;

/**
 * Tweet marquee settings and the last feed reply of one content. status and data hold the reply's
 * JSON text.
 */
public class TweetMarqueeEntity {
    public int content_id;
    public String hash_tag;
    public String feed_url;
    public int quantity;
    public String status;
    public String data;
}
