/*
 * Wraps a WebView in a layout with a progress indicator, an error panel with a retry button, and a
 * back/forward button strip. The strip fades in on touch or navigation and hides itself three
 * seconds after the last show. Pages load either from a URL, sent with an app-id header read from
 * preferences, or from an HTML string. The inner WebViewClient toggles the progress and error
 * views across page start, finish and main-frame errors, and sends mail, phone, map, deep-link and
 * custom-scheme links to other activities instead of loading them. The pageLoadError flag carries
 * error state from the error callback to the finish callback.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.UrlUtil;
import jp.co.calsazo.eventos.common.util.UserAgentUtil;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class GeneralWebView extends RelativeLayout {

    /**
     * Message code for the delayed hide; showHistoryButton removes pending messages with this code
     * before posting a new one, so only the latest show decides when the strip disappears.
     */
    private static final int MSG_HISTORY_BUTTON_HIDE = 1000;
    /**
     * Delay in milliseconds: 3 * 1000 = 3000 between the last show call and the hide.
     */
    private static final int MSG_HISTORY_BUTTON_HIDE_TIME = 3 * 1000;

    private RelativeLayout progress;
    private View errorView = null;
    private WebView webView;
    private boolean pageLoadError = false;
    /**
     * Turned on once a page with back history is seen; until then, touches on the WebView do not
     * reveal the history strip.
     */
    protected boolean is_visible = false;
    /**
     * When true, every link not handled as mail, phone, map or deep link is passed to the hosting
     * activity's external opener.
     */
    private boolean isExternal = false;
    protected boolean historyBtnEnable = true;
    private HistoryButtonController historyBtnCtl;
    /**
     * Holds this view only through a weak reference, so pending hide messages do not keep a
     * detached view alive; it is created during field initialization, before init() runs.
     */
    private MainHandler handler = new MainHandler(this);

    public GeneralWebView(Context context) {
        super(context);
        init();
    }

    public GeneralWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GeneralWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor. It inflates the layout and looks up the progress, error and
     * WebView children that later methods use without null checks.
     */
    private void init() {
        View.inflate(getContext(), R.layout.content_general_web, this);
        progress = findViewById(R.id.progress);
        errorView = findViewById(R.id.errorView);
        webView = findViewById(R.id.webview);
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        instance.setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Passing true also clears disk cache files, so a new instance fetches its pages afresh.
        webView.clearCache(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setUserAgentString(UserAgentUtil.get());
        webView.setWebViewClient(new GeneralWebViewClient());
        // Returning false leaves the touch to the WebView for scrolling and clicks; the listener
        // only re-shows the strip and restarts its hide timer.
        webView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(is_visible) {
                    if(historyBtnEnable){
                        showHistoryButton();
                    }
                }
                return false;
            }
        });

        // If arrow_base is absent, the controller keeps null fields and all of its setters do
        // nothing.
        historyBtnCtl = new HistoryButtonController((RelativeLayout)findViewById(R.id.arrow_base), new HistoryButtonListener() {
            @Override
            public void onClickHistoryBack() {
                webView.goBack();
            }

            @Override
            public void onClickHistoryNext() {
                webView.goForward();
            }
        });
        // Starts hidden with both buttons disabled until the first navigation update.
        historyBtnCtl.init();


        Button retryButton = findViewById(R.id.retryButton);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the current page; onPageFinished later decides whether the error panel
                // stays.
                webView.reload();
            }
        });
    }

    public void setUrl(String url) {
        // The chrome client is attached here and not in init, so progress-driven history updates
        // only happen after setUrl has been called.
        webView.setWebChromeClient(new GeneralWebChromeClient());
        Map<String, String> header = new HashMap<>();
        // The header value comes from stored preferences and is attached to this load request.
        header.put("eventos-app-id", EVPreference.getFirebaseId(ApplicationController.getInstance()));
        webView.loadUrl(url, header);
    }

    public void setHtml(String html) {
        // An XML declaration is prepended before loading.
        html = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + html;
        String encodedHtml = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);
        try {
            // Loads the raw markup with the service root as base URL so relative links resolve
            // against the service; the Base64 copy is only used if this call throws.
            webView.loadDataWithBaseURL(URLBuilder.getServiceUrl("/"), html, "text/html", "UTF-8", null);
        } catch (Exception e) {
            // Fallback with no base URL, so relative links in the markup have nothing to resolve
            // against.
            webView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
        }
    }

    /**
     * The parameter is stored as isExternal and read by both shouldOverrideUrlLoading overloads.
     */
    public void setIsExternal(boolean onload) {
        isExternal = onload;
    }

    public void setHistoryBtnEnable(boolean state) {
        historyBtnEnable = state;
    }

    public void disableOverScroll() {
        webView.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private void showErrorView() {
        errorView.setVisibility(VISIBLE);
    }

    private void hideErrorView() {
        errorView.setVisibility(GONE);
    }

    /**
     * Runs on page start, on page finish and on each progress step. If back history exists, it
     * shows the strip, turns on is_visible, enables back and sets forward from canGoForward. If
     * only forward history exists, it shows the strip with forward enabled. With no history, or
     * with historyBtnEnable off, nothing changes and earlier button states stay.
     */
    private void updateHistoryButton(WebView view) {
        if (view.canGoBack() && historyBtnEnable) {
            is_visible = true;
            showHistoryButton();
            historyBtnCtl.setBackEnabled(true);
            historyBtnCtl.setNextEnabled(view.canGoForward());
        } else if(view.canGoForward() && historyBtnEnable){
            showHistoryButton();
            historyBtnCtl.setNextEnabled(true);
            historyBtnCtl.setBackEnabled(view.canGoBack());
        }

    }

    public class GeneralWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progress.setVisibility(VISIBLE);
            updateHistoryButton(view);
            // Resets the error flag for the new load; a main-frame error that arrives afterward
            // sets it again before onPageFinished reads it.
            pageLoadError = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Writes cookies received during the load to persistent storage.
            CookieManager.getInstance().flush();
            progress.setVisibility(INVISIBLE);
            updateHistoryButton(view);
            // Injects a script that adds 20px of bottom padding to the page body after each load.
            view.loadUrl("javascript:(function(){ "+
                    "document.body.style.paddingBottom = '20px'" +
                    "})();");
            Handler handler = new Handler(Looper.getMainLooper());
            // The error panel is hidden only after 3000 ms and only if no error is flagged by
            // then, so after a successful retry the panel stays visible for those three seconds.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!pageLoadError) {
                        hideErrorView();
                    }
                }
            }, 3000);

            // A failed main-frame load shows the error panel at once.
            if (pageLoadError) {
                showErrorView();
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of subresources such as images or scripts are ignored; only the main
            // document counts.
            if (request.isForMainFrame()) {
                pageLoadError = true;
            }
        }

        /**
         * Used before API 24; the request overload below applies the same checks in the same
         * order. Returning true stops the WebView from loading the URL itself.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (UrlUtil.isMailAddress(url)) {
                openMailer(url);
                return true;
            }
            if (UrlUtil.isPhoneNumber(url)) {
                callPhone(url);
                return true;
            }
            // If neither the maps app nor the store app can take the URL, checks continue and it
            // may still load in place.
            if (UrlUtil.isGoogleMap(url)) {
                if (openGoogleMap(url)) {
                    return true;
                }
            }
            if (PageInfo.isDeepLinkUrl(url)) {
                openDeepLink(url);
                return true;
            }
            if(isExternal){
                ((BaseActivity) getContext()).openUrlExternal(url);
                return true;
            }

            if(UrlUtil.isUrlScheme(url))
            {
                ((BaseActivity) getContext()).openUrlExternal(url);
                return true;
            }

            // Reached only by links that no rule above claimed; the default lets the WebView load
            // them.
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * API 24+ variant; the URL string is taken from the request and run through the identical
         * chain.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            String url = request.getUrl().toString();
            if (UrlUtil.isMailAddress(url)) {
                openMailer(url);
                return true;
            }
            if (UrlUtil.isPhoneNumber(url)) {
                callPhone(url);
                return true;
            }
            if (UrlUtil.isGoogleMap(url)) {
                if (openGoogleMap(url)) {
                    return true;
                }
            }
            if (PageInfo.isDeepLinkUrl(url)) {
                openDeepLink(url);
                return true;
            }
            if(isExternal){
                ((BaseActivity) getContext()).openUrlExternal(url);
                return true;
            }

            if(UrlUtil.isUrlScheme(url))
            {
                ((BaseActivity) getContext()).openUrlExternal(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Links that do not parse into a PageInfo, or a host that is not a BaseActivity, are
         * dropped, yet the caller still returns true, so nothing loads.
         */
        private void openDeepLink(String url) {
            PageInfo pageInfo = PageInfo.fromDeepLinkUrl(url);
            if (pageInfo != null && getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).pageChange(pageInfo, null, 104);
            }
        }

        private void openMailer(String url){
            // SENDTO with the link URI lets a mail app open with the address from the link.
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                getContext().startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
                // No mail application is installed; the link is dropped.
            }
        }

        private void callPhone(String url){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No dialer is available; the link is dropped.
            }
        }

        /**
         * Tries the maps app first, then its store listing in the store app. Returns false only
         * when neither resolves, so the caller moves on to its remaining checks.
         */
        private boolean openGoogleMap(String url) {
            Uri gmmIntentUri = Uri.parse(url);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricting the package makes resolveActivity fail when the maps app is not
            // installed, which triggers the store fallback.
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(mapIntent);
                return true;
            } else {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps"));
                marketIntent.setPackage("com.android.vending");
                if (marketIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(marketIntent);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Refreshes the history strip on every progress step, so the buttons follow history changes
     * made mid-load.
     */
    public class GeneralWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            updateHistoryButton(view);
        }
    }

    /**
     * Shows the strip and restarts the 3000 ms timer. Removing the pending message first means
     * repeated touches push the hide back instead of queuing several hides.
     */
    public void showHistoryButton(){
        historyBtnCtl.setVisible(true);
        handler.removeMessages(MSG_HISTORY_BUTTON_HIDE);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_HISTORY_BUTTON_HIDE), MSG_HISTORY_BUTTON_HIDE_TIME);
    }

    public void hideHistoryButton(){
        historyBtnCtl.setVisible(false);
    }

    private static class MainHandler extends Handler {
        private final WeakReference<GeneralWebView> generalWebViewWeakReference;

        public MainHandler(GeneralWebView reference) {
            generalWebViewWeakReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            GeneralWebView generalWebView = generalWebViewWeakReference.get();
            if (generalWebView == null) {
                return;
            }
            switch (msg.what) {
                case MSG_HISTORY_BUTTON_HIDE: {
                    generalWebView.hideHistoryButton();
                    break;
                }
            }
        }
    }

    /**
     * Callbacks that button taps are forwarded to; init wires them to goBack and goForward.
     */
    private interface HistoryButtonListener {
        void onClickHistoryBack();
        void onClickHistoryNext();
    }

    /**
     * Owns the arrow strip and its two buttons; if the base layout is null, every field stays null
     * and each method does nothing.
     */
    private class HistoryButtonController{
        RelativeLayout base;
        ImageButton backBtn;
        ImageButton nextBtn;
        HistoryButtonListener listener;


        public HistoryButtonController(RelativeLayout base, HistoryButtonListener listener) {
            if(base != null){
                this.base = base;
                backBtn = base.findViewById(R.id.to_back);
                nextBtn = base.findViewById(R.id.to_next);
                this.listener = listener;

                backBtn.setOnClickListener(btnClickListener);
                nextBtn.setOnClickListener(btnClickListener);
            }
        }

        /**
         * Field initializers run before the constructor body, so this listener already exists when
         * the constructor attaches it.
         */
        View.OnClickListener btnClickListener = new OnClickListener() {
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

        public void init() {
            setVisible(false);
            setBackEnabled(false);
            setNextEnabled(false);
        }
        /**
         * Acts only when the visibility actually changes, so repeated calls do not restart the 600
         * ms fade.
         */
        public void setVisible(boolean visible) {
            int v = visible ? View.VISIBLE : View.GONE;
            if (base != null && base.getVisibility() != v) {
                Transition fade = new Fade();
                fade.setDuration(600);
                fade.addTarget(base);
                // The transition must begin before setVisibility so the change is captured and
                // animated.
                TransitionManager.beginDelayedTransition(base, fade);
                base.setVisibility(v);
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
}
