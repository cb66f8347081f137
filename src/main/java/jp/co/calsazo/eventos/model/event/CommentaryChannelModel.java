/*
 * Viewer count reported for one commentary channel key.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * 解説チャンネルの視聴者数（CommentaryChannelApi）
 */
public class CommentaryChannelModel {
    public String commentary_key;
    public int viewer_count;
}
