/*
 * Tracks how long each booth movie is played by adding elapsed seconds to a node in a Firebase
 * Realtime Database. playMovie starts one repeating timer per movie UUID, and pauseMovie and
 * pauseAllMovies cancel those timers. Each timer tick runs a transaction that reads the stored
 * BoothMoviePlayTimeEntity, creates it if absent, and adds the interval. The node path for a UUID
 * is built once and cached, so later plays of the same UUID keep adding to the same node.
 */
package jp.co.calsazo.eventos.db.event.firebase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.Transaction;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.StringUtil;

public class BoothFireBaseDB {

    private static final String TAG = BoothFireBaseDB.class.getSimpleName();

    /**
     * Ticks fire this many milliseconds apart and each credits INTERVAL_TIME_SEC seconds, 5000 /
     * 1000 = 5, so three ticks add 15 to play_time.
     */
    private static final int INTERVAL_TIME_MSEC = 5 * 1000; // タイマー間隔
    private static final int INTERVAL_TIME_SEC = INTERVAL_TIME_MSEC / 1000;

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "HH:mm:ss";

    private static final String MOVIE_PLAY_TIME_DATABASE = "movie-play-time"; // Firebaseのテーブル名

    private FirebaseDatabase database;
    /**
     * Keyed by movie UUID. Entries are never removed, so the path fixed at first play survives
     * pause and resume.
     */
    private HashMap<String, DatabaseReference> moviePlayTimeReferenceMap;
    /**
     * Holds only the timers that are running. Its keys decide whether playMovie starts a new one.
     */
    private HashMap<String, Timer> moviePlayTimerMap;

    private int eventId;
    private int boothId;
    private int userId;
    private boolean isEventosAppOrViewer;

    public BoothFireBaseDB(int boothId) {
        moviePlayTimeReferenceMap = new HashMap<>();
        moviePlayTimerMap = new HashMap<>();
        this.boothId = boothId;
        // Event, user and app-type values are read once here, so later preference changes do not
        // reach this instance.
        this.eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
        this.userId = TrayPreference.getUserId(ApplicationController.getInstance());
        this.isEventosAppOrViewer = TrayPreference.getIsEventosApp(ApplicationController.getInstance()) || TrayPreference.getIsEventosViewer(ApplicationController.getInstance());
        this.database = FirebaseDatabase.getInstance(
                FirebaseApp.getInstance("event_database"),
                "https://booth-db.example"
        );
    }

    /**
     * 動画再生をスタート
     */
    public void playMovie(String movieUuid, String movieFileName, String movieTime, String playStartTime, String status, String movieOriginalFileName) {
        // 再生内容の同一性をUUIDで判定する
        if (moviePlayTimerMap.containsKey(movieUuid)) {
            // A repeated call for a UUID that is already playing is ignored, so the same movie is
            // not counted twice.
            return;
        }
        DatabaseReference reference = this.getMoviePlayTimeReference(movieUuid);
        if (reference == null) {
            // A null or empty UUID yields no reference, and no timer is started.
            return;
        }
        // The first tick runs only after one full interval, so a movie paused within 5 seconds
        // adds nothing.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's own thread and uses only the captured arguments and
                // reference, not the maps.
                BoothFireBaseDB.this.updateMovieTime(reference, INTERVAL_TIME_SEC, movieFileName, movieTime, playStartTime, status, movieOriginalFileName);
            }
        }, INTERVAL_TIME_MSEC, INTERVAL_TIME_MSEC);
        moviePlayTimerMap.put(movieUuid, timer);
    }

    /**
     * 動画再生を一時停止
     */
    public void pauseMovie(String movieUuid) {
        // Removing the entry lets a later playMovie for this UUID start a new timer, while the
        // cached reference keeps it writing to the same node.
        Timer timer = moviePlayTimerMap.remove(movieUuid);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 全動画再生を一時停止
     */
    public void pauseAllMovies() {
        for (Timer timer : moviePlayTimerMap.values()) {
            timer.cancel();
        }
        moviePlayTimerMap.clear();
    }

    /**
     * 時間計測対象の動画のDatabaseReferenceを取得
     *
     * @param movieUuid 動画のuuid
     * @return 時間計測対象の動画のDatabaseReference
     */
    private DatabaseReference getMoviePlayTimeReference(String movieUuid) {
        if (StringUtil.nullOrEmpty(movieUuid)) {
            return null;
        }

        DatabaseReference reference = moviePlayTimeReferenceMap.get(movieUuid);
        if (reference == null) {
            // 日にちと開始時間の取得
            EVDate evDate = new EVDate();
            String date = evDate.toString(DATE_FORMAT);
            String playStartTime = evDate.toString(TIME_FORMAT);
            String mainPath = MOVIE_PLAY_TIME_DATABASE;
            // The path is movie-play-time/date/booth/UUID/user/time. The time segment comes from
            // this device's clock at first play, not from the playStartTime argument, which is
            // stored inside the entity instead.
            reference = this.database.getReference().child(mainPath).child(date).child(String.valueOf(boothId)).child(String.valueOf(movieUuid)).child(String.valueOf(userId)).child(playStartTime);
            moviePlayTimeReferenceMap.put(movieUuid, reference);
        }
        return reference;
    }

    /**
     * 紐づく動画再生時間の更新・格納
     */
    private void updateMovieTime(DatabaseReference reference, final int addTime, final String movieFileName, final String movieTime, final String playStartTime, final String status, final String movieOriginalFileName) {
        if (reference == null) {
            return;
        }

        reference.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // Null when the node does not exist yet, as on the first tick for a new path.
                BoothMoviePlayTimeEntity moviePlayTime = mutableData.getValue(BoothMoviePlayTimeEntity.class);
                if (moviePlayTime == null) {
                    moviePlayTime = new BoothMoviePlayTimeEntity(movieFileName, eventId, isEventosAppOrViewer, movieTime, playStartTime, status, movieOriginalFileName);
                }

                // 再生時間の更新
                moviePlayTime.addPlayTime(addTime);

                // オブジェクトを格納
                mutableData.setValue(moviePlayTime);

                // created_atだけはFirebase上のサーバーの時間で書き込む
                if (moviePlayTime.created_at == null) {
                    // For a new entity, setValue above wrote created_at as null. This replaces it
                    // with the server timestamp placeholder, and once stored it reads back as a
                    // Long, so later ticks leave it alone.
                    mutableData
                            .child("created_at")
                            .setValue(ServerValue.TIMESTAMP);
                }

                // Always commits. Firebase reruns doTransaction if the node changed on the server
                // meanwhile, so the increment is applied to the latest value.
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed,
                                   DataSnapshot dataSnapshot) {
                // The outcome is only logged, and nothing here retries.
                DebugLog.d(TAG, "postTransaction:onComplete:" + databaseError);
            }
        });
    }

}
