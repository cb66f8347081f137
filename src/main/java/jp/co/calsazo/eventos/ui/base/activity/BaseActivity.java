/*
 * Base activity shared by the event and portal screens, with isPortal choosing the event or portal
 * workers, page types, splash screens and modal activities throughout. Fragments ask for
 * navigation through pageChange, which runs a double-tap guard, login and ticket lock checks, a
 * rewrite of the page from stored link data and module-specific shortcuts. It then opens a URL,
 * pushes or adds a content fragment on the current root fragment, starts a modal activity or
 * switches events. Login, terms and profile screens start for result under one request code;
 * onLoginResult stores the outcome, and onResume delivers it once to the waiting listener, which
 * in the page-change paths retries the navigation. Back presses pass through a fixed chain:
 * full-screen fragment, per-fragment listeners keyed by a generated id, the root fragment, then an
 * exit dialog. It also manages screen locks, progress overlays, the advertisement slider and the
 * result code that walks modal activities back to the splash screen.
 */
package jp.co.calsazo.eventos.ui.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.EventLanguageApi;
import jp.co.calsazo.eventos.api.portal.PortalLanguageApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.WebLinkAdditionalParameters;
import jp.co.calsazo.eventos.common.areapush.GeofencePermission;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.manager.MatchViewerLocationManager;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Firebase;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.module.ThemeColorCode;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.UrlUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;
import jp.co.calsazo.eventos.db.event.worker.AdvertiseWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.LinkWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.ThemeColorWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketLimitedWorker;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentModulesWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalThemeColorWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebLinkWorker;
import jp.co.calsazo.eventos.model.LinkModel;
import jp.co.calsazo.eventos.model.event.AdvertiseModel;
import jp.co.calsazo.eventos.page.event.LiveMapGuidePageInfo;
import jp.co.calsazo.eventos.page.event.LiveMapLoadingPageInfo;
import jp.co.calsazo.eventos.page.event.LoginPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.page.event.UnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalLoginPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalTermsPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalUnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragmentEventListener;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragmentPortalListener;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsRootFragment;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;
import jp.co.calsazo.eventos.ui.base.view.BaseSliderLayout;
import jp.co.calsazo.eventos.ui.base.view.TitleBar;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventTicketLockActivity;
import jp.co.calsazo.eventos.ui.event.view.AdvertiseSliderView;
import jp.co.calsazo.eventos.ui.portal.activity.PortalModalActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;

/**
 * BaseActivityクラス
 */
public abstract class BaseActivity extends AppCompatActivity
        implements TitleBar.IDTTitleBarListener, BaseFragmentEventListener, BaseFragmentPortalListener {

    /**
     * デバッグ用タグ
     */
    private static final String TAG = "BaseActivity";

    /**
     * 広告シャッフル時のシャッフル回数
     */
    public static final int ADVERTISEMENT_SHUFFLE_CNT = 10;

    /**
     * 画面遷移（Intent）で次画面へ渡すRootModuleIDキー
     */
    public static final String INTENT_KEY_ROOT_MODULE_ID = "INTENT_KEY_ROOT_MODULE_ID";

    /**
     * 画面遷移（Intent）で次画面へ渡すRootContentIDキー
     */
    public static final String INTENT_KEY_ROOT_CONTENT_ID = "INTENT_KEY_ROOT_CONTENT_ID";

    /**
     * URLモジュール向けのRootIsURLキー
     * 画面遷移（Intent）でRootURLが指定されている場合には、こちらを使う（Trueでとします）
     */
    public static final String INTENT_KEY_ROOT_IS_URL = "INTENT_KEY_ROOT_IS_URL";

    /**
     * URLモジュール向けのRootURLキー
     */
    public static final String INTENT_KEY_ROOT_URL = "INTENT_KEY_ROOT_URL";

    /**
     * Intentを利用して次画面表示向けのRootURLのIsSourceDigestキー
     */
    public static final String INTENT_KEY_ROOT_IS_SOURCE_DIGEST = "INTENT_KEY_ROOT_IS_SOURCE_DIGEST";

    /**
     * リンク情報引き渡しキー
     */
    public static final String INTENT_KEY_LINK_INFO = "INTENT_KEY_LINK_INFO";

    /**
     * LOGIN処理済キー
     */
    public static final String INTENT_KEY_LOGIN_PASS = "INTENT_KEY_LOGIN_PASS";

    /**
     * 引き継ぎコード引き渡しキー
     */
    public static final String INTENT_KEY_TRANSFER_CODE = "INTENT_KEY_TRANSFER_CODE";

    /**
     * ポータルフラグ
     */
    public static final String INTENT_KEY_IS_PORTAL = "INTENT_KEY_IS_PORTAL";

    /**
     * タイトルバー
     */
    private TitleBar titleBar;

    /**
     * 表示中のContentsModuleのFragment
     */
    private  ContentsRootFragment currentFragment;

    /**
     * 現在のContentsModuleのFragmentか否か
     */
    protected  boolean isCurrentFragment;
    /**
     * Compares by identity with the root fragment now shown. This is separate from the
     * isCurrentFragment field, which resetRootFragment sets to true only when it removes the
     * previous root.
     */
    public boolean isCurrentFragment(Fragment fragment) { return fragment == currentFragment; }

    /**
     * Fragmentを表示するView
     */
    protected int fragmentAttachedLayoutId;

    /**
     * 全画面表示Fragment
     */
    protected BaseFragment fullFragment;

    /**
     * 全画面表示Fragment表示View
     */
    protected int fullFragmentLayoutId;

    /**
     * フルスクリーン表示View
     */
    protected List<View> fullViews;

    /**
     * LOGIN画面でのFINISH用
     */
    protected boolean nonLoginFinish;

    /**
     * ルートコンテンツID（本起動時）
     */
    protected  int rootContentId;

    /**
     * ルートモジュールID（本起動時）
     */
    protected  int rootModuleId;

    /**
     * ルートがURLか否か
     */
    protected  boolean rootIsUrl = false;

    /**
     * URL
     */
    protected  String rootUrl = null;

    /**
     * テーマ色
     */
    public ThemeColor themeColor;

    /**
     * テーマ色
     */
    public ThemeColorCode themeColorCode;

    /**
     * タイトルバーのルート画面時の表示状態
     */
    protected TitleBar.RootFragmentViewType rootTitleViewType = TitleBar.RootFragmentViewType.None;

    /**
     * Portalフラグ
     */
    public  boolean isPortal = false;

    /**
     * 戻るキー無効化フラグ
     */
    protected boolean disableBackKey = false;

    /**
     * ページ遷移時間
     */
    private long changePageTime = 0L;

    /**
     * activity再開時にログイン完了かキャンセルかの設定
     * null:未ログイン
     * true:ログイン済
     * false:ログインキャンセル
     */
    private Boolean loginResult = null;

    /**
     * 何処のActivityでもlogin処理後に動作が必要な場合このLISTENERを使用
     */
    protected LoginResultListener loginResultListener;

    /**
     * Fragment単位でバックキーイベントリスナーを管理するためのマップ
     * キー: Fragmentを一意に識別するユニークID、値: BackKeyListener
     */
    protected Map<String, BackKeyListener> fragmentBackKeyListeners = new ConcurrentHashMap<>();

    /**
     * バックキー処理で優先してリスナーを確認するFragment
     * onBackPressed()の呼び出しごとにクリアされる
     */
    public BaseFragment goBackFragment = null;

    /**
     * Fragmentを一意に識別するためのユニークID生成
     * クラス名とハッシュコードを組み合わせて生成
     * @param fragment 対象のFragment
     * @return Fragmentを識別するユニークID
     */
    public String generateFragmentId(BaseFragment fragment) {
        // Returns null for a null fragment. setFragmentBackKeyListener and
        // removeFragmentBackKeyListener ignore a null id, which matters because the
        // ConcurrentHashMap that holds the listeners rejects null keys.
        if (fragment == null) {
            return null;
        }
        // The key is the class simple name, an underscore and the identity hash. Two live
        // instances of the same class normally get separate entries, and one instance always
        // yields the same key while it exists, so onBackPressed can find a listener from the
        // fragment object alone.
        return fragment.getClass().getSimpleName() + "_" + System.identityHashCode(fragment);
    }

    /**
     * 表示中のContentsRootFragmentの最前面のFragmentを取得
     * @return 最前面のBaseFragment、なければnull
     */
    public BaseFragment getCurrentTopFragment() {
        if(currentFragment == null){
            return null;
        }
        // Relies on the root fragment's own idea of its top child. onBackPressed does not use this
        // method; it uses getCurrentActiveFragment.
        ContentsBaseFragment topFragment = currentFragment.getTopFragment();

        return (topFragment instanceof BaseFragment) ? (BaseFragment) topFragment : null;
    }

    /**
     * 表示中のContentsRootFragmentの子Fragmentのうち最後に追加されたものを取得する
     * @return 最後の子BaseFragment、なければnull
     */
    public BaseFragment getCurrentActiveFragment() {
        if(currentFragment == null){
            return null;
        }
        // Takes the last element of the root's child FragmentManager list, the same choice
        // resetRootFragment makes when it pauses and resumes children. An empty list, or a last
        // child that is not a BaseFragment, gives null.
        List<Fragment> fragments = currentFragment.getChildFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            Fragment lastFragment = fragments.get(fragments.size() - 1);
            if (lastFragment instanceof BaseFragment) {
                return (BaseFragment) lastFragment;
            }
        }
        return null;
    }

    /**
     * バックキー無効化フラグの設定
     */
    public void setDisableBackKey(boolean enabled) {
        // True makes onBackPressed return at once, before even the full-screen fragment is closed.
        // showProgress and displaySimpleDialog set it while they are up; hideProgress and the
        // dialog's dismiss listener clear it.
        this.disableBackKey = enabled;
    }



    public TitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Registers this activity as the bar's listener, so back and close taps arrive at
     * onClickBackButton and onClickCloseButton. The back button shows only when this activity is
     * not the root of its task.
     */
    public void setTitleBar(TitleBar titleBar) {
        this.titleBar = titleBar;
        if (titleBar != null) {
            titleBar.setTitleBarListener(this);
            titleBar.setBackButtonVisible(!isTaskRoot());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the cached theme so that the first getThemeColor call after creation reads it
        // again from the worker chosen by isPortal.
        themeColor = null;
    }

    @Override
    protected void onDestroy() {
        // Resets the shared PermissionRequestManager singleton before the activity is torn down.
        // This is the same manager that onRequestPermissionsResult forwards to for most request
        // codes.
        PermissionRequestManager.getInstance().reset();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language is reapplied on every resume, because another screen may have changed it.
        // In the portal, the current event id is also set to -1.
        if (isPortal) {
            TrayPreference.putCurrentEventId(this, -1);
            EVLanguage.updatePortalConfiguration(this);
        } else {
            EVLanguage.updateConfiguration(this);
        }
        // Paired with the onPause call below, so the location manager only runs while this
        // activity is in the foreground.
        MatchViewerLocationManager.getInstance().onResume(this);

        // ログイン画面からの戻り結果をリスナーへ通知
        if (loginResultListener != null && loginResult != null) {
            // loginResult is set only by onLoginResult, which Android delivers through
            // onActivityResult before this onResume. The listener fires once, onLogin for true and
            // onCancel for false, and both fields are cleared so a later resume does not repeat
            // it. Example: a tap on locked content while logged out stores a listener in login();
            // LoginActivity returns RESULT_OK, and onLogin retries the page change.
            if (loginResult) {
                loginResultListener.onLogin();
            } else {
                loginResultListener.onCancel();
            }
            loginResultListener = null;
            loginResult = null;
        }

        // 別イベントへの移動要求
        int moveEventId = TrayPreference.getMoveEventId(getApplication());
        // A stored move id above zero is a pending request to open another event, written by
        // changePage for an Event target. In the portal the request is consumed by writing -1, and
        // moveEvent starts that event. An event activity whose current event differs only finishes
        // and leaves the id stored; a matching id leaves everything as it is.
        if (moveEventId > 0) {
            if (isPortal) {
                TrayPreference.putMoveEventId(this, -1);
                moveEvent(moveEventId);
            } else if (moveEventId != TrayPreference.getCurrentEventId(ApplicationController.getInstance())) {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Counterpart of the onResume call, keeping location updates tied to the visible activity.
        MatchViewerLocationManager.getInstance().onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the portal or event language after a configuration change, with the same
        // branch on isPortal as onResume.
        if (isPortal) {
            EVLanguage.updatePortalConfiguration(this);
        } else {
            EVLanguage.updateConfiguration(this);
        }
    }

    /**
     * 端末のバックボタンが押された時の処理
     */
    @Override
    public void onBackPressed() {

        // The fragment nominated for this press is read and cleared before any early return. A
        // nomination therefore never carries over to a later press, even when the back key is
        // disabled.
        BaseFragment lastFragment = goBackFragment;
        goBackFragment = null;

        // The checks run in a fixed order, and the first one that handles the press ends it: open
        // full-screen fragment, the nominated fragment's listener, the active child's listener,
        // the root fragment's own back handling, and finally the exit check.
        if (disableBackKey) { return; }

        // 全画面表示Fragmentのハンドリング
        if (fullFragment != null) {
            // Removal goes through the full fragment's own FragmentManager. Clearing the field
            // lets the next press fall through to the later steps.
            fullFragment.getFragmentManager().beginTransaction().remove(fullFragment).commit();
            fullFragment = null;
            return;
        }

        // goBackFragment のリスナー処理
        if (lastFragment != null) {
            if (processFragmentBackKeyListeners(lastFragment)) { return; }
        }

        // アクティブFragment配下のリスナー処理（登録Fragment向け）
        BaseFragment activeFragment = getCurrentActiveFragment();
        if (activeFragment != null) {
            if (processFragmentBackKeyListeners(activeFragment)) { return; }
        }

        // currentFragment標準のonBackPressedパス
        if (currentFragment == null) {
            // Without a root fragment, the default Activity back handling applies. When the root
            // fragment returns false (not handled), checkCloseApp chooses between the exit dialog
            // and the default.
            super.onBackPressed();
        } else if (!currentFragment.onBackPressed()) {
            checkCloseApp();
        }
    }

    /**
     * Fragment単位でバックキーイベントリスナーを管理するメソッド
     * 
     * 各Fragmentを一意に識別するユニークID（generateFragmentId）をキーにして、バックキーイベントリスナーを管理します。
     * 同じActivity内で複数のFragmentが独自のバックキー処理を持つ場合でも、各Fragmentごとに適切に処理できます。
     * 
     * 使用方法:
     *   1. Fragment内でユニークIDを生成: generateFragmentId(fragment)
     *   2. リスナーを登録: setFragmentBackKeyListener(fragmentId, listener)
     *   3. 対象が消えたら解除: removeFragmentBackKeyListener(fragmentId)
     * 
     * 注意: 全てのFragmentに対してこのメソッドを呼び出す必要はありません。
     * 独自のバックキー処理が必要なFragmentのみが対象です。
     * 
     * @param fragmentId Fragmentを識別するユニークID（generateFragmentIdで生成）
     * @param listener バックキーイベントを処理するリスナー（ConsumableBackKeyListenerまたはBackKeyListener）、nullの場合は登録解除
     */
    public void setFragmentBackKeyListener(String fragmentId, BackKeyListener listener) {
        // Null ids are ignored and a null listener unregisters the id. A second registration under
        // the same id replaces the earlier listener.
        if (fragmentId == null) {
            return;
        }
        if (listener != null) {
            fragmentBackKeyListeners.put(fragmentId, listener);
        } else {
            fragmentBackKeyListeners.remove(fragmentId);
        }
    }

    /**
     * 指定されたFragmentIDに対応するバックキーイベントリスナーを取得
     * @param fragmentId Fragmentを識別するユニークID
     * @return バックキーイベントリスナー、登録されていない場合はnull
     */
    public BackKeyListener getFragmentBackKeyListener(String fragmentId) {
        // Returns null when nothing is registered. Callers pass ids from generateFragmentId on a
        // non-null fragment, since ConcurrentHashMap.get does not accept a null key.
        return fragmentBackKeyListeners.get(fragmentId);
    }

    /**
     * 指定されたFragmentIDに対応するバックキーイベントリスナーを削除
     * @param fragmentId Fragmentを識別するユニークID
     */
    public void removeFragmentBackKeyListener(String fragmentId) {
        // Removing an id that was never registered has no effect.
        if (fragmentId != null) {
            fragmentBackKeyListeners.remove(fragmentId);
        }
    }

    /**
     * FragmentごとのリスナーをIDで取得し、存在すればその処理を実行
     *
     * @param fragment 対象のFragment
     * @return ハンドリングを行った場合はtrue、それ以外はfalse
     */
    private boolean processFragmentBackKeyListeners(BaseFragment fragment) {
        // The id is rebuilt from the fragment object, so a listener is found only if it was
        // registered under generateFragmentId for this very instance.
        String fragmentId = generateFragmentId(fragment);
        BackKeyListener listener = getFragmentBackKeyListener(fragmentId);
        if (listener == null) {
            return false;
        }

        // A ConsumableBackKeyListener decides for itself: false lets onBackPressed go on to its
        // next step. A plain BackKeyListener always counts as handled, so onBackPressed stops
        // after it.
        if (listener instanceof ConsumableBackKeyListener) {
            boolean consumed = ((ConsumableBackKeyListener) listener).onBackKeyPressedConsumed();
            if (consumed) {
                // 消費された場合はタイトルバーの戻るボタンを即時有効化
                TitleBar goBackTitleBar = (fragment != null) ? fragment.getTitleBar() : null;
                // When the press is consumed, the fragment's title bar and the activity's title
                // bar both get their back buttons enabled immediately. Either bar may be null and
                // is then skipped.
                if (goBackTitleBar != null){
                    goBackTitleBar.enableBackButtonNow();
                }
                if (titleBar != null) titleBar.enableBackButtonNow();
            }
            return consumed;
        } else {
            listener.onBackKeyPressed();
            return true;
        }
    }

    /**
     * ホームアプリケーションでの終了処理
     */
    private void checkCloseApp() {
        // The exit dialog appears only on the portal root activity, or on the event root activity
        // when the app is not a portal app. Every other activity gets the default Activity back
        // handling.
        boolean isPortalApp = ApplicationController.getInstance().isPortalApps();
        if (this instanceof PortalRootActivity || (!isPortalApp && this instanceof EventRootActivity)) {
            showPopupClose();
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * アプリ終了確認ポップアップ
     */
    private void showPopupClose() {

        // Touching outside or pressing Back cannot dismiss the dialog. Yes finishes this activity,
        // and No only closes the dialog.
        AlertDialog.Builder ab = new AlertDialog.Builder(BaseActivity.this);
        ab.setMessage(getString(R.string.common_app_exit_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.common_yes), (dialog, which) -> {
                    BaseActivity.this.finish();
                })
                .setNegativeButton(getString(R.string.common_no), null)
                .show();
    }

    /**
     * ActivityのFragmentのPermission処理を待ち受け
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 1001 and 1002 go to GeofencePermission. Every other code goes to the
        // PermissionRequestManager singleton.
        if (requestCode == 1001 || requestCode == 1002) {
            GeofencePermission.onRequestPermissionsResult(requestCode, grantResults);
        } else {
            PermissionRequestManager.getInstance().handleRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * ページ遷移の統合判断
     * 本処理に入る前に、多重起動、LOGIN処理の差込をチェックする
     */
    private void changePage(PageInfo pageInfo, BaseFragment fragment, int showType){
        // A null PageInfo, for example an ad whose URL gave no page, ends the call quietly.
        // Otherwise the steps run in order: double-tap guard, login and ticket lock, rewrite of
        // the page from stored link data, special module handling, and dispatch by target type.
        if (pageInfo == null) {
            return;
        }

        // ダブルタップなどの多重起動制御
        if (checkMultipleActivation()) {
            return;
        }

        final int contentId = pageInfo.contentId;
        // Captured so that, after a successful login, onResume calls changePage again with the
        // same arguments. The retry passes the double-tap guard again, measured against the time
        // stamped by this call. Cancel does nothing.
        final BaseActivity.LoginResultListener loginResultListener = new LoginResultListener() {
            @Override
            public void onLogin() {
                changePage(pageInfo, fragment, showType);
            }

            @Override
            public void onCancel() { }
        };

        // ログインロックチェック(画面側はnonLoginFinish = false)
        if (checkLoginLock(contentId, false, loginResultListener)) {
            // The three-argument checkLoginLock also runs the ticket lock check for event screens.
            // True means a login, terms, profile or ticket screen was started instead of the page.
            return;
        }

        // PageInfoの再作成と、Moduleに応じた事前処理の分岐
        PageInfo organizedPageInfo = organizePageInfo(pageInfo);

        // 特別なリンク先処理の優先メソッド
        if (specialTransition(organizedPageInfo)) {
            return;
        }

        // The Web branch needs a non-null url. The GeneralWeb open type keeps the page inside the
        // app; any other type opens it outside. showType is passed through as the modal type.
        if (organizedPageInfo.targetType == PageInfo.TargetType.Web && organizedPageInfo.url != null) {
            openUrl(organizedPageInfo.url, organizedPageInfo.urlOpenType == PageInfo.UrlOpenType.GeneralWeb, organizedPageInfo.isShare, organizedPageInfo.isSourceDigest, showType);

        }
        else if (organizedPageInfo.targetType == PageInfo.TargetType.Contents) {
            // A digest target switches the tab in place on the event root. On any other event
            // activity, the deep link is stored and this activity finishes.
            if (organizedPageInfo.moduleId == Module.MODULE_ID_DIGEST) {
                if(this instanceof EventRootActivity){
                    ((EventRootActivity) this).changeTab(organizedPageInfo.contentId);
                }else {
                    TrayPreference.putDeepLinkUrl(getApplication(), organizedPageInfo.deepLinkUrl);
                    finish();
                }
            }
            else {
                openContents(organizedPageInfo, fragment, showType);
            }
        }
        else if (organizedPageInfo.targetType == PageInfo.TargetType.Event) {
            // An Event target stores the deep link and the event id, then finishes. A portal
            // activity's onResume later reads the stored move id and calls moveEvent.
            TrayPreference.putDeepLinkUrl(getApplication(), organizedPageInfo.deepLinkUrl);
            TrayPreference.putMoveEventId(getApplication(), organizedPageInfo.eventId);
            finish();
        }
    }
    /**
     * リンク遷移共通化Outer
     * 本処理に入る前に、多重起動、LOGIN処理の差込をチェックするportal
     */
    private void changePortalPage(PortalPageInfo pageInfo, BaseFragment fragment, int showType){
        // Same flow as changePage, but for portal page infos. Contents targets always go through
        // openPortalContents, because there is no digest case here, and Event targets call
        // moveEvent directly instead of storing a move request.
        if (pageInfo == null) {
            return;
        }

        // ダブルタップなどの多重起動制御
        if (checkMultipleActivation()) {
            return;
        }

        final int contentId = pageInfo.contentId;
        final BaseActivity.LoginResultListener loginResultListener = new LoginResultListener() {
            @Override
            public void onLogin() {
                changePortalPage(pageInfo, fragment, showType);
            }

            @Override
            public void onCancel() { }
        };

        // ログインロックチェック(画面側はnonLoginFinish = false)
        if (checkLoginLock(contentId, false, loginResultListener)) {
            return;
        }

        // PortalPageInfoの再作成と、Moduleに応じた事前処理の分岐
        PortalPageInfo organizedPageInfo = organizePageInfo(pageInfo);

        // 特別なリンク先処理の優先メソッド
        if (specialTransition(organizedPageInfo)) {
            return;
        }

        if (organizedPageInfo.targetType == PortalPageInfo.TargetType.Web && organizedPageInfo.url != null) {
            openUrl(organizedPageInfo.url, organizedPageInfo.urlOpenType == PortalPageInfo.UrlOpenType.GeneralWeb, organizedPageInfo.isShare, organizedPageInfo.isSourceDigest, showType);
        }
        else if (organizedPageInfo.targetType == PortalPageInfo.TargetType.Contents) {
            openPortalContents(organizedPageInfo, fragment, showType);
        }
        else if (organizedPageInfo.targetType == PortalPageInfo.TargetType.Event) {
            TrayPreference.putDeepLinkUrl(getApplication(), organizedPageInfo.deepLinkUrl);
            // Without the reset, moveEvent's own checkMultipleActivation would compare against the
            // stamp made at the start of this method, find itself inside the interval and return
            // without moving.
            changePageTime = 0;//moveEvent内の多重起動制御で弾かれないようにリセット
            moveEvent(organizedPageInfo.eventId);
        }
    }
    /**
     * 特別なリンク先処理（優先して処理したい場合にバイパスする）
     *
     * @param pageInfo 遷移情報（DeepLinkName、TargetType、moduleID別に必要な情報が詰まっている）
     * @return TrueはBaseで処理終了、FalseはChangePage側の処理へ
     */
    private boolean specialTransition(PageInfo pageInfo) {
        // Runs after organizePageInfo, so it sees the rewritten page. True means the page was
        // fully handled here and the caller stops; a break, or a module with no case, returns
        // false.
        if(pageInfo == null) {
            return false;
        }

        switch (pageInfo.moduleId) {
            case Module.MODULE_ID_CHAT:
                // Chat pages always go to moveChat, which is empty in this class; subclasses
                // override it.
                moveChat(pageInfo);
                return true;

            case Module.MODULE_ID_WEB_LINK:
                // Only the first stored web link for the content counts. An external link goes
                // through urlOpenAlsoWithDialog, with its optional confirmation and click log. A
                // URL that UrlUtil.isUrlScheme accepts opens externally with no dialog or log.
                // Anything else returns false so that normal dispatch continues.
                List<WebLinkEntity> weblinkList = new WebLinkWorker().getByContentId(pageInfo.contentId);
                if (weblinkList != null && weblinkList.size() > 0) {
                    if (weblinkList.get(0).items.external) {
                        urlOpenAlsoWithDialog(weblinkList.get(0).items.external_dialog_visible, weblinkList.get(0).items.url, weblinkList.get(0).items.external_dialog_message, LogEntity.CLICK_ITEM.WEB_LINK_CLICK, pageInfo.contentId, null);
                        return true;
                    }
                    if (UrlUtil.isUrlScheme(weblinkList.get(0).items.url)) {
                        openUrlExternal(weblinkList.get(0).items.url);
                        return true;
                    }
                }
                break;

            case Module.MODULE_ID_UNITED_WEB_LINK:
                // A detail page names one entry by detailId; it opens externally only when that
                // URL is non-empty and passes UrlUtil.isUrlScheme. A content-level link is handled
                // here only when exactly one entry exists, so two or more entries fall through to
                // the normal content page.
                if (pageInfo instanceof UnitedWebLinkPageInfo) {
                    UnitedWebLinkEntity entity = new UnitedWebLinkWorker().getById(((UnitedWebLinkPageInfo) pageInfo).detailId);
                    if (entity != null && entity.items != null && entity.items.url != null && !entity.items.url.isEmpty() && UrlUtil.isUrlScheme(entity.items.url)) {
                        openUrlExternal(entity.items.url);
                        return true;
                    }
                }
                else {
                    List<UnitedWebLinkEntity> unitedList = new UnitedWebLinkWorker().getByContentId(pageInfo.contentId);
                    if (unitedList != null && unitedList.size() == 1) {
                        if (unitedList.get(0).items.external) {
                            urlOpenAlsoWithDialog(unitedList.get(0).items.external_dialog_visible, unitedList.get(0).items.url, unitedList.get(0).items.external_dialog_message, LogEntity.CLICK_ITEM.UNITED_WEB_LINK_CLICK, pageInfo.contentId, unitedList.get(0).united_web_link_id);
                            return true;
                        }
                        if (UrlUtil.isUrlScheme(unitedList.get(0).items.url)) {
                            openUrlExternal(unitedList.get(0).items.url);
                            return true;
                        }
                    }
                }
                break;

            case Module.MODULE_ID_LIVE_MAP:
                // Guide and loading pages fall through to normal handling. Any other live map page
                // opens as a modal (102) through openContents, which repeats the lock check on its
                // own.
                if (pageInfo instanceof LiveMapGuidePageInfo) {
                } else if (pageInfo instanceof LiveMapLoadingPageInfo) {
                    // ローディング画面ではモーダル表示しない
                }
                else {
                    openContents(pageInfo, null, 102);
                    return true;
                }
                break;
        }

        return false;
    }



    /**
     * 特別なリンク先処理（優先して処理したい場合にバイパスする）Portal版
     *
     * @param pageInfo 遷移情報（DeepLinkName、TargetType、moduleID別に必要な情報が詰まっている）
     * @return TrueはBaseで処理終了、FalseはChangePage側の処理へ
     */
    private boolean specialTransition(PortalPageInfo pageInfo) {
        // Portal twin of the method above, using the portal workers and module ids. It has no live
        // map case.
        if(pageInfo == null) {
            return false;
        }

        switch (pageInfo.moduleId) {
            case PortalModule.MODULE_ID_PORTAL_CHAT:
                moveChat(pageInfo);
                return true;

            case PortalModule.MODULE_ID_PORTAL_WEB_LINK:
                List<WebLinkEntity> weblinkList = new PortalWebLinkWorker().getByContentId(pageInfo.contentId);
                if (weblinkList != null && weblinkList.size() > 0) {
                    if (weblinkList.get(0).items.external) {
                        urlOpenAlsoWithDialog(weblinkList.get(0).items.external_dialog_visible, weblinkList.get(0).items.url, weblinkList.get(0).items.external_dialog_message, LogEntity.CLICK_ITEM.WEB_LINK_CLICK, pageInfo.contentId, null);
                        return true;
                    }
                    if (UrlUtil.isUrlScheme(weblinkList.get(0).items.url)) {
                        openUrlExternal(weblinkList.get(0).items.url);
                        return true;
                    }
                }
                break;

            case PortalModule.MODULE_ID_PORTAL_UNITED_WEB_LINK:
                if (pageInfo instanceof PortalUnitedWebLinkPageInfo) {
                    UnitedWebLinkEntity entity = new PortalUnitedWebLinkWorker().getById(((PortalUnitedWebLinkPageInfo) pageInfo).detailId);
                    if (entity != null && entity.items != null && entity.items.url != null && !entity.items.url.isEmpty() && UrlUtil.isUrlScheme(entity.items.url)) {
                        openUrlExternal(entity.items.url);
                        return true;
                    }
                }
                else {
                    List<UnitedWebLinkEntity> unitedList = new PortalUnitedWebLinkWorker().getByContentId(pageInfo.contentId);
                    if (unitedList != null && unitedList.size() == 1) {
                        if (unitedList.get(0).items.external) {
                            urlOpenAlsoWithDialog(unitedList.get(0).items.external_dialog_visible, unitedList.get(0).items.url, unitedList.get(0).items.external_dialog_message, LogEntity.CLICK_ITEM.UNITED_WEB_LINK_CLICK, pageInfo.contentId, unitedList.get(0).united_web_link_id);
                            return true;
                        }
                        if (UrlUtil.isUrlScheme(unitedList.get(0).items.url)) {
                            openUrlExternal(unitedList.get(0).items.url);
                            return true;
                        }
                    }
                }
                break;
        }

        return false;
    }



    /**
     * 呼び出し先Activityの結果処理
     *
     * @param requestCode 呼び出し先結果チェック
     * @param resultCode 呼び出し先結果
     * @param data インテントデータ
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.d(TAG,"requestCode: "+ requestCode + ", resultCode: " + resultCode + ", data: "+ data);
        // The result code is checked before the request code. RESULT_CODE_MOVE_SPLASH from any
        // child makes this activity run moveSplash too, so a modal that asks for the splash passes
        // the request down the stack one activity at a time until a non-modal one restarts the
        // splash.
        switch (resultCode) {
            case RESULT_CODE_MOVE_SPLASH:
                // スプラッシュ画面へ戻る
                moveSplash();
                break;

            default:
                // Login, terms and profile screens all start with REQUEST_CODE_LOGIN and share
                // onLoginResult. Other codes are offered to listeners registered with
                // startActivityForResultWithListener, and only codes no listener claims reach
                // super.
                if (requestCode == REQUEST_CODE_LOGIN) {
                    onLoginResult(resultCode, data);
                }
                else if (onActivityResultWithListener(requestCode, resultCode, data)) {
                    // 登録済みリスナーで処理済み
                }
                else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
        }
    }

    //region フルスクリーンビュー関連メソッド
    /**
     * Fragment内のViewからのルートActivity共通表示Layout表示要求
     *
     * @param v 表示Layout
     */
    @Override
    public void addFullView(View v) {

        // Does nothing until a subclass sets fullFragmentLayoutId to a real layout id. Each added
        // view fills that layout and is remembered, so removeFullViews can take out exactly these
        // views again.
        if (v == null || fullFragmentLayoutId == 0) {
            return;
        }
        ViewGroup fullLayout = findViewById(fullFragmentLayoutId);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(params);
        fullLayout.addView(v);
        if (fullViews == null) {
            fullViews = new ArrayList<>();
        }
        fullViews.add(v);
    }

    /**
     * フルスクリーン画を閉じた時にフルスクリーンレイアウトの子Viewをすべて破棄
     */
    protected void removeFullViews() {
        // Only views added through addFullView are removed; other children of the full-screen
        // layout stay. openUrlInner calls this before it shows a web fragment.
        if (fullViews != null && fullViews.size() > 0) {
            ViewGroup fullLayout = findViewById(fullFragmentLayoutId);
            for (View v : fullViews) {
                fullLayout.removeView(v);
            }
            fullViews.clear();
        }
    }
    //endregion

    public interface BackKeyListener {
        /**
         * Plain listener: being registered is enough for it to consume the back press.
         */
        void onBackKeyPressed();
    }

    /**
     * 処理を消費したかを返すバックキーリスナー
     */
    public interface ConsumableBackKeyListener extends BackKeyListener {
        /**
         * Returns whether the press was handled; false passes it on to the next step of
         * onBackPressed.
         */
        boolean onBackKeyPressedConsumed();
    }

    /**
     * Called once from onResume after the login screen returns, then dropped.
     */
    public interface LoginResultListener {
        //Activityに処置の専用LISTENERを差し込み、処置を委任する
        void onLogin();
        void onCancel();
    }


    /**
     * IDTTitleBarListenerメソッド
     */
    @Override
    public void onClickBackButton() {
        //IF_Method: タイトルバーの戻るボタンをタップした時に実行する
        onBackPressed();
    }
    /**
     * The back button goes through onBackPressed with all of its checks. The close button finishes
     * the activity directly, which skips back-key listeners and the disableBackKey flag.
     */
    @Override
    public void onClickCloseButton() {
        //IF_Method: タイトルバーの閉じるボタンをタップした時に実行する
        finish();
    }

    /**
     *  BaseFragmentPortalListenerメソッド
     */
    /**
     * リンク遷移共通化Inner
     * パラメータ倒しで移譲
     *
     * @param pageInfo リンク先情報
     * @param fragment 呼び出し元Fragment
     * @param showType モーダル
     */
    @Override
    public void pageChange(PortalPageInfo pageInfo, BaseFragment fragment, int showType) {
        // Java picks between the two pageChange overloads by the static type of the argument, so a
        // PortalPageInfo reaches changePortalPage and any other PageInfo reaches changePage.
        changePortalPage(pageInfo, fragment, showType);
    }

    /**
     *  BaseFragmentEventListenerメソッド
     */
    /**
     * リンク遷移共通化Inner
     * パラメータ倒しで移譲
     *
     * @param pageInfo リンク先情報
     * @param fragment 呼び出し元Fragment
     * @param showType モーダル
     */
    @Override
    public void pageChange(PageInfo pageInfo, BaseFragment fragment, int showType) {
        changePage(pageInfo, fragment, showType);
    }

    /**
     * FRAGMENTアクセス
     *
     * @param fragment
     * @param useAnim
     */
    @Override
    public void addFragment(BaseFragment fragment, boolean useAnim) {
        // Adds onto the current root fragment's stack. currentFragment must already have been set
        // by resetRootFragment.
        currentFragment.add(fragment,null, true);
    }

    /**
     * Url表示処理の統合先
     *
     * @param u
     * @param isCommon
     * @param isShare
     * @param isSourceDigest
     * @param modalType
     */
    private  void openUrl(String u, boolean isCommon, boolean isShare, boolean isSourceDigest, int modalType){
        // isCommon true keeps the URL inside an in-app web page; false hands it to
        // openUrlExternal.
        if (isCommon) {
            openUrlInner(u, isShare, isSourceDigest, modalType);
        }
        else {
            openUrlExternal(u);
        }
    }

    /**
     * 内部URL表示処理
     * 102はモーダル、104は追加表示、それ以外はプッシュ表示
     * @param u
     * @param isShare
     * @param isSourceDigest
     * @param modalType
     *
     */
    private void openUrlInner(String u, boolean isShare, boolean isSourceDigest, int modalType) {
        // The modal carries the URL and its source-digest flag as extras. The portal and event
        // branches put the same three extras and differ only in the activity class. Any other
        // modal type shows a GeneralWebFragment on the current root.
        if (modalType == 102) {
            Intent modalIntent = null;
            if(isPortal) {
                modalIntent = new Intent(getApplication(), PortalModalActivity.class);
                modalIntent.putExtra(INTENT_KEY_ROOT_IS_URL, true);
                modalIntent.putExtra(INTENT_KEY_ROOT_URL, u);
                modalIntent.putExtra(INTENT_KEY_ROOT_IS_SOURCE_DIGEST, isSourceDigest);
            }else{
                modalIntent = new Intent(getApplication(), EventModalActivity.class);
                modalIntent.putExtra(INTENT_KEY_ROOT_IS_URL, true);
                modalIntent.putExtra(INTENT_KEY_ROOT_URL, u);
                modalIntent.putExtra(INTENT_KEY_ROOT_IS_SOURCE_DIGEST, isSourceDigest);
            }
            startActivity(modalIntent);
        }
        else {
            //全画面表示時はremoveAllView
            removeFullViews();
            getSupportFragmentManager().findFragmentById(fragmentAttachedLayoutId);
            GeneralWebFragment webFragment = GeneralWebFragment.newUrlInstance(u, isShare);
            if (modalType == 104) {
                currentFragment.add(webFragment, null, true);
            }
            else {
                currentFragment.push(webFragment, null, true);
            }
        }
    }

    /**
     * 外部URL表示
     *
     * @param u 表示URL
     */
    public void openUrlExternal(String u) {
        // A media URL is first rewritten by UrlUtil. The result then passes through
        // WebLinkAdditionalParameters, and the URL its listener reports is the one
        // openUrlExternalImpl finally opens.
        WebLinkAdditionalParameters.addEventosWebParameter(this, UrlUtil.isUseMediaUrl(u) ? UrlUtil.useMediaUrl(u) : u, isPortal,
                true, new WebLinkAdditionalParameters.AddEventosWebParameterListener() {
                    @Override
                    public void complete(String url, boolean isEventosWeb) {
                        openUrlExternalImpl(url);
                    }
                });
    }

    public void openUrlExternalImpl(String u) {
        try {
            // intent: URLs get their own resolution first. If that returns false, the same string
            // is still tried below as a plain ACTION_VIEW URI.
            if (u != null && u.startsWith("intent:")) {
                if (openIntentSchemeUrl(u)) {
                    return;
                }
            }

            Uri uri = Uri.parse(u);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } catch (Exception e) {
            // Any failure to open, such as no app handling the URI, first tries a store link built
            // from an android_packagename query parameter. The connection error dialog shows only
            // if that parameter is absent or the store link fails too.
            if (!openStoreUrlScheme(Uri.parse(u))) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(BaseActivity.this);
                dialog.setMessage(R.string.common_connection_error_title)
                        .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        }
    }

    private boolean openIntentSchemeUrl(String u) {
        try {
            // Clearing the component and selector and adding BROWSABLE means the parsed intent can
            // only reach activities that accept browsable links; it cannot name a specific
            // component inside the URL.
            Intent intent = Intent.parseUri(u, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);

            // The fallbacks run in order, and the first that succeeds returns true: the intent as
            // parsed, a plain VIEW of its data URI, the browser_fallback_url extra opened through
            // openUrlExternalImpl, and the store app's page for the intent's package.
            if (tryStartActivity(intent)) {
                return true;
            }

            Uri fallbackUri = intent.getData();
            if (fallbackUri != null && fallbackUri.getScheme() != null) {
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, fallbackUri);
                fallbackIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                if (tryStartActivity(fallbackIntent)) {
                    return true;
                }
            }

            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
            if (fallbackUrl != null && !fallbackUrl.isEmpty()) {
                openUrlExternalImpl(fallbackUrl);
                return true;
            }

            String packageName = intent.getPackage();
            if (packageName != null && !packageName.isEmpty()) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                marketIntent.setPackage("com.android.vending");
                // The store intent starts only if resolveActivity finds the store app; otherwise
                // the method falls through and returns false.
                if (marketIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(marketIntent);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Turns any start failure into false, so that openIntentSchemeUrl can move on to its next
     * fallback.
     */
    private boolean tryStartActivity(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    private boolean openStoreUrlScheme(Uri uri) {
        try {
            // getQueryParameter throws for opaque URIs. That exception, like a failed start, ends
            // in the catch and returns false, and the caller then shows its error dialog. Example:
            // a URI whose android_packagename value is a package name opens that package's details
            // page in the store app.
            String androidPackageName = uri.getQueryParameter("android_packagename");
            if (androidPackageName == null) {
                return false;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + androidPackageName));
            intent.setPackage("com.android.vending");
            startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * ContentsModuleFragment呼び出し共通
     * ＝＞ものによってEventか、Portalか分けて別実装とする
     *
     * @param pageInfo 表示コンテンツ情報
     * @param fragment 表示親Fragment
     * @param openType モーダル
     */
    protected void openContents(PageInfo pageInfo, Fragment fragment, int openType) {
        // ログインロックチェック(画面からの遷移につきnonLoginFinish = false)
        LoginResultListener loginResultListener = new LoginResultListener() {
            @Override
            public void onLogin() {
                // Retries this same call after login. The lock check is repeated here because
                // specialTransition calls this method directly for live map pages, which skips
                // changePage's own check.
                openContents(pageInfo, fragment, openType);
            }

            @Override
            public void onCancel() {}
        };

        if (checkLoginLock(pageInfo.contentId,false, loginResultListener)) {
            return;
        }

        // Event modals always start EventModalActivity, even from inside a modal. They use
        // MODAL_REQUEST_CODE, which onActivityResult does not treat specially.
        if (openType == 102) {
            //モーダルの場合は
            Intent intent = new Intent(getApplication(), EventModalActivity.class);
            intent.putExtra(INTENT_KEY_ROOT_MODULE_ID, pageInfo.moduleId);
            intent.putExtra(INTENT_KEY_ROOT_CONTENT_ID, pageInfo.contentId);
            intent.putExtra(INTENT_KEY_LINK_INFO, pageInfo);
            startActivityForResult(intent, MODAL_REQUEST_CODE);
        }
        else {
            getSupportFragmentManager().findFragmentById(fragmentAttachedLayoutId);

            // 移動先のfragment生成して画面遷移
            ContentsBaseFragment nextFragment = jp.co.calsazo.eventos.common.module.Module.newFragment(pageInfo);
            // The fragment comes from Module.newFragment for the page's module. 104 adds it to the
            // root's stack, and any other non-modal type pushes it.
            if (openType == 104) {
                currentFragment.add(nextFragment, null, true);
            }
            else {
                currentFragment.push(nextFragment, null, true);
            }
        }
    }
    /**
     * ContentsModuleFragment呼び出し共通
     * ＝＞ものによってEventか、Portalか分けて別実装とする
     *
     * @param pageInfo 表示コンテンツ情報
     * @param fragment 表示親Fragment
     * @param openType モーダル
     */
    private void openPortalContents(PortalPageInfo pageInfo, Fragment fragment, int openType) {
        // Unlike the event version, a modal request made from inside a BaseModalActivity is shown
        // in place instead of opening another modal. Outside one, type 102 starts
        // PortalModalActivity with the module, content and page extras.
        final PortalPageInfo tempPageInfo = pageInfo;
        // ログインロックチェック(画面からの遷移につきnonLoginFinish = false)
        LoginResultListener loginResultListener = new LoginResultListener() {
            @Override
            public void onLogin() {
                openPortalContents(tempPageInfo, fragment, openType);
            }

            @Override
            public void onCancel() {}
        };
        if(checkLoginLock(tempPageInfo.contentId, false, loginResultListener)){
            return;
        }

        //モーダル指定でもモーダル画面内からの場合はその場に表示
        if (openType != 102 || this instanceof BaseModalActivity) {
            getSupportFragmentManager().findFragmentById(fragmentAttachedLayoutId);
            // 移動先のfragment生成して画面遷移
            ContentsBaseFragment nextFragment = PortalModule.newFragment(pageInfo);
            if (openType == 104) {
                currentFragment.add(nextFragment, null, true);
            } else {
                currentFragment.push(nextFragment, null, true);
            }
        }
        else {
            Intent modalIntent = new Intent(getApplication(), PortalModalActivity.class);
            modalIntent.putExtra(INTENT_KEY_ROOT_MODULE_ID, pageInfo.moduleId);
            modalIntent.putExtra(INTENT_KEY_ROOT_CONTENT_ID, pageInfo.contentId);
            modalIntent.putExtra(INTENT_KEY_LINK_INFO, pageInfo);
            startActivityForResult(modalIntent, MODAL_REQUEST_CODE);
        }
    }

    /**
     * ROOT表示Fragment設定(本起動時＆表示切り替え時)
     * タグで登録済みのFragmentがあれば再表示し、なければ新規作成する
     *
     * @param link リンク先情報並び
     * @param tag Fragmentのタグ
     */
    protected void resetRootFragment(PageInfo link, String tag) {
        // The flag is reset first; it ends true only in the paths that remove the previous root
        // fragment.
        isCurrentFragment = false;
        // The outgoing root is hidden, not removed. Its last child gets onPause called by hand,
        // because hiding a fragment does not move its lifecycle.
        if (currentFragment != null) {
            //表示回復時に前のタブを非表示とする
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commit();
            if (currentFragment.isAdded()) {
                List<Fragment> fragments = currentFragment.getChildFragmentManager().getFragments();
                if(fragments != null && fragments.size() > 0){
                    fragments.get(fragments.size() - 1).onPause();
                }
            }
        }
        // 各フレームのfragmentを登録して表示
        Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(tag);
        // Reuse path for a root already registered under this tag. When the current root has a top
        // fragment, or there is no current root, a target sharing that same top fragment causes
        // the current root to be removed and a new root to be built below. Otherwise a target with
        // a top fragment is shown, made current and has its last child resumed by hand, and the
        // method returns. When the current root has no top fragment, it is removed and a new root
        // is built.
        if (targetFragment != null) {

            if(currentFragment == null || currentFragment.getTopFragment() != null){
                if(currentFragment != null && ((ContentsRootFragment) targetFragment).getTopFragment() != null && currentFragment.getTopFragment() != null &&
                        ((ContentsRootFragment) targetFragment).getTopFragment() == currentFragment.getTopFragment() ){
                    isCurrentFragment = true;
                    getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
                }
                else {
                    if (((ContentsRootFragment) targetFragment).getTopFragment() != null) {
                        getSupportFragmentManager().beginTransaction().show(targetFragment).commit();
                        currentFragment = (ContentsRootFragment) targetFragment;

                        List<Fragment> fragments = currentFragment.getChildFragmentManager().getFragments();

                        if(fragments != null && fragments.size() > 0){
                            fragments.get(fragments.size() - 1).onResume();
                        }
                        return;
                    }
                }

            }else{
                isCurrentFragment = true;
                getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
            }
        }

        // Creation depends on targetType. Web builds a URL root with the page's isSourceDigest,
        // and Contents builds a module root from the link and this activity's intent. A portal
        // activity given a plain PageInfo takes the event branch. Any other target type leaves
        // rootFragment null, so nothing is added and currentFragment keeps its previous value.
        ContentsRootFragment rootFragment = null;
        if(isPortal && link instanceof  PortalPageInfo){
            PortalPageInfo pageInfo = (PortalPageInfo)link;
            if(pageInfo.targetType == PortalPageInfo.TargetType.Web) {

                rootFragment = ContentsRootFragment.newInstance(pageInfo.url, pageInfo.isSourceDigest);

            }else if(pageInfo.targetType == PortalPageInfo.TargetType.Contents){

                rootFragment = ContentsRootFragment.newInstance(link, getIntent(), isPortal);
            }
        }else {

            if (link.targetType == PageInfo.TargetType.Web) {

                rootFragment = ContentsRootFragment.newInstance(link.url, link.isSourceDigest);

            } else if (link.targetType == PageInfo.TargetType.Contents) {

                rootFragment = ContentsRootFragment.newInstance(link, getIntent(), isPortal);
            }
        }
        if (rootFragment != null) {
            currentFragment = rootFragment;
            // The new root is added under the tag, so a later call with the same tag finds it
            // through findFragmentByTag.
            getSupportFragmentManager().beginTransaction().add(fragmentAttachedLayoutId, rootFragment, tag).commit();
        }
    }


    /**
     * フルスクリーン表示用フラグメント表示
     *
     * @param fullFragment     表示フラグメント
     * @param animated         アニメーション有無
     */
    @Override
    public void showFullFragment(BaseFragment fullFragment, boolean animated) {
        // Ignored when the fragment is null or no full-screen layout id is set. Replace drops
        // whatever was in the full-screen layout, and the reference kept here lets the next back
        // press remove it.
        if (fullFragment == null || fullFragmentLayoutId == 0) {
            return;
        }

        this.fullFragment = fullFragment;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (animated) {
            // Given in setCustomAnimations order: enter slides in from the bottom and exit leaves
            // through the top, and the pop pair reverses them.
            ft.setCustomAnimations(R.anim.slide_in_bottom,
                    R.anim.slide_out_top, R.anim.slide_in_top,
                    R.anim.slide_out_bottom);
        }
        ft.replace(fullFragmentLayoutId, fullFragment).commit();
    }

    /**
     * 指定イベントを現在のイベントとしてEventSplashActivityへ遷移
     *
     * @param event_id 遷移先イベントID
     */
    @Override
    public void moveEvent(int event_id) {
        // An empty Intent means no extras are copied to the splash.
        moveEvent(event_id, new Intent());
    }

    /**
     * 指定イベントを現在のイベントとしてEventSplashActivityへ遷移し、extrasをイベントのルート画面へ渡す
     * (通知のタップで開くページなど)
     *
     * @param event_id 遷移先イベントID
     * @param extras   イベントのルート画面へ渡すIntent
     */
    public void moveEvent(int event_id, Intent extras) {

        // ダブルタップなどの多重起動制御
        if (checkMultipleActivation()) {
            // Stamps the double-tap time, covers the screen for one second, records the target as
            // the current event and marks the user logged out, then starts EventSplashActivity.
            // This activity is not finished, so it stays below the splash.
            return;
        }

        DebugLog.d(TAG, "EventSplash moveEvent:" + event_id);
        multipleHitsLock();
        TrayPreference.putCurrentEventId(getApplication(), event_id);
        EVPreference.putLoggedIn(ApplicationController.getInstance(), false);
        startActivity(new Intent(getApplication(), EventSplashActivity.class).putExtras(extras));
    }

    /**
     * 引き継ぎコードを付けてEventSplashActivityへ遷移
     * ポータルにいる場合は遷移先イベントを現在のイベントとして設定し、
     * イベントサイトにいる場合は既存のタスクをクリアして起動する
     *
     * @param isPortal ポータルサイトにいる場合true
     */
    @Override
    public void moveEventInCaseTicketTransfer(boolean isPortal, int moveEventId, String transferCode) {
        DebugLog.d(TAG, "EventSplash moveEventInCaseTicketTransfer:" + moveEventId);
        final Intent intent = new Intent(getApplication(), EventSplashActivity.class);
        intent.putExtra(INTENT_KEY_TRANSFER_CODE, transferCode);
        if (isPortal) {
            // From the portal, this activity switches itself to event mode, so later isPortal
            // checks on it, such as the language branch in onResume, take the event path. It locks
            // taps and records the event like moveEvent, but skips the double-tap guard. From an
            // event screen, NEW_TASK with CLEAR_TASK makes the splash replace the whole task
            // instead.
            this.isPortal = false;
            multipleHitsLock();
            TrayPreference.putCurrentEventId(getApplication(), moveEventId);
            EVPreference.putLoggedIn(ApplicationController.getInstance(), false);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
    }



    /**
     * Portalへ移動
     */
    @Override
    public void movePortal() {
        // Starts the portal splash and finishes only this activity; other activities in the task
        // stay.
        startActivity(new Intent(getApplication(), PortalSplashActivity.class));
        finish();
    }

    public TitleBar.RootFragmentViewType getRootTitleViewType() { return rootTitleViewType; }

    public ThemeColor getThemeColor() {
        // Loaded on first use from the portal or event worker, according to isPortal, and cached.
        // A null result is not kept, so the next call queries again. onCreate clears the cache.
        if(themeColor != null){
            return  themeColor;
        }

        ThemeColor themeColor = (isPortal)
                ? new PortalThemeColorWorker().get()
                : new ThemeColorWorker().get();

        this.themeColor = themeColor;
        return themeColor;
    }

    public ThemeColorCode getThemeColorCode() {
        // Same cache-on-first-use for the colour code, read through the same worker choice. Unlike
        // themeColor, onCreate does not clear it.
        if(themeColorCode != null){
            return  themeColorCode;
        }

        ThemeColorCode themeColorCode = (isPortal)
                ? new PortalThemeColorWorker().getThemeColorCode()
                : new ThemeColorWorker().getThemeColorCode();
        this.themeColorCode = themeColorCode;

        return themeColorCode ;
    }


    /**
     * PageInfo内に必要な情報が無い場合のDB検索による上書き処理
     *
     * @param pageInfo 情報を整理するPageInfo
     * @return 実際の遷移先に合わせた情報整理済みのPageInfo
     */
    private PageInfo organizePageInfo(PageInfo pageInfo) {

        if (pageInfo == null) {
            return null;
        }

        // Starts from the given page and replaces it only when stored link data points somewhere
        // else. Modules without a case here pass through unchanged.
        PageInfo returnPageInfo = pageInfo;
        switch (pageInfo.moduleId) {
            case Module.MODULE_ID_LINK:
                // A link with exactly one content becomes a URL page built from its inside_link
                // flag and uri. Zero or several contents keep the original page. A URL that
                // getUrlInstance cannot turn into a page becomes new PageInfo(-1), so callers
                // never get null back.
                LinkModel model = new LinkWorker().getLinkById(returnPageInfo.contentId);
                if (model != null && model.contents != null && model.contents.size() == 1) {
                    LinkModel.Items items = model.contents.get(0).items;
                    returnPageInfo = PageInfo.getUrlInstance(items.inside_link, items.uri);
                    if (returnPageInfo == null) {
                        returnPageInfo = new PageInfo(-1);
                    }
                }
                break;

            case Module.MODULE_ID_WEB_LINK:
                // A web link content with no stored entry becomes new PageInfo(-1). An entry whose
                // URL PageInfo.isDeepLinkUrl accepts becomes the page that URL describes, opened
                // in the app unless the link is external. Any other URL keeps the original page
                // for specialTransition and dispatch.
                List<WebLinkEntity> weblinkList = new WebLinkWorker().getByContentId(pageInfo.contentId);
                if (weblinkList == null || weblinkList.size() == 0) {
                    returnPageInfo = new PageInfo(-1);
                }
                else {
                    if (PageInfo.isDeepLinkUrl(weblinkList.get(0).items.url)) {
                        returnPageInfo = PageInfo.getUrlInstance(!weblinkList.get(0).items.external, weblinkList.get(0).items.url);
                        if (returnPageInfo == null) {
                            returnPageInfo = new PageInfo(-1);
                        }
                    }
                }
                break;

            case Module.MODULE_ID_UNITED_WEB_LINK:
                // A detail page looks up its one entry by detailId, and a missing entry becomes
                // new PageInfo(-1). A content-level page is rewritten only when exactly one entry
                // exists and its URL is a deep link.
                if (pageInfo instanceof UnitedWebLinkPageInfo) {
                    UnitedWebLinkEntity entity = new UnitedWebLinkWorker().getById(((UnitedWebLinkPageInfo) pageInfo).detailId);
                    if (entity == null) {
                        returnPageInfo = new PageInfo(-1);
                    }
                    else {
                        if (PageInfo.isDeepLinkUrl(entity.items.url)) {
                            returnPageInfo = PageInfo.getUrlInstance(!entity.items.external, entity.items.url);
                            if (returnPageInfo == null) {
                                returnPageInfo = new PageInfo(-1);
                            }
                        }
                    }
                }
                else {
                    List<UnitedWebLinkEntity> list = new UnitedWebLinkWorker().getByContentId(pageInfo.contentId);
                    if (list != null && list.size() == 1) {
                        if (PageInfo.isDeepLinkUrl(list.get(0).items.url)) {
                            returnPageInfo = PageInfo.getUrlInstance(!list.get(0).items.external, list.get(0).items.url);
                            if (returnPageInfo == null) {
                                returnPageInfo = new PageInfo(-1);
                            }
                        }
                    }
                }
                break;
        }

        // 元のPageInfoのIsSourceDigestを引き継ぐ
        returnPageInfo.isSourceDigest = pageInfo.isSourceDigest;

        return returnPageInfo;
    }
    /**
     * PortalPageInfo内に必要な情報が無い場合のDB検索による上書き処理
     *
     * @param pageInfo 情報を整理するPageInfo
     * @return 実際の遷移先に合わせた情報整理済みのPageInfo
     */
    private PortalPageInfo organizePageInfo(PortalPageInfo pageInfo) {
        // The result starts null, and each branch that cannot resolve a page leaves it null; the
        // check after the switch turns that into new PortalPageInfo(-1). Example: a portal web
        // link content with no stored entries gives PortalPageInfo(-1), with the original
        // isSourceDigest copied on.
        PortalPageInfo returnPageInfo = null;
        if (pageInfo == null) {
            return null;
        }
        switch (pageInfo.moduleId) {
            case PortalModule.MODULE_ID_PORTAL_WEB_LINK:
                List<WebLinkEntity> weblinkList = new PortalWebLinkWorker().getByContentId(pageInfo.contentId);
                if (weblinkList != null && weblinkList.size() != 0) {
                    if (PortalPageInfo.isDeepLinkUrl(weblinkList.get(0).items.url)) {
                        // A deep link URL becomes the page it describes, opened in the app unless
                        // the link is external; any other URL keeps the original page.
                        returnPageInfo = PortalPageInfo.getUrlInstance(!weblinkList.get(0).items.external, weblinkList.get(0).items.url);
                    } else {
                        returnPageInfo = pageInfo;
                    }
                }
                break;
            case PortalModule.MODULE_ID_PORTAL_UNITED_WEB_LINK:
                if (pageInfo instanceof PortalUnitedWebLinkPageInfo) {
                    UnitedWebLinkEntity entity = new PortalUnitedWebLinkWorker().getById(((PortalUnitedWebLinkPageInfo) pageInfo).detailId);
                    if (entity != null) {
                        if (PortalPageInfo.isDeepLinkUrl(entity.items.url)) {
                            returnPageInfo = PortalPageInfo.getUrlInstance(!entity.items.external, entity.items.url);
                        } else {
                            returnPageInfo = pageInfo;
                        }
                    }
                } else {
                    List<UnitedWebLinkEntity> list = new PortalUnitedWebLinkWorker().getByContentId(pageInfo.contentId);
                    // Exactly one entry with a deep link URL is rewritten; otherwise the original
                    // page is kept.
                    if (list != null && list.size() == 1 && PortalPageInfo.isDeepLinkUrl(list.get(0).items.url)) {
                        returnPageInfo = PortalPageInfo.getUrlInstance(!list.get(0).items.external, list.get(0).items.url);
                    } else {
                        returnPageInfo = pageInfo;
                    }
                }
                break;
            default:
                returnPageInfo = pageInfo;
                break;
        }
        if (returnPageInfo == null) {
            returnPageInfo = new PortalPageInfo(-1);
        }
        // 元のPageInfoのIsSourceDigestを引き継ぐ
        returnPageInfo.isSourceDigest = pageInfo.isSourceDigest;
        return returnPageInfo;
    }


    /**
     * 画面操作禁止レイヤーの表示切替
     *
     * @param isLock
     */
    public void screenLock(boolean isLock) {
        // The empty click listener makes the overlay clickable, so it absorbs taps meant for the
        // views underneath. dispatchKeyEvent also blocks Back while this overlay is visible.
        // Layouts without the view are left alone.
        View inLockView = findViewById(R.id.screen_operation_prohibition);
        if (inLockView != null) {
            if (isLock) {
                //上から覆ってクリックを無効にする
                inLockView.setOnClickListener(
                        new View.OnClickListener(){
                            @Override
                            public void onClick(View p1) {}
                        }
                );
                inLockView.setVisibility(View.VISIBLE);
            }
            else {
                inLockView.setVisibility(View.GONE);
            }
        }
    }

    public void setFullScreenProgressVisible(boolean visible) {
        // Nothing changes when the layout has no progress view; otherwise the operation lock
        // follows the spinner's visibility.
        View progressView = findViewById(R.id.progress);
        if (progressView != null) {
            screenLock(visible);
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * キーボードの表示時にのみ必要なレイアウト
     *
     * @param display true:表示、false:非表示
     */
    public void keyboardDisplayLayout(boolean display) {
        View view = findViewById(R.id.keyboard_display_layout);
        if (view != null) {
            if (display) {
                // The touch listener returns false, so requesting focus does not consume the touch
                // and the view's click handling still runs.
                view.setVisibility(View.VISIBLE);
                //クリック・タッチ時にこのレイアウトへフォーカスを移す
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.requestFocus();
                    }
                });
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        view.requestFocus();
                        return false;
                    }
                });
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    // 多重起動制御：連続押し禁止用画面ロックをかける
    public void multipleHitsLock () {
        // Uses the transparent overlay, which is separate from screenLock's view, so
        // dispatchKeyEvent does not block Back during this lock. A Handler on the calling thread
        // hides it again after 1000 ms. Layouts without the view get no lock.
        View inLockView = findViewById(R.id.screen_operation_prohibition_transparent);
        if (inLockView != null) {
            //上から覆ってクリックを無効にする
            inLockView.setVisibility(View.VISIBLE);
            inLockView.setOnClickListener(
                    new View.OnClickListener(){
                        @Override
                        public void onClick(View view) {}
                    }
            );
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(inLockView != null) {
                        inLockView.setVisibility(View.GONE);
                    }
                }
            }, 1000);
        }
    }

    /**
     * 外部Webブラウザ呼び出し
     * 設定によりDialog表示付で
     *
     * @param isUseDialog 利用ダイアログがあるか
     * @param url 表示URL
     * @param msg ダイアログ文言
     */

    public void urlOpenAlsoWithDialog(boolean isUseDialog, final String url, String msg, final LogEntity.CLICK_ITEM clickItem, final Integer contentId, final Integer detailId) {
        // With the dialog, the click is logged and the URL opened only when OK is pressed; cancel
        // or dismissal does nothing. Without the dialog, both happen at once. CLICK_ITEM.NULL
        // skips the log in both paths, and a null message shows as empty.
        if (isUseDialog) {
            if (msg == null) {
                msg = "";
            }
            new AlertDialog.Builder(this)
                    .setMessage(msg)
                    .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (clickItem != LogEntity.CLICK_ITEM.NULL) {
                                LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, clickItem, url, contentId, detailId);
                                LogWorker.add(logEntity);
                            }
                            openUrlExternal(url);
                        }
                    })
                    .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setCancelable(true)
                    .create().show();
        }
        else {
            if (clickItem != LogEntity.CLICK_ITEM.NULL) {
                LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, clickItem, url, contentId, detailId);
                LogWorker.add(logEntity);
            }
            openUrlExternal(url);
        }
    }

    /**
     * 画面操作禁止中は戻るキーを無効とする
     *
     * @param ev キーイベント
     * @return true:無効
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        // Only the Back key is checked, and only against the opaque screen lock view. Returning
        // true swallows the key before onBackPressed runs; all other keys go to the default
        // dispatch.
        if (ev.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // 画面操作禁止中
            View inLockView = findViewById(R.id.screen_operation_prohibition);
            if (inLockView != null && inLockView.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return super.dispatchKeyEvent(ev);
    }

    /**
     * Activity状態によるSplashActivity呼び出しの処置の出し分け
     */
    public void moveSplash() {
        // An activity that is already finishing ignores the call, so a second request during the
        // finish does nothing.
        if (isFinishing()) { return; }

        // Modals, and a LoginActivity with no next intent, pass the request to the activity that
        // started them. The result RESULT_CODE_MOVE_SPLASH makes that activity's onActivityResult
        // call moveSplash in turn.
        if (this instanceof EventModalActivity ||
                this instanceof PortalModalActivity ||
                (this instanceof LoginActivity && ((LoginActivity)this).nextIntent == null)) {
            // 「モーダル」または「直接LOGIN起動からのLOGIN画面」から戻った時は呼び出しもとに移譲する
            setResult(RESULT_CODE_MOVE_SPLASH);
            finish();
        }
        else {
            // イベント or Portalのスプラッシュ画面へ
            Intent intent = (isPortal)
                    ? new Intent(getApplication(), PortalSplashActivity.class)
                    : new Intent(getApplication(), EventSplashActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. The
            // existing task is therefore cleared from the portal, or in an app that is not a
            // portal app. An event screen in a portal app starts the splash on top of the current
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // In a portal app the portal stays under the event screens, as Back returns to it.
            if (isPortal || !ApplicationController.getInstance().isPortalApps()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
            finish();
        }
    }
    public void clearStartSplash() {
        // Starts the splash for the current mode. finishAffinity then closes this activity and the
        // activities below it in the task that share its affinity.
        Intent intent = (isPortal)
                ? new Intent(getApplication(), PortalSplashActivity.class)
                : new Intent(getApplication(), EventSplashActivity.class);
        startActivity(intent);
        finishAffinity();
    }

    /**
     * 広告スライダーの生成
     * 対応するFrame内でXMLにSlider部分を持っていれば表示
     */
    protected void setAdvertisement() {

        // Ads show only when the layout has the slider, the ad area and the single-image view.
        // Layouts lacking any of the three are left untouched.
        BaseSliderLayout sliderShow = (BaseSliderLayout) findViewById(R.id.ads_slider);
        RelativeLayout adAreaLayout = (RelativeLayout) findViewById(R.id.layout_ad_area);
        ImageView oneAdImageView = (ImageView) findViewById(R.id.one_adv_image);
        if (sliderShow == null || adAreaLayout == null || oneAdImageView == null) {
            return;
        }

        // The ad area is hidden when there is no stored model, when the model is disabled, or when
        // it has no contents. The slide duration is applied before the enabled check.
        AdvertiseModel model = new AdvertiseWorker().getAll();
        if (model == null) {
            adAreaLayout.setVisibility(View.GONE);
            return;
        }
        sliderShow.setDuration(model.display_seconds);

        if (!model.enable) {
            adAreaLayout.setVisibility(View.GONE);
            return;
        }
        adAreaLayout.setVisibility(View.VISIBLE);

        final int ADV_CONTENT_ID = model.contentId;
        List<AdvertiseModel.Contents> contents = new ArrayList<>();
        if (model != null && model.contents != null && model.contents.size() > 0) {
            contents.addAll(model.contents);
        }
        else {
            // 広告コンテンツが無い場合は非表示
            adAreaLayout.setVisibility(View.GONE);
            return;
        }

        // スライドが１つの場合は一画面表示のみ
        if (contents.size()  > 1) {
            // Two or more ads use the slider without indicators. Exactly one ad uses the single
            // image view, with the click set on the whole ad area.
            List<AdvertiseSliderView> views = new ArrayList<>();

            // 二枚以上はAdvertiseSlider表示
            sliderShow.setVisibility(View.VISIBLE);
            oneAdImageView.setVisibility(View.GONE);

            // インジケータ無効化
            sliderShow.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);

            for (int i = 0; i < contents.size(); i++) {
                AdvertiseModel.Items item = contents.get(i).items;

                // Each slide opens its URL as a modal page through changePage, then logs the click
                // with the model's content id and that ad's id. A URL that gives no page still
                // logs the click, because changePage returns early on null.
                final PageInfo pageInfo = PageInfo.getUrlInstance(item.inside_link, item.url);
                final int advId = contents.get(i).advertisement_id;
                AdvertiseSliderView one = new AdvertiseSliderView(BaseActivity.this, getThemeColor(), item.image);
                one.advertisementId =  contents.get(i).advertisement_id;
                one.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        changePage(pageInfo, null, 102);
                        LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.ADVERTISEMENT_CLICK, null, ADV_CONTENT_ID, advId);
                        LogWorker.add(logEntity);
                    }
                });
                views.add(one);
            }

            // ランダム表示
            if (model.getPriorityType() == AdvertiseModel.PriorityType.Random) {

                // In random order, the full set of views is shuffled and appended ten times
                // (ADVERTISEMENT_SHUFFLE_CNT), so three ads give thirty slides. lastView holds the
                // final view of the previous round; when a new shuffle starts with that same ad,
                // the ad is moved to the end so the round boundary does not repeat it. Example
                // with ads A and B: round one ends with A; if round two shuffles to A, B, the A is
                // moved back, giving B, A.
                AdvertiseSliderView lastView = null;
                for (int i = 0; i < ADVERTISEMENT_SHUFFLE_CNT; i++) {
                    Collections.shuffle(views);
                    if (lastView != null && lastView.advertisementId == views.get(0).advertisementId) {
                        AdvertiseSliderView slider = views.remove(0);
                        views.add(slider);
                    }
                    for (AdvertiseSliderView one : views) {
                        sliderShow.addSlider(one);
                        lastView = one; // 同じ広告のSliderが隣り合わせにならないように最後の広告を保持する
                    }
                }
            }

            else {
                // Non-random order adds each view once, in stored order.
                for (AdvertiseSliderView one : views) {
                    sliderShow.addSlider(one);
                }
            }
        }

        else {
            // 一画面表示
            sliderShow.setVisibility(View.GONE);
            oneAdImageView.setVisibility(View.VISIBLE);

            // The single ad's image loads only when one is set. The click listener goes on the
            // whole ad area, not just the image.
            AdvertiseModel.Items item = contents.get(0).items;
            if (item.image != null) {
                new EventFileLoader().loadServiceImage(item.image, oneAdImageView);
            }

            final PageInfo pageInfo = PageInfo.getUrlInstance(item.inside_link, item.url);
            final int advId = contents.get(0).advertisement_id;
            adAreaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changePage(pageInfo, null, 102);
                    LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.ADVERTISEMENT_CLICK, null, ADV_CONTENT_ID, advId);
                    LogWorker.add(logEntity);
                }
            });

        }
    }

    /**
     * 各Rootに配備されるLOGINフラグを元にした起動時のLOGIN可否判断
     *
     * @return LOGIN判定（true：ログイン動作に入る）
     */
    public boolean checkStartupLogin() {

        // The checks run in order, and the first that starts a screen returns true: startup login,
        // terms re-agreement, then required profile. Each passes this activity's intent as the
        // next intent, so the started screen replaces this activity, which finishes.
        LoginAccount account = LoginAccount.getInstance(this, isPortal);

        // 起動時ログインが必要な場合はログイン処理に入る
        if (!getIntent().getBooleanExtra(INTENT_KEY_LOGIN_PASS, false) && account.isRequiredAtStartup()) {
            // Login is skipped when the intent carries INTENT_KEY_LOGIN_PASS as true. Back on the
            // login screen is offered only to event screens inside a portal app, and skipping
            // follows the account's startup setting.
            login(getIntent(), account.isEnabledSkipAtStartup(), !isPortal && ApplicationController.getInstance().isPortalApps(), false);
            return true;
        }

        if (checkTerms(getIntent(), false)) {
            // 利用規約再同意要求
            return true;
        }

        // プロフィール入力要求
        return checkRequiredProfile(getIntent(), false);
    }
    /**
     * Content-level check used by page changes, with Back allowed on the login screen. When no
     * login, terms or profile screen was needed, an event screen also checks the ticket lock. The
     * listener reaches only the login path.
     */
    public boolean checkLoginLock(int contentId, boolean nonLoginFinish, LoginResultListener loginResultListener) {
        boolean locked = checkLoginLock(contentId, true, nonLoginFinish, loginResultListener);
        if (!locked && !isPortal) {
            // チケットロック確認
            return checkTicketLock(contentId);
        }
        return locked;
    }

    /**
     * チケロック確認
     * @param contentId コンテンツID
     * @return true:ロックかかっている false:ロックがかかっていない
     */
    private boolean checkTicketLock(int contentId) {
        // Content stays open unless all of these hold: ticket limiting is enabled, this content
        // has an enabled rule, and the user's tickets fail that rule's ticket list, AND flag and
        // expiration setting. Only then does the lock screen start and the method return true.
        TicketLimitedEntity entity = new TicketLimitedWorker().get();
        // 以下のどれかを満たす場合、ロックがかかっていない
        if (entity == null ||
                !entity.enabled) {
            return false;
        }

        TicketLimitedEntity.Content content = entity.getContent(contentId);
        if(content == null || !content.enabled) {
            return false;
        }

        if(new PersonalTicketWorker().existsTicketIds(content.tickets, content.is_and, content.use_ticket_expiration)) {
            // 対象チケットを保持している場合、ロックがかかっていない
            return false;
        }

        // ロックがかかっている場合
        callTicketLockActivity(contentId, entity.content_id);
        return true;
    }

    /**
     * 引継ぎコード入力画面を起動
     * @param contentId リンク先のコンテンツID
     * @param ticketLimitedContentId 特定チケットロックの設定ID
     */
    private void callTicketLockActivity (int contentId, int ticketLimitedContentId) {
        // Passes this activity's own intent as EXTRA_INTENT, together with the target content id,
        // the log page and the ticket-limit setting id. It uses MODAL_REQUEST_CODE, so its result
        // gets no special handling in onActivityResult.
        final Intent intent = new Intent(getApplication(), EventTicketLockActivity.class);
        intent.putExtra(INTENT_KEY_ROOT_CONTENT_ID, contentId);
        intent.putExtra(Intent.EXTRA_INTENT, getIntent());
        intent.putExtra("INTENT_KEY_PAGE", LogEntity.PAGE.TICKET_LIMITED);
        intent.putExtra("INTENT_KEY_SETTING_CONTENT_ID", ticketLimitedContentId);
        startActivityForResult(intent, MODAL_REQUEST_CODE);
    }

    /**
     * Only content the account marks as locked is checked. A logged-out user gets the login
     * screen, with the listener for the retry. A logged-in user may still be sent to terms
     * re-agreement or the required profile, in that order. All three screens start for result,
     * because no next intent is passed.
     */
    public boolean checkLoginLock(int contentId, boolean enableBack, boolean nonLoginFinish, LoginResultListener loginResultListener) {
        LoginAccount account = LoginAccount.getInstance(this, isPortal);

        // ログインロック確認
        if (account.isLockContent(contentId)) {
            if (!account.isLoggedIn()) {
                login(null, false, enableBack, nonLoginFinish, loginResultListener);
                return true;
            }
            else if (checkTerms(null, nonLoginFinish)) {
                // 利用規約再同意要求
                return true;
            }
            else if (checkRequiredProfile(null, nonLoginFinish)) {
                // プロフィール入力要求
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * 指定LOGIN画面表示
     *
     * @param nextIntent 次の遷移処理
     * @param canSkip スキップ可否判定
     * @param nonLoginFinish 戻るボタンが押されたときに未ログインでFINISHとするフラグ
     */
    public void login(final Intent nextIntent, boolean canSkip, boolean canBack, boolean nonLoginFinish) {
        // Overload without a retry listener, as used at startup.
        login(nextIntent, canSkip, canBack, nonLoginFinish, null);
    }
    public void login(final Intent nextIntent, boolean canSkip, boolean canBack, boolean nonLoginFinish, LoginResultListener loginResultListener) {
        // Stores nonLoginFinish and replaces any listener left from an earlier request, even with
        // null.
        this.nonLoginFinish = nonLoginFinish;
        this.loginResultListener = loginResultListener;
        Intent intent = new Intent(getApplication(), LoginActivity.class);

        PageInfo pageInfo;
        // The portal flag goes both into an extra and into the page type, so LoginActivity opens
        // the portal or event login page. The skip and back permissions travel inside the page
        // info.
        if (isPortal) {
            intent.putExtra(INTENT_KEY_IS_PORTAL, true);
            pageInfo = new PortalLoginPageInfo(PortalLoginPageInfo.LoginPageType.Login, canSkip, canBack);
        }
        else {
            intent.putExtra(INTENT_KEY_IS_PORTAL, false);
            pageInfo = new LoginPageInfo(LoginPageInfo.LoginPageType.Login, canSkip, canBack);
        }
        intent.putExtra(INTENT_KEY_ROOT_MODULE_ID, pageInfo.moduleId);
        intent.putExtra(INTENT_KEY_ROOT_CONTENT_ID, pageInfo.contentId);
        intent.putExtra(INTENT_KEY_LINK_INFO, pageInfo);
        intent.putExtra(Intent.EXTRA_INTENT, nextIntent);
        // Without a next intent, the login screen returns here through onActivityResult with
        // REQUEST_CODE_LOGIN. With one, this activity finishes and the next intent travels with
        // the login screen as EXTRA_INTENT.
        if (nextIntent == null) {
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
        else {
            startActivity(intent);
            finish();
        }
    }
    /**
     * LOGINResultActivity処理
     *
     * @param resultCode 呼び出し先結果
     * @param data インテントデータ
     */
    protected void onLoginResult(int resultCode, Intent data) {

        // ログインが完了しなかったとき
        if (resultCode != RESULT_OK &&
                nonLoginFinish) { // LOGIN画面に遷移時、戻るボタンが押されたときにFINISHとするフラグ
            // Example: a lock check called with nonLoginFinish true, where the user backs out (not
            // RESULT_OK), finishes this activity. Otherwise the flag is cleared and, only when a
            // listener is waiting, the outcome is stored for onResume to deliver.
            finish();
        }
        else {
            nonLoginFinish = false;
            if (loginResultListener != null) {
                loginResult = (resultCode == RESULT_OK);
            }
        }
    }


    /**
     * 再ログインメソッド
     * Firebaseに再サインインし、言語APIの送信後にスプラッシュ画面へ遷移する
     */
    public void reLogin() {
        // Covers the screen with the progress lock, then signs out of Firebase and in again. On
        // success, the language API is sent for the first configured language; its success marks
        // the language API as required and restarts through moveSplash. Any failure only removes
        // the progress and leaves the user on this screen.
        setFullScreenProgressVisible(true);
        Firebase.signOut();
        Firebase.signIn(new Firebase.SignInListener() {
            @Override
            public void onSuccess(String fbToken) {
                setFullScreenProgressVisible(false);
                DebugLog.d(TAG, "Firebase sign-in");

                if (isPortal) {
                    EVLanguage l = EVLanguage.getFirstPortalLanguage(BaseActivity.this);
                    new PortalLanguageApi(l.code, new PortalLanguageApi.PortalLanguageApiListener() {
                        @Override
                        public void onSuccess(int userId, String userUuid, String contentUpdatedAt) {
                            DebugLog.d(TAG, "PortalLanguageApi success");
                            EVPreference.putLanguageApiRequired(BaseActivity.this, true);
                            moveSplash();
                        }
                        @Override
                        public void onFailed() {
                            DebugLog.e(TAG, "PortalLanguageApi failed");
                            setFullScreenProgressVisible(false);
                        }
                    }).send();
                } else {
                    EVLanguage l = EVLanguage.getFirstLanguage(BaseActivity.this);
                    new EventLanguageApi(l.code, new EventLanguageApi.EventLanguageApiListener() {
                        @Override
                        public void onSuccess(int userId, String userUuid, String contentUpdatedAt) {
                            DebugLog.d(TAG, "EventLanguageApi success");
                            EVPreference.putLanguageApiRequired(BaseActivity.this, true);
                            moveSplash();
                        }
                        @Override
                        public void onFailed() {
                            DebugLog.e(TAG, "EventLanguageApi failed");
                            setFullScreenProgressVisible(false);
                        }
                    }).send();
                }
            }

            @Override
            public void onFail() {
                DebugLog.e(TAG, "Firebase sign-in failed");
                setFullScreenProgressVisible(false);
            }
        });
    }


    /** 画面のスリープ状態制御
     */
    public void keepScreen(boolean keep) {
        DebugLog.d(TAG, "keep screen : " + keep);
        // FLAG_KEEP_SCREEN_ON on the window keeps the display awake while this activity is
        // visible; clearing it restores the normal timeout.
        if (keep) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    /**
     * 画面遷移の多重起動を制御する
     * 前回の画面遷移から一定時間内の場合はtrueを返却する
     *
     * @return true:多重起動のため遷移しない false:遷移可能（遷移時間を更新）
     */
    private boolean checkMultipleActivation() {
        // Example with an interval of T milliseconds from
        // R.integer.multiple_activation_control_time: a call at time t stamps t and returns false.
        // A call before t + T returns true without restamping, so repeated taps do not push the
        // window forward. The first call at or after t + T passes and restamps.
        if(changePageTime + getResources().getInteger(R.integer.multiple_activation_control_time) >
                System.currentTimeMillis()){
            // ホーム遷移、画面遷移(ダブルタップ)の多重起動制御
            return true;
        }
        changePageTime = System.currentTimeMillis();
        return false;
    }

    /**
     * 利用規約同意要求
     *
     * @param nonLoginFinish 戻るボタンが押されたときに未ログインでFINISHとするフラグ
     * @return LOGIN判定（true：ログイン動作に入る）
     */
    public boolean checkTerms(final Intent nextIntent, boolean nonLoginFinish) {
        // Shows the terms re-agreement screen only when the account says terms must be shown;
        // otherwise returns false with no side effect.
        if (!LoginAccount.getInstance(this, isPortal).isShowTerms()) {
            return false;
        }

        startTermsActivity(nextIntent, nonLoginFinish);
        return true;
    }

    /**
     * 利用規約再同意画面へ移動
     *
     * @param nonLoginFinish 戻るボタンが押されたときに未ログインでFINISHとするフラグ
     */
    public void startTermsActivity(Intent nextIntent, boolean nonLoginFinish) {
        // Same launch pattern as login: the page info selects the portal or event re-agreement
        // page. The result returns under REQUEST_CODE_LOGIN unless a next intent makes this
        // activity hand over and finish. loginResultListener is left as it was.
        this.nonLoginFinish = nonLoginFinish;
        Intent intent = new Intent(getApplication(), LoginActivity.class);

        PageInfo pageInfo;
        if (isPortal) {
            intent.putExtra(INTENT_KEY_IS_PORTAL, true);
            pageInfo = new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.RE_AGREE);
        }
        else {
            intent.putExtra(INTENT_KEY_IS_PORTAL, false);
            pageInfo = new TermsPageInfo(TermsPageInfo.TermsPageType.RE_AGREE);
        }
        intent.putExtra(INTENT_KEY_ROOT_MODULE_ID, pageInfo.moduleId);
        intent.putExtra(INTENT_KEY_ROOT_CONTENT_ID, pageInfo.contentId);
        intent.putExtra(INTENT_KEY_LINK_INFO, pageInfo);
        intent.putExtra(Intent.EXTRA_INTENT, nextIntent);
        if (nextIntent == null) {
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
        else {
            startActivity(intent);
            finish();
        }
    }


    /**
     * プロフィール入力が必須かつ未入力時のプロフィール入力画面の表示
     *
     * @param nonLoginFinish 戻るボタンが押されたときに未ログインでFINISHとするフラグ
     * @return 必須プロフィール入力を出力した場合：true そうでない場合：false
     */
    public boolean checkRequiredProfile(Intent nextIntent, boolean nonLoginFinish) {
        // The profile screen is considered only when all of these hold: the stored content modules
        // include the id checked here (22 in the portal, 49 for events), the user is logged in,
        // and the account reports a required profile.
        if(isPortal){
            if (!new PortalContentModulesWorker().isExistModule(22)) {
                // プロフィールモジュールが無い場合
                return false;
            }
        }else {
            if (!new ContentModulesWorker().isExistModule(49)) {
                // プロフィールモジュールが無い場合
                return false;
            }
        }

        LoginAccount accountPref = LoginAccount.getInstance(this, isPortal);
        if (!accountPref.isLoggedIn()) {
            // ゲストユーザーのとき
            return false;
        }

        if (accountPref.isProfileRequired()) {
            // 必須プロフィール入力画面へ移動
            startProfileActivity(nextIntent, nonLoginFinish, true);
            return true;
        }

        return false;
    }

    /**
     * プロフィール入力画面へ移動
     *
     * @param nonLoginFinish 戻るボタンが押されたときに未ログインでFINISHとするフラグ
     */
    public void startProfileActivity(Intent nextIntent, boolean nonLoginFinish, boolean sendProfileMail) {
        // sendProfileMail reaches only the event profile page; the portal page info is built
        // without it.
        this.nonLoginFinish = nonLoginFinish;
        Intent intent = new Intent(getApplication(), LoginActivity.class);

        PageInfo pageInfo;
        if (isPortal) {
            intent.putExtra(INTENT_KEY_IS_PORTAL, true);
            pageInfo = new PortalProfilePageInfo(true);
        }
        else {
            intent.putExtra(INTENT_KEY_IS_PORTAL, false);
            pageInfo = new ProfilePageInfo(true, sendProfileMail);
        }
        intent.putExtra(INTENT_KEY_ROOT_MODULE_ID, pageInfo.moduleId);
        intent.putExtra(INTENT_KEY_ROOT_CONTENT_ID, pageInfo.contentId);
        intent.putExtra(INTENT_KEY_LINK_INFO, pageInfo);
        intent.putExtra(Intent.EXTRA_INTENT, nextIntent);
        if (nextIntent == null) {
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
        else {
            startActivity(intent);
            finish();
        }
    }

    /**
     * Codes the profile screens and other callers pass to startActivityForResult. Only
     * REQUEST_CODE_LOGIN and RESULT_CODE_MOVE_SPLASH are checked in this class's onActivityResult.
     */
    public static final int REQUEST_CODE_PROFILE_MEDIA_FILE = 500; // プロフィール画面 画像 ファイル
    public static final int REQUEST_CODE_PROFILE_CAMERA_FILE = 600; // プロフイール画面 写真撮影専用

    public static final int REQUEST_CODE_CREATE_FILE = 300;
    public static final int REQUEST_CODE_LOGIN = 200;

    /**
     * 前画面へ戻る際のActivity返却値
     */
    public static final int RESULT_CODE_MOVE_SPLASH = 100;

    public static final int REQUEST_CODE_LOCATION_CHECK_SETTINGS = 400; //位置情報確認画面


    /**
     * Shared by the event and portal modals and the ticket lock screen. Results under this code go
     * to a registered ResultListener if there is one, and otherwise to super.
     */
    public static final int MODAL_REQUEST_CODE = 1;

    public static Intent makeIntent(Map<String, String> map) {return null;}
    public static Map<String, String> makeQuery(Object dataModel) {return null;}

    /**
     * チャット遷移
     * サブクラスで実装する
     *
     * @param pageInfo
     */
    protected void moveChat(PageInfo pageInfo){
    }


    //region 結果リスナー付きActivity呼び出し
    public interface ResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
    private final int BASE_ACTIVITY_REQUEST_CODE = 54321;
    private final String BASE_ACTIVITY_FINISH_DATA_URL = "base_activity_finish_data_url";
    private final String BASE_ACTIVITY_FINISH_DATA_ANIMATED = "base_activity_finish_data_animated";
    private final int BASE_ACTIVITY_RESULT_BACK_TO_ROOT = 98765;
    private Map<Integer, ResultListener> resultListenerList = new HashMap<>();
    /**
     * remove makes each registration one-shot: the listener receives the first result for its
     * request code and is then gone. Codes without a listener return false, so onActivityResult
     * falls back to super.
     */
    private boolean onActivityResultWithListener(int requestCode, int resultCode, Intent data) {
        ResultListener listener = resultListenerList.remove(requestCode);
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
            return true;
        }
        return false;
    }
    public void startActivityForResultWithListener(Intent intent, int requestCode, ResultListener listener) {
        // Registers before launching, so the result always finds the listener. A second
        // registration for the same code replaces the first.
        resultListenerList.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }
    public void setStartActivityForResultWithListener(int requestCode, ResultListener listener) {
        // Registers a listener without launching anything, for a launch made elsewhere with the
        // same request code.
        resultListenerList.remove(requestCode);
        resultListenerList.put(requestCode, listener);
    }
    //endregion


    //region プログレス関連
    public interface ProgressListener {
        void onCancel();
    }
    public void showProgress(int current, int max, final ProgressListener listener) {
        View progressLayout = findViewById(R.id.progress_layout);
        ProgressBar progressbar = findViewById(R.id.progressbar);
        View progressClose = findViewById(R.id.progress_close);
        if (progressLayout != null && progressbar != null) {
            // Disables the back key and makes the overlay swallow clicks while the bar is shown.
            // The close button only calls the listener's onCancel; hideProgress must still be
            // called to remove the overlay and re-enable Back.
            setDisableBackKey(true);
            progressLayout.setVisibility(View.VISIBLE);
            progressLayout.setOnClickListener(
                    new View.OnClickListener(){
                        @Override
                        public void onClick(View p1) {}
                    }
            );
            progressbar.setProgress(current);
            progressbar.setMax(max);
            progressClose.setOnClickListener(
                    new View.OnClickListener(){
                        @Override
                        public void onClick(View p1) {
                            if (listener != null) {
                                listener.onCancel();
                            }
                        }
                    }
            );
        }
    }
    public void hideProgress() {
        // Re-enables Back even when the layout has no progress view.
        setDisableBackKey(false);
        View progressLayout = findViewById(R.id.progress_layout);
        if (progressLayout == null) {
            return;
        }
        progressLayout.setVisibility(View.GONE);
    }

    public void updateProgress(int current) {
        ProgressBar progressbar = findViewById(R.id.progressbar);
        if (progressbar == null) {
            return;
        }
        // Animated update; does nothing if the layout lacks the bar.
        progressbar.setProgress(current, true);
    }
    //endregion プログレス

    //region  ログイン処理
    public  boolean isShowLoginPage() {
        LoginAccount account = LoginAccount.getInstance(this, isPortal);
        // Same startup test as checkStartupLogin, but it starts no screen.
        return (!getIntent().getBooleanExtra(INTENT_KEY_LOGIN_PASS, false) && account.isRequiredAtStartup());
    }
    //endregion  ログイン処理

    public void displaySimpleDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        builder.setCancelable(false)
                .setPositiveButton(R.string.common_ok, (dialog, id) -> {});

        // Back is disabled while the dialog is up and re-enabled by the dismiss listener, which
        // the OK button triggers. The dialog itself cannot be cancelled by Back or by touching
        // outside.
        builder.setOnDismissListener(dialog -> setDisableBackKey(false));

        setDisableBackKey(true);
        builder.show();
    }
}
