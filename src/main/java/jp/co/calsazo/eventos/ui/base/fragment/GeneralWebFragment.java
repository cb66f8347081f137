/*
 * Shows web content in a WebView and connects the page to the app. The content is either an
 * external URL, with an optional share button, or stored HTML looked up by content id. onCreate
 * reads the arguments that newInstance stores, and initView configures and loads the WebView.
 * GeneralWebViewClient routes each navigation: the custom scheme goes to nativeCall, mail, phone,
 * map, deep-link and other-scheme links leave the WebView, and anything else loads in place.
 * GeneralWebChromeClient handles titles, media and location permission prompts, fullscreen video,
 * popup windows and file choosers. Back handling is split between WebView history and the fragment
 * stack through updateBackButton and smartGoBack, which are recomputed one second after load
 * events.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.WebLinkAdditionalParameters;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.manager.UseMediaManager;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.common.util.UrlUtil;
import jp.co.calsazo.eventos.common.util.UserAgentUtil;
import jp.co.calsazo.eventos.common.util.WebViewUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileDataEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.event.worker.GeneralWebWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalProfileWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.model.GeneralWebModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * WebViewを使用して汎用的なHTML表示を提供するFragment
 * 外部URLの読み込みをメインにする（MediaURLにも対応）
 */
public class GeneralWebFragment extends ContentsBaseFragment {

    /**
     * Used as the log tag when initView logs stored HTML bodies.
     */
    public static final String TAG = GeneralWebFragment.class.getSimpleName();

    // jsのウェブサイトに渡すURLスキーム
    private static final String JAVASCRIPT_SCHEME = "javascript:";
    private static final String NATIVE_SCHEME = "eventos-application";

    /**
     * Bundle keys read in onCreate. newInstance writes only IS_URL, URL, IS_SHARE and MODEL, so
     * the remaining keys fall back to their onCreate defaults unless a caller adds them to the
     * arguments.
     */
    public static final String ARGS_KEY_IS_URL = "ARGS_KEY_IS_URL";
    public static final String ARGS_KEY_URL = "ARGS_KEY_URL";
    public static final String ARGS_KEY_IS_SHARE = "ARGS_KEY_IS_SHARE";
    public static final String ARGS_KEY_IS_HISTORY_BUTTON_ENABLE = "ARGS_KEY_IS_HISTORY_BUTTON_ENABLE";
    public static final String ARGS_KEY_CSS = "ARGS_KEY_CSS"; // ページに注入するCSS
    public static final String ARGS_KEY_PAGE = "ARGS_KEY_PAGE"; // どのページでこのFragmentが使用されたかという情報
    public static final String ARGS_KEY_TITLE = "ARGS_KEY_TITLE";
    public static final String ARGS_KEY_MODEL = "ARGS_KEY_MODEL";
    public static final String ARGS_KEY_IS_CLOSE_BUTTON_VISIBLITY = "ARGS_KEY_IS_CLOSE_BUTTON_VISIBLITY";
    public static final String ARGS_KEY_IS_FIXED_TITLE = "ARGS_KEY_IS_FIXED_TITLE";
    /**
     * Message "what" handled by MainHandler to hide the history arrows.
     */
    private static final int MSG_HISTORY_BUTTON_HIDE = 1000;
    /**
     * Delay in milliseconds (3000) between the last showHistoryButton call and the hide message.
     */
    private static final int MSG_HISTORY_BUTTON_HIDE_TIME = 3 * 1000;

    /**
     * 外部URLを読み込むパターンで使用する
     * @param url 読み込み先
     * @param isShare 共有ボタンを表示するかどうか
     * @return Fragment
     */
    public static GeneralWebFragment newUrlInstance(final String url, final boolean isShare) {
        // URL mode: contentId is passed as -1 and is not stored, because newInstance writes the
        // content id only in content mode.
        return newInstance(true, url, isShare, -1, null);
    }

    /**
     * 開催している展示会内のコンテンツを読み込むパターンで使用する
     * @param contentId 読み込みコンテンツのID
     * @return Fragment
     */
    public static GeneralWebFragment newContentInstance(final int contentId) {
        // Content mode: no URL is stored and the model stays null, so onCreate loads the model
        // from GeneralWebWorker by this id.
        return newInstance(false, null, false, contentId, null);
    }

    /**
     * Writes URL and share flag only for URL mode. Content mode stores the id under the literal
     * key "content_id", which onCreate reads back, and forces sharing off. The model is written
     * only when non-null, so an absent model reads back as null and triggers the database lookup.
     */
    protected static GeneralWebFragment newInstance(
            final boolean isUrl, final String url, final boolean isShare, final int contentId, GeneralWebModel model) {
        final GeneralWebFragment fragment = new GeneralWebFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGS_KEY_IS_URL, isUrl);
        if (isUrl) {
            bundle.putString(ARGS_KEY_URL, url);
            bundle.putBoolean(ARGS_KEY_IS_SHARE, isShare);
        } else {
            bundle.putInt("content_id", contentId);
            bundle.putBoolean(ARGS_KEY_IS_SHARE, false); // 共有は不要
        }
        if(model!=null) {
            bundle.putSerializable(ARGS_KEY_MODEL, model);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    protected boolean isShare; // 共有機能を表示するかどうか
    protected boolean isUrl; // 外部URLとしてロードするかどうか
    /**
     * Set in onCreate when UrlUtil classifies the argument URL as a media URL; the URL is then
     * rewritten with UrlUtil.useMediaUrl.
     */
    protected boolean isUseMedia;
    /**
     * Copied from the hosting BaseActivity. It selects portal or event variants of workers, page
     * infos, login and URL parameter handling throughout the class.
     */
    protected boolean isPortal;
    protected String url; // ロードするURL
    protected GeneralWebModel model;
    protected String title = null;
    /**
     * Inserted as-is inside a single-quoted JavaScript string by injectCustomCss, so its text
     * becomes part of that script literal.
     */
    protected String cssOverWrite;
    /**
     * When true, onReceivedTitle leaves the title bar alone, so a title from the arguments or the
     * model is not replaced by the page's own title.
     */
    protected boolean isFixedTitle = false;
    protected boolean closeButtonVisiblity = true;
    protected HistoryButtonController historyBtnCtl;
    protected LogEntity.PAGE page = LogEntity.PAGE.NULL;
    /**
     * Raised by onReceivedError for main-frame failures only, and reset in onPageStarted.
     * onPageFinished reads it to decide whether the error overlay is shown or hidden.
     */
    private boolean pageLoadError = false;

    private WebView webView;
    protected RelativeLayout progress;
    protected boolean historyBtnEnable = true;
    /**
     * Becomes true once updateHistoryButton finds back history. From then on, touches on the
     * WebView re-show the arrows.
     */
    protected boolean is_visible = false;
    protected int detailId;
    private View errorView = null;
    private View requestPermissionView;
    /**
     * Set when the URL first needs a profile page. onResume then clears it and loads the URL, so
     * the page loads after the user returns from the profile screen.
     */
    private boolean openedProfile = false;
    /**
     * Posts the delayed hide message for the history arrows through a weak reference to this
     * fragment.
     */
    private MainHandler handler = new MainHandler(this);
    /**
     * customView and decorView are both set while a page video is fullscreen. startFullscreen
     * refuses to start a second time while either is set.
     */
    private View customView = null;
    private FrameLayout decorView = null;
    /**
     * Path fragment that smartGoBack uses to treat consecutive live chat history entries as one
     * step.
     */
    private static final String LIVE_CHAT_PATH_PATTERN = "/module/live_chat/";

    private static final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Answer cached after the first location prompt. With the checked flag set, later prompts from
     * any origin reuse it without asking the system again for the fragment's lifetime.
     */
    private boolean geolocationPermission = false;
    private boolean geolocationPermissionChecked = false;

    /**
     * Back-forward index that the top fragment treats as its starting page. It stays -1 until
     * updateHistoryButton or a user navigation sets it, and only entries past it are walked back
     * inside the WebView.
     */
    private int initialHistoryIndex = -1; // topFragment使用時の初期履歴Index
    /**
     * True once a navigation in the top fragment happened within one second of a touch.
     * updateBackButton clears it when history is back at the baseline.
     */
    private boolean topFragmentUserNavigated = false;
    /**
     * Uptime in milliseconds of the last ACTION_DOWN on the WebView, used to tell taps from
     * script-driven navigations.
     */
    private long lastUserTouchTime = 0;

    /**
     * Latest flag reported by addEventosWebParameter. While true, shouldOverrideUrlLoading stops
     * rewriting eventos web links and lets them load normally.
     */
    private boolean isEventosWeb = false;

    /**
     * Pending file chooser callback. It is answered either by onActivityResult or with null when a
     * newer chooser replaces it, and then cleared.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Replaced on each page permission request; the app-setting button uses the most recent one
     * and does nothing before the first request.
     */
    private UseMediaManager useMediaManager;

    /**
     * Window soft input mode saved in onResume and restored in onPause; null means there is
     * nothing to restore.
     */
    private Integer originalSoftInputMode = null;

    @Override
    protected LogEntity.PAGE getPage() {
        return page;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Selects how the root title bar is shown through the base fragment.
        setDisableRootTitlebar(VisibleRootTitleMode.VISIBLE);

        Bundle bundle = getArguments();
        isUrl = bundle.getBoolean(ARGS_KEY_IS_URL, false);
        isShare = bundle.getBoolean(ARGS_KEY_IS_SHARE, false);
        historyBtnEnable = bundle.getBoolean(ARGS_KEY_IS_HISTORY_BUTTON_ENABLE, true);
        historyBtnEnable = false;
        cssOverWrite = bundle.getString(ARGS_KEY_CSS);

        // Taken only if it is a LogEntity.PAGE; any other value leaves page at NULL, which getPage
        // reports.
        Serializable page = bundle.getSerializable(ARGS_KEY_PAGE);
        if (page instanceof LogEntity.PAGE) {
            this.page = (LogEntity.PAGE) page;
        }

        // isPortal must be resolved before the URL branch below, because replaceByEventosParam and
        // the model lookup depend on it.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            isPortal = activity.isPortal;
        } else {
            isPortal = false;
        }

        title = bundle.getString(ARGS_KEY_TITLE, null);
        model = (GeneralWebModel) bundle.getSerializable(ARGS_KEY_MODEL);
        isFixedTitle = bundle.getBoolean(ARGS_KEY_IS_FIXED_TITLE, false);

        if (isUrl) {
            url = bundle.getString(ARGS_KEY_URL);

            // Media detection runs on the raw argument URL. Only after any media rewrite is the
            // eventos parameter substitution applied to the result.
            isUseMedia = UrlUtil.isUseMediaUrl(url);
            if (isUseMedia)
                url = UrlUtil.useMediaUrl(url);
            url = StringUtil.replaceByEventosParam(url, isPortal);
        } else {
            // The database is queried only when no model came in the arguments. If the lookup
            // yields null, initView loads nothing for content mode.
            if (model == null) {
                final int contentId = bundle.getInt("content_id");
                if (isPortal)
                    model = new GeneralWebWorker().getById(contentId);
                else
                    model = new GeneralWebWorker().getById(contentId);
            }
        }

        // Read without a default, so an absent key yields false and onCreateView hides the close
        // button, overriding the field's initial true.
        closeButtonVisiblity = bundle.getBoolean(ARGS_KEY_IS_CLOSE_BUTTON_VISIBLITY);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view supplies contentsArea, the error overlay, the permission view and the
        // title bar used below.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Close buttonを消す
        if (closeButtonVisiblity == false)
            getTitleBar().setCloseButtonVisible(false);

        // progress is looked up here, before initView, because loadUrlImpl shows it as soon as a
        // load starts.
        View contentView = inflater.inflate(R.layout.content_general_web, null);
        progress = contentView.findViewById(R.id.progress);
        contentsArea.addView(contentView);

        errorView = view.findViewById(R.id.errorView);
        requestPermissionView = view.findViewById(R.id.request_permission_view);

        ((Button) view.findViewById(R.id.app_setting_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useMediaManager != null) {
                    useMediaManager.showAppSetting();
                }
            }
        });

        // The share icon is tinted with the theme's header text colour and placed on the right of
        // the title bar; pressing it shares the URL.
        if (isShare) {
            // 共有ボタンを表示する
            final View shareView = inflater.inflate(isPortal ? R.layout.view_portal_title_bar_share : R.layout.view_title_bar_share, null);
            final ImageButton shareButton = shareView.findViewById(R.id.share_icon);
            shareButton.setColorFilter(getThemeColor().header.text);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share();
                }
            });

            getTitleBar().addRightItem(shareView);
        }

        // Called after the content layout is attached, since initView looks up the WebView, arrows
        // and retry button inside the view.
        initView(view);
        // Starts hidden; updateBackButton later enables or hides it from the WebView history.
        getTitleBar().setBackButtonVisible(false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Saves the current mode, clears only the adjust bits and sets ADJUST_RESIZE so
                // the keyboard shrinks the WebView. Other bits are kept: & binds tighter than |,
                // so ADJUST_PAN with STATE_HIDDEN becomes ADJUST_RESIZE with STATE_HIDDEN.
                this.originalSoftInputMode = window.getAttributes().softInputMode;
                window.setSoftInputMode(this.originalSoftInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        // Re-applies immersive flags if a fullscreen video is still showing after the fragment
        // comes back.
        setSystemUi();
        // Before onCreateView has run there is no WebView to resume.
        if (webView == null) return;

        webView.onResume();

        // Returning from the profile page opened by initView triggers the deferred first load.
        if (openedProfile) {
            openedProfile = false;
            loadUrl();
        }

        // Lets the page react to the app coming to the foreground, then re-evaluates back
        // navigation for the current history.
        toJavascriptEnterForeground();
        updateBackButton(webView);
    }

    @Override
    public void onPause() {
        super.onPause();

        Activity activity = getActivity();
        // Restores only a mode saved in onResume and then clears it, so repeated pauses do not
        // re-apply a stale value.
        if (activity != null && originalSoftInputMode != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(originalSoftInputMode);
                originalSoftInputMode = null;
            }
        }

        if (webView != null) webView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any fullscreen video view and resets orientation before the WebView is
        // destroyed.
        stopFullscreen();
        if( webView != null){
            webView.destroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with this request code go to the file chooser callback. The callback is
        // cleared so the next chooser does not see a stale pending one.
        if (requestCode == 10001) {
            WebViewUtil.onActivityResultRequestFileChooser(requestCode, resultCode, data, filePathCallback);
            filePathCallback = null;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shares this.url as plain text through a system chooser. That is the URL as rewritten in
     * onCreate, without the parameters added at load time.
     */
    protected void share() {
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(getActivity());
        builder.setChooserTitle("");
        builder.setText(url);
        builder.setType("text/plain");
        builder.startChooser();
    }

    protected void initView(View view) {
        webView = view.findViewById(R.id.webview);

        // Cookies, including third-party ones for this WebView, are accepted. They are flushed to
        // storage in onPageFinished.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Drops the cache, disk files included, each time the view is created, so every fragment
        // starts with fresh resources.
        webView.clearCache(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false); //自動再生
        webView.getSettings().setGeolocationEnabled(true);
        // With multiple windows enabled, window.open and target=_blank reach onCreateWindow
        // instead of loading in this WebView.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setUserAgentString(UserAgentUtil.get());
        webView.setWebViewClient(new GeneralWebViewClient());
        webView.setWebChromeClient(new GeneralWebChromeClient());

        // URL mode. If the link needs a profile, the profile page opens first and the load waits
        // for onResume; otherwise the URL loads now.
        if(isUrl) {
            final boolean needProfile = WebLinkAdditionalParameters.needProfile(url, isPortal);
            if (needProfile) {
                openedProfile = true;
                if (isPortal)
                    portalPageChange(new PortalProfilePageInfo(true), 102);
                else
                    pageChange(new ProfilePageInfo(true), 102);
            } else {
                loadUrl();
            }
        } else {
            // Content mode. The model title is used only when the arguments gave none, and it is
            // fixed so the HTML's own title cannot replace it.
            if(model!=null){

                // タイトルを設定する
                if( this.title == null ){
                    this.title = model.contentTitle;
                    this.isFixedTitle = true;
                }

                if( model.htmlBody != null ){
                    Log.d(TAG,model.htmlBody);
                    // The body is prefixed with an XML declaration and loaded with the service
                    // root as base URL, so relative links resolve against the service. The base64
                    // copy, built from the platform default charset bytes, is used only if
                    // loadDataWithBaseURL throws.
                    String htmlStr = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + model.htmlBody;
                    // HTMLをロードする。失敗した場合はbase64でロードする
                    String base64 = Base64.encodeToString( htmlStr.getBytes(), Base64.DEFAULT );
                    try {
                        webView.loadDataWithBaseURL(URLBuilder.getServiceUrl("/"), htmlStr, "text/html", "UTF-8", null);
                    }catch (Exception e){
                        webView.loadData(base64,"text/html; charset=UTF-8","base64");
                    }
                }
            }
        }

        if (this.title != null)
            getTitleBar().setTitle(title);

        // Records the time of each finger-down for the one-second user-navigation window, and may
        // re-show the arrows. Returning false leaves scrolling and clicks to the WebView.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastUserTouchTime = SystemClock.uptimeMillis();
                }
                if (is_visible && historyBtnEnable) {
                    showHistoryButton();
                }
                return false;
            }
        });

        // Arrow taps move through WebView history and then refresh buttons one second later, once
        // the history index has changed.
        historyBtnCtl = new HistoryButtonController(view.findViewById(R.id.arrow_base), new HistoryButtonListener() {
            @Override
            public void onClickHistoryBack() {
                webView.goBack();
                updateHistoryButtonDelayed();
            }

            @Override
            public void onClickHistoryNext() {
                webView.goForward();
                updateHistoryButtonDelayed();
            }
        });
        // Arrows start hidden and disabled until updateHistoryButton finds history.
        historyBtnCtl.init();

        // Reloads the current page; a successful reload clears the error flag in onPageStarted and
        // hides the overlay three seconds after it finishes.
        Button retryButton = (Button) view.findViewById(R.id.retryButton);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
    }

    private void loadUrl() {
        loadUrlImpl();
    }

    /**
     * Adds the app's link parameters, then asks addEventosWebParameter asynchronously for the
     * final URL. The load happens in its callback with the request headers. The local url shadows
     * the field, so the field keeps the unmodified URL and later reloads start from it.
     */
    private void loadUrlImpl() {
        progress.setVisibility(View.VISIBLE);
        final String url = WebLinkAdditionalParameters.addParameter(this.url, isPortal);
        WebLinkAdditionalParameters.addEventosWebParameter(getContext(), url, isPortal, false, new WebLinkAdditionalParameters.AddEventosWebParameterListener() {
            @Override
            public void complete(String url, boolean isEventosWeb) {
                GeneralWebFragment.this.isEventosWeb = isEventosWeb;
                webView.loadUrl(url, getRequestHeaders());
            }
        });
    }

    /**
     * Carries the stored Firebase id under "eventos-app-id". It goes only on loads this class
     * starts with loadUrl(url, headers), not on links the page follows by itself.
     */
    protected Map<String, String> getRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("eventos-app-id", EVPreference.getFirebaseId(ApplicationController.getInstance()));
        return headers;
    }

    /**
     * Tracks load progress and errors for the progress bar and error overlay, injects padding and
     * CSS after each page, and routes navigations to the app or out of the WebView.
     */
    public class GeneralWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(final WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progress.setVisibility(View.VISIBLE);
            updateHistoryButtonDelayed();
            // Cleared at each start so an earlier failure does not block the title or keep the
            // overlay on a new page.
            pageLoadError = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Persists cookies set by the page so they survive the process.
            CookieManager.getInstance().flush();
            progress.setVisibility(View.INVISIBLE);
            updateHistoryButtonDelayed();
            // ページロード完了時の処理
            // WebView下部に余白をつける
            view.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '20px'})();");

            // ユーザースタイルを適応する
            final String css = injectCustomCss();
            if ( css != null ) {
                view.loadUrl(css);
            }
            // The overlay is hidden after three seconds only if no main-frame error has been
            // flagged by then. A failed page shows it right away below.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!pageLoadError) {
                        hideErrorView();
                    }
                }
            }, 3000);

            if(pageLoadError){
                showErrorView();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Subresource failures such as images or scripts are ignored, so only a failed
            // document counts as a page error.
            if (request.isForMainFrame()){
                pageLoadError = true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // NATIVE呼び出しのための特別な処理
            // jsからの情報を受け取って、そのデータに応じて処理を行う
            // [eventos-application]://[action など]?[parms]
            Uri uri = request.getUrl();
            // Custom-scheme URLs never load; they run the matching native action and the
            // navigation is cancelled.
            if (uri.getScheme().equals(NATIVE_SCHEME)) {
                nativeCall(uri);
                return true;
            }

            final String url = request.getUrl().toString();

            // Checks run in order and the first match wins. Returning true cancels the WebView
            // load, and reaching the end returns false so the page loads in place.
            if (UrlUtil.isMailAddress(url)) {
                openMailer(url);
                return true;
            } else if (UrlUtil.isPhoneNumber(url)) {
                callPhone(url);
                return true;
            } else if (UrlUtil.isGoogleMap(url) && openGoogleMap(url)) {
                return true;
            } else if (isPortal && PortalPageInfo.isDeepLinkUrl(url)
                    || !isPortal && PageInfo.isDeepLinkUrl(url)) {
                openDeepLink(url);
                return true;
            } else if (UrlUtil.isUrlScheme(url)) {
                ((BaseActivity) getActivity()).openUrlExternal(url);
                return true;
            } else if (!isEventosWeb && WebLinkAdditionalParameters.isEventosWebUrl(url, isPortal)) {
                WebLinkAdditionalParameters.addEventosWebParameter(getContext(), url, isPortal, false, new WebLinkAdditionalParameters.AddEventosWebParameterListener() {
                    @Override
                    public void complete(String u, boolean isEventosWeb) {
                        GeneralWebFragment.this.isEventosWeb = isEventosWeb;
                        webView.loadUrl(u, getRequestHeaders());
                    }
                });
                return true;
            } else if (!isNotTopFragment() && SystemClock.uptimeMillis() - lastUserTouchTime < 1000) {
                topFragmentUserNavigated = true;
                if (initialHistoryIndex < 0) {
                    initialHistoryIndex = webView.copyBackForwardList().getCurrentIndex();
                }
            }

            return false;
        }

        /**
         * Builds a javascript: URL that appends a style element with the CSS text to the document
         * head, or returns null when no CSS was given.
         */
        private String injectCustomCss() {

            if ( cssOverWrite != null ) {

                String text = "var node =document.createElement(\"style\");";
                text += "node.type='text/css';";
                text += "node.innerHTML ='" + cssOverWrite + "';";
                text += "document.head.appendChild(node);";
                text = "javascript:(function extra(){" + text + "})();";
                return text;
            }

            return null;
        }

        /**
         * Opens the parsed page in the app. An unparseable link gives a null page and is ignored,
         * yet the navigation has already been consumed.
         */
        private void openDeepLink(String url) {
            if (isPortal) {
                PortalPageInfo pageInfo = PortalPageInfo.fromDeepLinkUrl(url);
                if (pageInfo != null) {
                    portalPageChange(pageInfo, 102);
                }
            } else {
                PageInfo pageInfo = PageInfo.fromDeepLinkUrl(url);
                if (pageInfo != null) {
                    pageChange(pageInfo, 102);
                }
            }
        }

        /**
         * Opens a mail app for the mailto link; with no handler installed, the link is dropped.
         */
        private void openMailer(String url) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No mail application is installed; the link is dropped.
            }
        }

        /**
         * ACTION_VIEW on the number opens a dialer with it filled in rather than placing the call.
         */
        private void callPhone(String url) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No dialer is available; the link is dropped.
            }
        }

        /**
         * Tries the Maps app first, then its Play Store page. After either launch the fragment
         * goes back, so the map link does not stay open in-app. Returns false only when neither
         * intent resolves.
         */
        private boolean openGoogleMap(String url) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.google.android.apps.maps");
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                startActivity(intent);
                goBack();
                return true;
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps"));
                intent.setPackage("com.android.vending");
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                    goBack();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Feeds page titles to the title bar, answers media and location permission prompts, runs
     * fullscreen video, handles popups and forwards file choosers.
     */
    public class GeneralWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A title is skipped when the current URL ends with it. For a URL ending in
            // "/index.html" and title "index.html" the title bar keeps its text.
            if (!isFixedTitle && !pageLoadError) {
                if (title == null) return;
                // URLそのものがタイトルになっている場合は設定しない
                if (view.getUrl() == null) getTitleBar().setTitle(title);
                else if (!view.getUrl().endsWith(title)) getTitleBar().setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Every progress step posts another history update one second later, so buttons follow
            // redirects during loading.
            updateHistoryButtonDelayed(view);
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // Each request builds a new UseMediaManager. The page gets all requested resources
            // when granted, or a denial, once the user answers.
            useMediaManager = new UseMediaManager(getActivity(), new UseMediaManager.PermissionResult() {
                @Override
                public void granted() {
                    request.grant(request.getResources());
                }

                @Override
                public void denied() {
                    request.deny();
                }
            });
            useMediaManager.requestPermission(request.getResources());
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The final false asks WebView not to remember the answer, so every prompt comes back
            // here and is served from the cached result.
            if (geolocationPermissionChecked) {
                callback.invoke(origin, geolocationPermission, false);
                return;
            }

            PermissionRequestManager.getInstance().requestPermissions(getActivity(), permissions, new PermissionRequestManager.OnRequestPermissionsResultListener() {
                @Override
                public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult result) {
                    geolocationPermissionChecked = true;
                    geolocationPermission = result.isGrantedPermissions(permissions);
                    callback.invoke(origin, geolocationPermission, false);
                }
            });
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            startFullscreen(view);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();

            stopFullscreen();
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Reads the href of the focused link into msg. If none is found, the hit-test extra is
            // used as the URL.
            Message msg = view.getHandler().obtainMessage();
            view.requestFocusNodeHref(msg);
            String url = msg.getData().getString("url");
            if (url == null) {
                WebView.HitTestResult result = view.getHitTestResult();
                url = result.getExtra();
            }

            // https targets open in the external browser and no window is created. Anything else
            // gets a throwaway WebView whose first navigation is sent to the external browser and
            // cancelled, so popup content does not render in-app.
            if (url != null && url.startsWith("https://")) {
                ((BaseActivity) getActivity()).openUrlExternal(url);
            } else {
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        Uri uri = request.getUrl();
                        if (uri != null) {
                            ((BaseActivity) getActivity()).openUrlExternal(uri.toString());
                        }
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
            return false;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A chooser still pending gets null, which tells its page the earlier pick was
            // cancelled, before the new callback is stored.
            if (GeneralWebFragment.this.filePathCallback != null) {
                GeneralWebFragment.this.filePathCallback.onReceiveValue(null);
            }

            GeneralWebFragment.this.filePathCallback = filePathCallback;
            // When WebViewUtil does not start a chooser, the callback is dropped and false tells
            // WebView it was not handled.
            if (!WebViewUtil.onShowFileChooserProcess(fileChooserParams, GeneralWebFragment.this)) {
                GeneralWebFragment.this.filePathCallback = null;
                return false;
            }

            return true;
        }
    }

    /**
     * Runs the action named by the URI host. A missing host, a detached fragment or an unknown
     * host does nothing.
     */
    private void nativeCall(Uri uri) {
        final String host = uri.getHost();


        if (host == null) {
            return;
        }

        final Context context = getContext();

        if (context == null) {
            return;
        }

        switch (host) {
            case "get_profile":
                fromJavascriptGetProfile(uri.getQueryParameter("key"));
                break;
            case "login":
                final String destinationUrl = uri.getQueryParameter("destination_url");
                if (!StringUtil.nullOrEmpty(destinationUrl)) {
                    fromJavascriptLogin(destinationUrl.startsWith("//") ? "https:" + destinationUrl : destinationUrl);
                }
                break;
            case "logout":
                fromJavascriptLogout();
                break;
            case "unsubscribe":
                fromJavascriptUnsubscribe();
                break;
        }
    }

    /**
     * Accepts a key only while the current page is an eventos web URL and the key equals the
     * digest StringUtil.getSha256 returns for a fixed string.
     */
    private boolean isValidKey(String key) {
        if (key == null || !WebLinkAdditionalParameters.isEventosWebUrl(webView.getUrl(), isPortal)) {
            return false;
        }

        String expectedKey = StringUtil.getSha256("PROFILE_SHARE_KEY_PLACEHOLDER");
        return key.equals(expectedKey);
    }

    private void fromJavascriptGetProfile(String key) {
        // A rejected key still answers with an empty array, so the page's setProfile callback runs
        // either way.
        if (!isValidKey(key)) {
            webView.loadUrl(JAVASCRIPT_SCHEME + String.format("setProfile('[]');"));
            return;
        }
        toJavascriptSetProfile();
    }

    /**
     * When logged out, a successful login sends the page to the destination with eventos
     * parameters via location.replace, so the login page leaves history. On cancel, or when
     * already logged in, the WebView goes back if it can, otherwise the fragment does.
     */
    private void fromJavascriptLogin(String destinationUrl) {
        LoginAccount loginAccount = LoginAccount.getInstance(getContext(), isPortal);
        if (!loginAccount.isLoggedIn()) {
            login(new BaseActivity.LoginResultListener() {
                @Override
                public void onLogin() {
                    WebLinkAdditionalParameters.addEventosWebParameter(getContext(), destinationUrl, isPortal, false, new WebLinkAdditionalParameters.AddEventosWebParameterListener() {
                        @Override
                        public void complete(String url, boolean isEventosWeb) {
                            GeneralWebFragment.this.isEventosWeb = isEventosWeb;
                            toJavascriptReplace(url);
                        }
                    });
                }

                @Override
                public void onCancel() {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        goBack();
                    }
                }
            });
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                goBack();
            }
        }
    }

    private void toJavascriptReplace(String url) {
        // The URL is placed inside a single-quoted JavaScript string and replaces the current
        // history entry.
        webView.loadUrl(String.format("javascript:location.replace('%s');", url));
    }

    private void fromJavascriptLogout() {
        logout();
    }

    private void fromJavascriptUnsubscribe() {
        unsubscribe();
    }

    /**
     * Builds a list that starts with the user id entry. Each enabled share setting then adds an
     * entry paired with the personal profile of the same entry form key, which may be null. The
     * list goes to the page as JSON.
     */
    private void toJavascriptSetProfile() {
        List<ProfileShareEntity> share = loadUserDataShareProfile();
        List<PersonalProfileEntity> data = loadPersonalProfile();

        List<ProfileDataEntity> profileDataEntities = new ArrayList<>();
        final int userId = TrayPreference.getUserId(getContext());
        profileDataEntities.add(new ProfileDataEntity().createUserIdEntity(userId));
        for (ProfileShareEntity profileShareEntity : share) {
            if (!profileShareEntity.is_enabled) continue;
            PersonalProfileEntity personalProfileEntity = findPersonalProfileEntityByEntryFormKey(data, profileShareEntity.entry_form_key);
            profileDataEntities.add(new ProfileDataEntity(profileShareEntity, personalProfileEntity));
        }
        // Backslashes are doubled because the JSON sits inside a JavaScript single-quoted string.
        // JSON text a\"b becomes a\\"b, so the string value is a\"b again and parses as JSON.
        webView.loadUrl(JAVASCRIPT_SCHEME + String.format("setProfile('%s');", new Gson().toJson(profileDataEntities).replace("\\", "\\\\")));
    }

    private void toJavascriptEnterForeground() {
        // Calls eventos.enterForeground only if the page defines it, so pages without the hook are
        // unaffected.
        String javaScript = new StringBuilder()
                .append("javascript:")
                .append("if ('eventos' in this && 'enterForeground' in eventos) {").append("\n")
                .append("  eventos.enterForeground()").append("\n")
                .append("}")
                .toString();
        webView.loadUrl(javaScript);
    }

    /**
     * Returns the first profile with a matching key, or null if none. Each profile's
     * entry_form_key must be non-null, since equals is called on it.
     */
    private PersonalProfileEntity findPersonalProfileEntityByEntryFormKey(List<PersonalProfileEntity> personalProfileEntities, String entryFormKey) {
        for (PersonalProfileEntity personalProfileEntity : personalProfileEntities) {
            if (personalProfileEntity.entry_form_key.equals(entryFormKey)) {
                return personalProfileEntity;
            }
        }
        return null;
    }

    private List<ProfileShareEntity> loadUserDataShareProfile() {
        if (isPortal) {
            return new PortalProfileShareWorker().getAll();
        } else {
            return new ProfileShareWorker().getAll();
        }
    }

    private List<PersonalProfileEntity> loadPersonalProfile() {
        if (isPortal) {
            return new PortalPersonalProfileWorker().getAll();
        } else {
            return new PersonalProfileWorker().getAll();
        }
    }

    /**
     * Does nothing without an activity, while a custom view is already shown, or if the decor view
     * is not a FrameLayout. Otherwise the video view covers the whole window, rotation follows the
     * sensor and system bars hide in sticky immersive mode.
     */
    private void startFullscreen(View view) {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        if (decorView != null || customView != null) {
            return;
        }

        View root = activity.getWindow().getDecorView();
        if (root instanceof FrameLayout) {
            decorView = (FrameLayout) root;
            customView = view;
            decorView.addView(customView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
    }

    /**
     * Forces portrait on every call, including from onDestroy, even when no video was fullscreen.
     * It also removes the video view and restores system bars.
     */
    private void stopFullscreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (decorView != null) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (customView != null) {
                decorView.removeView(customView);
                customView = null;
            }
            decorView = null;
        }
    }

    /**
     * Re-applies immersive flags only while fullscreen, since decorView is set only then.
     */
    private void setSystemUi() {
        if (decorView != null) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * True only when the parent is a ContentsRootFragment with a non-null top fragment that is not
     * this one; otherwise this counts as the top.
     */
    private boolean isNotTopFragment() {
        if (getParentFragment() instanceof ContentsRootFragment) {
            final ContentsBaseFragment topFragment = ((ContentsRootFragment) getParentFragment()).getTopFragment();
            if (topFragment == null) {
                return false;
            }
            return this != topFragment;
        }
        return false;
    }

    /**
     * A non-top fragment routes the back key to smartGoBack while the WebView has history and
     * keeps the title back button enabled. The top fragment goes back in the WebView only past the
     * baseline. With a baseline of 2 and a tap to index 3, back goes to 2; at 2 the flag resets
     * and the back button hides.
     */
    private void updateBackButton(final WebView webView) {
        if (isNotTopFragment()) {
            if (webView.canGoBack()) {
                setBackkeyListener(new BaseActivity.BackKeyListener() {
                    @Override
                    public void onBackKeyPressed() {
                        smartGoBack(webView);
                    }
                });
            } else {
                setBackkeyListener(null);
            }
            getTitleBar().setBackButtonEnabled(true);
        } else {
            // トップのFragmentではユーザー操作で進んだ分だけWebView内で戻る
            final int currentIndex = webView.copyBackForwardList().getCurrentIndex();
            if (topFragmentUserNavigated && currentIndex > initialHistoryIndex) {
                setBackkeyListener(new BaseActivity.BackKeyListener() {
                    @Override
                    public void onBackKeyPressed() {
                        webView.goBack();
                        updateHistoryButtonDelayed(webView);
                    }
                });
                getTitleBar().setBackButtonEnabled(true);
            } else {
                topFragmentUserNavigated = false;
                setBackkeyListener(null);
                getTitleBar().setBackButtonVisible(false);
            }
        }
    }

    /**
     * Steps back past entries that should not count as separate pages, or leaves the fragment when
     * no earlier entry qualifies. A null current URL just uses a plain goBack.
     */
    private void smartGoBack(WebView webView) {
        if (webView == null) {
            return;
        }

        String currentUrl = webView.getUrl();

        if (currentUrl == null) {
            webView.goBack();
            return;
        }

        WebBackForwardList webBackForwardList = webView.copyBackForwardList();

        int currentIndex = webBackForwardList.getCurrentIndex();

        // ライブチャットのページは連続する履歴をまとめて戻る
        if (currentUrl.contains(LIVE_CHAT_PATH_PATTERN)) {
            // Walks back to the nearest entry outside live chat. For [A, chat1, chat2] at index 2,
            // index 1 is skipped and index 0 gives a move of -2.
            for (int i = currentIndex - 1; i >= 0; i--) {
                String url = webBackForwardList.getItemAtIndex(i).getUrl();
                if (!url.contains(LIVE_CHAT_PATH_PATTERN)) { // ライブチャット以外のURLまで戻る
                    int move = -(currentIndex - i);
                    webView.goBackOrForward(move);
                    updateHistoryButtonDelayed(webView);
                    return;
                }
            }
            // 全部戻るURLがなければ
            setBackkeyListener(null);
            goBack();
        } else {
            // ２重戻るを防ぐ処理
            String historyUrl = null;
            // Skips entries with the same URL as the current one. For [A, B, B] at index 2, the
            // move is -2 to A rather than -1 to the duplicate.
            for (int i = currentIndex - 1; i >= 0; i--) {
                historyUrl = webBackForwardList.getItemAtIndex(i).getUrl();
                if (!currentUrl.equals(historyUrl)) {
                    int move = -(currentIndex - i);
                    webView.goBackOrForward(move);
                    updateHistoryButtonDelayed(webView);
                    return;
                }
            }
            setBackkeyListener(null);
            goBack();
        }
    }

    private void updateHistoryButton(WebView webView) {
        // Until the user navigates, the top fragment's baseline follows the current index, so
        // redirects and script loads become part of its starting page.
        if (!isNotTopFragment() && !topFragmentUserNavigated) {
            initialHistoryIndex = webView.copyBackForwardList().getCurrentIndex();
        }

        updateBackButton(webView);

        // The arrows show only when history exists in either direction. Back history also marks
        // them visible, so later touches re-show them.
        if (webView.canGoBack() && historyBtnEnable) {
            is_visible = true;
            showHistoryButton();
            historyBtnCtl.setBackEnabled(true);
            historyBtnCtl.setNextEnabled(webView.canGoForward());
        } else if (webView.canGoForward() && historyBtnEnable) {
            showHistoryButton();
            historyBtnCtl.setNextEnabled(true);
            historyBtnCtl.setBackEnabled(webView.canGoBack());
        }
    }

    /**
     * Waits one second so the WebView's back-forward list reflects the latest navigation before
     * buttons are recomputed. Each call posts a separate runnable.
     */
    private void updateHistoryButtonDelayed(final WebView webView) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                updateHistoryButton(webView);
            }
        }, 1000);
    }

    private void updateHistoryButtonDelayed() {
        updateHistoryButtonDelayed(webView);
    }

    protected interface HistoryButtonListener {
        void onClickHistoryBack();

        void onClickHistoryNext();
    }

    /**
     * Each call restarts the three-second hide timer, so the arrows stay up while the user keeps
     * touching.
     */
    public void showHistoryButton() {
        historyBtnCtl.setVisible(true);
        handler.removeMessages(MSG_HISTORY_BUTTON_HIDE);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_HISTORY_BUTTON_HIDE), MSG_HISTORY_BUTTON_HIDE_TIME);
    }

    public void hideHistoryButton() {
        historyBtnCtl.setVisible(false);
    }

    /**
     * Wraps the back and next arrow buttons. A null base view leaves every field null, and each
     * method then does nothing.
     */
    protected class HistoryButtonController {
        RelativeLayout base;
        ImageButton backBtn, nextBtn;
        HistoryButtonListener listener;

        View.OnClickListener btnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backBtn) {
                    if (listener != null) {
                        listener.onClickHistoryBack();
                    }
                } else if (v == nextBtn) {
                    if (listener != null) {
                        listener.onClickHistoryNext();
                    }
                }
            }
        };

        public HistoryButtonController(RelativeLayout view, HistoryButtonListener listener) {
            if (view != null) {
                this.base = view;

                backBtn = (ImageButton) base.findViewById(R.id.to_back);
                nextBtn = (ImageButton) base.findViewById(R.id.to_next);

                this.listener = listener;

                backBtn.setOnClickListener(btnClickListener);
                nextBtn.setOnClickListener(btnClickListener);
            }
        }

        public void init() {
            setVisible(false);
            setBackEnabled(false);
            setNextEnabled(false);
        }

        /**
         * Fades the base in or out over 600 ms, only when its visibility actually changes.
         */
        public void setVisible(boolean visible) {
            int visibility = visible ? View.VISIBLE : View.GONE;
            if (base != null) {
                if (base.getVisibility() != visibility) {
                    Transition fade = new Fade();
                    fade.setDuration(600);
                    fade.addTarget(base);

                    TransitionManager.beginDelayedTransition(base, fade);
                    base.setVisibility(visibility);
                }
            }
        }

        public void setBackEnabled(boolean enabled) {
            if (backBtn != null) {
                backBtn.setEnabled(enabled);
            }
        }

        public void setNextEnabled(boolean enabled) {
            if (nextBtn != null) {
                nextBtn.setEnabled(enabled);
            }
        }
    }

    /**
     * Holds the fragment weakly so a pending hide message does not keep it alive; messages
     * arriving after it is collected are dropped.
     */
    private static class MainHandler extends Handler {
        private final WeakReference<GeneralWebFragment> generalWebFragmentWeakReference;

        public MainHandler(GeneralWebFragment generalWebFragment) {
            this.generalWebFragmentWeakReference = new WeakReference<>(generalWebFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            GeneralWebFragment generalWebFragment = generalWebFragmentWeakReference.get();
            if (generalWebFragment == null) return;

            switch (msg.what) {
                case MSG_HISTORY_BUTTON_HIDE:
                    generalWebFragment.hideHistoryButton();
            }
        }
    }

    @Override
    protected int getModuleId() {
        return 25;
    }

    private void showErrorView(){
        // WebViewはすでに表示されているかもしれないので、エラー表示をオーバーレイさせる
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Called three seconds after a page finishes without a main-frame error.
     */
    private void hideErrorView(){
        errorView.setVisibility(View.GONE);
    }
}
