/*
 * Plays one stream URL through an ExoPlayer whose DefaultTrackSelector can cap video bitrate,
 * shows it in a MatchViewerPlayerView, and reports failures to a listener. The caller sets a path,
 * and open() builds an HLS or progressive source from it and prepares the player. start, pause,
 * resume and suspend only toggle play-when-ready. The listener added in the constructor logs
 * player events, re-prepares the same path when a live stream falls behind its window, and passes
 * other errors to the PlayerEventListener. After destroy() the player field is null, and the
 * methods that check it return without acting.
 */
package jp.co.calsazo.eventos.common.voosmp;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.UserAgentUtil;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerPlayerView;

public class MatchViewerPlayer {
    private static final String TAG = "MatchViewerPlayer";

    /**
     * Created in the constructor, then released and set to null in destroy(). Later calls check
     * for null before using it.
     */
    private SimpleExoPlayer exoPlayer;
    /**
     * Kept as a field so changeBitrate can rebuild its parameters after the player is built.
     */
    private DefaultTrackSelector trackSelector;

    /**
     * Not read from ExoPlayer state. The manager sets it true when it opens this player and false
     * when it closes it, and reads it to decide whether to reopen after a source change.
     */
    private boolean isPlaying = false;
    private boolean isError = false;

    private MatchViewerPlayerView playerView;

    /**
     * Must be set before open(). Its suffix decides which media source type is built.
     */
    private String path;

    private Context context;

    /**
     * May be null, so it is checked before onError is called.
     */
    private PlayerEventListener eventListener;


    public MatchViewerPlayer(Context context, PlayerEventListener eventListener) {
        this.context = context;
        this.eventListener = eventListener;
        trackSelector = new DefaultTrackSelector(this.context);
        exoPlayer = new SimpleExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .build();
        // Every callback logs under the tag "exo". Only onPlayerError does more than log.
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                DebugLog.d("exo", "onTimelineChanged timeline: " + timeline + ", reason: " + reason);
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                DebugLog.d("exo", "onTracksChanged trackGroups: " + trackGroups + ", trackSelections: " + trackSelections);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                DebugLog.d("exo", "onLoadingChanged isLoading: " + isLoading);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                DebugLog.d("exo", "onPlayerStateChanged playWhenReady: " + playWhenReady + ", playbackState: " + playbackState);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                DebugLog.d("exo", "onPlaybackSuppressionReasonChanged playbackSuppressionReason: " + playbackSuppressionReason);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                DebugLog.d("exo", "onIsPlayingChanged isPlaying: " + isPlaying);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                DebugLog.d("exo", "onRepeatModeChanged repeatMode: " + repeatMode);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                DebugLog.d("exo", "onShuffleModeEnabledChanged shuffleModeEnabled: " + shuffleModeEnabled);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                DebugLog.d("exo", "onPlayerError error: " + error + ", url: " + path);
                // The retry returns before the listener is told, so the caller does not see this
                // case as an error.
                if (error.type == ExoPlaybackException.TYPE_SOURCE
                    && error.getSourceException() instanceof BehindLiveWindowException) {
                    // ライブのタイムラインが期待値と違うタイミングで再取得された時
                    // リトライ
                    open();
                    return;
                }

                // Passes this wrapper rather than the exception, so a manager holding several
                // players can tell which one failed.
                if (eventListener != null) {
                    eventListener.onError(MatchViewerPlayer.this);
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                DebugLog.d("exo", "onPositionDiscontinuity reason: " + reason);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                DebugLog.d("exo", "onPlaybackParametersChanged playbackParameters: " + playbackParameters);
            }

            @Override
            public void onSeekProcessed() {
                DebugLog.d("exo", "onSeekProcessed");
            }
        });
    }

    /**
     * Returns quietly when no path is set. isError is cleared before preparing, so the flag only
     * reflects failures after this call. prepare() replaces any earlier source and leaves
     * play-when-ready as it was.
     */
    public void open() {
        if (path == null) {
            return;
        }

        isError = false;

        if (exoPlayer != null) {
            exoPlayer.prepare(mediaSourceFromUrl(path));
        }
    }

    public void enableLowLatencyMode(boolean enable) {

    }



    public void setInitialBitrate(int bitrate) {

    }

    /**
     * buildUponParameters keeps the other selector settings, so only the video bitrate limit
     * changes. For example, 200000 makes the selector prefer a variant at or below 200 kbps.
     */
    public void changeBitrate(int bitRate) {
        trackSelector.setParameters(trackSelector.buildUponParameters()
                .setMaxVideoBitrate(bitRate));
    }


    /**
     * Only an exact ".m3u8" ending selects HLS. A URL such as "a.m3u8?t=1" ends in the query, so
     * it goes to the progressive source. Both factories send the user agent from UserAgentUtil.
     */
    private MediaSource mediaSourceFromUrl(String url) {
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(context, UserAgentUtil.get());
        if (url.endsWith(".m3u8")) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        } else  {
            return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        }
    }

    public long getPosition() {
        return 0;
    }

    public void setPosition(long position) {

    }

    public long getDuration() {
        if (exoPlayer == null) return 0;
        // ExoPlayer reports milliseconds, or C.TIME_UNSET while the duration is not yet known, for
        // example before prepare.
        return exoPlayer.getDuration();
    }

    public long getMinPosition() {
        return 0;
    }

    public long getMaxPosition() {
        return 0;
    }

    public void start() {
        if (exoPlayer == null) return;
        exoPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        if (exoPlayer == null) return;
        exoPlayer.setPlayWhenReady(false);
    }

    public void stop() {
        if (exoPlayer == null) return;
        exoPlayer.stop();
    }

    /**
     * The view argument is not read. Resuming only sets play-when-ready, the same as start().
     */
    public void resume(View surfaceView) {
        if (exoPlayer == null) return;
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * isBackground is not read. This behaves the same as pause().
     */
    public void suspend(boolean isBackground) {
        if (exoPlayer == null) return;
        exoPlayer.setPlayWhenReady(false);
    }

    /**
     * Delegates to setView, which rebinds the held view and does not stop playback. The manager
     * calls stop() before this.
     */
    public void close() {
        setView(null);
    }

    /**
     * After release the field is null, so open() and the playback calls do nothing. A new instance
     * is needed to play again.
     */
    public void destroy() {
        if (exoPlayer == null) return;
        exoPlayer.release();
        exoPlayer = null;
    }

    public void unmute() {
        if (exoPlayer == null) return;
        exoPlayer.setVolume(1);
    }

    public void mute() {
        if (exoPlayer == null) return;
        exoPlayer.setVolume(0);
    }

    public boolean isLiveStreaming() {
        return true;
    }


    /**
     * The argument is not read. When a view is held, the player is cleared and then set on it
     * again, so the view rebinds to the current ExoPlayer, or to none after destroy().
     */
    public void setView(View spaceView) {
        if (playerView != null) {
            playerView.setPlayer(null);
            playerView.setPlayer(exoPlayer);
        }
    }

    /**
     * The same non-null view only rebinds. Null clears the field, so the following setView has no
     * view to act on. A new view is bound between a pause and a resume, so attaching it always
     * sets play-when-ready true.
     */
    public void setPlayerView(MatchViewerPlayerView playerView) {
        if (this.playerView == playerView && playerView != null) {
            setView(playerView.getSurfaceView());
            return;
        }

        this.playerView = playerView;

        if (playerView == null) {
            setView(null);
            return;
        }

        suspend(false);
        setView(playerView.getSurfaceView());
        resume(playerView.getSurfaceView());
    }

    public void setSurfaceChangeFinished() {

    }

    public MatchViewerPlayerView getPlayerView() {
        return playerView;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    /**
     * Called for every player error except a live stream falling behind its window.
     */
    public interface PlayerEventListener {
        void onError(MatchViewerPlayer player);
    }
}
