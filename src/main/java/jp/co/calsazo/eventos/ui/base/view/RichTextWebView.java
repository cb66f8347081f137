/*
 * Shows an HTML fragment in a WebView inside a FrameLayout, with the page colored from a
 * ThemeColor. setup() fills in the user UUID placeholder, wraps the text in a full HTML page with
 * createHtml and loads it. If that load throws, it falls back to base64 data. The two inner client
 * classes stop the WebView from navigating on its own and send every link to openLink, which hands
 * it to the hosting BaseActivity. Fullscreen video views are attached to the activity's decor view
 * by startFullscreen and removed by stopFullscreen, which share customView and decorView. The host
 * should forward resume, pause and destroy.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class RichTextWebView extends FrameLayout {
    private WebView webView;

    private String backgroundBase;
    private String backgroundText;

    public RichTextWebView(Context context) {
        super(context);
        init();
    }

    public RichTextWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichTextWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Multiple-window support is enabled so that links asking for a new window reach
     * onCreateWindow instead of loading in place. WRAP_CONTENT height lets the view grow with its
     * content.
     */
    private void init() {
        webView = new WebView(getContext());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebViewClient(new BlockWebViewClient());
        webView.setWebChromeClient(new BlockWebChromeClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Background colors are applied before the empty check, so an empty view still shows the theme
     * color. Returns false for null or empty text, and true once a load has been requested.
     */
    public boolean setup(String text, ThemeColor themeColor) {
        setBackgroundColor(themeColor.background.base);
        webView.setBackgroundColor(themeColor.background.base);

        if(StringUtil.nullOrEmpty(text)) return false;

        // String.replace swaps every occurrence of the placeholder, not only the first.
        text = text.replace("#{user_uuid}", TrayPreference.getUserUuid(ApplicationController.getInstance()));
        String html = createHtml(text, themeColor);
        // The base64 copy is built up front for the catch branch. getBytes() uses the platform
        // default charset, while the fallback declares UTF-8.
        String encodeHtml = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);
        try {
            // The service root is the base URL, so relative links and resources in the fragment
            // resolve against the service host.
            webView.loadDataWithBaseURL(URLBuilder.getServiceUrl("/"), html, "text/html", "UTF-8", null);
        } catch (Exception e) {
            webView.loadData(encodeHtml, "text/html; charset=UTF-8", "base64");
        }
        return true;
    }

    /**
     * The text goes into the body exactly as given, without escaping. Colors drop their alpha
     * through the 0xFFFFFF mask: for example 0xFF336699 becomes 0x336699 and is written as
     * "#336699".
     */
    private String createHtml(String text, ThemeColor color) {
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><!DOCTYPE html><html>" +
                "  <head>" +
                "    <meta charset=\"UTF-8\">" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0," +
                "maximum-scale=1.0\">" +
                "  </head>" +
                "  <body>"+  text + "  </body>" +
                "  <style>" +
                "    html {" +
                "      height: 100%;" +
                "    }" +
                "    body {" +
                "      margin: 0;" +
                "      background: " + String.format("#%06X", (0xFFFFFF & color.background.base)) + ";" +
                        "      color: " + String.format("#%06X", (0xFFFFFF & color.background.text)) + ";" +
                "      height: 100%;" +
                "    }" +
                "  </style>" +
        "</html>";
         return  body;
    }


    /**
     * Both fields null means no fullscreen view is showing. startFullscreen proceeds only in that
     * state, so a second call while one is shown is ignored.
     */
    private View customView = null;
    private FrameLayout decorView = null;
    private void startFullscreen(View view) {
        Context context = getContext();
        if(context == null) return;

        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            if(decorView == null && customView == null) {
                View d = activity.getWindow().getDecorView();
                // The decor view must be a FrameLayout to add the video view to it. Otherwise
                // nothing happens and both fields stay null.
                if(d instanceof FrameLayout) {
                    decorView = (FrameLayout) d;
                    customView = view;
                    decorView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Sensor orientation lets the video turn to landscape. stopFullscreen forces
                    // portrait again.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        }
    }

    /**
     * Portrait is requested even when no fullscreen view is active, for example when called from
     * destroy().
     */
    private void stopFullscreen() {
        Context context = getContext();
        if(context == null) return;

        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if(decorView != null) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                if(customView != null) {
                    decorView.removeView(customView);
                    customView = null;
                }
                decorView = null;
            }
        }
    }

    /**
     * Reapplies the immersive flags when the host resumes, but only while a fullscreen view is
     * attached.
     */
    private void setSystemUi() {
        if(decorView != null){
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void resume() {
        setSystemUi();
        if(webView == null) return;
        webView.onResume();
    }

    public void pause() {
        if(webView != null) webView.onPause();
    }

    /**
     * Leaves fullscreen first so the video view is removed from the decor view before the WebView
     * is destroyed.
     */
    public void destroy() {
        stopFullscreen();
        if(webView != null) webView.destroy();
    }

    /**
     * Both overloads return true, so the WebView never follows a link itself. Every tapped link is
     * passed to openLink as an internal page.
     */
    class BlockWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            openLink(url, false);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            openLink(url, false);
            return true;
        }
    }

    class BlockWebChromeClient extends WebChromeClient {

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
            // The URL comes from the hit test of the touched element and may be null. openLink
            // ignores null or empty values. Returning false means no new window is created.
            WebView.HitTestResult result = view.getHitTestResult();
            String url = result.getExtra();
            openLink(url, true);
            return false;
        }
    }

    /**
     * Does nothing unless the context is a BaseActivity. Deep link URLs that fail to parse into a
     * PageInfo are dropped. Other URLs open externally for new-window requests, or as an in-app
     * page otherwise.
     */
    private void openLink(String url, boolean isExternal) {
        if(StringUtil.nullOrEmpty(url)) return;

        if(getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getContext();
            if(PageInfo.isDeepLinkUrl(url)) {
                PageInfo info = PageInfo.fromDeepLinkUrl(url);
                if(info != null) activity.pageChange(info, null, 102);
            } else if(isExternal) {
                activity.openUrlExternal(url);
            } else {
                activity.pageChange(new PageInfo(true, url), null, 102);
            }
        }
    }
}
