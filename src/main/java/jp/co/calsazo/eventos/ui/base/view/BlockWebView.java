/*
 * Renders a booth block as an HTML page inside a WebView. setup(BoothItemEntity, ThemeColor) turns
 * the theme colours into CSS hex strings and picks the body markup from the item type, then
 * setup(String) wraps it with createHtml and loads it. Links the page follows are intercepted and
 * passed to openLink, or to UrlUtil for mail and phone links on the newer callback, and the
 * WebView itself does not navigate to them. Full-screen content is shown by laying the custom view
 * over the activity's decor view, and resume, pause and release forward the host lifecycle to the
 * WebView.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.common.util.UrlUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;

/**
 * ブロックコンテンツのWebViewクラス
 */
public class BlockWebView extends BlockBaseView {

    private WebView webView;

    /**
     * CSS colour strings read by createHtml; they only affect pages built after they are set.
     */
    private String backgroundBase;
    private String backgroundText;
    private String subBase;
    private String subText;

    /**
     * Non-null only while a custom view is in full screen; together with decorView it lets
     * startFullscreen act once per show and lets stopFullscreen undo it.
     */
    private View customView = null;
    private FrameLayout decorView = null;

    public BlockWebView(Context context) {
        super(context);
        init();
    }

    public BlockWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlockWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        webView = new WebView(getContext());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With multiple windows supported, pages that open a new window reach
        // BlockWebChromeClient.onCreateWindow instead of loading in place.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebViewClient(new BlockWebViewClient());
        webView.setWebChromeClient(new BlockWebChromeClient());
        setContentView(webView);
    }

    @Override
    public boolean setup(BoothItemEntity itemData, ThemeColor color) {
        super.setup(itemData, color);
        // Masking with 0xFFFFFF drops the alpha byte and %06X zero-pads, so 0xFF336699 becomes
        // "#336699" and 0xFF0000FF becomes "#0000FF".
        backgroundBase = String.format("#%06X", 0xFFFFFF & color.background.base);
        backgroundText = String.format("#%06X", 0xFFFFFF & color.background.text);
        subBase = String.format("#%06X", 0xFFFFFF & color.sub.base);
        subText = String.format("#%06X", 0xFFFFFF & color.sub.text);
        String json = null;
        switch (itemData.getType()) {
            case description:
                // Plain description text is HTML-escaped before being wrapped in the div, so
                // characters such as < and & show literally rather than as markup.
                if (!StringUtil.nullOrEmpty(itemData.value)) {
                    json = "<div style=\"margin: 0 12px; font-size: 14px;\">" + TextUtils.htmlEncode(itemData.value) + "</div>";
                }
                break;

            case richText:
                // Rich text content is used as HTML as it stands, without escaping.
                json = itemData.content;
                break;

            default:
                break;
        }
        // Any other type, an empty description or empty rich text leaves json null or empty, and
        // the method returns false without loading anything.
        if (StringUtil.nullOrEmpty(json)) {
            return false;
        }

        setup(json);
        return true;
    }

    /**
     * セットアップ
     *
     * @param html HTML
     */
    public void setup(String html) {
        // createHtml reads the colour fields at this moment, so setColor must be called before
        // this method to take effect.
        String htmlStr = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + createHtml(html);
        String base64 = Base64.encodeToString(htmlStr.getBytes(), Base64.DEFAULT);
        try {
            // With the service root as base URL, relative links and images in the content resolve
            // against that service. If this call throws, the same document is loaded instead as
            // base64 data, without a base URL.
            webView.loadDataWithBaseURL(URLBuilder.getServiceUrl("/"), htmlStr, "text/html", "UTF-8", null);
        } catch (Exception e) {
            webView.loadData(base64, "text/html; charset=UTF-8", "base64");
        }
    }

    /**
     * カラーを変更
     *
     * @param background 背景色
     * @param text 前景色(文字色)
     */
    public void setColor(int background, int text) {
        // The background and sub pairs get the same colours, so h2 headings share the page's
        // colours. Nothing is reloaded; a following setup(String) applies them, while
        // setup(BoothItemEntity, ThemeColor) overwrites them from the theme.
        backgroundBase = String.format("#%06X", 0xFFFFFF & background);
        backgroundText = String.format("#%06X", 0xFFFFFF & text);
        subBase = String.format("#%06X", 0xFFFFFF & background);
        subText = String.format("#%06X", 0xFFFFFF & text);
    }

    /* *************************************************************************
     * 表示
     * *************************************************************************/

    /**
     * HTMLデータの作成
     *
     * @param htmlBody Body
     * @return HTMLデータ
     */
    private String createHtml(String htmlBody) {
        // The theme colours are spliced into the stylesheet: body uses the background pair and h2
        // uses the sub pair. Images are stretched to full width, and table cell widths and outer
        // borders use !important so they override widths and borders set inline in the content.
        String style = "html {" +
                "  line-height: 1.5;" +
                "  -ms-text-size-adjust: 100%;" +
                "  -webkit-text-size-adjust: 100%;" +
                "  height: 100%;" +
                "}" +
                "body {" +
                "  margin: 0;" +
                "  word-wrap : break-word;" +
                "  background: " + backgroundBase + ";" +
                "  color: " + backgroundText + ";" +
                "  height: 100%;" +
                "}" +
                "* {" +
                "  font-family: sans-serif;" +
                "  box-sizing: border-box;" +
                "}" +
                "img {" +
                "  width: 100%;" +
                "border-style: none;" +
                "}" +
                "p,h1,h3,h4,h5 {" +
                "  padding: 0 8px;" +
                "  -webkit-margin-before: 0;" +
                "  -webkit-margin-after: 0;" +
                "}" +
                "p {" +
                "  margin-bottom: 8px;" +
                "}" +
                "h1 {" +
                "  font-size: 1rem;" +
                "}" +
                "h2 {" +
                "  font-size: 1.2rem;" +
                "  padding: 8px 0;" +
                "  margin:0;" +
                "  width: 100%;" +
                "  background: " + subBase + ";" +
                "  color: " + subText + ";" +
                "  text-align:center;" +
                "}" +
                "h2 + table {" +
                "  margin-top: 0;" +
                "}" +
                "table {" +
                "  font-size: .8rem;" +
                "width: 100%;" +
                "}" +
                "td {" +
                "  padding: 8px;" +
                "width: auto !important;" +
                "}" +
                "td:first-child {" +
                "  width: 65% !important;" +
                "  border-left:none !important;" +
                "}" +
                "td:last-child {" +
                "  border-right:none !important;" +
                "}" +
                "tr:first-child td {" +
                "  border-top: none !important;" +
                "}";

        return "<!DOCTYPE html>" +
                "<html>" +
                "  <head>" +
                "    <meta charset=\"UTF-8\">" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,maximum-scale=1.0\">" +
                "  </head>" +
                "  <body>" +
                htmlBody +
                "  </body>" +
                "  <style>" +
                style +
                "  </style>" +
                "</html>";
    }

    /**
     * フルスクリーンへ切り替え
     */
    private void startFullscreen(View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity)context;

            // 1度だけフルスクリーンへ設定
            if (decorView != null || customView != null) {
                return;
            }
            View view2 = activity.getWindow().getDecorView();
            // The custom view is added straight into the decor view, which requires a FrameLayout;
            // otherwise nothing changes and both fields stay null.
            if (!(view2 instanceof FrameLayout)) {
                return;
            }
            decorView = (FrameLayout)view2;
            customView = view;
            decorView.addView(customView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            // 画面の向きをセンサーに従わせる
            int nextOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
            activity.setRequestedOrientation(nextOrientation);

            // Immersive Modeへ設定
            int immersiveModeFlag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(immersiveModeFlag);
        }
    }

    /**
     * 通常画面へ切り替え
     */
    private void stopFullscreen() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity)context;

            // 画面向きを戻す
            int nextOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // Orientation is set to portrait on exit, not to whatever was requested before full
            // screen.
            activity.setRequestedOrientation(nextOrientation);

            // Immersive Modeを解除
            if (decorView != null) {
                // Clearing the flags brings back the status and navigation bars; nulling both
                // fields lets startFullscreen run again for the next custom view.
                decorView.setSystemUiVisibility(0);

                if (customView != null) {
                    decorView.removeView(customView);
                    customView = null;
                }
                decorView = null;
            }
        }
    }

    /**
     * Flagを設定
     */
    private void setSystemUi() {
        // Re-applies the immersive flags only while full screen is active; resume calls this so
        // the bars are hidden again when the screen returns to the foreground.
        if (decorView != null){
            int immersiveModeFlag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(immersiveModeFlag);
        }
    }

    /* *************************************************************************
     * ライフサイクル
     * *************************************************************************/

    @Override
    public void resume() {
        super.resume();
        setSystemUi();
        if (webView == null) {
            return;
        }
        webView.onResume();
    }

    @Override
    public void pause() {
        super.pause();
        if (webView == null) {
            return;
        }
        // WebView.onPause pauses processing such as animations; resume undoes it with onResume.
        webView.onPause();
    }

    @Override
    public void release() {
        super.release();
        // Full screen is left first, so the custom view is removed from the decor view and
        // portrait is requested before the WebView is destroyed.
        stopFullscreen();
        if (webView == null) {
            return;
        }
        webView.destroy();
    }

    /* *************************************************************************
     * 内部クラス
     * *************************************************************************/

    class BlockWebViewClient extends WebViewClient {
        /**
         * Older callback: every URL, mail and phone links included, goes to openLink with false;
         * returning true keeps the WebView from loading it itself.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // リンクを開く
            openLink(url, false);
            return true;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // メール・電話以外はリンクを開く
            String url = request.getUrl().toString();
            // When processMailOrPhone returns true, the URL counts as handled and openLink is
            // skipped.
            if (UrlUtil.processMailOrPhone(getContext(), url)) {
                return true;
            }
            openLink(url, false);

            return true;
        }
    }

    class BlockWebChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // startFullscreen attaches the view the page asks to show full screen;
            // onHideCustomView detaches it again through stopFullscreen.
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
            // A page opening a new window gets a detached helper WebView; its client catches the
            // URL it is asked to load and sends it to openLink with true, so the content goes
            // through openLink instead of loading inside this block.
            WebView webView = new WebView(getContext());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (UrlUtil.processMailOrPhone(getContext(), url)) {
                        return true;
                    }
                    openLink(url, true);
                    return true;
                }
            });
            // The transport in resultMsg hands the helper back to the requesting WebView; sending
            // the message completes the request, and returning true reports that a window was
            // created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(webView);
            resultMsg.sendToTarget();
            return true;
        }
    }
}
