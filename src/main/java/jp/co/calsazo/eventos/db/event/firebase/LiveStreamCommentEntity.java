package jp.co.calsazo.eventos.db.event.firebase;

/**
 * One comment of a live stream. Firebase getValue needs the empty constructor.
 */
public class LiveStreamCommentEntity {
    // ユーザーID
    public String user_id;

    // ニックネーム
    public String name;

    // アバター画像
    public String avatar;

    // 表示色
    public String color;

    // 投稿日時 (yyyy-MM-dd HH:mm:ss.SSS)
    public String created_at;

    // コメント
    public String text;

    // コンストラクタ
    public LiveStreamCommentEntity() {}

    // コンストラクタ
    public LiveStreamCommentEntity(String userId, String name, String avatar, String color, String createdAt, String text) {
        this.user_id = userId;
        this.name = name;
        this.avatar = avatar;
        this.color = color;
        this.created_at = createdAt;
        this.text = text;
    }
}
