/*
 * Full-screen video screen. onCreate reads the url extra, builds an ExoPlayer bound to a
 * PlayerView with a progressive media source that uses the app's user agent, and starts playback
 * as soon as it is ready. onPause only pauses and onDestroy releases the player, so coming back to
 * the screen keeps the loaded media but does not resume playback by itself.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import jp.co.calsazo.eventos.common.util.UserAgentUtil;

/**
 * Plays one video file (the "url" extra) full screen with the player's own controls.
 */
public class EventPlayerActivity extends AppCompatActivity {

	/**
	 * 再生ビュー
	 */
	private PlayerView playerView;

	/**
	 * プレイヤー
	 */
	private SimpleExoPlayer exoPlayer;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String url = getIntent().getStringExtra("url");
		//URL未設定時は再生しない
		if (url == null || url.isEmpty()) {
			finish();
			return;
		}

		playerView = new PlayerView(this);
		playerView.setBackgroundColor(Color.BLACK);
		playerView.setUseController(true);
		setContentView(playerView);

		exoPlayer = new SimpleExoPlayer.Builder(this).build();
		playerView.setPlayer(exoPlayer);
		DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, UserAgentUtil.get());
		// A progressive source reads a single media file rather than an adaptive streaming
		// manifest.
		ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
		// Set before prepare, so playback begins as soon as enough has buffered.
		exoPlayer.setPlayWhenReady(true);
		exoPlayer.prepare(source);

		//再生中はスリープさせない
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The null check covers the case where onCreate finished early and never built a player.
		if (exoPlayer != null) {
			exoPlayer.setPlayWhenReady(false);
		}
	}

	@Override
	protected void onDestroy() {
		//プレイヤーの解放
		if (exoPlayer != null) {
			// The view is detached before the player is released so it does not keep a released
			// player; clearing the field makes a repeated call do nothing.
			playerView.setPlayer(null);
			exoPlayer.release();
			exoPlayer = null;
		}
		super.onDestroy();
	}
}
