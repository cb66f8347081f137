/*
 * Hosts the portal screen. onCreate applies the stored theme colours and logo, then hands off to
 * the splash screen when content was never fetched, a language change is pending or the app was
 * opened from an Appvisor push. Otherwise it runs the startup login check, registers an app-wide
 * lifecycle counter and builds the tab UI from the stored tab list. The counter writes mAppStatus,
 * which onStart reads to re-check content updates and account data. While the activity is started,
 * a Timer repeats the Firebase sign-in every minute; onStop cancels it, and onResume sends the
 * user to re-login or the splash when account or language state has changed.
 */
package jp.co.calsazo.eventos.ui.portal.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.portal.PortalContentsUpdatedApi;
import jp.co.calsazo.eventos.common.AlarmReceiver;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Firebase;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.push.AppvisorPush;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.portal.entity.PortalEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalAppvisorPushWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTabWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalThemeColorWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWorker;
import jp.co.calsazo.eventos.model.portal.PortalTabItemModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;
import jp.co.calsazo.eventos.ui.portal.view.PortalTabBarView;

/**
 * ポータル画面のルートActivity
 */
public class PortalRootActivity extends BaseActivity {
    private static final String TAG = PortalRootActivity.class.getSimpleName();

    private static Integer portalId;

    /**
     * Counts started activities across the whole application; it is registered in onCreate only
     * after all early returns, and unregistered in onDestroy.
     */
    private final MyActivityLifecycleCallbacks mCallbacks = new MyActivityLifecycleCallbacks();
    /**
     * Starts as FOREGROUND and is changed only by mCallbacks, so the first onStart after creation
     * does not take the returned-to-foreground branch.
     */
    private AppStatus mAppStatus = AppStatus.FOREGROUND;

    private final EventSplashActivity splash = new EventSplashActivity();

    private Menu menu;

    // Firebaseトークン定期更新用タイマー
    private Timer tokenTimer;

    // 下部タブバー
    private PortalTabBarView tabbarView;

    // プログレスバー
    private ViewGroup progress;

    /**
     * Filled from the DB in initView; stays null when onCreate returned before initView, and
     * onCreateOptionsMenu then returns false.
     */
    List<PortalTabItemModel> tabs;

    /**
     * プッシュ通知からのonNewIntentへの対応
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent flagged appvisor_push is passed to AppvisorPush and the portal restarts
        // through the splash screen; any other new intent is checked only for a ticket-transfer
        // deep link.
        if (intent.getBooleanExtra("appvisor_push", false) == true) {
            AppvisorPush.onNewIntent(this, intent);
            moveSplash();
        }
        // ディープリンクチケット譲渡受付からの呼び出しの場合
        else {
            checkDeepLinkTicketTransfer( intent );
        }
    }

    /**
     * Returns true only after moving into the event, when the URI matches the ticket-transfer
     * pattern and both the last path segment and the transfer_code parameter are non-empty.
     * Example: last segment 123 with transfer_code=abc moves to event 123 with token abc. A
     * non-numeric segment makes Integer.parseInt throw NumberFormatException.
     */
    private boolean checkDeepLinkTicketTransfer( Intent intent ) {
        Uri uri = intent.getData();
        if (uri != null) {
            if ( PageInfo.isDeepLinkTicketTransferUrl( uri.toString() ) ) {
                String eventId = uri.getLastPathSegment();
                String oneTimeToken = uri.getQueryParameter("transfer_code");
                if ( !StringUtil.nullOrEmpty( eventId ) && !StringUtil.nullOrEmpty( oneTimeToken ) ) {
                    moveEventInCaseTicketTransfer( true, Integer.parseInt( eventId ), oneTimeToken );
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portal_root);

        // Theme colours read from the portal DB are applied to the toolbar before it becomes the
        // support action bar.
        ThemeColor theme = new PortalThemeColorWorker().get();
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(theme.header.base);
        toolbar.setTitleTextColor(theme.header.text);

        final ImageView logo = (ImageView)findViewById(R.id.logo);
        PortalEntity portal = new PortalWorker().get();
        // The logo is loaded only when the portal entity, its logo_image and that image's file are
        // all non-null; otherwise the ImageView keeps its layout content.
        if (portal != null && portal.logo_image != null) {
            if (portal.logo_image.file != null) {
                new PortalFileLoader().loadServiceImage(portal.logo_image.file, logo);
            }
        }
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Clears the title text so nothing is drawn as a title next to the logo.
        actionBar.setTitle(null);

        // ポータル画面であることを設定
        isPortal = true;
        // 現在有効のDBを除き、それよりも更新日時(更新日時になる前のDB状態のファイル名)が古いDBは全て削除
        EventosDatabase.deletionDueDifferenceContentDatabase(EVPreference.getPortalCurrentDatabaseName(getApplicationContext()));

        // An empty content-updated-at value means portal content has never been fetched. The
        // splash screen fetches it, and the return skips all later setup, including callback
        // registration and initView.
        if(new PortalContentUpdatedAtWorker().get().equals("")){
            // コンテンツ更新日時が未取得の場合はスプラッシュ画面へ
            moveSplash();
            return;
        }

        // 多言語に対応させるための言語の切り替え処理
        if( EVLanguage.isBeforeLanguageSetting( ApplicationController.getInstance() )){
            // A language choice stashed earlier is applied globally and then cleared, and the
            // splash screen reloads content for it.
            EVLanguage.setGlobalLanguage(getApplicationContext(), EVLanguage.getBeforeLanguageSetting(getApplicationContext()));
            EVLanguage.resetBeforeLanguageSetting(getApplicationContext());
            moveSplash();
            return;
        }

        // Push is initialised before the push-launch check below, which relies on AppvisorPush
        // having seen this activity.
        initAppvisorPush();

        if (AppvisorPush.isStartByAppvisorPush(this)) {
            moveSplash();
            return;
        }

        // 起動時のログイン確認
        if (checkStartupLogin()) {
            // True means checkStartupLogin has taken over navigation, so the rest of setup is
            // skipped.
            return;
        }

        EVPreference.putPortalLoggedIn(ApplicationController.getInstance(), true);

        EVLanguage.updatePortalConfiguration( this );

        // Registered here, after every early return, so the counter runs only for a fully set-up
        // portal screen.
        getApplication().registerActivityLifecycleCallbacks(mCallbacks);

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        DebugLog.d(TAG, "onStart");

        // mAppStatus becomes RETURNED_TO_FOREGROUND only when the callback's started-activity
        // count climbs from 0 to 1. This activity's own start goes through super.onStart above and
        // sets FOREGROUND, so this branch is not taken right after creation.
        if ((mAppStatus == AppStatus.RETURNED_TO_FOREGROUND) && isForeground()) {
            // フォアグラウンドに戻ってきたとき
            updateFirebaseToken();

            // サーバから情報を取得して更新有無を確認し
            new PortalContentsUpdatedApi(EVLanguage.getPortalLanguageCode(ApplicationController.getInstance()), new PortalContentsUpdatedApi.PortalContentsUpdatedApiListener() {
                @Override
                public void onSuccessWithUpdate(String date) {
                    // Newer content on the server restarts through the splash screen, which
                    // downloads it; the no-update and failure outcomes leave the screen as is.
                    moveSplash();
                }

                @Override
                public void onSuccessWithoutUpdate() {
                }

                @Override
                public void onFailed() {
                }
            }).send();

            // The splash screen sets this flag to true on launch; a return to the foreground
            // clears it.
            EVPreference.putAppStartFlag( getApplicationContext(), false );

            // ここでアカウント情報を取得
            LoginAccount.getInstance(PortalRootActivity.this, true).getAccountData(new LoginAccount.GetAccountDataListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void reLogin() {
                    PortalRootActivity.this.reLogin();
                }

                @Override
                public void onFailure() {
                }
            });
        }

        // 定期的にFirebaseトークンを更新する
        Handler handler = new Handler();
        // TimerTask.run executes on the Timer's own thread; posting to the Handler created here on
        // the main thread keeps the sign-in on the UI thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateFirebaseToken();
                    }
                });
            }
        };
        tokenTimer = new Timer();
        // Delay 0 and period 60000 ms: sign in at once on every start, then every minute until
        // onStop cancels the timer.
        tokenTimer.scheduleAtFixedRate(task , 0 , 60000 );

        handleAppvisorPush();

    }

    @Override
    protected void onStop() {
        // A cancelled Timer cannot be scheduled again, so the field is cleared and onStart creates
        // a new one.
        if (tokenTimer != null) {
            tokenTimer.cancel();
            tokenTimer = null;
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        LoginAccount loginAccount = LoginAccount.getInstance(this, true);
        // True means stored account data was deleted because the user is logged out, so login is
        // requested again before any other check.
        if (loginAccount.deleteAccountDataIfLogout()) {
            reLogin();
            return;
        }
        if(!loginAccount.hasAccountData()){
            moveSplash();
            return;
        }
        if( EVLanguage.isLanguageUpdate( this ) ) {
            moveSplash();
            return;
        }
        // 通知(予定・エリアプッシュ・ビーコン)のタップ: 通知のイベントに入り、そのルート画面がページを開く
        // (BaseActivity.onResume が現在のイベントIDを -1 に戻した後に入る)
        int eventId = getIntent().getIntExtra(AlarmReceiver.NOTIFICATION_EVENT_ID, -1);
        // Only positive IDs are handled, and -1 is the default when the extra is absent. Removing
        // the extra first stops a later onResume on the same intent from entering the event again.
        if (eventId > 0) {
            getIntent().removeExtra(AlarmReceiver.NOTIFICATION_EVENT_ID);
            moveEvent(eventId, getIntent());
        }
    }

    /**
     * 画面終了時の処理
     */
    @Override
    protected void onDestroy() {
        getApplication().unregisterActivityLifecycleCallbacks(mCallbacks);
        super.onDestroy();
    }

    /**
     * 画面を初期化するメソッド
     */
    private void initView(){
        DebugLog.d(TAG, "initView");

        // Container IDs stored in base-class fields; they are set before changeTab calls
        // resetRootFragment.
        this.fragmentAttachedLayoutId = R.id.layout_fragment_container;
        this.fullFragmentLayoutId = R.id.layout_full_container;

        tabbarView = (PortalTabBarView)findViewById(R.id.tab_bar);

        progress = (ViewGroup) findViewById(R.id.progress);

        PortalTabWorker worker = new PortalTabWorker();
        tabs = worker.getTab();

        // The first stored tab becomes the root page, and its module and content IDs identify the
        // current tab in the menu methods. With no tabs, no root fragment is loaded.
        if( tabs != null && tabs.size() > 0 ) {
            PortalTabItemModel firstTab = tabs.get(0);
            Log.d( TAG, "firstTab:" + firstTab.module_id + " " + firstTab.content_id );
            rootModuleId = firstTab.module_id;
            rootContentId = firstTab.content_id;
            changeTab(firstTab);
        }

        Intent intent = getIntent();
        // A ticket-transfer link takes priority; returning skips the event deep link and
        // notification handling below.
        if ( checkDeepLinkTicketTransfer( intent ) ){
            return;
        }
        // An event's deep link (https://<service domain>/uri/...) opens once that event has
        // started: onResume moves to the event, whose root then opens the stored link.
        PortalPageInfo deepLink = PortalPageInfo.fromDeepLinkUrl( intent.getDataString() );
        if ( deepLink != null ) {
            TrayPreference.putDeepLinkUrl( this, deepLink.deepLinkUrl );
            TrayPreference.putMoveEventId( this, deepLink.eventId );
        }
        // ローカルプッシュ通知からの場合 (イベントIDの無い通知。イベントIDのある通知は onResume でそのイベントに入る)
        PageInfo pageInfo = (PageInfo)intent.getSerializableExtra( AlarmReceiver.NOTIFICATION_PAGE_INFO );
        // Only notifications without a positive event ID open a page here; those that carry one
        // are handled in onResume.
        if( pageInfo != null && intent.getIntExtra( AlarmReceiver.NOTIFICATION_EVENT_ID, -1 ) <= 0 ){
            pageChange( pageInfo, null, 102 );
        }
    }

    /*
     * メニュー表示
     *
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        this.menu = menu;

        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater mInflater = getMenuInflater();
        mInflater.inflate(R.menu.menu_main, menu);

        PortalFileLoader imageLoader = new PortalFileLoader();
        imageLoader.setActivity( this );

        // Returning false keeps the menu hidden when initView never loaded the tabs.
        if( tabs == null ) return false;

        for( final PortalTabItemModel model : tabs ) {
            // 現在のタブは表示しない
            if( model.module_id == rootModuleId && model.content_id == rootContentId ) continue;

            // Menu items are paired with tabs by position, so tab i uses item i of menu_main; the
            // menu resource needs at least as many items as there are tabs.
            MenuItem item = menu.getItem( tabs.indexOf(model) );
            item.setVisible( true );

            // タブに画像を設定
            if( model.normal_icon_url != null ) {
                DebugLog.d( TAG, "normal_url:" + model.normal_icon_url );
                imageLoader.loadServiceImage(model.normal_icon_url, item);
            }

            // Stores the item so that onOptionsItemSelected can find the tab; the current tab is
            // skipped above, so it gets no item here.
            model.menuItem = item;
        }

        return true;
    }

    /*
        メニュー押下
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Finds the tab whose stored MenuItem equals the pressed item; tabs without an item are
        // skipped.
        for( PortalTabItemModel model : tabs ) {
            if( model.menuItem == null || !model.menuItem.equals( item ) ) continue;

            // 現在のタブは処理しない
            if( model.module_id == rootModuleId && model.content_id == rootContentId ) {
                break;
            }

            // True means a login gate is shown instead of the page. After a successful login,
            // onLogin runs this method again with the same item.
            if( checkLoginLock(model.content_id, false, new LoginResultListener() {
                @Override
                public void onLogin() {
                    onOptionsItemSelected( item );
                }

                @Override
                public void onCancel() {

                }
            })) {
                break;
            }
            PortalPageInfo pageInfo = new PortalPageInfo( model.module_id, model.content_id );
            pageChange( pageInfo, null, 102 );
        }

        // The base class sees every selection, including ones already handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * タブを変更する
     * @param tabItem
     */
    private void changeTab( PortalTabItemModel tabItem ) {

        PageInfo pageInfo = new PortalPageInfo( tabItem.module_id, tabItem.content_id );

        // The content ID doubles as the fragment tag.
        String tag = String.valueOf( tabItem.content_id );
        resetRootFragment( pageInfo, tag );
    }

    /**
     * プッシュ初期設定
     */
    private void initAppvisorPush() {
        PortalAppvisorPushWorker worker = new PortalAppvisorPushWorker();
        String appId = worker.getAppId();

        // With no Appvisor app ID stored, both push set-up and the content-update request below
        // are skipped.
        if (appId == null || appId.isEmpty()) return;

        String firebaseId = EVPreference.getFirebaseId(PortalRootActivity.this);
        AppvisorPush.initWithActivity(this, getString(R.string.gcm_defaultSenderId), appId);
        AppvisorPush.setUserPropertyGroup1(EVLanguage.getPortalLanguage(ApplicationController.getInstance()).name); // 言語
        AppvisorPush.setUserPropertyGroup2(getPackageName()); // パッケージ名
        // An empty Firebase ID is reported as "AnonymousUser".
        AppvisorPush.setUserPropertyGroup3(firebaseId.isEmpty() ? "AnonymousUser" : firebaseId); // FirebaseID
        AppvisorPush.synchronizeUserProperties();

        // コンテンツ更新確認APIを送信
        PortalContentsUpdatedApi contentsUpdatedApi = new PortalContentsUpdatedApi(
                EVLanguage.getPortalLanguageCode(PortalRootActivity.this), null);
        // Sent with a null listener, so its result is not acted on here.
        contentsUpdatedApi.send();
    }

    /**
     * プッシュからの起動を検知し、ダイアログを開く
     */
    private void handleAppvisorPush () {
        // Runs on every onStart; the dialog opens only while push data is pending.
        if (AppvisorPush.hasAppvisorPushData(this)) {
            AppvisorPush.showDialog(this, new AppvisorPush.OnDialogOpenListener() {
                @Override
                public void onOpen(String url, boolean external) {

                    // The page is built from the pushed URL, with the negated external flag as the
                    // first argument.
                    PortalPageInfo info = PortalPageInfo.getUrlInstance(!external, url);
                    pageChange(info, null ,102);
                }
            });
        }
    }

    /**
     * Firebaseへのサインインを行う
     */
    private void updateFirebaseToken(){
        // Both outcomes are ignored; the timer simply retries after 60 seconds.
        Firebase.signIn(new Firebase.SignInListener() {
            @Override
            public void onSuccess(String uid) {
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * プログレスの表示状態を設定する。
     * @param isVisibled
     */
    public void setProgressVisibled( boolean isVisibled ) {
        if( isVisibled == true ) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * 起動中のアクティビティ数からアプリのフォアグラウンド/バックグラウンド状態を判別するライフサイクルコールバック
     */
    public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Starts at 1, and this activity's own onStart after registration raises it to 2.
         */
        private int running = 1;

        @Override
        public void onActivityStarted(Activity activity) {
            // Pre-increment: a result of 1 means the count was 0 before this start.
            if (++running == 1) {
                mAppStatus = AppStatus.RETURNED_TO_FOREGROUND;
            } else if (running > 1) {
                mAppStatus = AppStatus.FOREGROUND;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Reaching 0 marks the app as background; higher counts leave mAppStatus unchanged.
            if (--running == 0) {
                mAppStatus = AppStatus.BACKGROUND;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public AppStatus getAppStatus() {
        return mAppStatus;
    }

    public enum AppStatus {
        BACKGROUND,
        RETURNED_TO_FOREGROUND,
        FOREGROUND
    }

    public boolean isForeground() {
        // BACKGROUND is the first constant, so both RETURNED_TO_FOREGROUND and FOREGROUND count as
        // foreground; reordering the enum changes this result.
        return mAppStatus.ordinal() > AppStatus.BACKGROUND.ordinal();
    }

}
