/*
 * Plays one match-viewer video full screen, picked by two intent extras. onCreate reads the play
 * type and viewer ID, loads the contents entity, chooses the URL for that play type, and finishes
 * if any of these is invalid. init then builds the views and runs the location check, which
 * creates the player only when playback is allowed at the current position. Lifecycle callbacks
 * and the location enter/exit listener share isResumed, initialized and baseEntity to decide when
 * to resume or suspend. The player is created at most once, from initLocation or from the first
 * allowed resume.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.manager.MatchViewerLocationManager;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayerManager;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerPlayerControllerView;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerPlayerView;

/**
 * Callers pass ARGS_KEY_MATCH_VIEWER_ID and ARGS_KEY_PLAY_TYPE as int extras; the play type must
 * be one of the three PLAY_TYPE constants, because onCreate rejects anything outside 0 to 2.
 */
public class EventFullscreenPlayerActivity extends AppCompatActivity {

	/**
	 *  再生種別 .. Main
	 */
	public final static int PLAY_TYPE_MAIN = 0;

	/**
	 *  再生種別 .. Free
	 */
	public final static int PLAY_TYPE_FREE = 1;

	/**
	 *  再生種別 .. Edit
	 */
	public final static int PLAY_TYPE_EDIT = 2;

	/**
	 *  ARGS_KEY_試合ビューアID
	 */
	public final static String ARGS_KEY_MATCH_VIEWER_ID = "ARGS_KEY_MATCH_VIEWER_ID";

	/**
	 *  ARGS_KEY_再生種別
	 */
	public final static String ARGS_KEY_PLAY_TYPE = "ARGS_KEY_PLAY_TYPE";

	/**
	 *  初期化フラグ
	 */
	private boolean initialized = false;

	/**
	 * 再開フラグ
	 */
	private boolean isResumed = false;

	/**
	 *  コンテンツエンティティ
	 */
	private MatchViewerContentsEntity entity;

	/**
	 *  基本エンティティ
	 */
	private MatchViewerBaseEntity baseEntity;

	/**
	 *  再生種別
	 */
	private int playType;

	/**
	 * 再生データのURL
	 */
	private String url;

	/**
	 * 現在位置情報情報クラス
	 */
	private MatchViewerLocationManager.MatchViewerLocationInfo locationInfo;

	/**
	 * 再生管理クラス
	 */
	private MatchViewerPlayerManager playerManager;

	/**
	 * 再生ビュー
	 */
	private MatchViewerPlayerView playerView;

	/**
	 * コントローラビュー
	 */
	private MatchViewerPlayerControllerView controlView;

	/**
	 * 戻るボタン
	 */
	private ImageButton backButton;

	/**
	 * メッセージビュー
	 */
	private FrameLayout messageView;

	/**
	 * メッセージアイコン
	 */
	private ImageView messageIcon;

	/**
	 * メッセージ文言
	 */
	private TextView messageTextView;

	/**
	 * onCreate.
	 *
	 * @param savedInstanceState インスタンス状態
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//再生種別を取得
		playType = getIntent().getIntExtra(ARGS_KEY_PLAY_TYPE, -1);
		//コンテンツエンティティを取得
		int matchViewerId = getIntent().getIntExtra(ARGS_KEY_MATCH_VIEWER_ID, -1);
		// A missing viewer ID extra defaults to -1 and is still looked up; a null result ends the
		// activity below.
		MatchViewerWorker matchViewerWorker = new MatchViewerWorker();
		entity = matchViewerWorker.getContentsByMatchViewerId(matchViewerId);
		//不正値チェック
		if (playType < 0 || 2 < playType || entity == null) {
			// Finishing here happens before setContentView, so no views, location registration or
			// player are created.
			finish();
			return;
		}
		//URL設定
		switch (playType) {
			case PLAY_TYPE_MAIN:
				// For the main type, highlight_video_display picks the highlight URL over the
				// replay URL.
				if (entity.highlight_video_display) {
					url = entity.highlight_video_url;
				} else {
					url = entity.replay_video_url;
				}
				break;
			case PLAY_TYPE_FREE:
				url = entity.free_play_video_url;
				break;
			case PLAY_TYPE_EDIT:
				url = entity.edit_play_video_url;
				break;
		}
		//URL未設定時は再生しない
		if (url == null || url.isEmpty()) {
			// A null or empty URL for the chosen type, e.g. PLAY_TYPE_FREE with no
			// free_play_video_url, ends the activity the same way.
			finish();
			return;
		}
		//初期化
		init();
		//起動中はスリープさせない
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * 初期化処理
	 */
	private void init() {
		//画面生成
		setContentView(R.layout.activity_event_fullscreen_player);
		//ビューの初期化
		initView();
		//コントロールの抑制
		hideControl();
		//ロケーションの初期化
		initLocation();
	}

	/**
	 * ビューの初期化
	 */
	private void initView() {
		//再生ビュー
		playerView = findViewById(R.id.match_viewer_player_view);
		// Taps on the player and on the message overlay both call toggleControl.
		playerView.setUseController(true);
		playerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleControl();
			}
		});
		//コントローラ
		controlView = findViewById(R.id.match_viewer_player_control);
		controlView.setType(MatchViewerPlayerControllerView.ControlType.PLAYER_FULLSCREEN);
		//戻るボタン
		backButton = findViewById(R.id.match_viewer_back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		//メッセージビュー
		messageView = findViewById(R.id.match_viewer_message);
		messageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleControl();
			}
		});
		// The overlay starts hidden; initLocation decides whether it is shown.
		messageView.setVisibility(View.GONE);
		// Dark backdrop that pairs with the white message text set below.
		messageView.setBackgroundColor(Color.rgb(44, 40, 34));
		//アイコン
		messageIcon = findViewById(R.id.match_viewer_message_icon);
		//メッセージ
		messageTextView = findViewById(R.id.match_viewer_message_text_view);
		messageTextView.setTextColor(Color.WHITE);
	}

	/**
	 * プレイヤーの初期化
	 */
	private boolean initPlayer() {
		// Returns true only on the call that actually creates the player, which lets resume skip
		// playerManager.resume() right after creation.
		if (initialized) {
			return false;
		}
		initialized = true;
		playerManager = new MatchViewerPlayerManager(getApplicationContext());
		//最初のプレイヤーを追加
		int playerKey = playerManager.addPlayer(url);
		//Open
		playerManager.open(playerKey);
		//再生ビューのセット
		playerManager.setPlayerView(0, playerView);
		//コントローラビューのセット
		controlView.manager = playerManager;
		// The controller view gets the same manager, so its controls act on this player.
		return true;
	}

	/**
	 * 位置情報の初期化
	 */
	private void initLocation() {
		MatchViewerWorker worker = new MatchViewerWorker();
		baseEntity = worker.getBaseByContentId(entity.content_id);
		// Without a base entity the failure message stays up and no player is made; resume also
		// returns early because baseEntity is null.
		if (baseEntity == null) {
			messageTextView.setText(R.string.common_data_acquisition_failed);
			messageView.setVisibility(View.VISIBLE);
			return;
		}
		//Locationが有効時
		if (baseEntity.location_enable && baseEntity.location_contents.vod) {
			//メッセージを表示して入るかもしれないので先に初期化しておく
			messageTextView.setText(R.string.match_viewer_location_status_auth_without_range);
			// Gating applies only when both location_enable and the vod content flag are on; the
			// out-of-range text is shown until a check allows playback.
			messageView.setVisibility(View.VISIBLE);
			//位置チェック
			locationInfo = new MatchViewerLocationManager.MatchViewerLocationInfo(new MatchViewerLocationManager.OnLocationCheckListener() {

				// On entering the area the overlay is hidden, and resume() runs only while the
				// activity is in the foreground; it also creates the player if that has not
				// happened yet.
				@Override
				public void onEnter() {
					if (isPlayableAtCurrentLocation()) {
						messageView.setVisibility(View.GONE);
						if (isResumed) {
							resume();
						}
					}
				}

				@Override
				public void onExit() {
					messageTextView.setText(R.string.match_viewer_location_status_auth_without_range);
					// After leaving, isPlayableAtCurrentLocation is true only when the chosen
					// video has no location restriction, so unrestricted videos keep playing.
					if (!isPlayableAtCurrentLocation()) {
						messageView.setVisibility(View.VISIBLE);
						if (isResumed) {
							pause();
						}
					}
				}
			}, baseEntity.location_latitude, baseEntity.location_longitude, baseEntity.location_distance);
			// Registered with the shared singleton manager and removed again in onDestroy.
			MatchViewerLocationManager.getInstance().addLocationInfo(locationInfo);
			//現在位置で再生可能かをチェック
			if (isPlayableAtCurrentLocation()) {
				messageView.setVisibility(View.GONE);
				//プレイヤーの初期化
				initPlayer();
			}
		} else {
			// Without location gating the player is created immediately.
			messageView.setVisibility(View.GONE);
			//プレイヤーの初期化
			initPlayer();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set before resume() so the location callbacks know the activity is in the foreground.
		isResumed = true;
		//ロケーション接続
		MatchViewerLocationManager.getInstance().onResume(this);
		//ステータスバー非表示
		hideStatusBar();
		//Resume
		resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
		//ロケーションを解放
		MatchViewerLocationManager.getInstance().onPause();
		//Pause
		pause();
	}

	/**
	 * Resume処理
	 */
	private void resume() {
		//登録された位置情報がある場合、その位置情報で有効である
		boolean isPlayable = baseEntity != null && isPlayableAtCurrentLocation();
		// Outside a registered location area, the chosen video's restriction flag decides whether
		// playback waits for entry.
		if (!isPlayable) {
			return;
		}
		if (controlView != null) {
			// The controller view resumes before the player is created or resumed.
			controlView.onResume();
		}
		//プレイヤーの初期化
		if (initPlayer()) {
			// The player was just created and opened, so playerManager.resume() is not called on
			// this pass; later passes fall through to it.
			return;
		}
		if (playerManager != null) {
			playerManager.resume();
		}
	}

	/**
	 * Pause処理
	 */
	private void pause() {
		// Also runs when the player was never created, so each step is null-checked.
		if (controlView != null) {
			controlView.onPause();
		}
		if (playerManager != null) {
			playerManager.suspend();
		}
	}

	@Override
	protected void onDestroy() {
		//ロケーションを解放
		MatchViewerLocationManager.getInstance().removeLocationInfo(locationInfo);
		//プレイヤーの解放
		if (playerManager != null) {
			// Releases the player only if it was created.
			playerManager.destroy();
		}
		super.onDestroy();
	}

	/**
	 * コントロール切り替え
	 */
	private void toggleControl() {
		// The controller's visibility is the only toggle state.
		if (controlView.getVisibility() == View.VISIBLE) {
			hideControl();
		} else {
			showControl();
		}
	}

	/**
	 * コントロールの表示
	 */
	private void showControl() {
		controlView.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
	}

	/**
	 * コントロールの抑制
	 */
	private void hideControl() {
		controlView.setVisibility(View.GONE);
		// The back button stays visible in both states; only the controller bar is hidden.
		backButton.setVisibility(View.VISIBLE);
	}

	/**
	 * ステータスバー非表示
	 */
	private void hideStatusBar() {
		// Immersive sticky mode hides the status bar and lets bars reappear only briefly on swipe;
		// reapplied on every onResume.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
	}

	/**
	 * 現在地で再生可能かを判定
	 *
	 * @return true:可能 / false:不可
	 */
	private boolean isPlayableAtCurrentLocation() {
		// Returns true when there is no base entity, location is disabled, no area was registered
		// (for example when the vod flag is off) or the device is inside the area.
		if (baseEntity == null || !baseEntity.location_enable	|| locationInfo == null || !!locationInfo.isEnter) {
			return true;
		}
		// Outside the area, playback depends on the chosen video's restriction flag, e.g.
		// PLAY_TYPE_FREE with free_play_video_location_restrictions true yields false.
		switch (playType) {
			case PLAY_TYPE_MAIN:
				return !((entity.isHighlightVideo()) ? entity.highlight_video_location_restrictions : entity.replay_video_location_restrictions);
			case PLAY_TYPE_FREE:
				return !entity.free_play_video_location_restrictions;
			case PLAY_TYPE_EDIT:
				return !entity.edit_play_video_location_restrictions;
			default:
				// onCreate has already finished for any other play type.
				return false;
		}
	}
}
