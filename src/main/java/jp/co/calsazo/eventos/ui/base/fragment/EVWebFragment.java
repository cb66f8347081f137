/*
 * Shows one web page in a WebView and lets that page call the app through links in a custom
 * scheme. The arguments supply the URL, title and log page. onCreateView builds the base layout,
 * wires the views in initView, and then loads the URL. The WebViewClient keeps navigation on the
 * start host, sends other hosts to the activity, and drives the progress and error views. It
 * passes custom-scheme links to nativeCall only when the current page shares scheme, host and port
 * with the start URL. nativeCall dispatches on the link host to handlers for tokens, dialogs,
 * progress and ticket profiles, and the portal flag read from the activity selects the
 * LoginAccount.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketProfileEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class EVWebFragment extends ContentsBaseFragment {

    /**
     * The page calls the app with links in this scheme. The link host names the action and the
     * query string carries its parameters.
     */
    private static final String NATIVE_SCHEME = "eventos-application";
    private static final String JAVASCRIPT_SCHEME = "javascript:";
    private static String TAG = EVWebFragment.class.getSimpleName();

    public static final String ARGS_KEY_URL = "ARGS_KEY_URL";
    public static final String ARGS_KEY_TITLE = "ARGS_KEY_TITLE";
    public static final String ARGS_KEY_PAGE = "ARGS_KEY_PAGE";

    /**
     * The parsed start URL. Its host is the only one allowed to load inside the WebView, and its
     * scheme, host and port define the origin that isOriginPage checks.
     */
    private Uri uri;
    private String url;
    private String title;
    private WebView webView;
    private RelativeLayout webViewProgress;
    private LogEntity.PAGE page = LogEntity.PAGE.NULL;
    /**
     * Set by a failed main-frame load and cleared whenever a page starts loading. onPageFinished
     * reads it to decide between showing the error view and showing content.
     */
    private boolean pageLoadError = false;
    private View errorView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Handler handler = new Handler();
    private boolean isPortal = false;

    @Override
    protected LogEntity.PAGE getPage() {
        return page;
    }

    /**
     * content_id and detail_id are stored under plain keys, and this class does not read them
     * itself.
     */
    public static EVWebFragment newInstance(int contentId, int detailId, String url, String title, LogEntity.PAGE page) {
        EVWebFragment fragment = new EVWebFragment();

        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putInt("detail_id", detailId);
        args.putString(ARGS_KEY_URL, url);
        args.putString(ARGS_KEY_TITLE, title);
        args.putSerializable(ARGS_KEY_PAGE, page);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without a URL argument the page is about:blank, whose host is null. With that start
            // page, every link outside the custom scheme is sent to openUrlExternal.
            url = arguments.getString(ARGS_KEY_URL, "about:blank");
            title = arguments.getString(ARGS_KEY_TITLE, "");
            page = (LogEntity.PAGE) arguments.getSerializable(ARGS_KEY_PAGE);
        }

        // The portal flag comes from a hosting BaseActivity; any other context leaves it false.
        if (getContext() instanceof BaseActivity) {
            isPortal = ((BaseActivity) getContext()).isPortal;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Default Create
        View parentLayout = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated straight into contentsArea, which the base onCreateView has to have created
        // first.
        View layout = inflater.inflate(R.layout.content_ev_web, contentsArea);
        layout.setBackgroundColor(getThemeColor().window.base);
        getTitleBar().setTitle(title);

        // Must run before loadUrl, because it assigns webView and installs the client that handles
        // the first navigation.
        initView(parentLayout);

        // uri is set before the load so that the host checks in the client and the pull-to-refresh
        // handler can use it.
        uri = Uri.parse(url);
        webView.loadUrl(uri.toString());
        return parentLayout;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initView(final View view) {
        webViewProgress = view.findViewById(R.id.ev_progress);
        errorView = view.findViewById(R.id.errorView);
        Button btn = view.findViewById(R.id.retryButton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the current page. The next onPageFinished sees the error view
                // still visible and hides it after the delay.
                webView.reload();
            }
        });

        swipeRefreshLayout = view.findViewById(R.id.ticket_web_swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getThemeColor().main.base);
        swipeRefreshLayout.setColorSchemeColors(getThemeColor().main.text);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the start URL rather than the current page. It stops the spinner at
                // once, leaving the progress overlay to onPageStarted.
                webView.loadUrl(uri.toString());
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        webView = view.findViewById(R.id.ticket_web_view);
        // JavaScript and DOM storage are on so the page can run its scripts. LOAD_NO_CACHE makes
        // every load come from the network.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewProgress.setVisibility(View.VISIBLE);
                pageLoadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // There are three outcomes. A failed main-frame load shows the error view and
                // hides progress. A success after an earlier error leaves both the error view and
                // progress up for 3000 ms, then hides them. A plain success just hides progress.
                if (pageLoadError) {
                    errorView.setVisibility(View.VISIBLE);
                    webViewProgress.setVisibility(View.INVISIBLE);
                } else if (errorView.getVisibility() == View.VISIBLE) {
                    // エラー表示は少し遅らせてから消す
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            errorView.setVisibility(View.GONE);
                            webViewProgress.setVisibility(View.INVISIBLE);
                        }
                    }, 3000L);
                } else {
                    webViewProgress.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources, such as an image, are ignored; only the main document
                // marks the page as failed.
                if (request.isForMainFrame()) {
                    pageLoadError = true;
                }
            }

            // Both overloads convert to a Uri so they share one decision. The String overload is
            // the one older platform versions call.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                return shouldOverrideUrlLoading(view, uri);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                return shouldOverrideUrlLoading(view, uri);
            }

            // Returning true stops the WebView from loading the link. Custom-scheme links are
            // always consumed, and run only when the current page is the origin. Links with no
            // host or another host open outside the app. Same-host links return false and load in
            // place, so with start host a, a link to host a stays and a link to host b leaves. The
            // host test ignores scheme and port.
            public boolean shouldOverrideUrlLoading(WebView view, Uri uri) {
                if (NATIVE_SCHEME.equals(uri.getScheme())) {
                    if (isOriginPage(view)) {
                        nativeCall(uri);
                    }
                    return true;
                }
                String host = uri.getHost();
                if (host == null || !host.equals(EVWebFragment.this.uri.getHost())) {
                    ((BaseActivity) getActivity()).openUrlExternal(uri.toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Compares against the WebView's current page, not the link. A null current URL, a null start
     * Uri or a page without a host returns false. Uri.getPort() gives -1 when no port is written,
     * so an explicit :443 does not match an omitted port.
     */
    private boolean isOriginPage(WebView view) {
        String current = view.getUrl();
        if (current == null || uri == null) {
            return false;
        }
        Uri currentUri = Uri.parse(current);
        return currentUri.getHost() != null
                && TextUtils.equals(currentUri.getScheme(), uri.getScheme())
                && TextUtils.equals(currentUri.getHost(), uri.getHost())
                && currentUri.getPort() == uri.getPort();
    }

    /**
     * A missing host or a null context (fragment detached) ends the call, and an unknown host
     * falls through the switch without doing anything.
     */
    private void nativeCall(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }

        switch (host) {
            case "get_token":
                fromJavascriptGetToken();
                break;
            case "set_token": {
                String accessToken = uri.getQueryParameter("accessToken");
                String refreshToken = uri.getQueryParameter("refreshToken");
                fromJavascriptSetToken(accessToken, refreshToken);
            }
            break;
            case "token_error": {
                fromJavascriptTokenError();
            }
            break;
            case "set_progress_visible": {
                // getBooleanQueryParameter returns false for a missing value, "false" or "0", and
                // true for any other value.
                boolean visible = uri.getBooleanQueryParameter("visible", false);
                fromJavascriptSetProgressVisible(visible);
            }
            break;
            case "show_dialog": {
                String title = uri.getQueryParameter("title");
                String message = uri.getQueryParameter("message");
                fromJavascriptShowDialog(title, message);
            }
            break;
            case "set_ticket_profiles": {
                String json = uri.getQueryParameter("profiles");
                fromJavascriptSetTicketProfiles(json);
            }
            break;
        }
    }

    private void fromJavascriptGetToken() {
        // JavaScript -> Native    TokenをJavaScriptに設定する
        toJavascriptSetToken();
    }

    private void fromJavascriptSetToken(String accessToken, String refreshToken) {
        // JavaScript -> Native    TokenをJavaScriptから設定
        LoginAccount loginAccount = LoginAccount.getInstance(getContext(), isPortal);
        // Query values are passed through unchanged, so a missing parameter reaches updateToken as
        // null.
        loginAccount.updateToken(accessToken, refreshToken);
    }

    private void fromJavascriptTokenError() {
        // JavaScript -> Native    Tokenエラー
        LoginAccount loginAccount = LoginAccount.getInstance(getContext(), isPortal);
        // Removes the stored account and then starts the login flow again.
        loginAccount.deleteAccount();

        // 再ログインさせる
        reLogin();
    }

    private void fromJavascriptSetProgressVisible(boolean visible) {
        // JavaScript -> Native    プログレスの表示切り替え
        setFullScreenProgressVisible(visible);
    }

    private void fromJavascriptShowDialog(String title, String message) {
        // JavaScript -> Native    Alertダイアログを出す
        displaySimpleDialog(title, message);
    }

    /**
     * Does nothing in the portal. Otherwise it expects a JSON array of profile objects. Malformed
     * JSON and insert errors are caught and only logged. A missing parameter makes Gson return
     * null, whose toArray call throws, and the same catch absorbs that too.
     */
    private void fromJavascriptSetTicketProfiles(String json) {
        // JavaScript -> Native    Ticketプロファイルを保存する

        if (isPortal) {
            // ポータルの場合は保存しない
            return;
        }

        Type type = new TypeToken<List<PersonalTicketProfileEntity>>() {
        }.getType();
        Gson gson = new Gson();
        try {
            List<PersonalTicketProfileEntity> personalTicketProfileEntities = gson.fromJson(json, type);
            PersonalTicketWorker worker = new PersonalTicketWorker();
            worker.insert(personalTicketProfileEntities.toArray(new PersonalTicketProfileEntity[0]));
        } catch (Exception e) {
            DebugLog.d(TAG, "", e);
        }
    }

    /**
     * Answers get_token by calling setToken(access, refresh, profiles) in the page.
     */
    private void toJavascriptSetToken() {
        // Native -> JavaScript    Native側のToken情報をJavaScriptに設定する
        Context context = getContext();
        if (context == null) {
            return;
        }
        LoginAccount loginAccount = LoginAccount.getInstance(getContext(), isPortal);
        String json = "";
        Gson gson = new Gson();
        if (!isPortal) {
            // ポータル以外のみチケットプロファイルを渡す
            PersonalTicketWorker worker = new PersonalTicketWorker();
            List<PersonalTicketProfileEntity> profiles = worker.getAllProfiles();
            json = gson.toJson(profiles);
        }
        String accessToken = loginAccount.getAccessToken();
        String refreshToken = loginAccount.getRefreshToken();
        // Gson encodes each argument as a quoted, escaped JavaScript string literal.
        // String.valueOf turns a null token into the text "null". The profiles are encoded twice:
        // an empty list becomes "[]" and then "\"[]\"", so the page receives a JSON string it must
        // parse again. In the portal this argument is two quotes, the empty string.
        webView.loadUrl(String.format("javascript:setToken(%s, %s, %s);",
                gson.toJson(String.valueOf(accessToken)),
                gson.toJson(String.valueOf(refreshToken)),
                gson.toJson(json)));
    }

    @Override
    protected int getModuleId() {
        return 47;
    }
}
