/*
 * Plays one live stream in a WebView from an HTML template filled with the stream's data.
 * onCreateView reads the template for the content. setStreamEntity stores the latest stream state
 * and builds the page for Live or Archive status. updateDisplay starts playback while the fragment
 * is resumed and its root is visible, and stops it otherwise. Starting first requests a playback
 * token from the API and loads the page only on success; the isStarted flag lets late callbacks
 * detect that playback was stopped or replaced meanwhile. The page calls back through URLs with a
 * custom scheme, which become play, pause and full-screen callbacks on listeners set by the host.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.LiveStreamPlaybackRequestApi;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamVideoHtmlEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;

/**
 * 動画配信フラグメント
 */
public class LiveStreamVideoFragment extends BaseFragment {
    /**
     * URLs with this scheme are handled by nativeCall instead of being loaded.
     */
    private static final String NATIVE_SCHEME = "eventos-application";
    /** コンテンツID キー */
    private static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";
    /** 配信ID キー */
    private static final String ARGS_KEY_LIVE_STREAM_ID = "ARGS_KEY_LIVE_STREAM_ID";
    private static final String TAG = LiveStreamVideoFragment.class.getSimpleName();
    private WebView webView;
    /** コンテンツID */
    private int contentId;
    /** 配信ID */
    private int liveStreamId;
    /**
     * Latest stream state. It is compared in setStreamEntity and read by nativeCall for the play
     * status.
     */
    private LiveStreamEntity entity;
    /**
     * Template with the stream's values filled in but _token_ still in place. Null means there is
     * nothing to play.
     */
    private String loadHtml;
    /**
     * Raw template from the local DB. It stays null if none is stored, and then createHtml always
     * returns null.
     */
    private String videoHtml;
    /**
     * True from startVideo until stopVideo or a new entity. The async API callbacks check it to
     * drop results that arrive after playback stopped.
     */
    private boolean isStarted;

    private OnFullscreenClickListener onFullscreenClickListener;
    private OnStreamPlayStatusListener onStreamPlayStatusListener;

    /**
     * 全画面表示クリックリスナー
     */
    public interface OnFullscreenClickListener {
        /**
         * 全画面表示ボタンが押されました
         */
        void onFullscreenClick();
    }
    /**
     * 動画状態リスナー
     */
    public interface OnStreamPlayStatusListener {
        /**
         * 配信状態
         */
        void onPlayStream(LiveStreamEntity.Status status);
        /**
         * 停止
         */
        void onPauseStream();
    }

    /**
     * インスタンス取得
     */
    public static LiveStreamVideoFragment newInstance(int contentId, int liveStreamId) {
        LiveStreamVideoFragment fragment = new LiveStreamVideoFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        args.putInt(ARGS_KEY_LIVE_STREAM_ID, liveStreamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave both ids at -1.
            this.contentId = args.getInt(ARGS_KEY_CONTENT_ID, -1);
            this.liveStreamId = args.getInt(ARGS_KEY_LIVE_STREAM_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_live_stream_video, null);
        view.setBackgroundColor(Color.BLACK);
        initView(view);

        // ビデオHTMLデータ
        LiveStreamVideoHtmlEntity videoHtmlEntity = new LiveStreamWorker().getVideoHtmlByContentId(this.contentId);
        if (videoHtmlEntity != null) {
            this.videoHtml = videoHtmlEntity.video_html;
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDisplay();
    }

    @Override
    public void onPause() {
        super.onPause();
        // isResumed() is false at this point, so updateDisplay stops the video.
        updateDisplay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateDisplay();
    }

    private void initView(View view) {

        // WebView
        this.webView = (WebView) view.findViewById(R.id.live_stream_video_web_view);
        this.webView.setBackgroundColor(Color.BLACK);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        // JavaScript is required both by the template and by the javascript: URL in
        // setIsHandleStream.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets the page start media without a user tap, so the stream can autoplay after loading.
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 再生準備OK
                setIsHandleStream();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both override variants funnel into the Uri version below.
                return shouldOverrideUrlLoading(view, request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrlLoading(view, Uri.parse(url));
            }

            public boolean shouldOverrideUrlLoading(WebView view, Uri uri) {
                // ネイティブ呼び出し用スキームはアプリ側で処理する
                if (uri.getScheme().equals(NATIVE_SCHEME)) {
                    nativeCall(uri);
                    return true;
                }
                return false;
            }
        });
    }

    private void setIsHandleStream() {
        // Sets a global isHandlePlayStatus variable in the loaded page through a javascript: URL.
        this.webView.loadUrl("javascript:isHandlePlayStatus = true;");
    }

    /**
     * ネイティブ側のメソッド呼び出し
     */
    protected void nativeCall(Uri uri) {
        String method = uri.getHost();
        if (method == null) {
            return;
        }

        switch (method) {
            case "play":
                if (this.onStreamPlayStatusListener != null) {
                    // Passes the status of the entity last stored by setStreamEntity.
                    this.onStreamPlayStatusListener.onPlayStream(this.entity.getStatus());
                }
                break;

            case "pause":
                if (this.onStreamPlayStatusListener != null) {
                    this.onStreamPlayStatusListener.onPauseStream();
                }
                break;

            case "full_screen":
                if (this.onFullscreenClickListener != null) {
                    this.onFullscreenClickListener.onFullscreenClick();
                }
                break;
        }
    }

    public void setStreamEntity(LiveStreamEntity entity) {
        if (entity == null) {
            return;
        }
        // An entity with the same castify_id and status as the current one is ignored, so repeated
        // identical updates do not reload the player.
        if (this.entity != null &&
                Objects.equals(this.entity.castify_id, entity.castify_id) &&
                this.entity.getStatus() == entity.getStatus()) {
            return;
        }
        this.entity = entity;
        // Only Live and Archive produce a page; any other status clears loadHtml, and startVideo
        // then shows a blank, hidden WebView.
        switch (this.entity.getStatus()) {
            case Live:
            case Archive:
                this.loadHtml = createHtml(entity);
                break;
            default:
                this.loadHtml = null;
                break;
        }
        // Resetting the flag lets updateDisplay reload even while playing; otherwise startVideo
        // would return early and keep the old page.
        this.isStarted = false;
        updateDisplay();
    }

    private String createHtml(LiveStreamEntity entity) {
        // Returns null when the template or the castify_id is empty.
        if (StringUtil.nullOrEmpty(this.videoHtml) || StringUtil.nullOrEmpty(entity.castify_id)) {
            return null;
        }
        StringBuilder playbackIdBuilder = new StringBuilder();
        // Builds a colon-separated key. Event 10, stream 3, official app, user 7, status Live and
        // uuid u give "10:3:official:7::Android::Live:u".
        playbackIdBuilder.append(TrayPreference.getCurrentEventId(getContext()))
                .append(":").append(this.liveStreamId)
                .append(":").append(TrayPreference.getIsEventosApp(getContext()) ? "eventos" : "official")
                .append(":").append(TrayPreference.getUserId(getContext()))
                .append("::Android")
                .append("::").append(entity.getStatus().name())
                .append(":").append(TrayPreference.getUuid(getContext()));
        String html = this.videoHtml;
        // Each placeholder is replaced everywhere it occurs. _token_ is left for startVideo to
        // fill once the API returns.
        html = html.replace("_castifyId_", entity.castify_id);
        html = html.replace("_playbackKey_", playbackIdBuilder.toString());
        html = html.replace("_archiveStartTime_", String.valueOf(entity.archive_start_time));
        html = html.replace("_liveStartDate_", entity.live_start_date);
        html = html.replace("_liveEndDate_", entity.live_end_date);
        html = html.replace("_castifyCreateDate_", entity.castify_create_date);
        return html;
    }

    private void updateDisplay() {
        // Single decision point for lifecycle, visibility and entity changes.
        if (isResumed() && !isRootFragmentHidden()) {
            startVideo();
        } else {
            stopVideo();
        }
    }

    private void startVideo() {
        // The guard makes repeated resume or visibility calls no-ops while playing.
        if (this.isStarted) {
            return;
        }
        this.isStarted = true;
        // With nothing to play, the screen may sleep, the WebView is blanked and hidden, and the
        // listener is told playback paused.
        if (this.loadHtml == null) {
            keepScreen(false);
            this.webView.loadUrl("about:blank");
            this.webView.setVisibility(View.INVISIBLE);
            if (this.onStreamPlayStatusListener != null) {
                this.onStreamPlayStatusListener.onPauseStream();
            }
        } else {
            keepScreen(true);
            // The page is loaded only after a playback token arrives for this contentId.
            new LiveStreamPlaybackRequestApi(this.contentId)
                    .setSuccessListener(new ApiV2Manager.SuccessListener() {
                        @Override
                        public void onSuccess(Object object) {
                            LiveStreamPlaybackRequestApi.ResponseData response =
                                    (LiveStreamPlaybackRequestApi.ResponseData) object;
                            // ハンドラを処理中にステータスに変化があれば処理中断
                            if (!isStarted || loadHtml == null) {
                                return;
                            }
                            final String html = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
                                    + loadHtml.replace("_token_", response.live_stream_playback_request_token);
                            // The page is passed Base64-encoded with a base64 encoding argument,
                            // so loadData decodes it instead of parsing raw HTML.
                            final String encoded = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);
                            webView.loadData(encoded, "text/html; charset=UTF-8", "base64");
                            webView.setVisibility(View.VISIBLE);
                        }
                    })
                    .setOfflineListener(new ApiV2Manager.FailureListener() {
                        @Override
                        public void onFailure(ApiV2Responce.Error error) {
                            DebugLog.d(TAG, error.toString());
                            // Errors arriving after playback stopped show no dialog.
                            if (!isStarted) {
                                return;
                            }
                            displaySimpleDialog(
                                    getContext().getResources().getString(R.string.common_connection_error_subtitle),
                                    getContext().getResources().getString(R.string.common_connection_error_message));
                        }
                    })
                    .setFailureListener(new ApiV2Manager.FailureListener() {
                        @Override
                        public void onFailure(ApiV2Responce.Error error) {
                            DebugLog.d(TAG, error.toString());
                            if (!isStarted) {
                                return;
                            }
                            displaySimpleDialog(
                                    getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                    getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                        }
                    })
                    .send();
        }
    }

    private void stopVideo() {
        // Clearing the flag first makes any pending API callback discard its result.
        this.isStarted = false;
        keepScreen(false);
        this.webView.loadUrl("about:blank");
        this.webView.setVisibility(View.INVISIBLE);
    }

    public void setOnFullscreenClickListener(OnFullscreenClickListener listener) {
        this.onFullscreenClickListener = listener;
    }

    public void setOnStreamPlayStatusListener(OnStreamPlayStatusListener listener) {
        this.onStreamPlayStatusListener = listener;
    }
}
