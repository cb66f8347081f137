/*
 * Base for fragments that show a web page tied to a content id, with progress and error overlays
 * and an optional location-restriction overlay. initView configures the WebView, builds the page
 * Uri from the subclass's getUrl() through URLBuilder, and loads it. The WebViewClient switches
 * the progress and error views and calls loadFinish when the base URL finishes cleanly. It also
 * sends eventos-application links to nativeCall and opens links to other hosts outside the app.
 * Subclasses supply the URL, the pull-to-refresh switch, the location rule and the callbacks, and
 * use callJavaScript to run script in the page. The stored uri is shared by refresh, restart, the
 * host check and the load-finish check.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.manager.MatchViewerLocationManager;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;

public abstract class MatchViewerWebBaseFragment extends BaseFragment {

    /**
     * Subclasses put the content id under this key; onCreate reads it back.
     */
    protected static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";

    private static final String JAVASCRIPT_SCHEME = "javascript:";
    private static final String NATIVE_SCHEME = "eventos-application";

    private SwipeRefreshLayout swipeRefreshLayout;
    private WebView webView;
    private Uri uri;
    private RelativeLayout webViewProgress;
    private View errorView;

    /**
     * Holds -1 when the argument is absent from the bundle, and stays 0 when the fragment has no
     * arguments at all.
     */
    protected int contentId;

    /**
     * Cleared on each page start and set by a main-frame error; onPageFinished reads it to choose
     * between the error view and a normal finish.
     */
    private boolean pageLoadError = false;

    // 位置情報関連
    private MatchViewerBaseEntity baseEntity;
    /**
     * Registration with the location manager; it stays null unless a location rule applied, and
     * onDestroy removes it.
     */
    private MatchViewerLocationManager.MatchViewerLocationInfo locationInfo;
    private TextView messageTextView;

    // errorViewの非表示タイミング用
    private Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            contentId = bundle.getInt(ARGS_KEY_CONTENT_ID, -1);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned root becomes the fragment view and is passed to
        // initView.
        View view = inflater.inflate(R.layout.content_match_viewer_web_base, null);
        view.setBackgroundColor(getThemeColor().window.base);

        initView(view);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            // Keeps the WebView paused and resumed together with the fragment.
            webView.onResume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            webView.onPause();
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters the location listener before the WebView is destroyed; locationInfo is null
        // when initLocation registered nothing.
        MatchViewerLocationManager.getInstance().removeLocationInfo(locationInfo);
        if (webView != null) {
            webView.destroy();
        }

        super.onDestroy();
    }


    /**
     * view初期化
     */
    protected void initView(View view) {
        webViewProgress = view.findViewById(R.id.progress);
        errorView = view.findViewById(R.id.errorView);
        view.findViewById(R.id.retryButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reloads the current page; onPageStarted then clears the error flag before
                // the new attempt.
                webView.reload();
            }
        });

        // スワイプリフレッシュ
        swipeRefreshLayout = view.findViewById(R.id.match_viewer_swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getThemeColor().main.base);
        swipeRefreshLayout.setColorSchemeColors(getThemeColor().main.text);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the base uri, not the page currently shown, and hides the
                // spinner at once rather than when loading ends.
                webView.loadUrl(uri.toString());
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        swipeRefreshLayout.setEnabled(isPullToRefreshEnable());

        // 表示
        webView = view.findViewById(R.id.match_viewer_web_view);
        webView.getSettings().setJavaScriptEnabled(true);       // JavaScript有効にする
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets playback started from script, such as a play() call, run without a user tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewProgress.setVisibility(View.VISIBLE);
                pageLoadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String surl) {
                super.onPageFinished(view, surl);
                // There are three outcomes. After a main-frame error, the error view is shown. If
                // an earlier error view is still visible, it is hidden 3000 ms after a clean load.
                // Otherwise the progress view is hidden and loadFinish may run.
                if (pageLoadError) {
                    errorView.setVisibility(View.VISIBLE);
                    webViewProgress.setVisibility(View.INVISIBLE);
                } else if (errorView.getVisibility() == View.VISIBLE) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            errorView.setVisibility(View.GONE);
                            webViewProgress.setVisibility(View.INVISIBLE);
                        }
                    }, 3000);
                } else {
                    webViewProgress.setVisibility(View.INVISIBLE);
                    // The match is an exact string comparison against the base uri, so loads of
                    // other pages inside the WebView never trigger loadFinish.
                    if (surl.equals(uri.toString())) {
                        loadFinish();
                    }
                }

            }

            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors on sub-resources are ignored; only a failed main-frame load marks the
                // page as failed.
                if (request.isForMainFrame()) {
                    pageLoadError = true;
                }
            }

            // Android 7以上
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both API variants pass the URL to the Uri overload below, so the routing rules
                // live in one place.
                return shouldOverrideUrlLoading(view, request.getUrl());
            }

            // Android 6以下
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrlLoading(view, Uri.parse(url));
            }

            public boolean shouldOverrideUrlLoading(WebView view, Uri uri) {
                // Native-scheme links are never loaded and go to nativeCall. Links with no host,
                // or a host different from the base uri, open through
                // BaseActivity.openUrlExternal. Links on the same host load in the WebView
                // (false).
                if (uri.getScheme().equals(MatchViewerWebBaseFragment.NATIVE_SCHEME)) {
                    // ネイティブとの呼び出し
                    nativeCall(uri);
                    return true;
                } else if (uri.getHost() == null || !uri.getHost().equals(MatchViewerWebBaseFragment.this.uri.getHost())) {
                    // 別WEBページオープン要求
                    ((BaseActivity)getActivity()).openUrlExternal(uri.toString());
                    return true;
                }
                return false;
            }
        });
        // getUrl supplies the value that URLBuilder.getServiceUrl turns into the full address. Any
        // exception falls back to about:blank, which later becomes the uri that refresh and
        // loadFinish compare against.
        String url = getUrl();
        try {
            uri = Uri.parse(URLBuilder.getServiceUrl(url));
        } catch (Exception e) {
            uri = Uri.parse("about:blank"); // 初期ページ表示
        }

        webView.loadUrl(uri.toString());


        // 位置情報　エラーメッセージ用TextView
        messageTextView = view.findViewById(R.id.match_viewer_message_text_view);
        // The overlay has a fixed dark background with white text.
        messageTextView.setBackgroundColor(Color.rgb(44, 40, 34));
        messageTextView.setTextColor(Color.WHITE);
        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 位置情報　閲覧可能エリア外エラー画面クリック
                // 下のViewが動くのを禁止するため
            }
        });
        // Must run after messageTextView is bound, because initLocation writes to it.
        initLocation();
    }


    private void initLocation() {
        // With no base record, the data-acquisition-failure message is shown and no location
        // listener is registered.
        baseEntity = new MatchViewerWorker().getBaseByContentId(contentId);
        if (baseEntity == null) {
            messageTextView.setText(R.string.common_data_acquisition_failed);
            messageTextView.setVisibility(View.VISIBLE);
            return;
        }

        // 規制あり
        if (baseEntity.location_enable && locationEnable(baseEntity)) {
            // The out-of-range message stays up from the start until the manager reports onEnter.
            messageTextView.setText(R.string.match_viewer_location_status_auth_without_range);
            messageTextView.setVisibility(View.VISIBLE);

            // The target point and allowed distance come from the base record. onEnter hides the
            // overlay and onExit shows it again.
            locationInfo = new MatchViewerLocationManager.MatchViewerLocationInfo(new MatchViewerLocationManager.OnLocationCheckListener() {
                @Override
                public void onEnter() {
                    // 入場可能状態
                    messageTextView.setVisibility(View.GONE);
                }

                @Override
                public void onExit() {
                    // 入場不可可能（オーバーレイ呼び出し）
                    messageTextView.setText(R.string.match_viewer_location_status_auth_without_range);
                    messageTextView.setVisibility(View.VISIBLE);
                }
            }, baseEntity.location_latitude, baseEntity.location_longitude, baseEntity.location_distance);

            MatchViewerLocationManager.getInstance().addLocationInfo(locationInfo);
        } else {
            // 位置情報規制なし
            messageTextView.setVisibility(View.GONE);
        }
    }


    /**
     * WEBViewを停止する
     */
    public void stop() {
        webView.loadUrl("about:blank"); // JavaScriptを停止する為に、空のページに移動する。
    }


    /**
     * WEBViewの再読込
     */
    public void restart() {
        // Loads the base uri again, for example after stop() replaced the page with about:blank.
        webView.loadUrl(uri.toString());
    }


    /**
     * javascript呼び出し
     * @param function 呼び出すfunction
     */
    protected void callJavaScript(String function) {
        // Runs script by loading a javascript: URL; for example, callJavaScript("pause();") loads
        // "javascript:pause();". initView must have run first.
        webView.loadUrl(JAVASCRIPT_SCHEME + function);
    }


    /**
     * 読み込みkeyを取得
     */
    protected abstract String getUrl();


    /**
     * 引っ張って更新　有効・無効
     */
    @SuppressWarnings("WeakerAccess")
    protected boolean isPullToRefreshEnable() {
        // The default keeps swipe-to-refresh on; initView reads this once.
        return true;
    }


    /**
     * 読み込み完了コールバック
     */
    protected void loadFinish() {

    }


    /**
     * ネイティブ呼び出し
     * @param uri 呼び出しkey
     */
    @SuppressWarnings("WeakerAccess")
    protected void nativeCall(Uri uri) {

    }


    /**
     * 位置情報規制があるかどうか
     * @param baseEntity WEB情報
     * @return アクセス規制あり true
     */
    @SuppressWarnings("WeakerAccess")
    protected boolean locationEnable(@NonNull MatchViewerBaseEntity baseEntity) {
        // The default returns false, so no location restriction applies unless a subclass
        // overrides this method.
        return false;
    }
}
