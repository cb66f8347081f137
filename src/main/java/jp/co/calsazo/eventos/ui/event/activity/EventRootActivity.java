/*
 * Hosts the tabbed event screen and routes the ways the app can enter it to the splash screen or
 * to a page. The entry points are deep links, ticket-transfer links, Appvisor and area pushes,
 * Galdelia messages and alarm notifications, and pages open through the BaseActivity helpers
 * pageChange and resetRootFragment. onCreate checks stored content, language and login state
 * before it builds the tab bar. onStart and onResume then run pending work held in static fields,
 * TrayPreference and intent extras, clearing each marker before acting so it fires once. An
 * app-wide lifecycle counter sets mAppStatus, which onStart reads to re-check content and account
 * data on a return from the background, and a Timer refreshes the Firebase sign-in every minute
 * between onStart and onStop.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApprovalApi;
import jp.co.calsazo.eventos.api.event.EventContentsUpdatedApi;
import jp.co.calsazo.eventos.api.event.PostUserCouponHistorySyncApi;
import jp.co.calsazo.eventos.api.event.TicketTransferInfoApi;
import jp.co.calsazo.eventos.common.AlarmReceiver;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.areapush.GeofenceManager;
import jp.co.calsazo.eventos.common.handler.EventTimerHandler;
import jp.co.calsazo.eventos.common.handler.LocationHandler;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.module.Galdelia;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Firebase;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.push.AppvisorPush;
import jp.co.calsazo.eventos.common.push.SchedulePush;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.common.util.UrlUtil;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.event.entity.AreaPushEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.worker.AppvisorPushWorker;
import jp.co.calsazo.eventos.db.event.worker.AreaPushWorker;
import jp.co.calsazo.eventos.db.event.worker.GaldeliaWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentUpdatedAtWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.TabWorker;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.UserCouponWorker;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.model.event.TabItemModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsRootFragment;
import jp.co.calsazo.eventos.ui.event.view.TabBarView;

import org.json.JSONObject;

public class EventRootActivity extends BaseActivity implements TabBarView.TabBarListener {

    private static final String TAG = EventRootActivity.class.getSimpleName();

    /**
     * Once registered in onCreate, it counts started activities across the whole application and
     * its updates drive mAppStatus.
     */
    private final MyActivityLifecycleCallbacks mCallbacks = new MyActivityLifecycleCallbacks();
    private final EventSplashActivity splash = new EventSplashActivity();
    /**
     * Tabs read from TabWorker in initView; changeTab(int) and isTabItem search this list, so they
     * rely on initView having run.
     */
    private List<TabItemModel> tabs;
    /**
     * Static so other classes can reach the tab bar; onDestroy clears it only when it still refers
     * to this activity's own view.
     */
    public static TabBarView tabbarView;
    private FirebaseAuth mAuth;
    private ViewGroup progress;
    /**
     * Last tab passed to onClickTab; the tab switch at the end of that method uses this field.
     */
    private TabItemModel tabItems;
    /**
     * Debounce flag for onClickTab. It is cleared when a tab change starts while it is set, and
     * set again by the ContentsRootFragment callback, so taps in between do not start another
     * change.
     */
    private boolean isLoaded;
    /**
     * Starts as FOREGROUND and is changed only by MyActivityLifecycleCallbacks.
     */
    private AppStatus mAppStatus = AppStatus.FOREGROUND;
    /**
     * Non-null only between onStart and onStop.
     */
    private Timer mTokenTimer;
    /**
     * Static, so a deep link stored before moveSplash survives until an onStart calls
     * handleUrlScheme, which consumes and clears it.
     */
    private static String urlSchemeString;

    /**
     * Filled on the first getEventId call and kept for the life of the process; later changes to
     * the stored event id are not seen through it.
     */
    private static Integer eventId;

    /**
     * isForeground compares ordinals, so the declaration order BACKGROUND, RETURNED_TO_FOREGROUND,
     * FOREGROUND must stay as it is.
     */
    public enum AppStatus {
        BACKGROUND, // app is background
        RETURNED_TO_FOREGROUND, // app returned to foreground
        FOREGROUND; // app is foreground
    }

    /**
     * Handles an intent delivered to the running activity. The checks run in a fixed order and
     * each branch returns, so an Appvisor push wins over an area push, and both win over the
     * intent's data URI.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.getBooleanExtra("appvisor_push", false)) {
            AppvisorPush.onNewIntent(this, intent);
            // After the Appvisor SDK takes the intent, the splash screen handles the rest of the
            // start.
            moveSplash();
            return;
        }

        // エリアPUSHからの起動
        if (intent.getBooleanExtra("area_pushes", false)){
            handleGeoPush(intent);
            return;
        }

        // A plain deep link goes through the splash via urlSchemeString. A ticket-transfer link
        // stores its transfer_code and runs the receive flow at once; when the user is logged out,
        // that flow starts login and keeps the code stored.
        Uri data = intent.getData();
        if (data != null) {
            if (PageInfo.isDeepLinkUrl(data.toString())) {
                urlSchemeString = data.toString();
                moveSplash();
            } else if (PageInfo.isDeepLinkTicketTransferUrl(data.toString())) {
                String transferCode = data.getQueryParameter("transfer_code");
                if (!StringUtil.nullOrEmpty(transferCode)) {
                    TrayPreference.putTransferCode(this, transferCode);
                    LoginAccount loginAccount = LoginAccount.getInstance(this, false);
                    handleOpenTicketTransferReceive(loginAccount);
                }
            }
        }
    }

    /**
     * Returns true only for a ticket-transfer URL with a non-empty transfer_code, after handing
     * the code and the cached event id to moveEventInCaseTicketTransfer; onCreate then finishes
     * this activity.
     */
    private boolean checkDeepLinkTicketTransfer(Uri data) {
        if (PageInfo.isDeepLinkTicketTransferUrl(data.toString())) {
            String transferCode = data.getQueryParameter("transfer_code");
            if (!StringUtil.nullOrEmpty(transferCode)) {
                moveEventInCaseTicketTransfer(false, getEventId(), transferCode);
                return true;
            }
        }
        return false;
    }

    /**
     * Each early return skips the tab layout and the lifecycle callbacks; only a start that passes
     * every check registers mCallbacks and builds the view. The language, Appvisor and login
     * checks run before putLoggedIn and initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ディープリンク・チケット譲渡リンクからの起動
        Uri data = getIntent().getData();
        if (data != null) {
            if (PageInfo.isDeepLinkUrl(data.toString())) {
                urlSchemeString = data.toString();
                moveSplash();
                return;
            } else {
                if (checkDeepLinkTicketTransfer(data)) {
                    finish();
                    return;
                }
            }
        }

        setContentView(R.layout.activity_event_root);

        final String databaseName = EVPreference.getCurrentDatabaseName(getApplicationContext());
        EventosDatabase.deletionDueDifferenceContentDatabase(databaseName);
        DebugLog.d(TAG, "databaseName:" + databaseName);

        // コンテンツの更新時間がない場合、スプラッシュへ戻す
        ContentUpdatedAtWorker worker = new ContentUpdatedAtWorker();
        String currentContentUpdatedAt = worker.get();
        if (currentContentUpdatedAt.equals("")) {
            moveSplash();
            return;
        }

        // A pending language change is applied globally and its marker cleared before going back
        // to the splash, so the next onCreate passes this branch.
        if (EVLanguage.isBeforeLanguageSetting(ApplicationController.getInstance())) {
            EVLanguage.setGlobalLanguage(getApplicationContext(), EVLanguage.getBeforeLanguageSetting(getApplicationContext()));
            EVLanguage.resetBeforeLanguageSetting(getApplicationContext());

            moveSplash();
            return;
        }

        // Runs before the Appvisor launch check below, so the SDK is set up with the stored app id
        // first.
        initAppvisorPush();

        // Appvisorからの起動
        if (AppvisorPush.isStartByAppvisorPush(this)) {
            moveSplash();
            return;
        }

        // A true result means checkStartupLogin has taken over the start, so the rest of setup is
        // skipped.
        if (checkStartupLogin()) {
            return;
        }

        EVPreference.putLoggedIn(ApplicationController.getInstance(), true);
        EVLanguage.updateConfiguration(this);
        // Registered only on this full-start path; onDestroy unregisters it.
        getApplication().registerActivityLifecycleCallbacks(mCallbacks);

        initView();

        initGaldelia();

        GeofenceManager.getInstance().initGeofence(this);

        // ローカルチケット周り 更新ローカルDBのデータを利用券と同期
        syncCouponLocal();

        // Resets the live-map content id to 0 on each full start.
        TrayPreference.putCurrentLiveMapContentId(ApplicationController.getInstance(), 0);

        // 位置情報の更新を再開
        LocationHandler.refresh();
    }

    /**
     * Sends locally recorded coupon use to the server only when the worker builds a non-null
     * request; the response goes back to the worker's updateSyncCoupon.
     */
    private void syncCouponLocal() {
        // ローカルチケット周り 更新ローカルDBのデータを利用券と同期
        UserCouponWorker worker = new UserCouponWorker();
        JSONObject requestData = worker.getRequestSync();
        if(requestData != null) {
            PostUserCouponHistorySyncApi api = new PostUserCouponHistorySyncApi(requestData);
            api.setListener(worker::updateSyncCoupon);
            api.send();
        }
    }

    /**
     * On a return from the background it refreshes the token, asks the server whether event
     * contents changed, clears the app start flag and reloads account data. On every start it then
     * restarts the token timer and handles pending Appvisor, Galdelia, deep-link and area-push
     * work.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // isForeground is true for both RETURNED_TO_FOREGROUND and FOREGROUND, so only the status
        // test decides whether this block runs.
        if (mAppStatus == AppStatus.RETURNED_TO_FOREGROUND) {
            if (isForeground()) {
                updateFirebaseToken();

                EventContentsUpdatedApi api = new EventContentsUpdatedApi(TrayPreference.getLanguageCodeSetting(ApplicationController.getInstance()),
                        new EventContentsUpdatedApi.EventContentsUpdatedApiListener() {
                            @Override
                            public void onSuccessWithUpdate(String updateDate) {
                                // New content on the server sends the user back to the splash
                                // screen; a no-update result and a failure are ignored.
                                moveSplash();
                            }

                            @Override
                            public void onSuccessWithoutUpdate() {
                            }

                            @Override
                            public void onFailed() {
                            }
                        });
                api.send();

                EVPreference.putAppStartFlag(getApplicationContext(),false);


                LoginAccount loginAccount =
                        LoginAccount.getInstance(this, false);
                // Only the reLogin outcome acts, sending the user through the login flow again.
                loginAccount.getAccountData(new LoginAccount.GetAccountDataListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void reLogin() {
                        EventRootActivity.this.reLogin();
                    }
                });
            }
        }

        // The Handler is created on the thread running onStart, so the Timer thread posts each
        // refresh back to it rather than signing in on the Timer thread.
        final Handler handler = new Handler();
        TimerTask timertask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        updateFirebaseToken();
                    }
                });
            }
        };
        mTokenTimer = new Timer();
        // First run is immediate, then every 60000 ms (1000 * 60). Each onStart schedules its own
        // Timer, and onStop cancels it.
        mTokenTimer.scheduleAtFixedRate(timertask, 0, 1000 * 60);

        SchedulePush.allAddSchedulePush(this);

        handleAppvisorPush();

        handleGaldeliaMessage();

        handleUrlScheme();

        // Uses the launch intent; handleGeoPush clears its flag, so later starts with the same
        // intent do nothing.
        handleGeoPush(getIntent());
    }

    /**
     * Checks login state first: when deleteAccountDataIfLogout reports true the user is sent to
     * re-login, and an account without data goes to the splash. After that exactly one pending
     * item runs, either a stored deep-link URL or the ticket-transfer receive flow.
     */
    @Override
    protected void onResume() {
        super.onResume();

        LoginAccount loginAccount =
                LoginAccount.getInstance(this, false);
        if(loginAccount.deleteAccountDataIfLogout()) {
            reLogin();
            return;
        }

        if(!loginAccount.hasAccountData()) {
            moveSplash();
            return;
        }

        //
        // OnResumeで状態更新
        //
        String urlString = TrayPreference.getDeepLinkUrl(ApplicationController.getInstance());
        if (!StringUtil.nullOrEmpty(urlString)) {
            // Cleared before parsing, so the link is opened only once, even when parsing yields
            // null and the method returns.
            TrayPreference.putDeepLinkUrl(ApplicationController.getInstance(),"");
            PageInfo pageInfo = PageInfo.fromDeepLinkUrl(urlString);
            if (pageInfo == null) return;

            // A digest link switches tabs only when it names a different content id from the
            // current root; links to other modules open as a page.
            if (pageInfo.moduleId == Module.MODULE_ID_DIGEST) {
                if (rootContentId != pageInfo.contentId) {
                    changeTab(pageInfo.contentId);
                }
            } else {
                pageChange(pageInfo, null, 102);
            }
        } else {
            // チケット譲渡の受け取り処理
            handleOpenTicketTransferReceive(loginAccount);
        }
    }

    @Override
    protected void onStop() {
        if (mTokenTimer != null) {
            mTokenTimer.cancel();
            mTokenTimer = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The lifecycle callbacks are unregistered first. Galdelia, the location updates and,
        // outside portal apps, the event timer are then stopped.
        getApplication().unregisterActivityLifecycleCallbacks(mCallbacks);
        // Beacappのバックグランド処理を停止
        Galdelia.getInstance().stop(this);
        if (!ApplicationController.getInstance().isPortalApps()) {
            EventTimerHandler.cancel();
        }

        LocationHandler.cancel();
        super.onDestroy();
        // Cleared after the fragments are torn down, as they still use it then.
        if (tabbarView != null && tabbarView == findViewById(R.id.tab_bar)) {
            tabbarView = null;
        }
    }

    /**
     * Needs setContentView to have run. The first tab from TabWorker becomes the root module and
     * content, passes the login-lock check and is shown; with no tabs, no root tab is chosen. A
     * page passed by AlarmReceiver in the launch intent opens after the tabs are set up.
     */
    private void initView() {
        fragmentAttachedLayoutId = R.id.layout_fragment_container;
        fullFragmentLayoutId = R.id.layout_full_container;
        tabbarView = findViewById(R.id.tab_bar);
        progress = findViewById(R.id.progress);
        final TabWorker worker = new TabWorker();
        tabs = worker.getTab();
        if (tabs != null) {
            tabbarView.update(tabs.toArray(new TabItemModel[tabs.size()]));
            tabbarView.setTabBarListener(this);
            final TabItemModel tab = tabs.get(0);
            rootModuleId = tab.module_id;
            rootContentId = tab.content_id;
            checkLoginLock(tab.content_id, ApplicationController.getInstance().isPortalApps(), true, null);
            changeTab(tab);
            //タブが1つのみの場合は、タブバーを非表示にする
            if(tabs.size() == 1){
                tabbarView.setVisibility(View.GONE);
            }
        }
        setAdvertisement();

        PageInfo pageInfo = (PageInfo) getIntent().getSerializableExtra(AlarmReceiver.NOTIFICATION_PAGE_INFO);
        if (pageInfo != null) {
            pageChange(pageInfo, null, 102);
        }
    }

    /**
     * Routes a tab tap. A login-locked tab stops here and retries the same tap after login. Chat
     * and live-map tabs open without a tab switch, and web-link tabs whose link is external or a
     * URL scheme open outside the app. Any other tab switches, subject to the isLoaded debounce.
     */
    @Override
    public void onClickTab(final TabItemModel tabItem) {
        tabItems = tabItem;

        //ローディング中に連続で押された場合に画面遷移が連続して呼ばれないようにフラグをつけて監視
        ContentsRootFragment.setOnCallBack(new ContentsRootFragment.CallBackTask(){
            public void CallBack(){
                super.CallBack();
                isLoaded = true;
            }
        });

        // A true result stops here; onLogin re-runs onClickTab with the same tab, and onCancel
        // leaves the current tab as it is.
        if (checkLoginLock(tabItem.content_id, false, new LoginResultListener() {
            @Override
            public void onLogin() {
                onClickTab(tabItem);
            }

            @Override
            public void onCancel() {
            }
        })) {
            return;
        }

        // チャットボタンタップ
        if (tabItem.module_id == Module.MODULE_ID_CHAT) {
            moveChat(new PageInfo(tabItem.module_id, tabItem.content_id));
            return;
        } else if (tabItem.module_id == Module.MODULE_ID_LIVE_MAP) {
            openContents(new PageInfo(tabItem.module_id, tabItem.content_id), null, 102);
            return;
        }else if(tabItem.module_id == Module.MODULE_ID_WEB_LINK){
            WebLinkWorker webLinkWorker = new WebLinkWorker();
            List<WebLinkEntity> webLinkEntityList = webLinkWorker.getByContentId(tabItem.content_id);
            // Only the first web link of the content is inspected. An external one opens with or
            // without a dialog according to its settings, a custom URL scheme opens externally,
            // and any other link falls through to the normal tab switch.
            if ( webLinkEntityList != null && webLinkEntityList.size() > 0 ) {
                if( webLinkEntityList.get(0).items.external){
                    urlOpenAlsoWithDialog(webLinkEntityList.get(0).items.external_dialog_visible,
                            webLinkEntityList.get(0).items.url,
                            webLinkEntityList.get(0).items.external_dialog_message,
                            LogEntity.CLICK_ITEM.WEB_LINK_CLICK,
                            tabItem.content_id,
                            null);
                    return;
                }
                if (UrlUtil.isUrlScheme(webLinkEntityList.get(0).items.url)) {
                    openUrlExternal(webLinkEntityList.get(0).items.url);
                    return;
                }
            }
        }else if (tabItem.module_id == Module.MODULE_ID_UNITED_WEB_LINK) {
            //連携したWEBリンクを取得
            UnitedWebLinkWorker worker = new UnitedWebLinkWorker();
            List<UnitedWebLinkEntity> entity = worker.getByContentId(tabItem.content_id);
            // リンクが1つの場合、外部表示設定であれば直接開く
            if (entity != null && entity.size() == 1) {
                if (entity.get(0).items.external) {
                    urlOpenAlsoWithDialog(entity.get(0).items.external_dialog_visible, entity.get(0).items.url, entity.get(0).items.external_dialog_message, LogEntity.CLICK_ITEM.UNITED_WEB_LINK_CLICK, tabItem.content_id, entity.get(0).united_web_link_id);
                    return;
                }

                if (UrlUtil.isUrlScheme(entity.get(0).items.url)) {
                    openUrlExternal(entity.get(0).items.url);
                    return;
                }
            }
        }
        //表示がoffの状態か連続クリックの場合などは画面読み込みをさせないようにする
        if (!isCurrentFragment) {
            changeTab(tabItems);
            isLoaded = true;
        } else if (isLoaded) {
            changeTab(tabItems);
            isLoaded = false;
        }
    }

    /**
     * When the force-reload flag for ticket data is set, the flag is removed first so the reload
     * happens once. Account data is then fetched behind a full-screen progress, and the tab is
     * shown only on success; a failure shows a dialog and keeps the current tab. Without the flag,
     * the tab is selected and its root fragment reset at once.
     */
    private void changeTab(final TabItemModel tabItem) {
        if (TrayPreference.isForceReloadMyTicketData(this)) {
            TrayPreference.removeIsForceReloadMyTicketData(this);
            setFullScreenProgressVisible(true);

            LoginAccount loginAccount =
                    LoginAccount.getInstance(this, false);
            loginAccount.getAccountData(new LoginAccount.GetAccountDataListener() {
                @Override
                public void onSuccess() {
                    setFullScreenProgressVisible(false);
                    PageInfo pageInfo = new PageInfo(tabItem.module_id, tabItem.content_id);
                    tabbarView.selectTab(tabItem);
                    resetRootFragment(pageInfo, String.valueOf(tabItem.content_id));
                }

                @Override
                public void onFailure() {
                    setFullScreenProgressVisible(false);
                    displaySimpleDialog(getResources().getString(R.string.common_data_acquisition_failed),
                            getResources().getString(R.string.common_data_acquisition_failed_message));
                }

                @Override
                public void reLogin() {
                    setFullScreenProgressVisible(false);
                    EventRootActivity.this.reLogin();
                }
            });
        } else {
            // タブの選択状態変更
            PageInfo pageInfo = new PageInfo(tabItem.module_id, tabItem.content_id);
            tabbarView.selectTab(tabItem);
            resetRootFragment(pageInfo, String.valueOf(tabItem.content_id));
        }
    }

    /**
     * Linear search of tabs by content id; it returns false and changes nothing when no tab has
     * that id, and duplicate ids resolve to the first match.
     */
    public boolean changeTab(int contentId) {
        for (TabItemModel tab : tabs) {
            if (tab.content_id == contentId) {
                changeTab(tab);
                return true;
            }
        }
        return false;
    }

    /**
     * Same search as changeTab(int), without switching.
     */
    public boolean isTabItem(int contentId) {
        for (TabItemModel tab : tabs) {
            if (tab.content_id == contentId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the current event id from TrayPreference once, then returns the cached static value.
     */
    public int getEventId() {
        if (eventId == null) {
            eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
        }
        return eventId;
    }

    /**
     * Does nothing without an Appvisor app id. Otherwise it starts the SDK with the sender id from
     * resources, sets the user properties to the language name, the package name and the Firebase
     * id ("AnonymousUser" when that id is empty), and synchronizes them. The contents-updated
     * check sent here has no listener, so its result is not handled.
     */
    private void initAppvisorPush() {
        AppvisorPushWorker worker = new AppvisorPushWorker();
        final String appId = worker.getAppId();

        if (appId == null || appId.isEmpty()) {
            return;
        }

        String firebaseId = EVPreference.getFirebaseId(this);
        AppvisorPush.initWithActivity(this, getString(R.string.gcm_defaultSenderId), appId);
        AppvisorPush.setUserPropertyGroup1(EVLanguage.getLanguage(ApplicationController.getInstance()).name);
        AppvisorPush.setUserPropertyGroup2(getPackageName());
        AppvisorPush.setUserPropertyGroup3(firebaseId.isEmpty() ? "AnonymousUser" : firebaseId);

        AppvisorPush.synchronizeUserProperties();

        EventContentsUpdatedApi api = new EventContentsUpdatedApi(TrayPreference.getLanguageCodeSetting(this),
                null);
        api.send();
    }

    /**
     * Takes the link stored by onCreate or onNewIntent and clears it before opening, so a later
     * onStart does not open it again; a link that does not parse is dropped.
     */
    private void handleUrlScheme() {
        if (urlSchemeString != null) {
            final PageInfo pageInfo = PageInfo.fromDeepLinkUrl(urlSchemeString);
            urlSchemeString = null;

            if (pageInfo != null) {
                pageChange(pageInfo, null, 102);
            }
        }
    }

    /**
     * The first getUrlInstance argument is the negation of the push's external flag.
     */
    private void handleAppvisorPush() {
        if (AppvisorPush.hasAppvisorPushData(this)) {
            AppvisorPush.showDialog(this, new AppvisorPush.OnDialogOpenListener() {
                @Override
                public void onOpen(String urlString, boolean external) {
                    pageChange(PageInfo.getUrlInstance(!external, urlString), null, 102);
                }
            });
        }
    }

    private void initGaldelia() {
        GaldeliaWorker worker = new GaldeliaWorker();
        final String activationKey = worker.getActivationKey();
        final String secretKey = worker.getSecretKey();

        // Galdelia starts only when both keys are non-empty and the permissions are granted. A
        // refusal only shows a toast.
        if ((activationKey != null && !activationKey.isEmpty()) &&
            (secretKey != null && !secretKey.isEmpty())) {
            PermissionRequestManager.getInstance().requestPermissions(this, Galdelia.permissions,
                    new PermissionRequestManager.OnRequestPermissionsResultListener() {
                @Override
                public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult result) {
                    if (result.isGrantedPermissions(Galdelia.permissions)) {
                        Galdelia.getInstance().start(EventRootActivity.this, activationKey, secretKey);
                    } else {
                        Toast.makeText(EventRootActivity.this, R.string.galdelia_missing_permissions, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * A message URL whose path matches /uri/<code>/<n>/<n>/<n>/ opens a module page directly, any
     * other URL opens as a URL page, and a malformed URL shows an error dialog.
     */
    private void handleGaldeliaMessage() {
        if (Galdelia.isStartByGaldeliaMessage(this)) {
            Galdelia.showDialog(this, new Galdelia.OnDialogOpenListener() {
                @Override
                public void onOpen(String urlString, boolean external) {
                    try {
                        URL url = new URL(urlString);
                        // Example: the path "/uri/abc/10/20/30/" splits on "/" into "", "uri",
                        // "abc", "10", "20", "30". split[2] "abc" goes to Module.moduleIdByCode
                        // and split[5] gives content id 30; the two middle numbers are not used.
                        // These positions hold when the code segment contains no slash.
                        if (Pattern.compile("^/uri/.+/[0-9]+/[0-9]+/[0-9]+/").matcher(url.getPath()).find()) {
                            String[] split = url.getPath().split("/");
                            pageChange(new PageInfo(jp.co.calsazo.eventos.common.module.Module.moduleIdByCode(split[2]), Integer.parseInt(split[5])), null, 102);
                        } else {
                            pageChange(PageInfo.getUrlInstance(!external, urlString), null, 102);
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        (new AlertDialog.Builder(EventRootActivity.this))
                                .setMessage(R.string.push_notification_dialog_failed_to_open_message)
                                .setPositiveButton(android.R.string.ok, null)
                                .create()
                                .show();
                    }
                }
            });
        }
    }

    /**
     * Both outcomes of the sign-in are ignored.
     */
    private void updateFirebaseToken() {
        Firebase.signIn(new Firebase.SignInListener() {
            @Override
            public void onSuccess(String token) {
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * progress is set in initView, so this must not be called before it.
     */
    public void setProgressVisibled(boolean isVisible) {
        if (isVisible) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    public AppStatus getAppStatus() {
        return mAppStatus;
    }

    /**
     * True for RETURNED_TO_FOREGROUND and FOREGROUND, false only for BACKGROUND, by enum position.
     */
    public boolean isForeground() {
        return mAppStatus.ordinal() > AppStatus.BACKGROUND.ordinal();
    }

    /**
     * Looks up the purchased ticket with this id in the local database. When it exists and carries
     * the same transfer code, the method shows the already-received dialog and returns true; a
     * missing ticket or a different code returns false with no dialog.
     */
    private boolean isSameAccount(int purchasedId, String transferCode) {
        //すでにこちらへ同じアカウントで既に譲渡を受け取っている場合
        PersonalTicket.Type ticketType = PersonalTicket.Type.Purchased;
        PersonalTicketWorker worker = new PersonalTicketWorker();
        PersonalTicket item = worker.getById(purchasedId, ticketType);
        if (item != null) {
            // The cast assumes the worker returns a PersonalTicketEntity for purchased tickets.
            if (((PersonalTicketEntity) item).transfer_code.equals(transferCode)) {
                String message = getString(R.string.ticket_transfer_already_transferred_received_message);
                displaySimpleDialog(null, message);
                return true;
            }
        }
        return false;
    }


    /**
     * Runs the receive flow for a transfer code kept in TrayPreference. When logged in, the code
     * is removed before the request so it is handled once, and success opens the receive detail
     * for the current root content unless this account already received the ticket. When logged
     * out, login starts and the code stays stored for a later call. Without a code, a stored
     * content id and purchased id, both other than -1, open that ticket's possession top page
     * once.
     */
    private void handleOpenTicketTransferReceive(LoginAccount loginAccount) {
        String transferCode = TrayPreference.getTransferCode(ApplicationController.getInstance());
        if (!StringUtil.nullOrEmpty(transferCode)) {
            if (loginAccount.isLoggedIn()) {
                TrayPreference.removeTransferCode(ApplicationController.getInstance());

                setFullScreenProgressVisible(true);
                new TicketTransferInfoApi(LoginAccount.getInstance(ApplicationController.getInstance(), false), transferCode)
                        .setSuccessListener(responseData -> {
                            setFullScreenProgressVisible(false);
                            int purchasedId = responseData.ticket_info.purchased_ticket_id;
                            if (isSameAccount(purchasedId, transferCode)) {
                                return;
                            }
                            openTicketTransferReceiveDetail(rootContentId, transferCode);
                        }).setOfflineListener(errorResponse -> {
                    setFullScreenProgressVisible(false);
                    String title = getString(R.string.common_connection_error_subtitle);
                    String message = getString(R.string.common_connection_error_message);
                    displaySimpleDialog(title, message);
                }).setFailureListener422(errorResponse -> {
                    setFullScreenProgressVisible(false);
                    // A 422 with a transfer_code message shows that message. Errors whose keys
                    // match LoginAccountRegisterApprovalApi.ERROR_KEYS get no dialog here, and any
                    // other 422 gets the generic failure dialog.
                    String errorMessage = errorResponse.getFirstErrorMessage("transfer_code");
                    if (errorMessage != null) {
                        displaySimpleDialog("", errorMessage);
                        return;
                    }

                    if (!errorResponse.isExistKeys(LoginAccountRegisterApprovalApi.ERROR_KEYS)) {
                        String title = getString(R.string.common_data_acquisition_failed);
                        String message = getString(R.string.common_data_acquisition_failed_message);
                        displaySimpleDialog(title, message);
                    }
                }).setFailureListener(errorResponse -> {
                    setFullScreenProgressVisible(false);
                    String title = getString(R.string.common_data_acquisition_failed);
                    String message = getString(R.string.common_data_acquisition_failed_message);
                    displaySimpleDialog(title, message);
                }).send();
            } else {
                login(null, false, true, false, null);
            }
        } else {
            int contentId = TrayPreference.getTicketTransferContentId(ApplicationController.getInstance());
            int purchasedId = TrayPreference.getTicketTransferId(ApplicationController.getInstance());
            if (contentId != -1 && purchasedId != -1) {
                // Both ids are removed before the page opens, so this branch runs once per stored
                // pair.
                TrayPreference.removeTicketTransferContentId(ApplicationController.getInstance());
                TrayPreference.removeTicketTransferId(ApplicationController.getInstance());

                final TicketPageInfo ticketPageInfo = new TicketPageInfo(contentId, purchasedId, PersonalTicket.Type.Purchased);
                ticketPageInfo.isSourceDigest = true;
                ticketPageInfo.ticketPageType = TicketPageInfo.TicketPageType.Top;
                ticketPageInfo.ticketTopType = TicketPageInfo.TicketTopType.Possession;
                pageChange(ticketPageInfo, null, 102);
            }
        }
    }

    /**
     * Opens the receive detail in EventModalActivity with request code 1, passing the module, the
     * content id and a PageInfo that carries the transfer code.
     */
    private void openTicketTransferReceiveDetail(int contentId, String transferCode) {
        PageInfo ticketPageInfo = PageInfo.modulePageInfo(Module.MODULE_ID_TICKET_TRANSFER_RECEIVE_DETAIL, contentId, transferCode);
        final Intent intent = new Intent(getApplication(), EventModalActivity.class);
        intent.putExtra("INTENT_KEY_ROOT_MODULE_ID", Module.MODULE_ID_TICKET_TRANSFER_RECEIVE_DETAIL);
        intent.putExtra("INTENT_KEY_ROOT_CONTENT_ID", contentId);
        intent.putExtra("INTENT_KEY_LINK_INFO", ticketPageInfo);
        startActivityForResult(intent, 1);
    }


    /**
     * Acts only on intents flagged area_pushes; because the flag is cleared in the intent itself,
     * onStart calling this again with getIntent does nothing. A push id with no stored entity ends
     * here. A deep-link URL opens directly, another URL opens only after the user confirms, and an
     * entity without a URL does nothing.
     */
    private void handleGeoPush(Intent intent){
        if( !intent.getBooleanExtra("area_pushes", false) ){
            return;
        }
        // 二重起動防止フラグ
        intent.putExtra("area_pushes", false);

        // エンティティを取得
        int id = AreaPushEntity.getId(intent);
        AreaPushWorker worker = new AreaPushWorker();
        AreaPushEntity entity = worker.getById(id);
        if( entity == null ){
            // エンティティが取れなかったら終了
            return;
        }
        // URLが設定されている場合
        if( !StringUtil.nullOrEmpty(entity.url)){
            if (PageInfo.isDeepLinkUrl(entity.url)){
                PageInfo pageInfo = PageInfo.getUrlInstance(true, entity.url);
                pageChange(pageInfo, null, 102);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.open_external_link)
                        .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PageInfo pageInfo = PageInfo.getUrlInstance(true, entity.url);
                                EventRootActivity.this.pageChange(pageInfo, null, 102);
                            }
                        })
                        .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setCancelable(true)
                        .create()
                        .show();
            }
        }
    }

    /**
     * Counts started minus stopped activities app-wide, starting from 1. When stops bring it to 0
     * the status becomes BACKGROUND; the next start makes it 1 and sets RETURNED_TO_FOREGROUND,
     * and any count above 1 sets FOREGROUND. As an inner class it writes the enclosing activity's
     * mAppStatus directly.
     */
    public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private int running = 1;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            running++;
            if(running == 1) {
                mAppStatus = AppStatus.RETURNED_TO_FOREGROUND;
            } else if(running > 1) {
                mAppStatus = AppStatus.FOREGROUND;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            running--;
            if(running == 0) {
                mAppStatus = AppStatus.BACKGROUND;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
