/*
 * Holds the play-time record updated by the five-second transaction. The three-argument
 * constructor fills fixed platform fields and zero play time, and addPlayTime accumulates seconds.
 * created_at stays null until the server timestamp is stored. The no-argument constructor lets
 * Firebase deserialize stored records.
 */
package jp.co.calsazo.eventos.db.event.firebase;

public class LiveStreamPlayTimeEntity {
    // イベントID
    public int event_id;

    // 再生時間
    public int play_time;

    // プラットフォーム
    public String media_type;
    public String device;
    public String browser;

    // ライブ、アーカイブ
    public String status;

    // プレビュアー
    public int is_previewer;

    // 登録日時
    public Long created_at;

    // コンストラクタ
    public LiveStreamPlayTimeEntity() {}

    // コンストラクタ
    public LiveStreamPlayTimeEntity(int eventId, boolean isEventosAppOrViewer, String status) {
        event_id = eventId;
        play_time = 0;

        media_type = isEventosAppOrViewer ? "Eventos" : "Official";
        device = "Android";
        browser = "";

        this.status = status;

        is_previewer = 0;
    }

    // 再生時間更新
    public void addPlayTime(int time) {
        play_time += time;
    }
}
