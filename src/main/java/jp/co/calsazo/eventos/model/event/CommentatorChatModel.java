/*
 * One supporter chat message, mapped by Firebase through the no-argument constructor and the
 * getter/setter pairs.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * サポーターチャットの1メッセージ（Firebase）
 */
public class CommentatorChatModel {
    private String text;
    private String user_id;
    private String user_name;
    private String updated_at;

    public CommentatorChatModel() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Firebase takes the property name from the accessor, so getUser_id and setUser_id map to the
     * stored key user_id.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
