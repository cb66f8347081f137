/*
 * Hosts the web ticket-purchase flow in a WebView and bridges it to native code in both
 * directions. onCreateView builds the start URL from the current event id, content id and
 * language, adds the chosen ticket or ticket category as a query parameter, and loads it. Links
 * using the custom scheme are routed to nativeCall, which dispatches on the host name to the
 * fromJavascript handlers. Those handlers call toJavascript methods that run named functions
 * inside the page. The purchase-completion handler calls the server with delayed retries driven by
 * a Handler. Back presses are resolved from the last segment of the URL path that the WebView
 * client keeps in currentUrl.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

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
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.TicketCompletePurchaseApi;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.UrlUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketProfileEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.BaseModalActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Build instances with newInstance and attach an OnEventListener through setOnEventListener. Every
 * listener call site checks for null, so without a listener the my-ticket, back-button and
 * URL-change notifications are silently dropped.
 */
public class TicketPurchaseFragment extends BaseFragment {

    /**
     * Tag passed to DebugLog when bridge commands fail to parse.
     */
    private static String TAG = TicketPurchaseFragment.class.getSimpleName();

    // ネイティブ判別スキーム
    private static final String NATIVE_SCHEME = "eventos-application";
    // javascript スキーム
    private static final String JAVASCRIPT_SCHEME = "javascript:";

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";
    private static final String ARGS_KEY_TICKET_ID = "ARGS_KEY_TICKET_ID";
    private static final String ARGS_KEY_LARGE_CATEGORY_ID = "ARGS_KEY_LARGE_CATEGORY_ID";
    /**
     * Query keys appended to the start URL in onCreateView and compared against the current URL in
     * handleFlowBack.
     */
    private static final String QUERY_KEY_TICKET_ID = "ticketId";
    private static final String QUERY_KEY_TICKET_LARGE_CATEGORY_ID = "ticketLargeCategoryId";
    /**
     * currentTicketPathLastSegment only reports a segment when the URL path contains this marker,
     * so pages outside it never count as purchase-flow screens.
     */
    private static final String TICKET_FLOW_BASE_PATH = "/module/ticket/";
    /**
     * Last path segment of the completion screen, tested by handleFlowBack, isOnCompleteScreen and
     * isInPurchaseFlow.
     */
    private static final String TICKET_COMPLETE_SEGMENT = "complete";
    // 購入フロー内のステップ画面（戻るを JS の ticketFlowBack に委譲する対象）
    private static final Set<String> TICKET_FLOW_STEP_SEGMENTS = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList("terms", "purchaser-profile", "partner-profile", "discount", "payment", "confirm")));
    /**
     * Evaluates to false when the page defines no ticketFlowBack function and to true otherwise,
     * even if the call throws. evaluateJavascript delivers the result as JSON text, so the
     * callback compares it with the string "true".
     */
    private static final String TICKET_FLOW_BACK_JS =
            "(function(){ if (typeof window.ticketFlowBack !== 'function') { return false; } try { window.ticketFlowBack(); } catch (e) {} return true; })()";
    // webview
    private WebView webView;
    /**
     * Start URL without the ticket query parameters. Its host decides which navigations stay
     * inside the WebView, and refresh and the completion-screen back both reload it.
     */
    private Uri uri;
    // JS で戻れず Activity の戻る処理へ委ねた直後の1回だけ true。
    // 次の handleFlowBack で false に戻し、既定の戻る処理に任せる。
    private boolean fallbackToNativeBack = false;
    /**
     * Network error layer that is shown and hidden in onPageFinished and whose retry button
     * reloads the page.
     */
    private View errorView;
    /**
     * Set only for main-frame errors in onReceivedError, cleared in onPageStarted and read in
     * onPageFinished, so each load starts without an error state.
     */
    private boolean pageLoadError = false;
    // swipeRefresh
    private SwipeRefreshLayout swipeRefreshLayout;
    // 画面centerに描画するprogressbar
    private RelativeLayout webViewProgress;
    // チケットcontent id
    private int contentId;
    // 選択チケットID
    private int ticketId;
    // 選択チケット大分類ID
    private int ticketLargeCategoryId;
    // リトライ処理
    private Handler handler = new Handler();
    /**
     * Ten seconds between resends. With MAX_RETRY at 5, one purchase makes at most six requests
     * (the first attempt plus five retries) before giving up.
     */
    private static final int RETRY_TIMER = 10*1000;
    private static final int MAX_RETRY = 5;
    /**
     * Shared by every retry of one purchase. It is reset to 0 only when the page sends
     * send_complete_purchase, so each new request from the page gets the full retry budget.
     */
    private int retryCount = 0;
    // イベントリスナー
    private OnEventListener onEventListener;
    // 現在表示中の URL
    private String currentUrl;

    /**
     * Page used for view logging. It starts at TICKET_LIST, is reset to it on every same-host
     * navigation, and is replaced by the value the page sends with the view command.
     */
    private LogEntity.PAGE currentPage = LogEntity.PAGE.TICKET_LIST;

    /**
     * Exposes the page last recorded for logging, whether it came from navigation or from the
     * page's view message.
     */
    @NonNull
    protected LogEntity.PAGE getCurrentPage() {
        return currentPage;
    }

    /**
     * Ticket id and category id are only applied when greater than 0, so pass 0 or a negative
     * value for "none". When both are positive, the ticket id wins.
     */
    public static TicketPurchaseFragment newInstance(final int contentId, final int ticketId, final int ticketLargeCategoryId) {
        TicketPurchaseFragment fragment = new TicketPurchaseFragment();

        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        args.putInt(ARGS_KEY_TICKET_ID, ticketId);
        args.putInt(ARGS_KEY_LARGE_CATEGORY_ID, ticketLargeCategoryId);
        fragment.setArguments(args);

        return  fragment;
    }

    /**
     * Reads the ids, defaulting each to -1. If there is no bundle at all, the fields stay 0, which
     * onCreateView also treats as unset.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 引数処理
        Bundle args = getArguments();
        if (args != null) {
            contentId = args.getInt(ARGS_KEY_CONTENT_ID, -1);
            ticketId = args.getInt(ARGS_KEY_TICKET_ID, -1);
            ticketLargeCategoryId = args.getInt(ARGS_KEY_LARGE_CATEGORY_ID, -1);
        }

        // EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregistering here pairs with the registration in onCreate, so events stop reaching this
     * fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wires the progress, error and refresh views, configures the WebView and its client, and then
     * starts the first load. webView, uri and the views must be set here before any bridge method
     * or back handling runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.content_ev_web, null);
        rootView.setBackgroundColor(getThemeColor().window.base);

        // webview descendant
        webViewProgress = rootView.findViewById(R.id.ev_progress);
        errorView = rootView.findViewById(R.id.errorView);
        Button retryButton = rootView.findViewById(R.id.retryButton);
        // Reloads whatever page failed. onPageStarted clears the error flag, and onPageFinished
        // then hides the still-visible error view after a delay.
        retryButton.setOnClickListener(new View.OnClickListener() {  // リトライボタンの処理
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });

        // SwipeRefresh
        swipeRefreshLayout = rootView.findViewById(R.id.ticket_web_swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getThemeColor().main.base);
        swipeRefreshLayout.setColorSchemeColors(getThemeColor().main.text);
        // Reloads the start URL through refresh and stops the swipe spinner at once. Loading is
        // shown by the centre progress view instead.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                TicketPurchaseFragment.this.refresh();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        webView = rootView.findViewById(R.id.ticket_web_view);
        // JavaScript must be on for the page to call the bridge functions and for
        // evaluateJavascript to return results. Caching is turned off so each load fetches from
        // the network.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentUrl = url;
                // 指定URLへの遷移の場合はくるくるを表示させる
                webViewProgress.setVisibility(View.VISIBLE);
                // 読み込みエラー状態解除
                pageLoadError = false;
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // history API (pushState/replaceState) による SPA 遷移にも追従
                currentUrl = url;
                if (onEventListener != null) {
                    onEventListener.onUrlChanged();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // ページ読み込み完了

                if (pageLoadError) {
                    // エラー処理 : ネットワーク的なエラー画面
                    errorView.setVisibility(View.VISIBLE);
                    webViewProgress.setVisibility(View.INVISIBLE); // 読み込み表示消去
                } else if (errorView.getVisibility() == View.VISIBLE) {
                    // 自前のエラー画面表示のリトライ時
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            errorView.setVisibility(View.GONE);
                            webViewProgress.setVisibility(View.INVISIBLE); // 読み込み表示消去
                        }
                    }, 3000);
                } else {
                    // レイアウトをイベント画面にする
                    webViewProgress.setVisibility(View.INVISIBLE); // 読み込み表示消去
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // エラー時のフラグ監視
                if (request.isForMainFrame()) {
                    pageLoadError = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // メールもしくは電話処理
                String url = request.getUrl().toString();
                if (UrlUtil.processMailOrPhone(getContext(), url)) {
                    return true;
                }
                // ネイティブ処理
                return shouldOverrideUrlLoading(view, request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrlLoading(view, Uri.parse(url));
            }

            public boolean shouldOverrideUrlLoading(WebView view, Uri uri) {
                if (uri.getScheme().equals(NATIVE_SCHEME)) {
                    // javascript連携
                    nativeCall(uri);
                    return true;
                } else if (!uri.getHost().equals(TicketPurchaseFragment.this.uri.getHost())) {
                    // 別ドメインの場合
                    ((BaseActivity)getActivity()).openUrlExternal(uri.toString());

                    return true;
                }

                // Every same-host navigation is logged as a TICKET_LIST view before the WebView is
                // allowed to load it.
                currentPage = LogEntity.PAGE.TICKET_LIST;
                LogWorker.add(new LogEntity(LogEntity.ACTION.VIEW, currentPage, contentId));

                return false;
            }
        });

        // 仮のuuid : todo
        String androidUuid = "654";

        // js連携先URL取得＋Route書き換え
        int eventId = TrayPreference.getCurrentEventId(getContext());
        String language = EVLanguage.getLanguageCode(getContext());
        String targetUrl = String.format(URLBuilder.WEB_EVENT_TICKET_URL, androidUuid, eventId, contentId, language);
        uri = Uri.parse(targetUrl);

        // 選択チケット情報をクエリに付加してロード
        String loadTargetUrl = targetUrl;
        // The ticket id takes precedence and is appended with "&" after the formatted URL. For
        // example, ticketId 12 adds "&ticketId=12". The category id is used only when the ticket
        // id is 0 or less, and with neither set the bare start URL loads.
        if (ticketId > 0) {
            loadTargetUrl += "&" + QUERY_KEY_TICKET_ID + "=" + ticketId;
            webView.loadUrl(loadTargetUrl);
        }
        else if (ticketLargeCategoryId > 0) {
            loadTargetUrl += "&" + QUERY_KEY_TICKET_LARGE_CATEGORY_ID + "=" + ticketLargeCategoryId;
            webView.loadUrl(loadTargetUrl);
        }
        else {
            webView.loadUrl(uri.toString());
        }

        return rootView;
    }

    // SwipeRefresh
    private void refresh() {
        webView.loadUrl(uri.toString());
        if (onEventListener != null) {
            onEventListener.setBackVisible(false);
        }
    }

    /**
     * ネイティブ処理へ.
     */
    private void nativeCall(Uri uri) {
        String type = uri.getHost();
        if (type == null) return;

        Context context = getContext();
        if (context == null) return;

        switch (type) {
            case "get_token" : {
                // トークンの連携
                fromJavascriptGetToken();
                break;
            }
            case "set_token" : {
                // トークンの連携
                fromJavascriptSetToken(
                        uri.getQueryParameter("accessToken"),
                        uri.getQueryParameter("refreshToken")
                );
                break;
            }
            case "token_error" : {
                // トークンエラーの連携
                fromJavascriptTokenError();
                break;
            }
            case "set_progress_visible" : {
                // プログレス表示の連携
                fromJavascriptSetProgressVisible(
                        uri.getBooleanQueryParameter("visible", false)
                );
                break;
            }
            case "show_dialog" : {
                // ダイアログ表示の連携
                fromJavascriptShowDialog(
                        uri.getQueryParameter("title"),
                        uri.getQueryParameter("message"),
                        uri.getBooleanQueryParameter("cancelable", false)
                );
                break;
            }
            case "send_complete_purchase" :{
                // 購入完了送信の連携
                String purchaseTransactionToken = uri.getQueryParameter("purchaseTransactionToken");
                // Resetting here gives each purchase submitted by the page a fresh budget of
                // MAX_RETRY resends.
                retryCount = 0;
                fromJavascriptSendCompletePurchase(purchaseTransactionToken);
                break;
            }
            case "set_back_visible" : {
                // 戻るボタン表示連携
                fromJavascriptSetBackVisible(uri.getBooleanQueryParameter("visible", false));
                break;
            }
            case "set_ticket_profiles" : {
                // プロフィール連携
                fromJavascriptSetTicketProfiles(uri.getQueryParameter("profiles"));
                break;
            }
            case "login" : {
                // ログイン連携
                fromJavascriptLogin();
                break;
            }
            case "view" : {
                // ログ連携
                fromJavascriptView(uri.getQueryParameter("page"));
                break;
            }
            case "show_my_ticket" : {
                // 購入したティケットの連携
                String tmp = uri.getQueryParameter("id");
                try {
                    fromJavascriptShowMyTicket(Integer.parseInt(tmp));
                } catch (Exception e) {
                    DebugLog.e(TAG, "show_my_ticket", e);
                }
                break;
            }
        }
    }

    /**
     * javascriptから！トークンを取得！
     */
    private void fromJavascriptGetToken() {
        toJavascriptSetToken();
    }

    /**
     * javascriptから！トークンを更新！
     */
    private void fromJavascriptSetToken(String accessToken, String refreshToken) {
        LoginAccount account = LoginAccount.getInstance(getContext(), false);
        account.updateToken(accessToken, refreshToken);
    }

    /**
     * javascriptから！トークンエラー！
     */
    private void fromJavascriptTokenError() {
        LoginAccount account = LoginAccount.getInstance(getContext(), false);
        account.deleteAccount();

        reLogin();
    }

    /**
     * javascriptから！プログレス表示！
     */
    private void fromJavascriptSetProgressVisible(boolean visible) {
        setFullScreenProgressVisible(visible);
    }

    /**
     * javascriptから！ダイアログ表示！
     */
    private void fromJavascriptShowDialog(String title, String message, boolean cancelable) {
        if (cancelable) {
            displaySimpleCancelableDialog(title, message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // OK
                    toJavascriptCloseDialog(false);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // キャンセル
                    toJavascriptCloseDialog(true);
                }
            });
        } else {
            displaySimpleDialog(title, message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // OK
                    toJavascriptCloseDialog(false);
                }
            });
        }
    }

    /**
     * javascriptから！購入完了送信！
     */
    private void fromJavascriptSendCompletePurchase(final String purchaseTransactionToken) {
        // ログ用オブジェクト
        final LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.TICKET_COMPLETE, null, contentId);
        // チケット購入完了API
        new TicketCompletePurchaseApi(LoginAccount.getInstance(getContext(), false), contentId, purchaseTransactionToken, logEntity.log_check_key)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object model) {
                        // ログ送信
                        LogWorker.add(logEntity);
                        // レスポンスデータ
                        TicketCompletePurchaseApi.ResponseData responseData = (TicketCompletePurchaseApi.ResponseData) model;
                        // paygent agent 格納
                        String paymentAgent = TrayPreference.getPaymentAgent(getContext());
                        // アカウントデータ更新
                        LoginAccount.getInstance(getContext(), false).getAccountData(new LoginAccount.GetAccountDataListener() {
                            @Override
                            public void onSuccess() {
                                // TODO: ステータスに関わらず onSuccess 固定で送っているが大丈夫か調べる
                                // JS 側で決済完了処理実行
                                toJavascriptCompletePurchase(paymentAgent, true, responseData != null ? responseData.payment_info : null); // true fixed

                                // マイチケットリストの強制更新
                                TrayPreference.putIsForceReloadMyTicketData(getContext(), true);
                                EventBus.getDefault().post(new TicketTopFragment.OnForceReloadDataMyTicket(true));
                            }

                            @Override
                            public void onFailure() {
                                toJavascriptCompletePurchase(paymentAgent, true, responseData != null ? responseData.payment_info : null); // true fixed
                            }

                            @Override
                            public void reLogin() {
                                TicketPurchaseFragment.this.reLogin();
                            }
                        });
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        // オフラインリトライ
                        retrySendCompletePurchase(purchaseTransactionToken);
                    }
                })
                .setFailureListener422(new ApiV2Manager.FailureListener() {
                    // Reports failure to the page first. A "ticket" error message is then shown,
                    // and pressing OK reloads the start URL. Without one, a generic failure dialog
                    // appears only when none of ERROR_KEYS is present, so known errors without a
                    // ticket message show no native dialog.
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        // paygent agent 格納
                        String paymentAgent = TrayPreference.getPaymentAgent(getContext());
                        toJavascriptCompletePurchase(paymentAgent, false, null);

                        // エラー文言取り出し
                        String selectTicketErrorMessage = error.getFirstErrorMessage("ticket");
                        if (selectTicketErrorMessage != null) {
                            // ダイアログ表示
                            displaySimpleDialog("", selectTicketErrorMessage, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    refresh();
                                }
                            });
                        } else {
                            // 対象エラーが存在するか確認
                            if (!error.isExistKeys(TicketCompletePurchaseApi.ERROR_KEYS)) {
                                // 上記以外の場合エラーダイアログ表示
                                displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                        getContext().getResources().getString(R.string.common_data_acquisition_failed_message),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                refresh();
                                            }
                                        });
                            }
                        }
                    }
                })
                .setFailureListener552(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        reLogin();
                    }
                })
                .setFailureListener462(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        // リトライ
                        retrySendCompletePurchase(purchaseTransactionToken);
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        // リトライ
                        retrySendCompletePurchase(purchaseTransactionToken);
                    }
                })
                .send();
    }

    /**
     * Each call either schedules a resend after RETRY_TIMER or gives up. For example, the sixth
     * failure finds retryCount at 5, so it hides the progress view, reloads the start URL and
     * shows an error dialog whose OK opens the my-ticket list through the listener.
     */
    private void retrySendCompletePurchase(final String purchaseTransactionToken) {
        if (retryCount < MAX_RETRY) {
            retryCount++;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fromJavascriptSendCompletePurchase(purchaseTransactionToken);
                }
            }, RETRY_TIMER);
        } else {
            setFullScreenProgressVisible(false);
            refresh(); // 元画面に戻る
            displaySimpleDialog(null, getContext().getResources().getString(R.string.ticket_complete_purchase_retry_error), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // マイチケット画面
                    if (onEventListener != null) {
                        onEventListener.showMyTicket();
                    }
                }
            });
        }
    }

    /**
     * javascriptから！戻るボタン表示！
     */
    private void fromJavascriptSetBackVisible(boolean visible) {
        if (onEventListener != null) {
            onEventListener.setBackVisible(visible);
        }
    }

    /**
     * javascriptから！プロフィール連携！
     */
    private void fromJavascriptSetTicketProfiles(String payload) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<PersonalTicketProfileEntity>>() {}.getType();
        try {
            List<PersonalTicketProfileEntity> array = gson.fromJson(payload, type);
            PersonalTicketWorker worker = new PersonalTicketWorker();
            worker.insert(array.toArray(new PersonalTicketProfileEntity[0]));
        } catch (Exception e) {
            DebugLog.d(TAG, "", e);
        }
    }

    /**
     * javascriptから！ログイン！
     */
    private void fromJavascriptLogin() {
        if (!LoginAccount.getInstance(getContext(), false).isLoggedIn()) {
            login(new BaseActivity.LoginResultListener() {
                @Override
                public void onLogin() {
                    refresh();
                }

                @Override
                public void onCancel() {
                    // NOTE: 戻るボタンなどでログイン画面キャンセル押下時は前画面に戻るのが望ましい？未対応
                }
            });
        }
    }

    /**
     * javascriptから！ログ！
     */
    private void fromJavascriptView(String payload) {
        currentPage = LogEntity.PAGE.fromString(payload);
        LogWorker.add(new LogEntity(LogEntity.ACTION.VIEW, currentPage, contentId));
    }

    /**
     * javascriptから！マイチケット表示！
     * マイチケットTOP画面を表示
     */
    private void fromJavascriptShowMyTicket(int ticketId) {
        if (onEventListener != null) {
            onEventListener.showMyTicket(ticketId);
            // TicketTopFragment のマイチケット画面に戻る
            toJavascriptBackTicketTop(true);
        }
    }

    /**
     * 連携！javascriptにトークンをセット！
     */
    private void toJavascriptSetToken() {
        Context context = getContext();
        if (context == null) return;

        LoginAccount account = LoginAccount.getInstance(getContext(), false);

        PersonalTicketWorker worker = new PersonalTicketWorker();
        List<PersonalTicketProfileEntity> profileList = worker.getAllProfiles();
        Gson gson = new Gson();
        String json = gson.toJson(profileList);

        webView.loadUrl(String.format("%ssetToken('%s', '%s', '%s');",
                JAVASCRIPT_SCHEME, account.getAccessToken(), account.getRefreshToken(), json));
    }

    /**
     * 連携！購入完了連携！
     */
    private void toJavascriptCompletePurchase(final String paymentAgent, boolean isSucccess, final TicketCompletePurchaseApi.ResponseData.PaymentInfo paymentInfo) {
        if (paymentAgent.equals("Paygent")) {
            // paygent
            String three_ds_html = paymentInfo != null ? paymentInfo.three_ds_html : null;
            Integer ticket_charge_id = paymentInfo != null ? paymentInfo.ticket_charge_id : null;
            toJavascriptCompletePurchasePaygent(isSucccess, three_ds_html, ticket_charge_id);
        } else {
            // stripe
            String client_secret = paymentInfo != null ? paymentInfo.client_secret : null;
            toJavascriptCompletePurchaseStripe(isSucccess, client_secret);
        }
    }

    /**
     * 連携！購入完了連携！
     */
    private void toJavascriptCompletePurchaseStripe(boolean isSuccess, String clientSecret) {
        Gson gson = new Gson();
        webView.evaluateJavascript(String.format("completePurchase(%s, %s);",
                isSuccess, gson.toJson(clientSecret != null ? clientSecret : "")), null);
    }

    /**
     * 連携！購入完了連携！
     */
    private void toJavascriptCompletePurchasePaygent(boolean isSuccess, String threeDsHtml, Integer ticketChargeId) {
        Gson gson = new Gson();
        webView.evaluateJavascript(String.format("completePurchasePaygent(%s, %s, %s);",
                isSuccess, gson.toJson(threeDsHtml != null ? threeDsHtml : ""), ticketChargeId != null ? String.valueOf(ticketChargeId) : "null"), null);
    }

    /**
     * 連携！マイチケットTOP画面に戻る連携！
     */
    private void toJavascriptBackTicketTop(boolean result) {
        webView.loadUrl(String.format("%sbackTicketTop(%s);",
                JAVASCRIPT_SCHEME, result));
    }

    /**
     * 連携！ダイアログクローズ連携！
     */
    private void toJavascriptCloseDialog(boolean cancel) {
        webView.loadUrl(String.format("%scloseDialog(%s, %s);",
                JAVASCRIPT_SCHEME, false, cancel));
    }

    /**
     * トークン更新時に javascript へトークンを再セット！
     */
    @Subscribe
    public void on(LoginAccount.OnUpdateToken event) {
        toJavascriptSetToken();
    }

    /**
     * チケットキャンセルでリフレッシュ
     */
    @Subscribe
    public void on(TicketDetailFragment.OnCanceledTicket event) {
        refresh();
    }

    /*
     * 戻るキーでTOPに戻す.
     */
    public void onBackKeyPressed() {
        toJavascriptBackTicketTop(true);
    }

    /**
     * 「戻る」操作を購入フロー単位で処理する。
     *
     * - 完了画面（complete）          → 初期 URL を再読み込み
     * - 購入フロー内のステップ画面     → JS の ticketFlowBack を呼んで1画面戻る
     * - クエリのチケット指定が起動時と異なる画面 → チケットTOPへ戻す
     * - それ以外                       → false を返し、呼び出し側の既定処理へ委譲
     *
     * @return TicketPurchaseFragment 側で処理した場合は true、未処理の場合は false
     */
    public boolean handleFlowBack() {
        // 直前に Activity の戻る処理へ委ねた場合は、今回は既定処理に任せる
        if (fallbackToNativeBack) {
            fallbackToNativeBack = false;
            return false;
        }
        String segment = currentTicketPathLastSegment();
        if (segment == null) {
            return false;
        }
        if (TICKET_COMPLETE_SEGMENT.equals(segment)) {
            // 完了画面では初期 URL へ遷移する
            webView.loadUrl(this.uri.toString());
            return true;
        }
        if (TICKET_FLOW_STEP_SEGMENTS.contains(segment)) {
            // window.ticketFlowBack() を呼ぶ。関数が無く "true" が返らない場合は、
            // モーダルなら Activity で戻し、そうでなければチケットTOPへ戻す
            webView.evaluateJavascript(TICKET_FLOW_BACK_JS, result -> {
                if (!"true".equals(result) && isAdded() && getActivity() != null) {
                    if (getActivity() instanceof BaseModalActivity) {
                        fallbackToNativeBack = true;
                        getActivity().onBackPressed();
                    } else {
                        // チケットTOPへ戻す
                        toJavascriptBackTicketTop(true);
                    }
                }
            });
            return true;
        }
        // URL の ticketId / ticketLargeCategoryId が起動時の指定と異なる場合のみチケットTOPへ戻す
        String currentUrl = this.currentUrl;
        // Example: started with ticketId 5 and the URL now has ticketId=7. With no category set,
        // neither id matches, so the page goes back to its top. ticketId=5 in the URL, or neither
        // key present, returns false.
        Uri current = Uri.parse(currentUrl == null ? webView.getUrl() : currentUrl);
        if (current.isHierarchical()) {
            String queryTicketId = current.getQueryParameter(QUERY_KEY_TICKET_ID);
            String queryLargeCategoryId = current.getQueryParameter(QUERY_KEY_TICKET_LARGE_CATEGORY_ID);
            if (queryTicketId != null || queryLargeCategoryId != null) {
                boolean isSameTicketId = this.ticketId > 0 && String.valueOf(this.ticketId).equals(queryTicketId);
                boolean isSameLargeCategoryId = this.ticketLargeCategoryId > 0 && String.valueOf(this.ticketLargeCategoryId).equals(queryLargeCategoryId);
                if (!isSameTicketId && !isSameLargeCategoryId) {
                    toJavascriptBackTicketTop(true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 現在の URL パスが /module/ticket/ 配下なら最終セグメントを返す。
     */
    private String currentTicketPathLastSegment() {
        if (webView == null) {
            return null;
        }
        String currentUrl = this.currentUrl;
        if (currentUrl == null) {
            currentUrl = webView.getUrl();
        }
        if (currentUrl == null) {
            return null;
        }
        String path = Uri.parse(currentUrl).getPath();
        if (path == null || !path.contains(TICKET_FLOW_BASE_PATH)) {
            return null;
        }
        String[] segments = path.split("/");
        if (segments.length == 0) {
            return "";
        }
        return segments[segments.length - 1];
    }

    /**
     * 現在チケット購入フローの完了画面にいるかどうか。
     */
    public boolean isOnCompleteScreen() {
        return TICKET_COMPLETE_SEGMENT.equals(currentTicketPathLastSegment());
    }

    /**
     * 現在チケット購入フロー中（ステップ画面または完了画面）かどうか。
     */
    public boolean isInPurchaseFlow() {
        String segment = currentTicketPathLastSegment();
        return TICKET_FLOW_STEP_SEGMENTS.contains(segment) || TICKET_COMPLETE_SEGMENT.equals(segment);
    }

    /**************************************************
     * setter / getter
     **************************************************/

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    /**
     * イベントリスナー
     */
    public interface OnEventListener {
        void showMyTicket(int ticketId);
        void showMyTicket();
        void setBackVisible(boolean visible);
        void onUrlChanged();
    }
}
