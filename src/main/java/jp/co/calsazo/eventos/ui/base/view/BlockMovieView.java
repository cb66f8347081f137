/*
 * Shows a booth's recorded movie in an ExoPlayer view, with a thumbnail-and-play-button cover and
 * a login cover when the content is locked. setup loads the optional thumbnail, builds the player
 * from the first path entry and calls checkLoginLock. checkLoginLock picks one of three cover
 * states from the login lock and the enableThumbnail flag, and resume runs that choice again. Play
 * and pause changes of the player are reported through playMovie and pauseMovie. fullScreen moves
 * the same player into a full-screen dialog's PlayerView and back when the dialog is cancelled,
 * and release tears down the dialog and the player.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.common.util.UserAgentUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;

/**
 * ブロック表示用カスタムView(動画)
 *
 */
public class BlockMovieView extends BlockBaseView {
    /**
     * Non-null only while the full-screen dialog exists; its cancel listener sets it back to null.
     */
    private Dialog fullScreenDialog;

    private PlayerView playerView;
    private ImageView thumbnailImageView, playButtonImageView;
    /**
     * Created in setup only when a playable path exists, so pause and release check it for null.
     */
    private SimpleExoPlayer exoPlayer;
    private ConstraintLayout loginView;
    private RoundButton loginButton;
    private TextView messageTextView;
    private FileLoader fileLoader;

    /**
     * True once a thumbnail is loaded and until the first play. While it is true, checkLoginLock
     * shows the thumbnail and play button instead of the player.
     */
    private boolean enableThumbnail;
    /**
     * Last path segment of the movie URL, passed to playMovie.
     */
    private String fileName;

    /**
     * Each constructor creates the loader and clears enableThumbnail before init, so the flag
     * starts false before setup runs.
     */
    public BlockMovieView(Context context) {
        super(context);
        fileLoader = new EventFileLoader();
        enableThumbnail = false;
        init();
    }

    public BlockMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fileLoader = new EventFileLoader();
        enableThumbnail = false;
        init();
    }

    public BlockMovieView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        fileLoader = new EventFileLoader();
        enableThumbnail = false;
        init();
    }

    /**
     * 初期処理
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_block_movie, null, false);
        playerView = view.findViewById(R.id.block_video_view);
        thumbnailImageView = view.findViewById(R.id.block_thumbnail_image_view);
        playButtonImageView = view.findViewById(R.id.block_play_button_image_view);
        playButtonImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                firstPlay();
            }
        });
        loginView = view.findViewById(R.id.block_login_view);
        messageTextView = view.findViewById(R.id.block_message_text_view);
        // The lock message and button label are built once here from format strings filled with
        // the play action label.
        messageTextView.setText(String.format(getContext().getString(R.string.contents_login_lock_message), getContext().getString(R.string.contents_login_lock_action_play)));
        loginButton = view.findViewById(R.id.block_login_button);
        loginButton.setText(String.format(getContext().getString(R.string.contents_login_lock_to_login_register_button_label), getContext().getString(R.string.contents_login_lock_action_play)));
        loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        setContentView(view);

        // This button is found by an exo_ id. fullScreen later looks up the same ids inside a new
        // PlayerView, so the player's controller layout must provide them.
        View fullScreenButton = view.findViewById(R.id.exo_fullscreen_button);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fullScreen();
            }
        });
    }

    /**
     * Returns false when the block is live or has no non-empty first path, and the player is then
     * never built. Only the first entry of path is played. Otherwise the player is prepared from
     * that URL with a progressive source, checkLoginLock sets the covers, and setup returns true.
     */
    @Override
    public boolean setup(final BoothItemEntity boothItemEntity, ThemeColor themeColor) {
        super.setup(boothItemEntity, themeColor);

        // ボタンのテーマカラーを変更する
        loginButton.setThemeColor(themeColor);

        // サムネイルが設定されていたら表示する
        if (boothItemEntity.thumbnail_image != null && !StringUtil.nullOrEmpty(boothItemEntity.thumbnail_image.file)) {
            fileLoader.loadImage(URLBuilder.getServiceImageUrl(boothItemEntity.thumbnail_image.file), thumbnailImageView);
            enableThumbnail = true;
        }

        Uri uri = null;
        if (!boothItemEntity.live_enable && boothItemEntity.path != null && boothItemEntity.path.size() != 0
                && !StringUtil.nullOrEmpty(boothItemEntity.path.get(0))) {
            uri = Uri.parse(URLBuilder.getServiceUrl(boothItemEntity.path.get(0)));
        } else {
            return false;
        }

        if (uri == null) {
            return false;
        }

        fileName = uri.getLastPathSegment();
        exoPlayer = new SimpleExoPlayer.Builder(getContext()).build();

        // Each start of playback is reported with the duration and position converted from
        // milliseconds to seconds as strings; for example, 90500 ms becomes "90.5". Any change to
        // not playing is reported as a pause.
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    playMovie(boothItemEntity.key, fileName, boothItemEntity.movie_original_file_name, String.valueOf((exoPlayer.getDuration() / 1000f)), String.valueOf(exoPlayer.getCurrentPosition() / 1000f), boothItemEntity.live_enable);
                } else {
                    pauseMovie(boothItemEntity.key);
                }
            }
        });
        playerView.setPlayer(exoPlayer);

        // Media requests carry the app's user agent.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), UserAgentUtil.get());
        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);

        exoPlayer.prepare(source);

        // ログインの制限をチェックする
        checkLoginLock();

        return true;
    }

    /**
     * ログインの制限をチェックする
     */
    public void checkLoginLock() {
        if (loginAccount.isLockContentKey(contentId, boothItemEntity.key)) {
            // ログインされていない場合はログインボタンを表示する
            loginView.setVisibility(VISIBLE);
            playerView.setVisibility(GONE);
            thumbnailImageView.setVisibility(VISIBLE);
            playButtonImageView.setVisibility(GONE);

            pause();
        } else if (enableThumbnail) {
            loginView.setVisibility(GONE);
            playerView.setVisibility(GONE);
            thumbnailImageView.setVisibility(VISIBLE);
            playButtonImageView.setVisibility(VISIBLE);
        } else {
            // ログインされている場合は動画を表示する
            loginView.setVisibility(GONE);
            playerView.setVisibility(VISIBLE);
            thumbnailImageView.setVisibility(GONE);
            playButtonImageView.setVisibility(GONE);
        }
    }

    @Override
    public void resume() {
        checkLoginLock();
    }

    @Override
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void release() {
        if (fullScreenDialog != null) {
            fullScreenDialog.cancel();
        }
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        playerView.setPlayer(null);
    }

    /**
     * Clears enableThumbnail before checkLoginLock, so the player replaces the thumbnail cover.
     * setPlayWhenReady(true) starts playback once the prepared source is ready. If the content is
     * locked, checkLoginLock pauses it again and keeps the login cover.
     */
    private void firstPlay() {
        enableThumbnail = false;
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
        checkLoginLock();
    }

    /**
     * Works only in an Activity context, because it changes the requested orientation:
     * sensor-driven while full screen, portrait on return.
     */
    private void fullScreen() {

        if( !(getContext() instanceof Activity) )
            return;

        final Activity activity = (Activity) getContext();

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // 全画面表示用のダイアログを作成
        fullScreenDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        // A new PlayerView is built for the dialog. The player moves into it through
        // switchTargetView only after show, and moves back to playerView in the cancel listener.
        final PlayerView fullScreenPlayerView = new PlayerView(getContext());

        // 縮小ボタンに差し替える
        ((ImageView)fullScreenPlayerView.findViewById(R.id.exo_fullscreen_icon)).setImageResource(R.drawable.exo_icon_fullscreen_exit);

        // 縮小ボタンを押下したら元に戻す
        View fullScreenButton = fullScreenPlayerView.findViewById(R.id.exo_fullscreen_button);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fullScreenDialog.cancel();
            }
        });

        // 全画面でPlayerViewを表示
        fullScreenDialog.addContentView(fullScreenPlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // ダイアログが閉じる時
        fullScreenDialog.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        // 動画を元のPlayerViewへ戻す
                        PlayerView.switchTargetView(exoPlayer, fullScreenPlayerView, playerView);
                        fullScreenDialog = null;
                    }
                });
        // ダイアログ表示
        fullScreenDialog.show();
        // 全画面の動画を作成したPlayerViewへ接続する
        PlayerView.switchTargetView(exoPlayer, playerView, fullScreenPlayerView);
    }
}
