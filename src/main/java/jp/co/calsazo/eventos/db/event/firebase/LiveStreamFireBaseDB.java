/*
 * Connects one live stream's screen to a Firebase Realtime Database held by the app named
 * "event_database". The constructor builds references to the stream, comment and play-count nodes,
 * and each later method returns early while its reference is null. Stream data and comments reach
 * callers through the listener interfaces below, either once or continuously, and pushComment
 * writes new comments. playStream starts a timer that, every five seconds, adds play seconds by
 * transaction, refreshes this user's play-count heartbeat and recounts viewers for the play-count
 * listener. pauseStream and destroy cancel that timer, and destroy also detaches the stored stream
 * and comment listeners.
 */
package jp.co.calsazo.eventos.db.event.firebase;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamDetailsEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;

public class LiveStreamFireBaseDB {

    private static final String TAG = LiveStreamFireBaseDB.class.getSimpleName();

    private static final String fbDatabaseURL = "https://live-stream-db.example";

    private static final String STREAM_DATABASE = "stream";
    private static final String COMMENT_DATABASE = "comment";
    private static final String PLAY_COUNT_DATABASE = "play-count";
    private static final String PLAY_TIME_DATABASE = "play-time";

    /**
     * Format of a comment's created_at, which the comment queries order by as a string; the
     * year-first, fixed-width layout makes string order match time order.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * Date and time segments of the play-time path, taken from one instant in
     * createPlayTimeDatabaseReference.
     */
    private static final String PLAY_TIME_DATE_FORMAT = "yyyy-MM-dd";
    private static final String PLAY_TIME_TIME_FORMAT = "HH:mm:ss";

    public static final int INITIAL_NUM = 100;
    /**
     * Page size for getOldData; with a boundary comment the query asks for one more, because endAt
     * also returns the boundary itself, which is then dropped.
     */
    private static final int OLD_NUM = 100;

    // 再生時間（秒）加算 タイマー間隔
    private static final int INTERVAL_TIME_SEC = 5;
    /**
     * 5 * 1000 = 5000 ms, used as both the first delay and the period of the play timer, so the
     * first tick comes five seconds after playStream.
     */
    private static final int INTERVAL_TIME_MSEC = INTERVAL_TIME_SEC * 1000;

    // 再生中ユーザー数 タイマー間隔
    private static final int PLAY_COUNT_TIME_SEC = 10;

    // 配信データ更新取得リスナー
    public interface OnChangedStreamListener {
        void onChangedStream(LiveStreamEntity entity);
    }

    // 新規コメント追加取得リスナー
    public interface OnAddedCommentListener {
        void onAdded(LiveStreamCommentEntity entity);
    }


    // コメント更新取得リスナー
    public interface OnChangedCommentListener {
        void onChangedComment(List<LiveStreamCommentEntity> list);
    }

    // 再生数更新リスナー
    public interface OnChangedPlayCountListener {
        /**
         * counter is the viewer count computed in calculatePlayCount; status is the value passed
         * to that call, handed back unchanged.
         */
        void onChangedPlayCount(int counter, LiveStreamEntity.Status status);
    }

    /**
     * Supplies the nickname and avatar path placed on each pushed comment.
     */
    private PersonalProfileWorker worker = new PersonalProfileWorker();

    private int eventId;
    private String userId;
    /**
     * Chooses the play-time media_type: true gives "Eventos", false gives "Official".
     */
    private boolean isEventosAppOrViewer;
    /**
     * Comment colour, computed on the first pushComment and then reused.
     */
    private String color = null;

    private Context context;

    // -- コメント関連
    // コメント参照
    private DatabaseReference commentDatabaseReference;
    /**
     * Each listener is kept with the query it was added to, so it can later be removed from that
     * same query.
     */
    private ChildEventListener commentChildEventListener;
    private ValueEventListener commentValueEventListener;
    private Query commentChildEventQuery;
    private Query commentValueEventQuery;

    // -- 配信データ関連
    // 配信データ参照
    private DatabaseReference streamDatabaseReference;
    /**
     * The one continuous stream listener; replaced on each setOnChangedStreamListener call and
     * removed by destroy.
     */
    private ValueEventListener streamValueEventListener;

    // -- 再生数関連
    // 再生数参照
    private DatabaseReference playCountDatabaseReference;
    // 再生数更新リスナー
    private OnChangedPlayCountListener onChangedPlayCountListener;

    // -- 再生時間関連
    // 再生時間参照
    private DatabaseReference playTimeDatabaseReference;
    // 再生中ユーザーカウント更新タイマー
    private Timer playTimer;

    //コンストラクタ
    public LiveStreamFireBaseDB(Context context, int epId, int stId) {
        // Stored before any early return; if the details or their firebase_key are missing, all
        // references and userId stay null, so every other public method does nothing except
        // setOnChangedPlayCountListener, which still stores its listener.
        this.context = context;

        // 配信使用者の取得
        LiveStreamWorker liveStreamWorker = new LiveStreamWorker();
        // The episode's details are looked up by epId; their firebase_key becomes a segment of the
        // stream and comment paths.
        LiveStreamDetailsEntity entity = liveStreamWorker.getDetailsByContentId(epId);
        if (entity == null) {
            return;
        }
        String learnerId = entity.firebase_key;
        if (StringUtil.nullOrEmpty(learnerId)) {
            return;
        }

        // インスタンス取得
        FirebaseDatabase setting = null;
        // FirebaseApp.getInstance throws if no app with this name was initialized beforehand.
        FirebaseApp instance = FirebaseApp.getInstance("event_database");
        setting = FirebaseDatabase.getInstance(instance, fbDatabaseURL);

        // Paths built below are stream/{eventId}/{epId}/{firebase_key}/{stId}, the same under
        // comment, and play-count/{eventId}/{stId}, which omits the episode and key, so every
        // viewer of stId in the event shares one count node.
        FirebaseDatabase database = setting;


        // IDの設定
        eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());

        isEventosAppOrViewer = TrayPreference.getIsEventosApp(ApplicationController.getInstance()) || TrayPreference.getIsEventosViewer(ApplicationController.getInstance());
        // userId is the key of this user's play-count heartbeat, a segment of the play-time path
        // and the seed of the comment colour.
        userId = String.valueOf(TrayPreference.getUserId(context));

        // 配信データ参照
        streamDatabaseReference = database.getReference()
                .child(STREAM_DATABASE)
                .child(Integer.toString(eventId))
                // EP ID + Firebase Key (ユーザーのFirebase Key)
                .child(String.valueOf(epId))
                .child(learnerId)
                .child(String.valueOf(stId));
        // コメント参照
        commentDatabaseReference = database.getReference()
                .child(COMMENT_DATABASE)
                .child(Integer.toString(eventId))
                // EP ID + Firebase Key (ユーザーのFirebase Key)
                .child(String.valueOf(epId)).child(learnerId)
                .child(String.valueOf(stId));
        // 再生数参照
        playCountDatabaseReference = database.getReference()
                .child(PLAY_COUNT_DATABASE)
                .child(Integer.toString(eventId))
                .child(String.valueOf(stId));
    }

    // 破棄
    public void destroy() {
        // 配信データ更新の取得リスナー
        if (streamDatabaseReference != null) {
            if (streamValueEventListener != null) {
                streamDatabaseReference.removeEventListener(streamValueEventListener);
                streamValueEventListener = null;
            }
            // Once the reference is null, later stream setters return at once.
            streamDatabaseReference = null;
        }

        //　コメントの取得リスナー
        if (commentDatabaseReference != null) {
            // Each comment listener is detached from the query it was registered on, not from the
            // base reference.
            if (commentValueEventQuery != null) {
                if (commentValueEventListener != null) {
                    commentValueEventQuery.removeEventListener(commentValueEventListener);
                    commentValueEventListener = null;
                }
                commentValueEventQuery = null;
            }
            if (commentChildEventQuery != null) {
                if (commentChildEventListener != null) {
                    commentChildEventQuery.removeEventListener(commentChildEventListener);
                    commentChildEventListener = null;
                }
                commentChildEventQuery = null;
            }

            commentDatabaseReference = null;
            // With the listener cleared, a calculatePlayCount read that completes later drops its
            // result.
            onChangedPlayCountListener = null;
        }

        if (playTimeDatabaseReference != null) {
            // Clearing this makes the next playStream build a new play-time node with a fresh date
            // and time, instead of adding to the old one.
            playTimeDatabaseReference = null;
        }

        // 再生中ユーザーカウント更新のタイマー無効化
        deleteTimer();
    }

    // 新しいコメントデータ挿入
    public void pushComment(String text) {
        // Does nothing when the constructor returned early.
        if (commentDatabaseReference == null) {
            return;
        }

        if (color == null) {
            color = createColor(userId);
        }

        // ポスト情報
        String name = worker.getNickname(true);
        String image = worker.getAvatarImagePath(true);
        // created_at comes from the local clock in DATE_FORMAT; this is the value the comment
        // queries sort and page by.
        LiveStreamCommentEntity postEntity = new LiveStreamCommentEntity(userId, name, image, color, new EVDate().toString(LiveStreamFireBaseDB.DATE_FORMAT), text);

        DebugLog.d(TAG, "pushComment : " + postEntity.toString());

        // push() adds a child under a generated unique key, so comments never overwrite each
        // other.
        commentDatabaseReference.push().setValue(postEntity);
    }

    // カラーコード生成
    private String createColor(String user_id) {
        List<Integer> codeList = new ArrayList<>();
        // The palette comes from a resource array; an entry that is not a colour falls back to
        // light grey 0xFFCCCCCC.
        TypedArray array = context.getResources().obtainTypedArray(R.array.live_stream_comment_color_list);
        for (int i = 0; i < array.length(); i++) {
            codeList.add(array.getColor(i, 0xFFCCCCCC));
        }
        array.recycle();
        // The byte values of userId are summed and taken modulo the palette size, so one user
        // always gets the same colour; for example, "12" gives 49 + 50 = 99, and with 8 colours 99
        // % 8 = 3.
        int userIdNumber = 0;
        byte[] bytes = user_id.getBytes();
        for (byte byteData : bytes) {
            userIdNumber = userIdNumber + (int) byteData;
        }
        int colorPalette = userIdNumber % codeList.size();
        int color = codeList.get(colorPalette);

        // Masking drops the alpha byte, so 0xFF336699 becomes "#336699".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    // 配信情報の取得リスナー設定
    public void setOnSingleChangedStreamListener(final OnChangedStreamListener onChangedStreamListener) {
        if (streamDatabaseReference == null) {
            return;
        }

        // 指定場所の読み取り処理
        final ValueEventListener signleValueListener = new ValueEventListener() {
            // 更新された時
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                DebugLog.d(TAG, "single changed stream : " + dataSnapshot.toString());

                // 追加されたデータのUIへの反映
                try {
                    // A missing node deserializes to null, and then the callback is skipped; a
                    // deserialize failure is only logged.
                    LiveStreamEntity entity = dataSnapshot.getValue(LiveStreamEntity.class);
                    if (onChangedStreamListener != null && entity != null) {
                        onChangedStreamListener.onChangedStream(entity);
                    }
                } catch (Exception e) {
                    DebugLog.d(TAG, "deserialize error", e);
                }
            }

            // 処理が失敗して読み取りが取り消されたとき、またはエラーが発生したとき
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // One-shot read; this listener is not stored, so destroy does not remove it.
        streamDatabaseReference.addListenerForSingleValueEvent(signleValueListener);
    }

    // 配信情報の取得リスナー設定
    public void setOnChangedStreamListener(final OnChangedStreamListener onChangedStreamListener) {
        if (streamDatabaseReference == null) {
            return;
        }

        // すでに設定済みのリスナーがあれば削除
        if (streamValueEventListener != null) {
            // Removing the old listener first keeps at most one continuous listener; otherwise
            // each call would add another and callbacks would repeat.
            streamDatabaseReference.removeEventListener(streamValueEventListener);
        }

        // 指定場所の読み取り処理
        streamValueEventListener = new ValueEventListener() {
            // 更新された時
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                DebugLog.d(TAG, "changed stream : " + dataSnapshot.toString());

                // 追加されたデータのUIへの反映
                try {
                    LiveStreamEntity entity = dataSnapshot.getValue(LiveStreamEntity.class);
                    if (onChangedStreamListener != null && entity != null) {
                        onChangedStreamListener.onChangedStream(entity);
                    }
                } catch (Exception e) {
                    DebugLog.d(TAG, "deserialize error", e);
                }
            }

            // 処理が失敗して読み取りが取り消されたとき、またはエラーが発生したとき
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        // Fires once with the current value and then on every change, until it is replaced or
        // destroy removes it.
        streamDatabaseReference.addValueEventListener(streamValueEventListener);
    }

    // 最新コメント追加時のリスナー設定
    public void setOnAddedCommentListener(final LiveStreamCommentEntity requestEntity, final OnAddedCommentListener onAddedCommentListener) {
        if (commentDatabaseReference == null) {
            return;
        }

        // Without a boundary, every existing comment is delivered through onChildAdded before any
        // new ones.
        // すでに設定済みのリスナーがあれば削除
        if (commentChildEventListener != null) {
            // The old listener must come off the old query before the query field below is
            // replaced.
            commentChildEventQuery.removeEventListener(commentChildEventListener);
        }

        if (requestEntity == null) {
            commentChildEventQuery = commentDatabaseReference.orderByChild("created_at");
        } else {
            // startAt is inclusive, so the caller's latest comment is delivered again;
            // onChildAdded skips it below, while another user's comment with the same created_at
            // still passes.
            commentChildEventQuery = commentDatabaseReference.orderByChild("created_at").startAt(requestEntity.created_at);
        }

        // 指定場所に追加があった場合の処理
        commentChildEventListener = new ChildEventListener() {
            // 追加された時
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                DebugLog.d(TAG, "added comment : " + dataSnapshot.toString());

                // 追加されたデータのUIへの反映
                try {
                    LiveStreamCommentEntity entity = dataSnapshot.getValue(LiveStreamCommentEntity.class);
                    if (requestEntity != null
                            && requestEntity.user_id.equals(entity.user_id)
                            && requestEntity.created_at.equals(entity.created_at)) {
                        // The boundary comment is already on the caller's screen, so it is not
                        // reported again.
                        return;
                    }
                    if (onAddedCommentListener != null && entity != null) {
                        onAddedCommentListener.onAdded(entity);
                    }
                } catch (Exception e) {
                    DebugLog.d(TAG, "deserialize error", e);
                }
            }

            // 変更された時
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            }

            // 削除された時
            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            // データの順序が変更された時
            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            }

            // 処理が失敗して読み取りが取り消されたとき、またはエラーが発生したとき
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        commentChildEventQuery.addChildEventListener(commentChildEventListener);
    }

    // コメントの取得リスナー設定
    public void getOldData(final LiveStreamCommentEntity requestEntity, final OnChangedCommentListener onChangedCommentListener) {
        if (commentDatabaseReference == null) {
            return;
        }

        // すでに設定済みのリスナーがあれば削除
        if (commentValueEventListener != null) {
            // Removes any earlier page listener from the query it was added to.
            commentValueEventQuery.removeEventListener(commentValueEventListener);
        }

        if (requestEntity != null) {
            // endAt is inclusive, so limitToLast(101) gives up to 100 older comments plus the
            // boundary comment, which sorts last.
            commentValueEventQuery = commentDatabaseReference.orderByChild("created_at").endAt(requestEntity.created_at).limitToLast(OLD_NUM + 1);
        } else {
            // With no boundary, the page is the newest 100 comments.
            commentValueEventQuery = commentDatabaseReference.orderByChild("created_at").limitToLast(OLD_NUM);
        }

        // 指定場所のデータを一度だけ読み取る処理
        commentValueEventListener = new ValueEventListener() {
            // 更新された時
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                DebugLog.d(TAG, "changed comment : " + dataSnapshot.toString());

                // 取得したデータのUIへの反映
                List<LiveStreamCommentEntity> list = new ArrayList<>();
                // Children arrive in ascending created_at order, so the list is oldest first.
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    try {
                        LiveStreamCommentEntity entity = child.getValue(LiveStreamCommentEntity.class);
                        if (requestEntity != null
                                && requestEntity.user_id.equals(entity.user_id)
                                && requestEntity.created_at.equals(entity.created_at)) {
                            // Stops at the boundary instead of skipping it; in a full page of 101
                            // the boundary is last, which leaves exactly 100.
                            break;
                        }
                        list.add(entity);
                    } catch (Exception e) {
                        DebugLog.d(TAG, "deserialize error", e);
                    }
                }

                if (onChangedCommentListener != null) {
                    // At the start of a thread the list can hold fewer than OLD_NUM items, or
                    // none.
                    onChangedCommentListener.onChangedComment(list);
                }
            }

            // 処理が失敗して読み取りが取り消されたとき、またはエラーが発生したとき
            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (onChangedCommentListener != null) {
                    // An error still reaches the caller, as an empty list.
                    onChangedCommentListener.onChangedComment(new ArrayList<LiveStreamCommentEntity>());
                }
            }
        };

        // 指定場所の読み取り処理
        commentValueEventQuery.addListenerForSingleValueEvent(commentValueEventListener);
    }

    // 配信再生
    public void playStream(final int stId, final LiveStreamEntity.Status status) {
        // A second call while the timer runs is ignored, and a null userId means the constructor
        // returned early.
        if (playTimer != null || userId == null) {
            return;
        }

        // 再生時間データベースへの参照を生成
        createPlayTimeDatabaseReference(stId);

        // 再生時間の処理タイマー
        playTimer = new Timer();
        // TimerTask runs on the Timer's own background thread; each step only starts an
        // asynchronous Firebase operation.
        playTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 再生時間加算
                updatePlayTime(INTERVAL_TIME_SEC, status);
                // プレイカウント更新
                updatePlayCount();
                // プレイカウント集計
                calculatePlayCount(status);
            }
        }, INTERVAL_TIME_MSEC, INTERVAL_TIME_MSEC);
    }

    // 配信停止
    public void pauseStream() {
        // 再生中ユーザーカウント更新のタイマー無効化
        deleteTimer();
    }

    // タイマー無効化
    private void deleteTimer() {
        if (playTimer != null) {
            // cancel stops future ticks, and clearing the field lets a later playStream start a
            // new timer.
            playTimer.cancel();
            playTimer = null;
        }
    }

    // 再生時間のデータベースリファレンス生成
    private void createPlayTimeDatabaseReference(int stId) {
        // Kept across pause and resume, so seconds keep adding to one node until destroy clears
        // the reference.
        if (playTimeDatabaseReference != null) {
            return;
        }

        // One EVDate supplies both strings, so the date and time segments come from the same
        // instant.
        EVDate date = new EVDate();
        String dateStr = date.toString(PLAY_TIME_DATE_FORMAT);
        String timeStr = date.toString(PLAY_TIME_TIME_FORMAT);

        // インスタンス取得
        FirebaseDatabase database = FirebaseDatabase.getInstance(FirebaseApp.getInstance("event_database"), fbDatabaseURL);
        // 再生時間参照
        playTimeDatabaseReference = database.getReference()
                .child(PLAY_TIME_DATABASE)
                .child(dateStr)
                .child(String.valueOf(stId))
                .child(userId)
                .child(timeStr);
    }

    // 再生時間更新
    private void updatePlayTime(final int addTime, final LiveStreamEntity.Status status) {
        // Copied into a local variable so the transaction uses the reference as it was at this
        // tick, even if destroy clears the field meanwhile.
        final DatabaseReference reference = playTimeDatabaseReference;
        if (reference == null) {
            return;
        }
        reference.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // Null on the first tick for a new node; a new entity then starts at play_time 0
                // with a Live or Archive status.
                LiveStreamPlayTimeEntity entity = mutableData.getValue(LiveStreamPlayTimeEntity.class);
                if (entity == null) {
                    String strStatus = status == LiveStreamEntity.Status.Live ? "Live" : "Archive";
                    entity = new LiveStreamPlayTimeEntity(eventId, isEventosAppOrViewer, strStatus);
                }
                // Adds 5 seconds per tick; for example, three ticks store 15. Firebase reruns
                // doTransaction on fresh data if the write conflicts, so no increment is lost.
                entity.addPlayTime(addTime);

                mutableData.setValue(entity);
                // Only a record without created_at gets the server timestamp placeholder; later
                // ticks read the stored number and leave it unchanged.
                if (entity.created_at == null) {
                    mutableData.child("created_at").setValue(ServerValue.TIMESTAMP);
                }

                // Set value and report transaction success
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b,
                                   DataSnapshot dataSnapshot) {
                // Transaction completed
                DebugLog.d(TAG, "postTransaction:onComplete:" + databaseError);
            }
        });
    }

    // 再生中ユーザーカウント更新
    private void updatePlayCount() {
        if (playCountDatabaseReference == null) {
            return;
        }
        playCountDatabaseReference.child(userId).runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // Overwrites this user's node with the current local time whatever it held, a
                // heartbeat that calculatePlayCount checks.
                LiveStreamPlayCountEntity countEntity = new LiveStreamPlayCountEntity();
                mutableData.setValue(countEntity);

                // Set value and report transaction success
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b,
                                   DataSnapshot dataSnapshot) {
                // Transaction completed
                DebugLog.d(TAG, "postTransaction:onComplete:" + databaseError);
            }
        });
    }

    // プレイカウント集計
    public void calculatePlayCount(final LiveStreamEntity.Status status) {
        if (playCountDatabaseReference == null) {
            return;
        }

        // 指定場所の読み取り処理
        playCountDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            // 更新された時
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                DebugLog.d(TAG, "single changed play count : " + dataSnapshot.toString());
                int counter;
                // ライブは時間集計
                if (status == LiveStreamEntity.Status.Live) {
                    counter = 0;
                    for(DataSnapshot data : dataSnapshot.getChildren()) {
                        try {
                            LiveStreamPlayCountEntity entity = data.getValue(LiveStreamPlayCountEntity.class);
                            EVDate date = EVDate.fromJsonString(entity.updated_at);
                            // 更新から一定時間以内であれば
                            date.add(Calendar.SECOND, PLAY_COUNT_TIME_SEC);
                            if (date.isFuture()) {
                                counter++;
                            }
                        } catch (Exception e) {
                            // An entry that fails to parse is logged and not counted.
                            DebugLog.d(TAG, "deserialize error", e);
                        }
                    }
                } else {
                    // For Archive, every child node counts, stale heartbeats included, since none
                    // are removed here.
                    counter = (int)dataSnapshot.getChildrenCount();
                }
                if (onChangedPlayCountListener != null) {
                    onChangedPlayCountListener.onChangedPlayCount(counter, status);
                }
            }

            // 処理が失敗して読み取りが取り消されたとき、またはエラーが発生したとき
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    // 再生中ユーザー数更新リスナー設定
    public void setOnChangedPlayCountListener(final OnChangedPlayCountListener onChangedPlayCountListener) {
        // Replaces any earlier listener; calculatePlayCount reports to whichever is set when its
        // read completes.
        this.onChangedPlayCountListener = onChangedPlayCountListener;
    }
}
