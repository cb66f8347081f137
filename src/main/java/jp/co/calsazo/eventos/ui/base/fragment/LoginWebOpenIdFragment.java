/*
 * Signs the user in through a web page shown in a WebView, then turns the page's final redirect
 * into a stored account. onCreate reads the login method type from the arguments. onCreateView
 * loads the saved login entity from the portal or event store, and initView then configures the
 * WebView and opens the entrance page for that method. When the page navigates to a URL with the
 * custom scheme, the WebViewClient cancels the load and hands the URL to nativeCall. nativeCall
 * checks the tokens with the connection API, stores the account, fetches account data and writes
 * the login or register logs. The page callbacks share pageLoadError to decide whether the error
 * view is shown.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.content.Context;
import android.content.DialogInterface;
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

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountConnectionApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.worker.LoginWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalLoginWorker;

public class LoginWebOpenIdFragment extends LoginFragment {
    /**
     * Bundle key under which newInstance stores the method type as its string form and onCreate
     * reads it back.
     */
    private static final String ARGS_KEY_METHOD_TYPE = "login_method_type";
    /**
     * Scheme of URLs the page opens when it wants the app to act; such loads never render and go
     * to nativeCall instead.
     */
    private static final String NATIVE_SCHEME = "eventos-application";
    private static final String JAVASCRIPT_SCHEME = "javascript:";
    private RelativeLayout webViewProgress;
    private WebView webView;
    private View errorView;
    /**
     * Reset at each page start, set only by a main-frame error, and read when the page finishes.
     */
    private boolean pageLoadError = false;
    /**
     * Value used when the fragment has no arguments; onCreate replaces it otherwise.
     */
    private LoginEntity.MethodType methodType = LoginEntity.MethodType.Eventos;
    /**
     * Bound to the thread that creates the fragment; used only to delay hiding the error view.
     */
    private Handler handler = new Handler();

    /**
     * インスタンス作成
     *
     * @param contentId コンテンツID
     * @return Fragmentオブジェクト
     */
    public static LoginWebOpenIdFragment newInstance(int contentId, LoginEntity.MethodType methodType) {
        LoginWebOpenIdFragment fragment = new LoginWebOpenIdFragment();

        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        // Stored as a string; onCreate turns it back into an enum with convertStringToAuthMethod.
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
            // If the key is absent, the default method's string is passed in, so the conversion
            // never receives a missing value from this path.
            methodType = LoginEntity.convertStringToAuthMethod(args.getString(ARGS_KEY_METHOD_TYPE, LoginEntity.MethodType.Eventos.toString()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // The content is inflated into contentsArea, which the parent's onCreateView prepares, so
        // that call has to run first.
        inflater.inflate(R.layout.content_open_id_web_login, contentsArea);
        getTitleBar().setVisibility(View.GONE);

        // isPortal is inherited and chooses which store the saved login entity is read from.
        if (isPortal) {
            entity = new PortalLoginWorker().get();
        } else {
            entity = new LoginWorker().get();
        }

        // initView starts the page load, so it runs only after the layout and entity are ready.
        initView(v);

        return v;
    }

    private void initView(View v) {
        webViewProgress = v.findViewById(R.id.progress);

        webView = v.findViewById(R.id.open_id_web_view);

        // Enables JavaScript and DOM storage so the sign-in page's scripts and web storage work
        // inside the WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        errorView = v.findViewById(R.id.errorView);

        // With LOAD_NO_CACHE, every page is fetched from the network rather than from the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new WebChromeClient());

        String userAgent = webView.getSettings().getUserAgentString();
        // The server receives the platform's default user agent with a fixed suffix appended.
        String newUserAgent = userAgent + "/Eventos-App";
        webView.getSettings().setUserAgentString(newUserAgent);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The spinner appears at every page start, including each redirect during sign-in.
                webViewProgress.setVisibility(View.VISIBLE);

                // Cleared here so an error from the previous page does not carry over to this one.
                pageLoadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Only a failed main-frame load sets the flag, so a broken subresource does not
                // show the error view. After an earlier error, a clean load
                // keeps the error view for 3000 ms before hiding it.
                if (pageLoadError) {
                    // The error view stays up until a later page finishes without error.
                    errorView.setVisibility(View.VISIBLE);
                    webViewProgress.setVisibility(View.INVISIBLE);
                } else if (errorView.getVisibility() == View.VISIBLE) {
                    // During these 3000 ms the spinner also stays visible; the runnable hides both
                    // views together.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            errorView.setVisibility(View.GONE);
                            webViewProgress.setVisibility(View.INVISIBLE);
                        }
                    }, 3000);
                } else {
                    webViewProgress.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (request.isForMainFrame()) {
                    pageLoadError = true;
                }
            }

            // Both shouldOverrideUrlLoading overloads funnel into the Uri version, so one scheme
            // check serves old and new callbacks.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrlLoading(view, Uri.parse(url));
            }

            // Returning true stops the WebView from loading the URL. A URL with NATIVE_SCHEME and
            // host set_token goes to nativeCall, while an https URL returns false and loads
            // normally.
            public boolean shouldOverrideUrlLoading(WebView view, Uri uri) {
                if (uri.getScheme().equals(NATIVE_SCHEME)) {
                    nativeCall(uri);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The method type's string becomes the last path segment, so each method type opens its
        // own entrance page.
        webView.loadUrl(String.format("https://eventos.example/auth/entrance/%s", methodType.toString()));
        visibleTitleBar("");
    }

    private void nativeCall(Uri uri) {
        // The URI host names the action. Only set_token is acted on; a null host, a missing
        // context or any other host makes the call do nothing.
        String method = uri.getHost();

        if (method == null) {
            return;
        }

        Context context = getContext();

        if (context == null) {
            return;
        }

        switch (method) {
            case "set_token":
                // Example: host set_token with query accessToken=a&refreshToken=b&register=true
                // logs in with those tokens and also writes a register entry.
                String accessToken = uri.getQueryParameter("accessToken");
                final String refreshToken = uri.getQueryParameter("refreshToken");
                // A missing parameter gives false; a present value of "false" or "0" also gives
                // false, and any other value gives true.
                final boolean register = uri.getBooleanQueryParameter("register", false);

                // If either token is null or empty, the fragment goes back without calling the
                // API.
                if (StringUtil.nullOrEmpty(accessToken) || StringUtil.nullOrEmpty(refreshToken)) {
                    goBack();
                } else {
                    final LoginAccount loginAccount = LoginAccount.getInstance(getActivity(), isPortal);
                    // The log entity is built before the request so its check key can travel with
                    // it, and the same entity is logged after success.
                    final LogEntity logEntity = new LogEntity(register ? LogEntity.ACTION.REGISTER : LogEntity.ACTION.LOGIN);
                    new LoginAccountConnectionApi(accessToken, isPortal, register, logEntity.log_check_key)
                            .setSuccessListener(new ApiV2Manager.SuccessListener() {
                                @Override
                                public void onSuccess(Object responce) {
                                    // The account is stored only after the server has accepted the
                                    // access token.
                                    loginAccount.setAccount("", accessToken, refreshToken, methodType);
                                    loginAccount.getAccountData(new LoginAccount.GetAccountDataListener() {
                                        @Override
                                        public void onSuccess() {
                                            // The progress overlay is hidden on both outcomes of
                                            // the account-data fetch.
                                            setFullScreenProgressVisible(false);
                                            // A registration writes two entries, the register
                                            // entry followed by a new login entry; a plain login
                                            // writes only its own entry.
                                            if (register) {
                                                LogWorker.add(logEntity, false);
                                                LogWorker.add(new LogEntity(LogEntity.ACTION.LOGIN), false);
                                            } else {
                                                LogWorker.add(logEntity, false);
                                            }
                                            getPersonalSuccess();
                                        }

                                        @Override
                                        public void onFailure() {
                                            setFullScreenProgressVisible(false);
                                            getPersonalFailure();
                                        }

                                        @Override
                                        public void reLogin() {
                                            // The qualifier is needed because an unqualified
                                            // reLogin() here would resolve to this listener method
                                            // and call itself.
                                            LoginWebOpenIdFragment.this.reLogin();
                                        }
                                    });
                                }
                            })
                            .setFailureListener(new ApiV2Manager.FailureListener() {
                                @Override
                                public void onFailure(ApiV2Responce.Error error) {
                                    // On API failure no account is stored; dismissing the dialog
                                    // goes back.
                                    displaySimpleDialog(getResources().getString(R.string.common_data_acquisition_failed),
                                            getResources().getString(R.string.common_data_acquisition_failed_message),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    goBack();
                                                }
                                            });
                                }
                            })
                            .send();
                }
                break;

            default:
                break;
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
