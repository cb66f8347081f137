/*
 * Drives a web player page inside a WebView: init reads the default player URL, turns on
 * JavaScript, disables caching and lets media start without a tap, then resolves the page address
 * into streamUri. setVideo serialises the stream details to JSON and reloads the page; when that
 * page finishes loading, the view is shown, the JSON is handed to the page's load function and the
 * listener hears onLoaded. A main-frame load error instead stops streaming and reports onError,
 * and stopping hides the view and loads a blank page.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;

public class MatchViewerPlayerWebView extends WebView {
    /**
     * Set by onReceivedError for the main frame and reset at each page start, so it reflects only
     * the page currently loading.
     */
    private boolean streamPageLoadError = false;
    /**
     * True from the player page load until stopLiveStreaming; startLiveStreaming does nothing
     * while it is set.
     */
    private boolean isWebPlaying = false;
    private Uri streamUri;
    private String videoJsonString = "";
    private onEventListener onEventListener;

    interface onEventListener {
        void onLoaded();
        void onError();
    }

    // プレイヤーページに渡す動画情報
    private class Video {
        /**
         * Gson writes fields under their own names, such as line5 and sora.signaling_url, and
         * leaves out any that are null.
         */
        public String line5;
        public Sora sora = new Sora();

        public class Sora {
            public String signaling_url;
            public String signaling_key;
            public String channel_id;
        }
    }

    public MatchViewerPlayerWebView(Context context) {
        super(context);
        init();
    }

    public MatchViewerPlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchViewerPlayerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MatchViewerPlayerWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public MatchViewerPlayerWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        isWebPlaying = false;
        setVisibility(View.INVISIBLE);

        // URLを取得
        String url = new MatchViewerWorker().getDefaultWidgetPlayerUrl();
        // Without a default URL none of the settings or clients below are applied, and streamUri
        // stays null until setPlayerUrl is called, so startLiveStreaming loads nothing.
        if(url == null) {
            return;
        }

        // WebViewの設定を変更
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMediaPlaybackRequiresUserGesture(false);

        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                streamPageLoadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (streamPageLoadError) {
                    stopLiveStreaming();
                    if(onEventListener != null) {
                        onEventListener.onError();
                    }
                } else if(streamUri.toString().equals(url) && !videoJsonString.isEmpty()) {
                    MatchViewerPlayerWebView.this.setVisibility(View.VISIBLE);
                    // Gson turns the JSON text into a quoted, escaped JavaScript string literal,
                    // so load receives the JSON as a string.
                    String script = String.format("load(%s)", new Gson().toJson(videoJsonString));
                    view.evaluateJavascript(script, null);
                    if(onEventListener != null) {
                        onEventListener.onLoaded();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    streamPageLoadError = true;
                }
            }
        });

        setPlayerUrl(url);
    }

    /**
     * On a null, empty or unparseable URL, streaming stops and streamUri keeps its previous value.
     */
    public void setPlayerUrl(String url) {
        if (url == null || url.isEmpty()) {
            stopLiveStreaming();
        } else {
            try {
                streamUri = Uri.parse(URLBuilder.getServiceUrl(url));
            } catch (Exception e) {
                stopLiveStreaming();
            }
        }
    }

    public void setVideo(MatchViewerStreamingVideosEntity video) {
        if(video == null) {
            stopLiveStreaming();
            return;
        }

        // Only the first entry of urls is used; an empty list sends an empty string.
        setVideo(video.urls.size() > 0 ? video.urls.get(0).line5 : "",
                video.sora.signaling_url,
                video.sora.signaling_key,
                video.sora.channel_id);
    }

    public void setVideo(String url, String signaling_url, String signaling_key, String channel_id) {
        Video video = new Video();
        video.line5 = url;
        video.sora.signaling_url = signaling_url;
        video.sora.signaling_key = signaling_key;
        video.sora.channel_id = channel_id;

        Gson gson = new Gson();
        videoJsonString = gson.toJson(video);

        // Stopping first clears isWebPlaying, so the page reloads with the new JSON even if a
        // stream was already playing.
        stopLiveStreaming();
        startLiveStreaming();
    }

    public void clearVideo() {
        videoJsonString = "";
        stopLiveStreaming();
    }

    public void startLiveStreaming() {
        // Needs both a page address and non-empty JSON; otherwise nothing loads and the view stays
        // hidden.
        if (!isWebPlaying && streamUri != null && !videoJsonString.isEmpty()) {
            isWebPlaying = true;
            loadUrl(streamUri.toString());
        }
    }

    /**
     * Does nothing when not playing; otherwise it hides the view and replaces the player page with
     * a blank one.
     */
    public void stopLiveStreaming() {
        if (isWebPlaying) {
            setVisibility(View.INVISIBLE);
            isWebPlaying = false;
            loadUrl("about:blank");
        }
    }

    public void setOnEventListener(MatchViewerPlayerWebView.onEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }
}
