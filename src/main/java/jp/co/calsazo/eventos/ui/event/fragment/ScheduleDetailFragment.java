/*
 * Shows one schedule entry with its HTML body, a favorite toggle and a button that opens related
 * live-map spots. onCreate reads the content and schedule ids from the arguments. onCreateView
 * sets up the WebView, loads the model and collects the spots for the button, and initView then
 * fills in the title, favorite state and HTML. While resumed, the fragment listens on EventBus for
 * drawer favorite changes and records a view-history entry on each resume. Links tapped inside the
 * WebView go to in-app deep-link pages or are handed to the activity to open externally.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBoothRefEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.db.event.worker.ViewHistoryWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.page.event.LiveMapSpotPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import xyz.hanks.library.bang.SmallBangView;

public class ScheduleDetailFragment extends ContentsBaseFragment {
    public static final String ARGS_KEY_SCHEDULE_ID = "ARGS_KEY_SCHEDULE_ID";

    private int scheduleId;
    /**
     * Null until loadData runs in onCreateView. The live-map block and initView both read it, so
     * loadData must come first.
     */
    private ScheduleDetailModel model;

    private WebView webView;
    private SmallBangView favoriteCheck;

    /**
     * Index of the row picked in the live-map dialog. It is a field, so reopening the dialog
     * preselects the previous choice; it starts at 0.
     */
    private int liveMapSelected = 0;

    @Override
    protected LogEntity.PAGE getPage() { return LogEntity.PAGE.SCHEDULE_DETAIL; }

    public static ScheduleDetailFragment newInstance(SchedulePageInfo pageInfo) {
        ScheduleDetailFragment fragment = new ScheduleDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("content_id", pageInfo.contentId);
        bundle.putInt(ARGS_KEY_SCHEDULE_ID, pageInfo.scheduleId);
        // The schedule id is also stored under "detail_id"; onCreate reads only
        // ARGS_KEY_SCHEDULE_ID.
        bundle.putInt("detail_id", pageInfo.scheduleId);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getModuleId() {
        return 9;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle;
        bundle = getArguments();
        // Without arguments, contentId keeps its current value and scheduleId stays 0.
        if (bundle != null) {
            contentId = bundle.getInt("content_id");
            scheduleId = bundle.getInt(ARGS_KEY_SCHEDULE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent and added to contentsArea, which comes from the base view
        // built by super.
        View v = inflater.inflate(R.layout.content_schedule_detail, null);

        contentsArea.addView(v);

        webView = (WebView) v.findViewById(R.id.detail_webview);
        ScheduleDetailWebViewClient webViewClient = new ScheduleDetailWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Passing true also clears the disk cache, so each detail page renders fresh.
        webView.clearCache(true);
        // Overview mode with a wide viewport zooms the page out to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);

        View favoriteLayout = inflater.inflate(R.layout.view_title_bar_favorite_check, null);
        favoriteCheck = (SmallBangView) favoriteLayout.findViewById(R.id.favorite_check);
        getTitleBar().addRightItem(favoriteLayout);
        // Must run before the lines below, which read model.placeId, and before initView, which
        // reads model.title.
        loadData();

        // Looked up in contentsArea because the button belongs to the schedule-detail layout added
        // above.
        final ImageView openLiveMap = (ImageView) contentsArea.findViewById(R.id.btn_open_live_map);
        openLiveMap.setBackgroundColor(themeColor.main.base);
        int blendColor = themeColor.main.text;
        openLiveMap.setColorFilter(blendColor);
        // Spots for the schedule's place come first, then each linked booth's spots in the order
        // getBoothRef returns them. Duplicates are kept.
        final List<LiveMapDrawerContentViewEntity> allLiveMap = new ArrayList<>();
        allLiveMap.addAll(new LiveMapWorker().getAllLiveMapPlaceContent(model.placeId));
        for (ScheduleBoothRefEntity entity : new ScheduleWorker().getBoothRef(scheduleId)) {
            allLiveMap.addAll(new LiveMapWorker().getAllLiveMapBoothContent(entity.booth_id));
        }
        if (allLiveMap.isEmpty()) {
            openLiveMap.setVisibility(View.GONE);
        } else {
            openLiveMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With exactly one spot, opens it directly and skips the dialog.
                    if (allLiveMap.size() == 1) {
                        LiveMapSpotPageInfo liveMapInfo = new LiveMapSpotPageInfo(allLiveMap.get(0).content_id, allLiveMap.get(0).live_map_spot_id);
                        pageChange(liveMapInfo);
                    } else {
                        boolean addContentName = false;
                        int cId = allLiveMap.get(0).content_id;
                        // Checks whether the spots span more than one content. For content_ids [5,
                        // 5, 7], index 2 differs, so each dialog row is prefixed with its content
                        // title.
                        for (int i=0; i<allLiveMap.size(); i++) {
                            if (cId != allLiveMap.get(i).content_id) {
                                addContentName = true;
                                break;
                            }
                        }

                        showListLiveMap(allLiveMap, addContentName);
                    }
                }
            });
        }

        initView(view);

        return view;
    }

    /**
     * Each row label is either the spot name alone or the content title, two spaces, then the
     * name.
     */
    private void showListLiveMap(List<LiveMapDrawerContentViewEntity> models, boolean addContentName) {
        List<String> items = new ArrayList<>();
        for (int i=0; i<models.size(); i++) {
            if (addContentName) {
                items.add(new ContentsInfoWorker().getTitleById(models.get(i).content_id) + "  " + models.get(i).name);
            } else {
                items.add(models.get(i).name);
            }
        }

        // Row positions match models, so the chosen index picks the spot to open.
        final List<LiveMapDrawerContentViewEntity> finalModels = models;
        AlertDialog fmDialog = new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(
                        items.toArray(new CharSequence[items.size()]),
                        liveMapSelected,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only records the choice; nothing happens until OK is pressed.
                                liveMapSelected = which;
                            }
                        }
                )
                .setTitle(R.string.live_map_transition_title)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If OK is pressed without tapping a row, this uses the preselected
                        // liveMapSelected.
                        LiveMapSpotPageInfo liveMapInfo = new LiveMapSpotPageInfo(finalModels.get(liveMapSelected).content_id, finalModels.get(liveMapSelected).live_map_spot_id);
                        pageChange(liveMapInfo);
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create();
        // Replaces the dialog list divider with a fixed colour and a height of 1 pixel.
        fmDialog.getListView().setDivider(new ColorDrawable(Color.parseColor("#AAAAAAAA")));
        fmDialog.getListView().setDividerHeight(1);
        fmDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if a subscriber registers twice, so registration is skipped when already
        // registered.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Handler handler = new Handler();
        // Posted to run after onResume returns. A view-history row is inserted on every resume,
        // not only the first.
        handler.post(new UpdateViewHistoryHandler(contentId, scheduleId));
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    protected void initView(View view) {
        getTitleBar().setTitle(model.title);

        // When favorites are off for this content, the toggle is hidden, but its selected state
        // and listener are still set.
        if (!new ContentsInfoWorker().isUseFavoriteContent(contentId)) {
            favoriteCheck.setVisibility(View.GONE);
        }
        favoriteCheck.setSelected(model.isFavorite);

        favoriteCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the toggle first, so the handler below receives the new state. The
                // animation plays only when turning it on.
                favoriteCheck.setSelected(!favoriteCheck.isSelected());
                Handler handler = new Handler();
                handler.post(new UpdateFavoriteHandler(Module.MODULE_ID_SCHEDULE, contentId, scheduleId, model.title, favoriteCheck.isSelected()));
                if (favoriteCheck.isSelected()) {
                    favoriteCheck.likeAnimation();
                }
            }
        });

        if (model.outputHtml != null) {
            // Prefixes an XML declaration to the stored HTML.
            String html = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + model.outputHtml;

            // Built in advance for the fallback below, which loads base64-encoded data when
            // loadDataWithBaseURL throws.
            String base64 = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);
            try {
                // The service root is the base URL, so relative links and resources in the HTML
                // resolve against it.
                webView.loadDataWithBaseURL(URLBuilder.getServiceUrl("/"), html, "text/html", "UTF-8", null);
            } catch (Exception e) {
                webView.loadData(base64, "text/html; charset=UTF-8", "base64");
            }
        }
    }

    private void loadData() {
        model = new ScheduleWorker().getContentsByScheduleId(contentId, scheduleId);
    }

    @Subscribe
    public void on(DrawerEvent.OnDrawerFavoriteChange event) {
        // Re-queries the schedule and updates only the toggle. The model field keeps its old
        // isFavorite.
        ScheduleDetailModel m = new ScheduleWorker().getContentsByScheduleId(contentId, scheduleId);
        favoriteCheck.setSelected(m.isFavorite);
    }

    private class UpdateViewHistoryHandler implements Runnable {

        /**
         * Copies of the ids taken when the runnable is posted.
         */
        private int contentId;
        private int scheduleId;

        UpdateViewHistoryHandler(int contentId, int scheduleId) {

            this.contentId = contentId;
            this.scheduleId = scheduleId;
        }

        @Override
        public void run() {

            ViewHistoryWorker viewHistoryWorker = new ViewHistoryWorker();

            viewHistoryWorker.insert(Module.MODULE_ID_SCHEDULE, contentId, scheduleId);
        }
    }

    /**
     * ScheduleDetail用WebViewClient.
     */
    public class ScheduleDetailWebViewClient extends WebViewClient {

        /**
         * Both overloads return true, so the WebView never navigates away itself. Any
         * non-deep-link URL is passed to the hosting activity, which must be a BaseActivity for
         * the cast to work.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (PageInfo.isDeepLinkUrl(url)) {
                openDeepLink(url);
                return true;
            }

            ((BaseActivity) getActivity()).openUrlExternal(url);
            return true;
        }

        /**
         * Same routing as the String overload, for the newer callback that supplies a
         * WebResourceRequest.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (PageInfo.isDeepLinkUrl(url)) {
                openDeepLink(url);
                return true;
            }

            ((BaseActivity) getActivity()).openUrlExternal(url);
            return true;
        }

        /**
         * DeepLinkの遷移先ページを開く。
         *
         * @param url deeplink
         */
        private void openDeepLink(String url) {
            // If the deep link resolves to no page, the tap is still consumed and nothing opens.
            PageInfo info = PageInfo.fromDeepLinkUrl(url);
            if (info != null) {
                pageChange(info, 102);
            }
        }
    }
}
