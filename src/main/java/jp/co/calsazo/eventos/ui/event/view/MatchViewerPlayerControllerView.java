/*
 * Inflates the player control overlay and binds it to a MatchViewerPlayerManager, which callers
 * assign to the public manager field. The play and pause buttons call the manager and swap which
 * of the two is shown, while the quality and fullscreen buttons are only forwarded to the
 * OnEventListener. A Timer fires every UPDATE_SEEK_TIME milliseconds and posts updateSeekBar to
 * the handler, which copies the main player's position and length onto the seek bar and time
 * labels unless the user is dragging. The isSeeking flag, shared by the seek listener and the
 * timer, keeps the two apart, and onResume and onPause start and stop the timer.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayer;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayerManager;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

public class MatchViewerPlayerControllerView extends FrameLayout {
    /**
     * Period in milliseconds between seek bar refreshes; the first refresh runs with no delay.
     */
    private static final int UPDATE_SEEK_TIME = 200;

    // ストリーミングコントロールを利用する場合
    private static final boolean STREAM_CONTROL = false;

    /**
     * Created on the thread that builds the view, normally the UI thread, so Timer ticks from the
     * background thread are posted back here before any view is touched.
     */
    private Handler handler = new Handler();
    /**
     * Non-null only while refreshes are scheduled; a cancelled Timer cannot be scheduled again, so
     * stop clears it and start makes a new one.
     */
    private Timer timer = null;
    /**
     * True between touch start and touch stop on the seek bar; while set, updateSeekBar leaves the
     * thumb and current time to the user.
     */
    private boolean isSeeking = false;

    /**
     * Layouts for setType; only PLAYER_FULLSCREEN shows the play frame, seek bar and time labels.
     */
    public enum ControlType {
        LOCAL_TOP,
        LOCAL_MULTI,
        LOCAL_FULLSCREEN,
        PLAYER_FULLSCREEN
    }

    private FrameLayout playFrame;
    private ImageButton playButton;
    private ImageButton pauseButton;
    private RoundButton qualityButton;
    private ImageButton fullscreenButton;
    private SeekBar seekBar;
    private TextView currentTimeTextView;
    private TextView maxTimeTextView;

    private OnEventListener onEventListener;
    /**
     * Remembered so that setType keeps the quality button hidden in the local layouts.
     */
    private boolean qualityButtonHidden = false;

    /**
     * Must be set before the controls do anything: play, pause and the seek methods return early
     * while it is null.
     */
    public MatchViewerPlayerManager manager;

    public interface OnEventListener {
        void OnFullscreenClick();
        void OnQualityClick();
    }

    public MatchViewerPlayerControllerView(Context context) {
        super(context);
        init();
    }

    public MatchViewerPlayerControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchViewerPlayerControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MatchViewerPlayerControllerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor ends here, so the child views exist and the refresh timer is already
     * running once construction returns.
     */
    private void init() {
        inflate(getContext(), R.layout.view_player_control, this);

        playFrame = findViewById(R.id.match_viewer_play_frame);
        playButton = findViewById(R.id.match_viewer_play_button);
        pauseButton = findViewById(R.id.match_viewer_pause_button);
        fullscreenButton = findViewById(R.id.match_viewer_fullscreen_button);
        qualityButton = findViewById(R.id.match_viewer_quality_button);
        currentTimeTextView = findViewById(R.id.match_viewer_current_time_text_view);
        maxTimeTextView = findViewById(R.id.match_viewer_max_time_text_view);
        seekBar = findViewById(R.id.match_viewer_seek_bar);

        // シークバーの色を設定
        seekBar.setProgressTintList(ColorStateList.valueOf(Color.RED));
        seekBar.setThumbTintList(ColorStateList.valueOf(Color.RED));

        // クオリティボタンの色を設定
        int color = ColorUtil.addAlpha(Color.BLACK, 0.5f);
        qualityButton.setColor(Color.WHITE, color, color);

        // イベントリスナー登録
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
            }
        });

        qualityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onEventListener != null) {
                    onEventListener.OnQualityClick();
                }
            }
        });

        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onEventListener != null) {
                    onEventListener.OnFullscreenClick();
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls from updateSeekBar also trigger this callback; the fromUser
                // check keeps them from being treated as seeks.
                if(fromUser) {
                    onSeekChanged(STREAM_CONTROL);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The final thumb position is sent to the player here, and only then is isSeeking
                // cleared so the timer resumes tracking the player.
                onSeekChanged(true);
                isSeeking = false;
            }
        });

        // startUpdateSeekBar returns early if a timer exists, so a later onResume does not add a
        // second one.
        startUpdateSeekBar();
    }

    public void onResume() {
        startUpdateSeekBar();
    }

    public void onPause() {
        stopUpdateSeekBar();
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    /**
     * INVISIBLE hides a control but keeps its space, GONE removes it from layout; LOCAL_TOP and
     * LOCAL_MULTI set identical states, and LOCAL_FULLSCREEN differs only by removing the
     * fullscreen button.
     */
    public void setType(ControlType controlType) {
        switch (controlType) {
            case LOCAL_TOP:
                playFrame.setVisibility(View.GONE);
                fullscreenButton.setVisibility(View.INVISIBLE);
                qualityButton.setVisibility(qualityButtonHidden ? View.GONE : View.VISIBLE);
                seekBar.setVisibility(View.INVISIBLE);
                currentTimeTextView.setVisibility(View.INVISIBLE);
                maxTimeTextView.setVisibility(View.INVISIBLE);
                break;
            case LOCAL_MULTI:
                playFrame.setVisibility(View.GONE);
                fullscreenButton.setVisibility(View.INVISIBLE);
                qualityButton.setVisibility(qualityButtonHidden ? View.GONE : View.VISIBLE);
                seekBar.setVisibility(View.INVISIBLE);
                currentTimeTextView.setVisibility(View.INVISIBLE);
                maxTimeTextView.setVisibility(View.INVISIBLE);
                break;
            case LOCAL_FULLSCREEN:
                playFrame.setVisibility(View.GONE);
                fullscreenButton.setVisibility(View.GONE);
                qualityButton.setVisibility(qualityButtonHidden ? View.GONE : View.VISIBLE);
                seekBar.setVisibility(View.INVISIBLE);
                currentTimeTextView.setVisibility(View.INVISIBLE);
                maxTimeTextView.setVisibility(View.INVISIBLE);
                break;
            case PLAYER_FULLSCREEN:
                playFrame.setVisibility(View.VISIBLE);
                fullscreenButton.setVisibility(View.GONE);
                // Hidden here whatever qualityButtonHidden holds.
                qualityButton.setVisibility(View.GONE);
                seekBar.setVisibility(View.VISIBLE);
                currentTimeTextView.setVisibility(View.VISIBLE);
                maxTimeTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void play() {
        if(manager == null) {
            return;
        }
        manager.start();
        setPlayState(true);
    }

    public void pause() {
        if(manager == null) {
            return;
        }
        manager.pause();
        setPlayState(false);
    }

    /**
     * Shows the opposite action: true means playing, so pause is shown and play is hidden. It
     * changes only the buttons, not the player.
     */
    public void setPlayState(boolean isPlay) {
        if(isPlay) {
            pauseButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.INVISIBLE);
        } else {
            pauseButton.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding takes effect at once; passing false does not show the button again until the next
     * setType call.
     */
    public void setQualityButtonHidden(boolean qualityButtonHidden) {
        this.qualityButtonHidden = qualityButtonHidden;
        if(qualityButtonHidden) {
            qualityButton.setVisibility(View.GONE);
        }
    }

    // --------------------
    // 動画のシークバーを変更
    // --------------------
    private void startUpdateSeekBar() {
        if(timer != null) {
            return;
        }

        timer = new Timer();
        // Delay 0 and period UPDATE_SEEK_TIME: the first run is immediate, then one run every 200
        // ms on the Timer thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // シークバーの進捗を更新
                        updateSeekBar();
                    }
                });
            }
        }, 0, UPDATE_SEEK_TIME);
    }

    private void stopUpdateSeekBar() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Returns without change while there is no manager or main player, so the bar keeps its last
     * values.
     */
    private void updateSeekBar() {
        if(manager == null) {
            return;
        }

        MatchViewerPlayer mainPlayer = manager.getMainPlayer();
        if(mainPlayer == null) {
            return;
        }

        // シーク中でない場合
        if(!isSeeking) {
            updateMaxPosition();

            // シークの位置を動画の位置に変更
            long position = mainPlayer.getPosition();

            // 時間変更不可の場合は最小の時間も設定
            if(mainPlayer.getDuration() <= 0) {
                // When getDuration is not positive the bar covers only the span from
                // getMinPosition to getMaxPosition, so the position is shifted to start at zero;
                // with min 60000 and position 90000 the progress is 30000.
                position = position - mainPlayer.getMinPosition();
            }

            seekBar.setProgress((int) position);
            // The label uses the unshifted position, so in the example above it shows 01:30, not
            // 00:30.
            currentTimeTextView.setText(getDisplayTime(mainPlayer.getPosition()));
        }
    }

    /**
     * Maps the thumb back to a player position and shows it; the player itself is moved only when
     * controlPlayer is true.
     */
    private void onSeekChanged(boolean controlPlayer) {
        if(manager == null) {
            return;
        }

        MatchViewerPlayer mainPlayer = manager.getMainPlayer();
        if(mainPlayer == null) {
            return;
        }
        updateMaxPosition();
        long progress = seekBar.getProgress();
        // 時間変更不可の場合は最小の時間も設定
        if(mainPlayer.getDuration() <= 0) {
            // Reverses the shift in updateSeekBar: progress 30000 with min 60000 becomes position
            // 90000.
            progress += mainPlayer.getMinPosition();
        }

        // 動画の操作を実施
        if(controlPlayer) {
            manager.setPosition(progress);
        }
        currentTimeTextView.setText(getDisplayTime(progress));
    }

    /**
     * The bar's max is the length of the seekable span, while the max label shows the end
     * position; with max position 180000 and min 60000 the bar spans 120000 and the label reads
     * 03:00. When getDuration is positive, min stays 0 and both use the duration.
     */
    private void updateMaxPosition() {
        if(manager == null) {
            return;
        }

        MatchViewerPlayer mainPlayer = manager.getMainPlayer();
        long duration = mainPlayer.getDuration();
        long min = 0;

        // 時間変更不可の場合
        if(duration <= 0) {
            duration = mainPlayer.getMaxPosition();
            min = mainPlayer.getMinPosition();
        }

        // 合計時間を設定
        int max = (int) (duration - min);
        seekBar.setMax(max);
        maxTimeTextView.setText(getDisplayTime(duration));
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, adding the hour part only when it is
     * non-zero: 3725000 becomes 1:02:05 and 65000 becomes 01:05. Minutes and seconds are two
     * digits; hours are not padded.
     */
    private String getDisplayTime(long milliSecond) {
        long sec = milliSecond / 1000L;

        long min = sec / 60;
        long hour = min / 60;

        min = min % 60;
        sec = sec % 60;

        StringBuilder timeText = new StringBuilder();
        if(hour != 0) {
            timeText.append(String.format("%d:", hour));
        }
        timeText.append(String.format("%02d:%02d", min, sec));

        return timeText.toString();
    }
}
