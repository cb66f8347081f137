/*
 * Shows a match-viewer content page in a full-screen WebView, found by an id passed in the
 * launching Intent. onCreate loads the entity and theme colors and wires the title bar, retry
 * button, message overlay and a disabled swipe-refresh. It then builds the page URI and loads it.
 * A WebViewClient switches the progress and error views through the shared pageLoadError flag:
 * onPageStarted clears it, onReceivedError sets it for the main frame, and onPageFinished reads
 * it. Links using the app's own scheme go to nativeCall, and web navigation stays in the WebView
 * only for the host of the loaded URI.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.db.event.worker.ThemeColorWorker;

public class EventTouchViewActivity extends AppCompatActivity {
    /**
     * Intent extra key carrying the int id of the match-viewer row; onCreate uses -1 when it is
     * absent.
     */
    public static final String ARGS_KEY_MATCH_VIEWER_ID = "ARGS_KEY_MATCH_VIEWER_ID";

    private static final String TAG = "EventTouchViewActivity";
    /**
     * URL scheme the page uses to call back into the activity instead of navigating.
     */
    private static final String NATIVE_SCHEME = "eventos-application";

    private WebView webView;
    private RelativeLayout webViewProgress;
    private View errorView;
    private TextView messageTextView;
    private ImageView messageIcon;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout messageView;

    private ImageButton backButton;
    private ThemeColor themeColor;

    /**
     * Set by onReceivedError for main-frame failures and cleared by onPageStarted, so when
     * onPageFinished reads it, it describes only the current load.
     */
    private boolean pageLoadError = false;
    private MatchViewerContentsEntity entity;

    private View decorView;
    /**
     * URI of the page being shown. The swipe-refresh reload and the same-host check in
     * shouldOverrideUrlLoading both read it, so it must be assigned before the first load.
     */
    private Uri uri;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int id = this.getIntent().getIntExtra(ARGS_KEY_MATCH_VIEWER_ID, -1);

        // When no entity exists for the id, including the default -1 when the extra is missing,
        // the activity ends before any view is set up.
        entity = new MatchViewerWorker().getContentsByMatchViewerId(id);
        if (entity == null) {
            // ここに来ることは無いはずだが・・・
            finish();
            return;
        }
        themeColor = new ThemeColorWorker().get();
        setContentView(R.layout.activity_event_touch_view);
        decorView = getWindow().getDecorView();

        //バックボタン
        backButton = findViewById(R.id.match_viewer_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });
        View titleBase = findViewById(R.id.match_viewer_title_base);
        ImageView titleIcon = findViewById(R.id.match_viewer_touch_icon);
        titleIcon.setColorFilter(Color.WHITE);
        GradientDrawable shape = new GradientDrawable();
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // two right-hand corners of the icon background are rounded.
        shape.setCornerRadii(new float[] { 0, 0, getResources().getDimensionPixelSize(R.dimen.match_viewer_radius), getResources().getDimensionPixelSize(R.dimen.match_viewer_radius), getResources().getDimensionPixelSize(R.dimen.match_viewer_radius), getResources().getDimensionPixelSize(R.dimen.match_viewer_radius), 0, 0 });
        shape.setColor(Color.rgb(32, 83, 110));
        titleIcon.setBackground(shape);

        titleBase.setBackgroundColor(Color.rgb(19, 53, 70));
        TextView button = findViewById(R.id.match_viewer_title_text);
        button.setText("Touch360");

        webViewProgress = (RelativeLayout) findViewById(R.id.progress);

        errorView = findViewById(R.id.errorView);
        Button retryButton = findViewById(R.id.retryButton);
        // Retry reloads the current WebView page; onPageStarted then clears the error flag for the
        // new attempt.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                webView.reload();
            }
        });

        // エラー表示
        messageView = findViewById(R.id.match_viewer_message);
        // An empty click listener makes the overlay clickable, so taps on it are consumed instead
        // of reaching the views behind it.
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {}
        });
        messageView.setVisibility(View.GONE);
        messageView.setBackgroundColor(Color.rgb(44, 40, 34));
        messageIcon = (ImageView) findViewById(R.id.match_viewer_message_icon);
        messageTextView = messageView.findViewById(R.id.match_viewer_message_text_view);
        messageTextView.setTextColor(Color.WHITE);

        // SwipeRefreshLayout
        swipeRefreshLayout = findViewById(R.id.match_viewer_swipe_refresh_layout);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(themeColor.main.base);
        swipeRefreshLayout.setColorSchemeColors(themeColor.main.text);
        // Reloads from the stored URI rather than the WebView's current page and stops the spinner
        // at once; the gesture is disabled below, so this runs only if something enables it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.loadUrl(uri.toString());
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        swipeRefreshLayout.setEnabled(false);
        //WebView
        webView = findViewById(R.id.match_viewer_web_view);
        // Lets media in the page start without a tap, and skips the HTTP cache so each load
        // fetches fresh content.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                webViewProgress.setVisibility(View.VISIBLE);

                pageLoadError = false;
            }

            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // There are three outcomes. A main-frame error shows the error view and message. A
                // successful load while the error view is still visible, such as after retry,
                // hides it after 3000 ms. Otherwise only the spinner is hidden.
                if (pageLoadError) {
                    errorView.setVisibility(View.VISIBLE);
                    webViewProgress.setVisibility(View.INVISIBLE);

                    showError();
                } else if (errorView.getVisibility() == View.VISIBLE) {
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

            @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Subresource failures such as images are ignored; only a failed page load counts
                // as an error.
                if (request.isForMainFrame()) {
                    pageLoadError = true;
                }
            }

            // Both overrides convert their URL and hand it to the Uri version, so newer and older
            // WebView callbacks behave alike.
            @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl());
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);

                return shouldOverrideUrlLoading(view, uri);
            }

            // Returning true stops the WebView from loading. App-scheme URLs are handed to
            // nativeCall. Any other URL loads in place only when its host equals the host of the
            // loaded page, so a link to another host or a host-less URL is blocked.
            public boolean shouldOverrideUrlLoading(WebView view, Uri uri) {
                if (uri.getScheme().equals(NATIVE_SCHEME)) {
                    nativeCall(uri);

                    return true;
                }
                // Qualified with the outer instance because the parameter named uri shadows the
                // field.
                String web = EventTouchViewActivity.this.uri.getHost();
                // Webからの遷移を許可するホストはWebと同じホストのみ
                return uri.getHost() == null || !uri.getHost().equals(web);
            }
        });

        String url = entity.free_play_video_url;
        try {

            // The Firebase id is appended with "&", so the stored URL is expected to already carry
            // a query string; a base ending in "?v=1" becomes "?v=1&id=" followed by the id.
            this.uri = Uri.parse(
                url + "&id=" + EVPreference.getFirebaseId(ApplicationController.getInstance())
            );

        } catch (Exception e) {
            // If building the URI throws, a blank page is loaded and the network error message is
            // shown.
            this.uri = Uri.parse("about:blank");

            showError();
        }

        webView.loadUrl(uri.toString());

        backButton.setVisibility(View.VISIBLE);

        // Status Barを非表示
        int flag = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Hides the status bar and lets the layout extend under it; with immersive sticky, the
        // bars reappear briefly on a swipe and then hide again.
        decorView.setSystemUiVisibility(flag);
        // 動画再生時はスリープ状態にさせないようにする
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Dispatches on the host part of an app-scheme URL. Only "error" is handled, and it shows the
     * message overlay; any other host or a missing host is ignored.
     */
    private void nativeCall(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            // Do nothing
            return;
        }

        switch (host) {
            case "error":
                showError();
                break;

        }
    }

    /**
     * Shows the fixed network error text in the overlay; errorView is managed separately by the
     * WebViewClient.
     */
    private void showError() {
        messageTextView.setText(R.string.match_viewer_network_error);
        messageView.setVisibility(View.VISIBLE);
    }
}
