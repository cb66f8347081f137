/*
 * Signs the user out through a web page in a WebView and clears the local account when the page
 * reports back or after a 10-second timer, whichever comes first. initView opens the logout
 * entrance page for the method type from the arguments and schedules the forced logout. The
 * WebViewClient intercepts custom-scheme URLs, and nativeCall routes both logout and logout_fail
 * to logout. logout is synchronized and returns early when there is no activity or the account
 * does not report being logged in, which is what the second of the two triggers relies on.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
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

import androidx.fragment.app.FragmentActivity;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class LogoutWebOpenIdFragment extends LoginFragment {
    private static final String ARGS_KEY_METHOD_TYPE = "login_method_type";
    private static final String NATIVE_SCHEME = "eventos-application";
    private static final String JAVASCRIPT_SCHEME = "javascript:";
    /**
     * 10 000 ms, after which logout runs even if the page never calls back.
     */
    private static final int FORCE_LOGOUT_TIME = 1000 * 10;
    private RelativeLayout webViewProgress;
    private FragmentActivity activity;
    private WebView webView;
    private View errorView;
    private boolean pageLoadError = false;
    private LoginEntity.MethodType methodType = LoginEntity.MethodType.Eventos;
    private Handler handler = new Handler();

    /**
     * インスタンス作成
     *
     * @return Fragmentオブジェクト
     */
    public static LogoutWebOpenIdFragment newInstance(LoginEntity.MethodType methodType) {
        LogoutWebOpenIdFragment fragment = new LogoutWebOpenIdFragment();

        Bundle args = new Bundle();
        args.putString(ARGS_KEY_METHOD_TYPE, methodType.toString());

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        setBackkeyListener(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            methodType = LoginEntity.convertStringToAuthMethod(args.getString(ARGS_KEY_METHOD_TYPE, LoginEntity.MethodType.Eventos.toString()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        inflater.inflate(R.layout.content_open_id_web_logout, contentsArea);
        getTitleBar().setVisibility(View.GONE);

        // Disables the back key, so this screen is left through logout or onCancelClick.
        setDisableBackKey(true);

        initView(v);

        return v;
    }

    private void initView(View v) {
        webViewProgress = v.findViewById(R.id.progress);

        webViewProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 子ビューに処理を通さないための記述
            }
        });

        webView = v.findViewById(R.id.open_id_web_view);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        errorView = v.findViewById(R.id.errorView);

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new WebChromeClient());

        String userAgent = webView.getSettings().getUserAgentString();
        String newUserAgent = userAgent + "/Eventos-App";
        webView.getSettings().setUserAgentString(newUserAgent);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Only the error flag is reset here; this screen never toggles the spinner on page
                // events.
                pageLoadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // A failed main-frame load shows the error view; a later clean load hides it again
                // 3000 ms after finishing.
                if (pageLoadError) {
                    errorView.setVisibility(View.VISIBLE);
                } else if (errorView.getVisibility() == View.VISIBLE) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            errorView.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (request.isForMainFrame()) {
                    pageLoadError = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrlLoading(view, Uri.parse(url));
            }

            public boolean shouldOverrideUrlLoading(WebView view, Uri uri) {
                // Returning true consumes custom-scheme URLs so they never load; other URLs load
                // normally.
                if (uri.getScheme().equals(NATIVE_SCHEME)) {
                    nativeCall(uri);
                    return true;
                } else {
                    return false;
                }
            }
        });

        webView.loadUrl(String.format("https://eventos.example/auth/logout/entrance/%s", methodType.toString()));

        // This timer is never cancelled, so after the page has already called back, logout runs
        // again and depends on its own early returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                logout();
            }
        }, FORCE_LOGOUT_TIME);
    }

    private void nativeCall(Uri uri) {
        String method = uri.getHost();

        if (method == null) {
            return;
        }

        Context context = getContext();

        if (context == null) {
            return;
        }

        switch (method) {
            // Success and failure from the page lead to the same local logout.
            case "logout":
            case "logout_fail":
                logout();
                break;

            default:
                break;
        }
    }

    /**
     * ログアウト、いつもの画面に戻る
     */
    @Override
    synchronized protected void logout() {
        // Returns when the fragment is detached, for example when the timer fires after the screen
        // has closed.
        if (getActivity() == null)
            return;

        if (!LoginAccount.getInstance(getContext(), isPortal).isLoggedIn())
            return;

        // The local account is deleted first; only a BaseActivity host is then sent to reLogin,
        // and other hosts get no navigation.
        LoginAccount.getInstance(getContext(), isPortal).deleteAccount();

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).reLogin();
        }
    }

    /**
     * キャンセルボタンタップ時に前の画面に戻る
     */
    @Override
    protected void onCancelClick() {
        goBack();
    }
}
