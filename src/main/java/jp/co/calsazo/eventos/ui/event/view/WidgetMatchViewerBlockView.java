/*
 * Shows a match-viewer widget block that switches between a banner image and a live video player,
 * with an optional scoreboard web page beneath them. setModelContent inflates the layout through
 * createView. createView loads the banner, prepares the score WebView, registers a location area
 * when the stored base entity asks for one, and starts a 10-second refresh timer. Lifecycle calls,
 * banner toggles, location enter/exit events and timer ticks all call displayUpdate, which
 * recomputes what is visible from the shared flags. The stream player is created lazily on the
 * first pass that allows playback, and onDestroy releases the player, both web views and the
 * location registration.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.manager.MatchViewerLocationManager;
import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayer;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayerManager;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.model.event.MatchViewerWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.MatchViewerPageInfo;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;

/**
 * The host fragment must forward onResume, onPause, onHiddenChanged and onDestroy, because the
 * block does not observe the lifecycle itself.
 */
public class WidgetMatchViewerBlockView extends WidgetBlockView {
    private static final String TAG = WidgetMatchViewerBlockView.class.getSimpleName();

    public WidgetMatchViewerBlockView(Context context) {
        super(context);
    }

    public WidgetMatchViewerBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetMatchViewerBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private MatchViewerWidgetBlockModel model;
    private View contentView;
    private ImageView imageView;
    private MatchViewerPlayerView playerView;
    private MatchViewerPlayerWebView streamWebView;
    private WebView scoreWebView;
    private RoundClipFrameLayout scoreBaseLayout;
    private MatchViewerPlayerManager playerManager;
    private String videoUrl;
    private Uri scoreUri;
    /**
     * Set only for main-frame load failures of the score page, and cleared when the next load
     * starts.
     */
    private boolean scorePageLoadError = false;
    /**
     * Keeps the player from being built more than once, even when displayUpdate runs re-entrantly
     * during setup.
     */
    private boolean playerInitialized = false;
    /**
     * Starts true, so the first displayUpdate from createView may already start playback.
     */
    private boolean isResumed = true;
    private boolean isHidden = false;
    private boolean bannerVisibility = false;
    /**
     * Score area visibility as last reported by the page through the native scheme; it stays GONE
     * until the page sends "success".
     */
    private int scoreVisibility = View.GONE;
    private MatchViewerLocationManager.MatchViewerLocationInfo locationInfo;
    private MatchViewerBaseEntity baseEntity;

    @Override
    protected void setModelContent(final ContentBlockModel model) {
        isRepeatMeasure = true;
        // The cast throws ClassCastException for any other model type. The field must be assigned
        // before createView, which reads it.
        this.model = (MatchViewerWidgetBlockModel) model;
        contentBaseLayout.setBackgroundColor(Color.TRANSPARENT);
        createView();
        setIsHeaderVisible(false);
        setIsHeaderClick(false);
        setIsHeaderMore(false);
        Context context = getContext();
        // A click listener is added only when the host is EventRootActivity and the content id is
        // one of its tabs; tapping then switches to that tab.
        if (context instanceof EventRootActivity) {
            final EventRootActivity activity = (EventRootActivity) context;
            if (activity.isTabItem(model.contentId)) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.changeTab(model.contentId);
                    }
                });
            }
        }
    }

    /**
     * Timer period in milliseconds: 10 * 1000 = 10000, so one refresh every 10 seconds.
     */
    private static final int UPDATE_TIMER = 10 * 1000;

    private Timer timer = null;
    /**
     * Created on the thread that constructs the view, so timer ticks posted here run on that
     * thread instead of the Timer thread.
     */
    private Handler handler = new Handler();

    /**
     * コンテンツ生成
     */
    protected void createView() {
        contentView = inflate(getContext(), R.layout.block_match_viewer, contentArea);
        imageView = contentView.findViewById(R.id.match_viewer_widget_image_view);
        playerView = contentView.findViewById(R.id.match_viewer_widget_player_view);
        streamWebView = contentView.findViewById(R.id.match_viewer_widget_stream_web_view);
        scoreBaseLayout = contentView.findViewById(R.id.match_viewer_widget_score_base);
        scoreWebView = contentView.findViewById(R.id.match_viewer_widget_score_web_view);
        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        layoutParams.width = ComponentSizeUtil.getScreenWidth();
        // Keeps the player at 16:9 across the full screen width using integer math, e.g. 1080 px
        // wide gives 1080 * 9 / 16 = 607 px high.
        layoutParams.height = layoutParams.width * 9 / 16;
        playerView.setLayoutParams(layoutParams);
        // Taps on the overlay are forwarded to the block's own click listener, so they reach the
        // tab switch set in setModelContent.
        View clickableView = contentView.findViewById(R.id.match_viewer_widget_clickable_view);
        clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick();
            }
        });

        imageView.setBackgroundColor(themeColor.background.base);
        EventFileLoader fileLoader = new EventFileLoader();
        // Without a banner image, the placeholder drawable is shown instead.
        if (model.widgetEntity.banner_image != null) {
            fileLoader.loadServiceImage(model.widgetEntity.banner_image.file, imageView);
        } else {
            imageView.setImageResource(R.drawable.place_holder_empty);
        }
        // Order matters: the score view, scoreUri and location state must exist before
        // displayUpdate reads them, and displayUpdate may build the player.
        initScoreWebView();
        initLocation();
        displayUpdate();
        startUpdateTimer();
    }

    private boolean initPlayer() {
        // Returns false once set up, which tells displayUpdate to go on and show or resume the
        // existing player.
        if (playerInitialized) {
            return false;
        }
        // The flag is set before initStreamView because hideBanner inside it re-enters
        // displayUpdate, and that nested pass must not start a second setup.
        playerInitialized = true;
        initStreamView();
        return true;
    }

    private void initStreamView() {
        streamWebView.setVisibility(View.GONE);

        videoUrl = model.widgetEntity.video.line4;
        // With no stream URL the banner stays up and no player manager is created.
        if (videoUrl == null || videoUrl.isEmpty()) {
            showBanner();
            return;
        }
        // The re-entrant displayUpdate here shows playerView while playerManager is still null, so
        // its resume is skipped on that pass.
        hideBanner();

        playerManager = new MatchViewerPlayerManager(getContext().getApplicationContext());
        int playerId = playerManager.addPlayer(videoUrl, new MatchViewerPlayer.PlayerEventListener() {
            @Override
            public void onError(MatchViewerPlayer player) {
                showBanner();
            }
        });
        // The player is opened first and then bound to the view.
        playerManager.open(playerId);
        playerManager.setPlayerView(playerId, playerView);
    }

    private void initStreamWebView() {
        playerView.setVisibility(View.GONE);
        showBanner();
        if (!model.widgetEntity.video.is5gEnable()) {
            return;
        }
        streamWebView.setPlayerUrl(model.widgetEntity.player_url);
        streamWebView.setVideo(
                model.widgetEntity.video.line5,
                model.widgetEntity.video.sora.signaling_url,
                model.widgetEntity.video.sora.signaling_key,
                model.widgetEntity.video.sora.channel_id);
        streamWebView.setOnEventListener(new MatchViewerPlayerWebView.onEventListener() {
            @Override
            public void onLoaded() {
                hideBanner();
            }

            @Override
            public void onError() {
                showBanner();
            }
        });
    }

    private void initScoreWebView() {
        scoreWebView.getSettings().setJavaScriptEnabled(true);
        scoreWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        scoreWebView.setWebChromeClient(new WebChromeClient());
        scoreWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // Cleared at the start of every load, so a retry that succeeds no longer hides the
                // score area.
                scorePageLoadError = false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Errors recorded during the load hide the score area once the load ends;
                // displayUpdate reloads the page on later passes.
                if (scorePageLoadError) {
                    scoreBaseLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only main-frame failures count; failed sub-resources such as images leave the
                // flag untouched.
                if (request.isForMainFrame()) {
                    scorePageLoadError = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Both overloads convert their URL to a Uri and delegate here, so the native
                // scheme and host checks live in one place.
                return shouldOverrideUrlLoading(webView, request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String urlString) {
                return shouldOverrideUrlLoading(webView, Uri.parse(urlString));
            }

            public boolean shouldOverrideUrlLoading(WebView webView, Uri uri) {
                // Links using the app's own scheme are handled natively and never loaded.
                if (uri.getScheme().equals(NATIVE_SCHEME)) {
                    nativeCall(uri);
                    return true;
                }
                // Returning false lets the WebView load pages on the same host as scoreUri; links
                // to any other host, or with no host, are blocked.
                return uri.getHost() == null || !uri.getHost().equals(scoreUri.getHost());
            }
        });
        // Hidden until the page reports "success".
        scoreBaseLayout.setVisibility(View.GONE);
        String urlString = model.widgetEntity.scoreboard_url;
        if (urlString != null && !urlString.isEmpty()) {
            try {
                // The scoreboard URL is resolved through URLBuilder. If this throws, scoreUri
                // stays unset and no page is loaded.
                scoreUri = Uri.parse(URLBuilder.getServiceUrl(urlString));
                scoreWebView.loadUrl(scoreUri.toString());
            } catch (Exception ignored) {}
        }
    }

    private void initLocation() {
        MatchViewerWorker matchViewerWorker = new MatchViewerWorker();
        baseEntity = matchViewerWorker.getBaseByContentId(model.contentId);
        // A location area is registered only when a base entity exists, location is enabled and
        // streaming is restricted by location.
        if (baseEntity != null && baseEntity.location_enable && baseEntity.location_contents.streaming) {
            locationInfo = new MatchViewerLocationManager.MatchViewerLocationInfo(new MatchViewerLocationManager.OnLocationCheckListener() {
                @Override
                public void onEnter() {
                    // Enter and exit events while paused are not applied here; onResume
                    // re-evaluates later.
                    if (isResumed) {
                        displayUpdate();
                    }
                }

                @Override
                public void onExit() {
                    if (isResumed) {
                        displayUpdate();
                    }
                }
            }, baseEntity.location_latitude, baseEntity.location_longitude, baseEntity.location_distance);
            // Registered with the shared manager, and removed again in onDestroy.
            MatchViewerLocationManager.getInstance().addLocationInfo(locationInfo);
        }
    }

    public void onResume() {
        isResumed = true;
        displayUpdate();
        startUpdateTimer();
    }

    public void onPause() {
        // With isResumed false, displayUpdate suspends the player and pauses the score WebView;
        // the timer is stopped as well.
        isResumed = false;
        displayUpdate();
        stopUpdateTimer();
    }

    public void onHiddenChanged(boolean hidden) {
        // Timer ticks keep running while hidden, but displayUpdate keeps the banner up while
        // isHidden is true.
        isHidden = hidden;
        displayUpdate();
    }

    public void onDestroy() {
        if (playerManager != null) {
            playerManager.destroy();
        }
        if (streamWebView != null) {
            streamWebView.destroy();
        }
        if (scoreWebView != null) {
            scoreWebView.destroy();
        }
        MatchViewerLocationManager.getInstance().removeLocationInfo(locationInfo);
    }

    /**
     * バナー表示
     */
    private void showBanner() {
        bannerVisibility = true;
        displayUpdate();
    }

    /**
     * バナー非表示
     */
    private void hideBanner() {
        bannerVisibility = false;
        displayUpdate();
    }

    private static final String NATIVE_SCHEME = "eventos-application";

    /**
     * ネイティブ処理
     */
    private void nativeCall(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return;
        }
        // Unknown hosts are ignored. "error" and "success" set scoreVisibility and apply it at
        // once.
        switch (host) {
            case "error":
                scoreVisibility = View.GONE;
                scoreBaseLayout.setVisibility(View.GONE);
                break;
            case "success":
                scoreVisibility = View.VISIBLE;
                scoreBaseLayout.setVisibility(View.VISIBLE);
                break;
            case "scoreboard":
                String status = uri.getQueryParameter("status");
                // A "playing" status acts like a tap on the widget instead of opening a page.
                if ("playing".equals(status)) {
                    performClick();
                    return;
                }
                String url = uri.getQueryParameter("url");
                if (url == null) {
                    return;
                }
                // Opens a match viewer page for this content with the URL passed by the score
                // page; without a url parameter nothing happens.
                widgetOnClickLink(new MatchViewerPageInfo(model.contentId, url, true), 102);
                break;
        }
    }

    /**
     * 定期更新
     */
    private void update() {
        // Ticks that arrive after a pause are ignored.
        if (isResumed) {
            displayUpdate();
        }
    }

    /**
     * 表示更新
     */
    private void displayUpdate() {
        // The score WebView's own pause and resume follow the block's visible, resumed state.
        if (isHidden || !isResumed) {
            if (scoreWebView != null) {
                scoreWebView.onPause();
            }
        } else {
            if (scoreWebView != null) {
                scoreWebView.onResume();
            }
        }
        // A null context counts as offline.
        boolean isConnected = false;
        Context context = getContext();
        if (context != null) {
            isConnected = NetUtils.isConnected(context);
        }
        // Offline hides the score area. After a failed load, each pass (for example each 10-second
        // tick) retries the page instead of changing visibility.
        if (!isConnected) {
            scoreBaseLayout.setVisibility(View.GONE);
        } else if (scorePageLoadError) {
            scoreWebView.loadUrl(scoreUri.toString());
        } else {
            scoreBaseLayout.setVisibility(scoreVisibility);
        }

        // Without a base entity, playback is never allowed and the player is never built.
        if (baseEntity == null) {
            streamWebView.setVisibility(View.GONE);
            streamWebView.stopLiveStreaming();
            playerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            if (playerManager != null) {
                playerManager.suspend();
            }
            return;
        }

        // Because && binds tighter than ||, the location check applies only when a location area
        // exists. Any one of these conditions keeps the banner up.
        if (bannerVisibility || isHidden || !isResumed
            || locationInfo != null && !locationInfo.isEnter
            || !model.widgetEntity.video.isPublic()
            || !isConnected) {
            streamWebView.setVisibility(View.GONE);
            streamWebView.stopLiveStreaming();
            playerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            if (playerManager != null) {
                playerManager.suspend();
            }
        } else {
            imageView.setVisibility(View.GONE);
            // The first pass that allows playback builds the player and returns; the nested pass
            // from hideBanner has already updated the views.
            if (initPlayer()) {
                return;
            }
            playerView.setVisibility(View.VISIBLE);
            if (playerManager != null) {
                playerManager.resume();
            }
        }
    }

    /**
     * 定期更新 - Timer開始
     */
    private void startUpdateTimer() {
        // Cancels any running timer first, so repeated onResume calls never stack timers.
        stopUpdateTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        update();
                    }
                });
            }
        }, 0, UPDATE_TIMER);
    }

    /**
     * 定期更新 - Timer停止
     */
    private void stopUpdateTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be rescheduled, so startUpdateTimer always creates a new
            // one.
            timer.cancel();
            timer = null;
        }
    }
}
