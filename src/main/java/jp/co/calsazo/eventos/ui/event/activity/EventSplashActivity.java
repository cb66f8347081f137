/*
 * Splash screen for one event that makes sure content and account data are ready before opening
 * the event. It first clears stale database state and marks the app as started. Online, it runs
 * EventContentUpdater, whose state callbacks lead to getPersonal on success or to dataUpdateFail
 * on failure. Offline, it reuses stored content only when an update time and account data exist
 * and no language fetch is pending; otherwise it offers a retry that relaunches this splash. Every
 * success path meets in startRootActivity, which keeps the splash up for a minimum time from
 * startTime and then opens the passcode or root screen.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.EventCleaner;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.handler.EventTimerHandler;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.event.EventContentUpdater;
import jp.co.calsazo.eventos.db.event.worker.ContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.event.worker.ForceUpdateWorker;
import jp.co.calsazo.eventos.db.event.worker.PasscodeWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalBrowseEventWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseSplashActivity;

public class EventSplashActivity extends BaseSplashActivity {

    private static final String TAG = EventSplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the progress view are set up before the base class's onCreate runs.
        initView();
        super.onCreate(savedInstanceState);
        DebugLog.d(TAG, "onCreate");

        EventosDatabase.deletionDueDifferenceContentDatabase(EVPreference.getCurrentDatabaseName(getApplicationContext()));
        // startTime is the reference point for the minimum splash duration that startRootActivity
        // enforces.
        startTime = System.currentTimeMillis();
        EventosDatabase.resetEventDatabaseObject();

        EVPreference.putAppStartFlag(getApplicationContext(), true);

        // ネットワーク接続が無い場合データベースから読み込む
        if (NetUtils.isConnected(getApplicationContext())) {
            // The update runs asynchronously, so onCreate returns at once and the listener in
            // updateContents decides what happens next.
            updateContents();
        } else if (!new ContentUpdatedAtWorker().get().equals("") && LoginAccount.getInstance(this, false).hasAccountData() && !EVPreference.getLanguageApiRequired(this.getApplicationContext())) {
            // 強制アップデート判定
            if (new ForceUpdateWorker().isForceUpdate()) {
                // A stored force-update flag blocks entry even when offline.
                forceUpdate();
            } else {
                startRootActivity();
            }
        } else {
            //やり直しダイアログ表示
            AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.common_connection_error_subtitle)
                    .setMessage(R.string.common_connection_error_message)
                    .setPositiveButton(R.string.common_connection_error_button_title, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry relaunches this splash rather than rerunning the steps in
                            // place, so onCreate repeats the reset and the connectivity check.
                            restart();
                        }
                    }).setCancelable(false);
            // When a previous language setting is stored, Cancel restores it and retries.
            // Otherwise only portal apps get a Cancel, which closes the splash, and other apps
            // show the retry button alone.
            if(EVLanguage.isBeforeLanguageSetting(ApplicationController.getInstance())){
                dialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        rollbackLanguage();
                        restart();
                    }
                });
            }else
            if (ApplicationController.getInstance().isPortalApps())
                dialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            dialog.create().show();

        }
    }

    /**
     * Restores the stored previous language as the global language and clears the stored value, so
     * a cancelled language switch leaves no pending state; it does nothing when no previous
     * setting is stored.
     */
    protected void rollbackLanguage(){
        if(EVLanguage.isBeforeLanguageSetting(ApplicationController.getInstance())){
            EVLanguage.setGlobalLanguage(getApplicationContext(), EVLanguage.getBeforeLanguageSetting(getApplicationContext()));
            EVLanguage.resetBeforeLanguageSetting(getApplicationContext());
        }
    }

    @Override
    protected void initView() {
        // Android requires window features to be requested before any content view is set, so this
        // must stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // View部品の設定
        setContentView(R.layout.activity_event_splash);

        progress = (ViewGroup) findViewById(R.id.progress);

        // Webからダウンロードした背景画像を設定
        if (ApplicationController.getInstance().isPortalApps()) {
            PortalFileLoader portalFileLoader = new PortalFileLoader();

            ImageView backgroundView = (ImageView) findViewById(R.id.backgroundImageView);
            PortalEntity entity = new PortalWorker().get();
            if (entity != null && entity.event_loading_image != null && entity.event_loading_image.file != null) {
                portalFileLoader.loadServiceImage(entity.event_loading_image.file, backgroundView);
            } else {
                portalFileLoader.loadImage("", backgroundView);
            }

            ((ImageView) findViewById(R.id.imageView)).setVisibility(View.GONE);
        } else {
            // ローカルの画像を拡大縮小
            ImageView imageView = (ImageView) findViewById(R.id.imageView);
            // Non-portal apps show the bundled splash image scaled to fit inside its view.
            loadDefaultSplashImage(imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        setDebugText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.d(TAG, "onDestroy");
    }

    /**
     * イベントのコンテンツを更新する
     */
    @Override
    protected void updateContents() {
        DebugLog.d(TAG, "updateContents");
        // Most states only update the debug text; FORCE_UPDATE, FINISH_SUCCESS and FINISH_FAILED
        // are the only ones that change the flow.
        contentUpdater = new EventContentUpdater(new EventContentUpdater.ContentUpdaterListener() {
            @Override
            public void stateUpdate(EventContentUpdater.State state) {
                switch (state) {
                    case START_GET_FIREBASE:
                        debugTextBase("FireBase取得処理開始");
                        break;
                    case START_GET_LANGUAGE:
                        debugTextBase("利用可能言語を取得");
                        break;
                    case START_GET_UPDATETIME:
                        debugTextBase("コンテンツ更新時間取得");
                        break;
                    case START_GET_USERDATA:
                        debugTextBase("コンテンツ更新");
                        break;
                    case START_IMAGE_DOWNLOAD:
                        debugTextBase("画像ダウンロード");
                        break;
                    case FORCE_UPDATE:
                        debugTextBase("強制アップデート起動");
                        forceUpdate();
                        break;
                    case FINISH_SUCCESS:
                        debugTextBase("FINISH_SUCCESS");
                        // Success does not leave the splash directly, because getPersonal must
                        // first resolve the event user's ids or account data.
                        getPersonal();
                        break;
                    case FINISH_FAILED:
                        debugTextBase("FINISH_FAILED");
                        // The progress view is hidden before the failure dialog, or the spinner
                        // would stay visible behind it.
                        progress.setVisibility(View.GONE);
                        dataUpdateFail();
                        break;
                }
            }

            @Override
            public void imageDownloaded(String filePath, int all, int current) {
                debugTextSub("：" + "[" + current + " / " + all + "]" + filePath);
            }

            @Override
            public boolean isFinish() {
                // Lets the updater check whether this activity is finishing, for example after the
                // back key.
                return isFinishing();
            }
        });
        // The updater is kept in a field so getPersonal can later read the userId and userUuid it
        // obtained.
        contentUpdater.start();
    }

    /**
     * データの更新に失敗した場合はやり直しダイアログを表示する
     */
    @Override
    protected void dataUpdateFail() {
        DebugLog.d(TAG, "dataUpdateFail");
        //やり直しダイアログ表示
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.common_data_acquisition_failed)
                .setMessage(R.string.common_data_acquisition_failed_message)
                .setPositiveButton(R.string.common_connection_error_button_title, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        restart();
                    }
                })
                .setCancelable(false);

        // The pending-language check comes first, so with a pending language the dialog is always
        // shown, even when stored data exists. Without one, stored content plus account data skips
        // the dialog and the app enters with the old data.
        if (EVLanguage.isBeforeLanguageSetting(ApplicationController.getInstance())) {
            dialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    rollbackLanguage();
                    restart();
                }
            });
        } else if (!new ContentUpdatedAtWorker().get().equals("") && LoginAccount.getInstance(this, false).hasAccountData()) {
            // 既存のデータがある場合はそのまま画面遷移
            startRootActivity();
            return;
        }
        dialog.create().show();
    }

    @Override
    protected void startRootActivity() {
        long currentTime = System.currentTimeMillis();
        // Example: with isGifLoadWait set and 1200 ms elapsed, splashHandler is posted after 3800
        // ms; without the GIF wait, a non-portal app at 1200 ms waits 1800 ms. Portal apps without
        // the GIF wait continue at once.
        if (isGifLoadWait && 5000L > currentTime - startTime) {
            // スプラッシュの画面を最低5秒間はアニメーションするGIFにて表示する。
            new Handler().postDelayed(new splashHandler(), 5000L - (currentTime - startTime));
        } else if (3000L > currentTime - startTime && !ApplicationController.getInstance().isPortalApps()) {
            // スプラッシュも画像の場合は最低3秒は表示する
            new Handler().postDelayed(new splashHandler(), 3000L - (currentTime - startTime));
        } else {
            DebugLog.d(TAG, "isFinishing:" + isFinishing());

            // Reaching this point means the language choice stands, so the stored previous
            // language is discarded.
            EVLanguage.resetBeforeLanguageSetting(getApplicationContext());

            EventContentUpdater.asyncDB = null;
            // Only a live activity records the browse entry (current event id and time), cleans
            // up, refreshes timers, stores any transfer code from the launching intent, and opens
            // the next screen.
            if (!isFinishing()) {
                PortalBrowseEventEntity portalBrowseEventEntity = new PortalBrowseEventEntity();
                portalBrowseEventEntity.event_id = TrayPreference.getCurrentEventId(getApplicationContext());
                portalBrowseEventEntity.browse_date = System.currentTimeMillis();
                new PortalBrowseEventWorker().insert(portalBrowseEventEntity);

                EventCleaner.clean();

                // タイマーの状態をリフレッシュ
                EventTimerHandler.refresh();

                Intent intent = getIntent();
                if (intent.hasExtra("INTENT_KEY_TRANSFER_CODE")) {
                    TrayPreference.putTransferCode(this, intent.getStringExtra("INTENT_KEY_TRANSFER_CODE"));
                }
                startActivity(nextIntent());
                finish();
            }
        }
    }

    /**
     * Passcode-protected events go to the passcode screen unless already logged in; every other
     * case goes to the root screen.
     */
    protected Intent nextIntent() {
        Intent intent;
        if (new PasscodeWorker().isPasscode()) {
            if (new PasscodeWorker().isLoggedIn()) {
                intent = new Intent(getApplication(), EventRootActivity.class);
            } else {
                intent = new Intent(getApplication(), EventPasscodeActivity.class);
            }
        } else {
            intent = new Intent(getApplication(), EventRootActivity.class);
        }
        // The link this splash was opened with and the extras moveEvent was given (a notification's
        // page) go on to the next screen.
        return intent.setData(getIntent().getData()).putExtras(getIntent());
    }

    @Override
    protected void restart() {
        DebugLog.d(TAG, "restart");
        // The same link and extras are carried over, so the relaunched splash still leads to the
        // same target.
        Intent intent = new Intent(getApplication(), EventSplashActivity.class);
        intent.setData(getIntent().getData()).putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, any database build in progress is cancelled before finishing; the event is
        // still passed on to the base class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (EventContentUpdater.asyncDB != null) {
                // DBのデータを生成中の場合は一度中断
                EventContentUpdater.asyncDB.cancel(false);
            }
            // 戻るキーを押下したらアプリ終了
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stays null until updateContents runs, which is why getPersonal checks it.
     */
    private EventContentUpdater contentUpdater;

    /**
     * When logged out and no event user ids are stored, the ids from the content update are saved
     * and the account fetch is skipped. Otherwise account data is fetched: success enters the
     * event, failure goes through dataUpdateFail (which may still enter with stored data), and
     * reLogin restarts the splash.
     */
    private void getPersonal() {
        LoginAccount loginAccount = LoginAccount.getInstance(this, false);
        // 未ログイン状態ではアカウント情報を削除する
        loginAccount.deleteAccountDataIfLogout();
        // アカウントIDとUUIDの両方がない場合 (logged out only: the login is shared by all events, so a
        // logged-in user's first visit has no ids yet but needs the account's data, terms included)
        if (!loginAccount.isLoggedIn() && loginAccount.getEventUserId() < 0 && StringUtil.nullOrEmpty(loginAccount.getEventUserUuid()) && contentUpdater != null && contentUpdater.userId > 0 && contentUpdater.userUuid != null) {
            // マスターデータ作成内でユーザー情報が取得できる場合はそのデータを利用する
            loginAccount.saveEventUserId(contentUpdater.userId);
            loginAccount.saveEventUserUuid(contentUpdater.userUuid);
            startRootActivity();
            return;
        }
        loginAccount.getAccountData(new LoginAccount.GetAccountDataListener() {
            @Override
            public void onSuccess() {
                // 成功時にルート画面に遷移
                startRootActivity();
            }

            @Override
            public void onFailure() {
                // アカウントデータの取得に失敗したらリロード画面を表示
                dataUpdateFail();
            }

            @Override
            public void reLogin() {
                // 再度更新を行う
                restart();
            }
        });
    }
}
