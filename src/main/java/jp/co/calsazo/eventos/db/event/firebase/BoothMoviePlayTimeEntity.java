/*
 * Record stored under each play-time node, with the Firebase mapper using its public field names
 * as the stored keys. The seven-argument constructor fills a new record, and addPlayTime is called
 * on every timer tick to add seconds and refresh updated_at.
 */
package jp.co.calsazo.eventos.db.event.firebase;

import com.google.firebase.database.Exclude;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.StringUtil;

public class BoothMoviePlayTimeEntity {

    @Exclude
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public String movie_file_name = null;
    public int play_time = 0; // 再生時間
    public String media_type = null;
    public String device = null;
    public String browser = null;
    public int event_id = 0;
    public String updated_at = null;
    public double movie_time;
    public double play_start_time;
    public String status;
    public String movie_original_file_name;
    public int is_previewer;
    /**
     * Boxed so a missing value reads as null, which is how the transaction tells that it still
     * needs the server timestamp.
     */
    public Long created_at;

    // デフォルトコンストラクタ必須
    public BoothMoviePlayTimeEntity() {
    }

    public BoothMoviePlayTimeEntity(String movieFileName, int eventId, boolean isEventosAppOrViewer, String movieTime, String playStartTime, String status, String movieOriginalFileName) {
        this.movie_file_name = movieFileName;
        this.play_time = 0;
        // App or viewer builds are recorded as Eventos, and any other build as Official.
        this.media_type = isEventosAppOrViewer ? "Eventos" : "Official";
        this.device = "Android";
        this.browser = "";
        this.event_id = eventId;
        this.updated_at = new EVDate().toString(DATE_FORMAT);
        // 0.0 is passed as the fallback value for both parsed numbers.
        this.movie_time = StringUtil.parseDouble(movieTime, 0.0);
        this.play_start_time = StringUtil.parseDouble(playStartTime, 0.0);
        this.status = status;
        this.movie_original_file_name = movieOriginalFileName;
        this.is_previewer = 0;
    }

    public void addPlayTime(int addTime) {
        // Adds seconds, for example 5 per tick from the booth timer. updated_at uses the device
        // clock, unlike created_at.
        this.play_time += addTime;
        this.updated_at = new EVDate().toString(DATE_FORMAT);
    }

}
