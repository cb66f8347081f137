/*
 * Live stream record read from Firebase, with public fields matching the stored keys and a
 * no-argument constructor for the mapper. The status text is kept raw and converted into the
 * Status enum only when getStatus is called. The start date is likewise parsed only when
 * getStartDate is called.
 */
package jp.co.calsazo.eventos.db.event.firebase;

import com.google.firebase.database.Exclude;

import jp.co.calsazo.eventos.common.module.EVDate;

public class LiveStreamEntity {
    // Status
    public static enum Status {
        None,         // 作成したばかり
        Preparation,  // 準備完了
        Live,         // ライブ中
        Archive,      // アーカイブ中
        Stop,         // チャンネル停止中
        End,          // 全て終了
        Unknown;

        /**
         * A value that matches no constant, including null, makes valueOf throw, and the result is
         * Unknown. None is reported as Preparation, so this method never returns None. For
         * example, "Live" gives Live, but "live" gives Unknown because matching is case-sensitive.
         */
        public static Status fromString(String watchStatus) {
            try {
                Status status = Status.valueOf(watchStatus);
                switch (status) {
                    case None:
                        return Preparation;
                    default:
                        return status;
                }
            } catch (Exception ex) {
                return Unknown;
            }
        }
    }

    /**
     * Raw string as stored. Read it through getStatus to get the enum.
     */
    public String status;
    public String castify_create_date;
    public String live_start_date;
    public String live_end_date;
    public String castify_id;
    public int current_play_count;
    public int total_play_count;
    public int archive_start_time;

    // デフォルトコンストラクタが必須
    public LiveStreamEntity(){}

    public LiveStreamEntity(String status, String castify_create_date, String live_start_date, String live_end_date, String castify_id, int current_play_count, int total_play_count, int archive_start_time) {
        this.status = status;
        this.castify_create_date = castify_create_date;
        this.live_start_date = live_start_date;
        this.live_end_date = live_end_date;
        this.castify_id = castify_id;
        this.current_play_count = current_play_count;
        this.total_play_count = total_play_count;
        this.archive_start_time = archive_start_time;
    }

    /**
     * Excluded so the mapper does not treat these derived getters as stored properties alongside
     * the raw fields.
     */
    @Exclude
    public EVDate getStartDate() {
        return EVDate.fromJsonString(live_start_date);
    }

    @Exclude
    public Status getStatus() {
        return Status.fromString(this.status);
    }
}
