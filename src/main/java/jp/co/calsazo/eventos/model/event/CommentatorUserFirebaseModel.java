/*
 * A user's join or leave record for a commentary channel, written to and read from Firebase.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * 解説チャンネルの参加記録（Firebase）
 */
public class CommentatorUserFirebaseModel {
    private String user_id;
    private boolean is_join;
    private String updated_at;

    public CommentatorUserFirebaseModel() {
    }

    /**
     * This is the only way to fill the fields, because the class has getters but no setters.
     */
    public CommentatorUserFirebaseModel(String user_id, boolean is_join, String updated_at) {
        this.user_id = user_id;
        this.is_join = is_join;
        this.updated_at = updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean getIs_join() {
        return is_join;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
