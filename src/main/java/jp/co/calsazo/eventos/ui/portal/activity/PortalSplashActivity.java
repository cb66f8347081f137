/*
 * Shows the portal splash screen while content is made ready, then opens the next screen. When
 * online, onCreate runs PortalContentUpdater. Offline, it launches from stored content only if a
 * content timestamp and account data exist and no language fetch is pending, and otherwise shows a
 * retry dialog. The updater's states drive debug text, forced update and the failure dialog. On
 * success, getPersonal saves or fetches the account before startRootActivity. startRootActivity
 * holds the splash for a minimum time and carries the launch URI to the root or passcode screen.
 */
package jp.co.calsazo.eventos.ui.portal.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.portal.PortalContentUpdater;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalForceUpdateWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPasscodeWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseSplashActivity;

/**
 * 初期起動時あるいはidleからの起動時に呼び出されるアクティビティ
 */
public class PortalSplashActivity extends BaseSplashActivity {
    private static final String TAG = PortalSplashActivity.class.getSimpleName();

    /**
     * Kept as a field so that getPersonal can read the user ID and UUID the updater obtained.
     */
    private PortalContentUpdater contentUpdater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and progress view are built before the base class's onCreate runs.
        initView();
        super.onCreate(savedInstanceState);
        DebugLog.d(TAG, "onCreate");

        // Resets the language-update flag that PortalRootActivity.onResume checks before sending
        // the user back here.
        EVLanguage.setLanguageUpdate( this, false );

        // Start of the minimum display time enforced in startRootActivity.
        startTime = System.currentTimeMillis();

        EventosDatabase.resetPortalDatabaseObject();

        // 起動フラグ（便宜上）
        EVPreference.putAppStartFlag( getApplicationContext(), true );

        if (NetUtils.isConnected(getApplicationContext())){
            // データ更新処理
            updateContents();
        } else {
            // ﾎﾟｰﾀﾙ更新時間が未取得で、または言語更新があった場合にエラーメッセージ出力
            if (!new PortalContentUpdatedAtWorker().get().equals("") &&
                    LoginAccount.getInstance(this, true).hasAccountData() &&
                    !EVPreference.getLanguageApiRequired(getApplicationContext())) {
                // A forced update is honoured even offline, using the stored flag.
                if( new PortalForceUpdateWorker().isForceUpdate() ) {
                    forceUpdate();
                } else {
                    startRootActivity();
                }
            } else {
                // ポータル更新時間が未取得の場合、エラーを出力
                DebugLog.d(TAG, "getUpdateTime is NULL");
                // Not cancelable, so the only default way out is the retry button, which
                // relaunches this splash.
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(R.string.common_connection_error_subtitle)
                        .setMessage(R.string.common_connection_error_message)
                        .setPositiveButton(R.string.common_connection_error_button_title, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                restart();
                            }
                        })
                        .setCancelable( false );

                // 言語設定があった場合、キャンセルしたときの処理
                if( EVLanguage.isBeforeLanguageSetting( ApplicationController.getInstance() )){
                    // A Cancel button exists only while a language change is pending; it restores
                    // the stashed language and retries.
                    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rollbackLanguage();
                            restart();
                        }
                    });
                }
                builder.create().show();
            }
        }
    }

    /**
     * 言語設定変更のロールバック
     */
    protected void rollbackLanguage(){
        // Applies the stashed earlier language and clears the stash, so later launches no longer
        // see a pending change.
        if( EVLanguage.isBeforeLanguageSetting( ApplicationController.getInstance() )){
            EVLanguage.setGlobalLanguage(getApplicationContext(), EVLanguage.getBeforeLanguageSetting(getApplicationContext()));
            EVLanguage.resetBeforeLanguageSetting(getApplicationContext());
        }
    }

    @Override
    protected void initView() {
        // A window feature has to be requested before setContentView adds content, so the order
        // here is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_event_splash);
        progress = (ViewGroup)findViewById(R.id.progress);

        final ImageView splshView = (ImageView)findViewById(R.id.imageView);

        // デフォルトのスプラッシュ画像を読み込み
        loadDefaultSplashImage(splshView);

        splshView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        setDebugText();
    }

    /**
     * データ更新処理
     */
    @Override
    protected void updateContents() {

        contentUpdater = new PortalContentUpdater( new PortalContentUpdater.ContentUpdaterListener() {

            @Override
            public void stateUpdate(PortalContentUpdater.State state) {
                // Most states only update the debug text; FORCE_UPDATE, FINISH_SUCCESS and
                // FINISH_FAILED also move the flow on.
                switch (state) {
                    case START_GET_LANGUAGE:
                        debugTextBase("利用可能言語を取得");
                        break;
                    case START_GET_FIREBASE:
                        debugTextBase("FireBase取得処理開始");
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
                        getPersonal();
                        break;
                    case FINISH_FAILED:
                        debugTextBase("FINISH_FAILED");
                        // The progress view is hidden before the failure dialog appears.
                        progress.setVisibility(View.GONE);
                        dataUpdateFail();
                        break;
                }
            }

            @Override
            public void imageDownloaded(String downloadPath, final int downloadFileAllCount, final int downloadFileCount) {
                // Example: file 3 of 10 shows "：[3 / 10]" followed by the download path.
                debugTextSub( "：[" + downloadFileCount +" / " + downloadFileAllCount + "]" + downloadPath );
            }
        });
        contentUpdater.start();
    }

    /**
     * 各種ダウンロード失敗時の処理
     */
    @Override
    protected void dataUpdateFail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.common_data_acquisition_failed)
                .setMessage(R.string.common_data_acquisition_failed_message)
                .setPositiveButton(R.string.common_connection_error_button_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restart();
                    }
                })
                .setCancelable(false);

        // 言語設定の変更があった場合 エラー時
        if( EVLanguage.isBeforeLanguageSetting( ApplicationController.getInstance() )) {
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    rollbackLanguage();
                    restart();
                }
            });
        }else {
            // 言語変更を行わず、前回の言語設定のままアプリ起動が可能な場合
            if( !new PortalContentUpdatedAtWorker().get().equals("") &&
                    LoginAccount.getInstance(this, true).hasAccountData() ) {
                startRootActivity();
                return;
            }
        }
        builder.create().show();
    }

    /**
     * アプリを起動する
     */
    @Override
    public void startRootActivity(){

        long now = System.currentTimeMillis();
        // Minimum splash time is 5000 ms while isGifLoadWait is set, otherwise 3000 ms; the
        // remainder is posted to splashHandler. Example: GIF wait with 1200 ms elapsed posts after
        // 3800 ms, and without it the post comes after 1800 ms.
        if( isGifLoadWait && 5000 > (now-this.startTime)){
            Handler h = new Handler();
            h.postDelayed( new splashHandler(), 5000-(now-this.startTime));
        }else if( 3000 > (now-this.startTime)){
            Handler h = new Handler();
            h.postDelayed( new splashHandler(), 3000-(now-this.startTime) );
        }else{
            // Leaving the splash commits the language choice by clearing the stash.
            EVLanguage.resetBeforeLanguageSetting(getApplicationContext());
            startActivity(nextIntent());
            finish();
        }
    }

    /**
     * 次のIntentを取得する
     * パスコードが設定されていない場合は、ﾎﾟｰﾀﾙｱｸﾃｨﾋﾞﾃｨを起動する
     * ﾊﾟｽｺｰﾄﾞが設定されていてﾛｸﾞｲﾝが未了の場合、ﾊﾟｽｺｰﾄﾞ認証ｱｸﾃｨﾋﾞﾃｨを起動
     * パスコードが設定されていてﾛｸﾞｲﾝ済の場合、ﾎﾟｰﾀﾙｱｸﾃｨﾋﾞﾃｨを起動する
     *
     * @return Intent
     */
    protected Intent nextIntent() {
        // 次のアクティビティへ遷移する
        Intent nextIntent = new PortalPasscodeWorker().isPasscode()
                ? new PortalPasscodeWorker().isLoggedIn()
                    ? new Intent(getApplication(), PortalRootActivity.class)
                    : new Intent(getApplication(), PortalPasscodeActivity.class)
                : new Intent(getApplication(), PortalRootActivity.class);
        // Forwards the launch URI so that PortalRootActivity can handle ticket-transfer and event
        // deep links.
        return nextIntent.setData(getIntent().getData());
    }

    /**
     * リスタート
     */
    @Override
    protected void restart() {
        Intent intent = new Intent(this.getApplication(), PortalSplashActivity.class);
        // Keeps the original launch URI across the restart.
        intent.setData(getIntent().getData());
        startActivity( intent );
        finish();
    }

    private void getPersonal(){
        final LoginAccount loginAccount = LoginAccount.getInstance(this, true);
        loginAccount.deleteAccountDataIfLogout();
        // When no portal user is saved yet (ID below 0 and UUID empty) and the updater returned an
        // ID above 0 and a non-null UUID, those values are saved and the account fetch is skipped.
        if( loginAccount.getPortalUserId() < 0 && StringUtil.nullOrEmpty( loginAccount.getPortalUserUuid() ) ) {
            if ( contentUpdater!= null && contentUpdater.userId > 0 && contentUpdater.userUuid != null ) {
                // 未保存のユーザー情報を更新処理で取得したもので保存
                loginAccount.savePortalUserId(contentUpdater.userId);
                loginAccount.savePortalUserUuid(contentUpdater.userUuid);
                startRootActivity();
                return;
            }
        }
        // Otherwise account data is fetched; failure shows the retry dialog and a re-login request
        // restarts the splash.
        loginAccount.getAccountData(new LoginAccount.GetAccountDataListener() {
            @Override
            public void onSuccess() {
                startRootActivity();
            }

            @Override
            public void onFailure() {
                dataUpdateFail();
            }

            @Override
            public void reLogin() {
                restart();
            }
        });
    }
}
