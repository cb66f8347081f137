/*
 * Runs the match viewer screen for one content id: a stream area that switches between a banner
 * image and child stream fragments, and a tabbed pager below it. onCreateView loads the base and
 * widget records and sets up the back button. It then calls check5G, which may ask for phone-state
 * permission or query the network before it calls setUpUI. setUpUI picks the stream list,
 * registers location info and builds the tabs 300 ms later. Child fragments report in through
 * onAttachFragment, which wires their fullscreen, playability and replay callbacks back here.
 * While resumed, a 15-second timer drives update, which refreshes the stream on every tick and the
 * replay tab on every fourth tick.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.manager.MatchViewerLocationManager;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.EVNetwork5G;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.CircleView;
import jp.co.calsazo.eventos.ui.base.view.TitleBar;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.adapter.pager.MatchViewerTopPagerAdapter;

/**
 * マッチビュア画面
 */
public class MatchViewerTopFragment extends ContentsBaseFragment implements BaseActivity.BackKeyListener {
    private final static String TAG = MatchViewerTopFragment.class.getSimpleName();

    /**
     * Shared by all instances. When onResume finds it false, it sets it back to true and skips the
     * 5G re-check for that one resume, so setting it false from outside suppresses only the next
     * check.
     */
    public static boolean NEED_CHECK_5G = true;

    /** リプレイ更新間隔 */
    private final static int REPLAY_UPDATE_COUNT = 4;
    /** 更新間隔 */
    private final static int UPDATE_TIMER = 15 * 1000;

    /** ベースビュー */
    private View contentView;
    /** ViewPager */
    private ViewPager viewPager;
    /** レイアウト */
    private ConstraintLayout constraintLayout;
    /** サムネイル */
    private ImageView bannerImageView;
    /** サムネイル用NOP */
    private View subStreamArea;
    /** 戻るボタン */
    private ImageButton backButton;
    /** チュートリアル */
    private ImageView tutorialView;

    /** ライブビュー管理 */
    private MatchViewerStreamFragment matchViewerStreamFragment;
    /** ウェブビュー管理 */
    private MatchViewerStreamWebViewFragment matchViewerStreamWebViewFragment;
    /** リプレイ管理 */
    private MatchViewerReplayFragment matchViewerReplayFragment;
    /** チャント管理 */
    private MatchViewerChantFragment matchViewerChantFragment;

    /** リプレイ更新カウント */
    private int replayUpdateCounter = 0;
    /** 配信コンテンツ情報 */
    private MatchViewerBaseEntity baseEntity;
    /** 配信パワードバイ情報 */
    private List<MatchViewerStreamingVideosEntity> streamingVideosEntityList;

    /** オリエンテーション時のFlag情報 */
    private int defaultBackButtonVisibility;
    /** 戻るキー */
    private BaseActivity.BackKeyListener backKeyListener;
    /** 各タブのバッチ */
    private List<View> badgeList = new ArrayList<>();
    /** 動画の読み込み */
    private boolean isInitializedStreamView = false;
    /** 動画初期表示Delay */
    private boolean initDelay = true;

    /**
     * Set only by initLocation when the base record enables location streaming; otherwise null,
     * and every location check in this class treats null as playable.
     */
    private MatchViewerLocationManager.MatchViewerLocationInfo locationInfo;

    /** タイマー */
    private Timer timer = null;
    /**
     * Bound to the looper of the thread that constructs the fragment; timer ticks and the delayed
     * tab setup are posted through it so that they run on that thread rather than the Timer
     * thread.
     */
    private Handler handler = new Handler();

    /**
     * Debug overlay views found in onCreateView; updateInfo5GDebug fills them and makes the
     * container visible.
     */
    private LinearLayout containerDebug5G;
    private TextView tv5GDebugFlag;
    private TextView tvTimeDebugFlag;
    private TextView tv5GNetwork;
    private TextView tvGpsDebugFlag;

    /**
     * False until the first onResume, so that resume skips check5G(false); onCreateView has
     * already run check5G(true) for the first pass.
     */
    private boolean isDataInit = false;
    MatchViewerWorker matchViewerWorker = new MatchViewerWorker();

    /**
     * Limits the phone-state permission request to one per fragment instance; after that, a
     * missing grant makes check5G return without building or refreshing anything.
     */
    private boolean isPermissionChecked = false;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.MATCH_VIEWER;
    }

    /**
     * The id is stored under the "content_id" argument; the contentId field used throughout this
     * class comes from ContentsBaseFragment.
     */
    public static MatchViewerTopFragment newInstance(int contentId){
        MatchViewerTopFragment topFragment = new MatchViewerTopFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        topFragment.setArguments(args);
        return topFragment;
    }

    @Override
    protected int getModuleId() {
        return 51;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class returns the outer layout. The screen content is inflated into its
        // contentsArea, while the banner, back button, tutorial and debug views are looked up on
        // the outer layout.
        View layout = super.onCreateView(inflater, container, savedInstanceState);

        // May be null. Then updateStreamDisplay always falls back to the banner, and initLocation
        // registers nothing.
        baseEntity = matchViewerWorker.getBaseByContentId(contentId);

        contentView = inflater.inflate(R.layout.content_match_viewer_top, contentsArea);
        contentView.setBackgroundColor(Color.BLACK);

        bannerImageView = layout.findViewById(R.id.match_viewer_stream_banner);
        MatchViewerWidgetEntity widgetEntity = matchViewerWorker.getWidgetByContentId(contentId);
        // Without a widget record or a banner image, a placeholder drawable is shown instead.
        if (widgetEntity != null && widgetEntity.banner_image != null) {
            EventFileLoader eventFileLoader = new EventFileLoader();
            eventFileLoader.loadServiceImage(widgetEntity.banner_image.file, bannerImageView);
        } else {
            bannerImageView.setImageResource(R.drawable.place_holder_empty);
        }

        subStreamArea = layout.findViewById(R.id.match_viewer_sub_dummy);

        // 戻るボタン
        backButton = layout.findViewById(R.id.match_viewer_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the title bar was visible at creation, the button is a plain back
                // navigation. Otherwise it appears only in fullscreen, where it acts like the
                // hardware back key.
                if (defaultBackButtonVisibility == View.VISIBLE) {
                    goBack();
                } else {
                    onBackKeyPressed();
                }
            }
        });
        // 戻るボタンFlag
        TitleBar titleBar = getTitleBar();
        // If the activity shows a title bar, it is hidden and this screen's own back button
        // replaces it. The chosen visibility is saved so that leaving fullscreen can restore it.
        if (titleBar.getVisibility() == View.GONE) {
            backButton.setVisibility(View.GONE);
            defaultBackButtonVisibility = View.GONE;
        } else {
            titleBar.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            defaultBackButtonVisibility = View.VISIBLE;
        }

        // チュートリアル
        tutorialView = layout.findViewById(R.id.match_viewer_stream_tutorial);
        tutorialView.setVisibility(View.GONE);
        // Tapping the tutorial overlay navigates back, while the back key only hides the overlay
        // (see onBackKeyPressed).
        tutorialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        containerDebug5G = layout.findViewById(R.id.container_debug_5g);
        tv5GDebugFlag = layout.findViewById(R.id.tv_5g_flag);
        tv5GNetwork = layout.findViewById(R.id.tv_5g_network);
        tvGpsDebugFlag = layout.findViewById(R.id.tv_gps_info);
        tvTimeDebugFlag = layout.findViewById(R.id.tv_5g_limit);

        // setUpUI runs from inside this chain, possibly later after a permission result or a
        // network query, so the layout returned below may not have tabs yet.
        check5G(true);

        return layout;
    }

    /*
        First = true -> initData in first time
        First = false -> when this page show
     */
    private void check5G(boolean isFirst) {
        // isFirst=true is the initial build and ends in setUpUI. isFirst=false is a later refresh
        // that only pushes a 5G flag to the children. The phone-state permission is needed only on
        // Android R or later when the worker reports 5G contents for this id. Example: on the
        // first pass with the permission denied, setUpUI still runs; on a refresh with it denied,
        // nothing happens.
        Context context = getContext();
        if (context == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && matchViewerWorker.exist5GContents(contentId)) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                check5GStatus(isFirst);
            } else {
                // A repeat call while the permission is still missing returns here; on a refresh
                // pass that means no child update.
                if (isPermissionChecked) return;
                isPermissionChecked = true;
                String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
                PermissionRequestManager.getInstance().requestPermissions(getActivity(), permissions, new PermissionRequestManager.OnRequestPermissionsResultListener() {
                    @Override
                    public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult permissionsResult) {
                        if (permissionsResult.isGrantedPermissions(permissions)) {
                            check5GStatus(isFirst);
                        } else {
                            if (isFirst) {
                                setUpUI();
                            }
                        }
                    }
                });
            }
        } else {
            if (isFirst) {
                setUpUI();
            }
        }
    }

    /**
     * The network is queried only when isTimeExpired reports true; otherwise the stored state
     * stands, and only the first pass goes on to setUpUI. The flag sent to the children is true
     * only when the query reports 5G and the isKDDINetwork check also passes. In that case the
     * current time is stored with putTimeConnect5G.
     */
    private void check5GStatus(boolean isFirst) {
        EVNetwork5G evNetwork5G = new EVNetwork5G(getContext());
        if (evNetwork5G.isTimeExpired()) {
            evNetwork5G.get5GStatus(isEnable -> {
                boolean tmpEnable = false;
                if (isEnable && evNetwork5G.isKDDINetwork()) {
                    tmpEnable = true;
                    EVPreference.putTimeConnect5G(getActivity(), Calendar.getInstance().getTime().getTime());
                }
                showInfo5GDebug();
                if (isFirst) {
                    setUpUI();
                } else {
                    if (matchViewerStreamFragment != null) {
                        matchViewerStreamFragment.checkFlagLocalRefresh(tmpEnable);
                    }
                    if (matchViewerReplayFragment != null) {
                        matchViewerReplayFragment.checkFlagLocalRefresh(tmpEnable);
                    }
                }
            });
        } else {
            showInfo5GDebug();
            if (isFirst) {
                setUpUI();
            }
        }
    }

    /**
     * The shown limit is the stored connect time plus 5 * 60 * 1000 ms; for example, a stored
     * 1,000,000 ms displays 1,300,000 ms formatted. A stored value of 0 or less shows an empty
     * limit.
     */
    private void updateInfo5GDebug(Boolean is5G) {
        tv5GNetwork.setText(String.format("Network 5G: %s", is5G));
        containerDebug5G.setVisibility(View.VISIBLE);
        EVNetwork5G evNetwork5G = new EVNetwork5G(getContext());
        tv5GDebugFlag.setText(String.format("Flag 5G : %s", !evNetwork5G.isTimeExpired()));
        long time5G = EVPreference.getTimeConnect5G(getContext());
        if (time5G > 0) {
            tvTimeDebugFlag.setText(String.format("5G Limit: %s", EVDate.timeStampToTimeString(time5G + 5 * 60 * 1000L )));
        } else {
            tvTimeDebugFlag.setText(String.format("5G Limit: %s", ""));
        }
    }

    private void setUpUI() {
        // The 5G window state selects which stream list the worker returns; isStreamingPublic
        // later reads this list to decide between banner and stream.
        EVNetwork5G evNetwork5G = new EVNetwork5G(getContext());
        boolean is5G = !evNetwork5G.isTimeExpired();
        streamingVideosEntityList = matchViewerWorker.getStreamingVideosByContentId(contentId, is5G);

        // タブ作成まで時間を空ける
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 300 ms post can outlive the fragment, so tabs are built only while it is
                // still added and not being removed.
                if (isRemoving()) {
                    return;
                }
                if(isAdded()) {
                    initTab(contentView, getLayoutInflater());
                    // Clearing initDelay lets updateStreamDisplay get past the blank state, in
                    // which both the banner and the stream area are hidden.
                    initDelay = false;
                    if (isResumed()) {
                        updateStreamDisplay();
                    }
                }
            }
        }, 300);
        // ロケーション配信の場合、ロケーション情報を登録する
        initLocation();
        // サムネイル配信対応
        updateStreamDisplay();

        showInfo5GDebug();
    }

    /**
     * Child fragments are captured here as the child FragmentManager attaches them. Each field
     * stays null until its child exists, which is why every use in this class checks for null.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        if (childFragment instanceof MatchViewerStreamFragment) {
            matchViewerStreamFragment = (MatchViewerStreamFragment) childFragment;
            matchViewerStreamFragment.setOnFullscreenSelectListener(new MatchViewerStreamFragment.OnFullscreenSelectListener() {
                @Override
                public void onFullscreenSelect(boolean fullscreen, boolean landscape) {
                    setFullscreen(fullscreen, landscape);
                }
            });
            matchViewerStreamFragment.setOnUpdateListener(new MatchViewerStreamFragment.OnUpdateListener() {
                @Override
                public boolean isPlayableAtCurrentLocation(MatchViewerStreamingVideosEntity entity) {
                    // A video may play if the screen-wide location rule allows it, if the video
                    // has no location restriction, if no location info is registered, or if the
                    // device is inside the area. isStreamingPublic uses the same rule.
                    return MatchViewerTopFragment.this.isPlayableAtCurrentLocation() || !entity.location_restrictions
                            || locationInfo == null
                            || locationInfo.isEnter;
                }
            });
        }
        if (childFragment instanceof MatchViewerStreamWebViewFragment) {
            matchViewerStreamWebViewFragment = (MatchViewerStreamWebViewFragment) childFragment;
            matchViewerStreamWebViewFragment.setOnScreenSelectListener(new MatchViewerStreamWebViewFragment.OnScreenSelectListener() {
                @Override
                public void onFullscreenSelect(boolean fullscreen, boolean landscape) {
                    setFullscreen(fullscreen, landscape);
                }
            });
        }
        if (childFragment instanceof MatchViewerReplayFragment) {
            matchViewerReplayFragment = (MatchViewerReplayFragment) childFragment;
            matchViewerReplayFragment.setOnUpdateListener(new MatchViewerReplayFragment.OnUpdateListener() {
                @Override
                public void onUpdated() {
                    // A replay update lights badge 0, unless tab 0 is the current page, and then
                    // re-runs the 5G check in refresh mode.
                    setBadgeVisibility(View.VISIBLE, 0);
                    check5G(false);
                }
            });
        }
        if (childFragment instanceof MatchViewerChantFragment) {
            matchViewerChantFragment = (MatchViewerChantFragment) childFragment;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.d("onResume", "MatchViewer");
        // First resume: only marks the data as initialised. Later resumes: re-check 5G, unless
        // NEED_CHECK_5G was cleared, in which case the flag is restored instead.
        if (isDataInit) {
            if (!NEED_CHECK_5G) {
                NEED_CHECK_5G = true;
            } else {
                check5G(false);
            }
        } else {
            isDataInit = true;
        }
        // The timer's first tick has no delay, so update also runs right after resume.
        startUpdateTimer();
        updateStreamDisplay();
        updateChantDisplay();

        // The back-key listener is set on the next handler turn rather than inside onResume
        // itself.
        handler.post(new Runnable() {
            @Override
            public void run() {
                setBackkeyListener();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer also resets the replay counter; the two display updates then
        // re-evaluate the stream and chant against the fragment's current state.
        stopUpdateTimer();
        updateStreamDisplay();
        updateChantDisplay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateStreamDisplay();
        updateChantDisplay();
    }

    /**
     * Does nothing until initStreamView has set constraintLayout. Fullscreen pins the stream
     * container's bottom to the parent, hides the activity tab bar and registers this fragment as
     * the back-key listener. Leaving fullscreen pins the bottom back to the dummy layout and
     * restores both. Landscape mode also switches to immersive system UI and sensor landscape;
     * otherwise the screen is locked to portrait.
     */
    private void setFullscreen(boolean fullscreen, boolean landscape) {
        if (constraintLayout == null) {
            return;
        }
        Context context = getContext();
        if (context instanceof Activity) {
            final ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            // Stays 0 unless landscape is requested, so returning to portrait clears any earlier
            // immersive flags.
            int systemUiVisibility = 0;

            if (fullscreen) {
                // 全画面に対応
                constraintSet.connect(R.id.match_viewer_stream_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                if (context instanceof EventRootActivity) {
                    EventRootActivity.tabbarView.setVisibility(View.GONE);
                }
                // BackKeyListenerの設定
                backKeyListener = this;
                setBackkeyListener();

                // The back button is shown on the next handler turn, after the constraint change
                // has been applied.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        backButton.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                constraintSet.connect(R.id.match_viewer_stream_container, ConstraintSet.BOTTOM, R.id.match_viewer_stream_layout_dummy, ConstraintSet.BOTTOM);
                if (context instanceof EventRootActivity) {
                    EventRootActivity.tabbarView.setVisibility(View.VISIBLE);
                }
                backKeyListener = null;
                setBackkeyListener();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        backButton.setVisibility(defaultBackButtonVisibility);
                    }
                });
            }
            constraintSet.applyTo(constraintLayout);

            Activity activity = (Activity) context;
            final View decorView = activity.getWindow().getDecorView();
            if (landscape) {
                // The tutorial is shown once: the preference is cleared as soon as it is
                // displayed.
                if (EVPreference.isMatchViewerTutorialVisible(context)) {
                    EVPreference.putMatchViewerTutorialVisible(getContext(), false);
                    tutorialView.setVisibility(View.VISIBLE);
                }
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                tutorialView.setVisibility(View.GONE);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        // Removes the location registration (locationInfo may be null) and forces portrait and
        // non-fullscreen, so that the activity is not left landscape with its tab bar hidden.
        // Resetting isInitializedStreamView makes a recreated view add a new stream fragment.
        DebugLog.d("onDestroyView", "MatchTop");
        // ロケーションの削除
        MatchViewerLocationManager.getInstance().removeLocationInfo(locationInfo);
        MatchViewerLocationManager.getInstance().showDialog(false);
        setFullscreen(false, false);
        isInitializedStreamView = false;
        super.onDestroyView();
    }

    /**
     * ロケーションの初期化
     */
    private void initLocation() {
        // Registers only when the base record enables location and its location contents include
        // streaming. The area is defined by the record's latitude, longitude and distance.
        if (baseEntity != null && baseEntity.location_enable) {
            if (baseEntity.location_contents.streaming) {
                this.locationInfo = new MatchViewerLocationManager.MatchViewerLocationInfo(new MatchViewerLocationManager.OnLocationCheckListener() {
                    @Override
                    public void onEnter() {
                        // Enter and exit events refresh the stream only while resumed; otherwise
                        // the next onResume or timer tick picks up the new isEnter state.
                        if (isResumed()) {
                            if (matchViewerStreamFragment != null) {
                                matchViewerStreamFragment.update();
                            }
                            updateStreamDisplay();
                        }
                    }

                    @Override
                    public void onExit() {
                        if (isResumed()) {
                            if (matchViewerStreamFragment != null) {
                                matchViewerStreamFragment.update();
                            }
                            updateStreamDisplay();
                        }
                    }

                    @Override
                    public void onDisplayLatLong(boolean isEnter, Location location) {
                        if (isEnter) {
                            // Coordinates are shown with three decimals, e.g. latitude 35.68123
                            // shows as 35.681.
                            tvGpsDebugFlag.setText("GPS : enter (lat: " + String.format("%.3f", location.getLatitude()) + " long: " + String.format("%.3f", location.getLongitude()) + ")");
                        } else {
                            tvGpsDebugFlag.setText("GPS : leave (lat: " + String.format("%.3f", location.getLatitude()) + " long: " + String.format("%.3f", location.getLongitude()) + ")");
                        }
                    }

                    @Override
                    public void onSendSlackBot(boolean isEnter, Location location) {
                        sendMessageToSlack(locationInfo, location);
                    }
                }, baseEntity.location_latitude, baseEntity.location_longitude, baseEntity.location_distance);

                // The location dialog is enabled here and disabled again in onDestroyView.
                MatchViewerLocationManager.getInstance().showDialog(true);
                MatchViewerLocationManager.getInstance().addLocationInfo(locationInfo);
            }
        }
    }

    private void sendMessageToSlack(MatchViewerLocationManager.MatchViewerLocationInfo locationInfo, Location location) {
    }

    /**
     * TAB生成
     *
     * @param layout
     * @param inflater
     */
    private void initTab(View layout, LayoutInflater inflater) {
        MatchViewerTopPagerAdapter pagerAdapter = new MatchViewerTopPagerAdapter(getContext(), getChildFragmentManager(), contentId);

        viewPager = layout.findViewById(R.id.view_pager);
        // Keeping every page but the current one offscreen keeps all tab fragments attached, so
        // the replay and chant children stay reachable for updates. With fewer than two pages the
        // value is below 1, and ViewPager then applies its default limit of 1.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = layout.findViewById(R.id.tab_layout);
        tabLayout.setSelectedTabIndicator(null);
        tabLayout.setBackgroundColor(themeColor.tab.base);
        tabLayout.setupWithViewPager(viewPager, true);

        // Selected tab text uses subColor; all other states use the normal tab text color.
        final ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{
                        themeColor.tab.subColor,
                        themeColor.tab.text
                }
        );

        // Cleared before rebuilding so that each badge's list index matches its tab position,
        // which setBadgeVisibility relies on.
        badgeList.clear();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            View tabView = inflater.inflate(R.layout.view_match_viewer_tab, null);
            tab.setCustomView(tabView);
            TextView titleTv = tabView.findViewById(android.R.id.text1);
            titleTv.setTextColor(colorStateList);

            View separator = tabView.findViewById(R.id.match_viewer_tab_separator);
            separator.setBackgroundColor(themeColor.tab.text);

            CircleView badge = tabView.findViewById(R.id.match_viewer_badge);
            badge.setColor(Color.RED);
            badgeList.add(badge);

            // Tab 0 starts in the selected color with no separator. Tabs 1 to 3 start in the text
            // color with a separator on their left. Every badge starts invisible.
            switch (i) {
                case 0:
                    tab.setIcon(R.drawable.icon_live);
                    tab.getIcon().setColorFilter(themeColor.tab.subColor, PorterDuff.Mode.SRC_IN);
                    separator.setVisibility(View.INVISIBLE);
                    badge.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tab.setIcon(R.drawable.icon_progress);
                    tab.getIcon().setColorFilter(themeColor.tab.text, PorterDuff.Mode.SRC_IN);
                    separator.setVisibility(View.VISIBLE);
                    badge.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tab.setIcon(R.drawable.icon_stats);
                    tab.getIcon().setColorFilter(themeColor.tab.text, PorterDuff.Mode.SRC_IN);
                    separator.setVisibility(View.VISIBLE);
                    badge.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    tab.setIcon(R.drawable.icon_chant);
                    tab.getIcon().setColorFilter(themeColor.tab.text, PorterDuff.Mode.SRC_IN);
                    separator.setVisibility(View.VISIBLE);
                    badge.setVisibility(View.INVISIBLE);
                    break;
            }

        }

        // Selecting or reselecting a tab recolors its icon and hides that tab's badge.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(themeColor.tab.subColor, PorterDuff.Mode.SRC_IN);
                setBadgeVisibility(View.GONE, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(themeColor.tab.text, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(themeColor.tab.subColor, PorterDuff.Mode.SRC_IN);
                setBadgeVisibility(View.GONE, tab.getPosition());
            }
        });
    }

    /**
     * バッチの表示制御
     *
     * @param visibility
     * @param index
     */
    private void setBadgeVisibility(int visibility, int index) {
        // Showing a badge on the page already on screen is skipped, while hiding always applies.
        // An index past the badge list is ignored. This needs viewPager, which initTab sets.
        if (visibility == View.VISIBLE && viewPager.getCurrentItem() == index) {
            return;
        }
        if (index < badgeList.size()) {
            badgeList.get(index).setVisibility(visibility);
        }
    }

    /**
     * 戻るキーのリスナーを設定
     */
    private void setBackkeyListener() {
        setBackkeyListener(backKeyListener);
    }

    @Override
    public void onBackKeyPressed() {
        // The tutorial overlay is closed first. Otherwise back goes to the native stream fragment
        // if present, else to the web-view stream.
        if (tutorialView.getVisibility() == View.VISIBLE) {
            tutorialView.setVisibility(View.GONE);
        } else {
            if (matchViewerStreamFragment != null) {
                matchViewerStreamFragment.back();
            } else if (matchViewerStreamWebViewFragment != null) {
                matchViewerStreamWebViewFragment.back();
            }
        }
    }



    /**
     * ストリーム動画表示を制御
     */
    private void updateStreamDisplay() {
        // Any one of these conditions switches to banner mode: no base record, not resumed, root
        // hidden, no playable public stream, or no network. Visible stream children are then
        // hidden.
        if (baseEntity == null || !isResumed() || isRootFragmentHidden() || !isStreamingPublic() || !NetUtils.isConnected(getActivity())) {
            bannerImageView.setVisibility(View.VISIBLE);
            subStreamArea.setVisibility(View.GONE);
            keepScreen(false);

            if (matchViewerStreamFragment != null && !matchViewerStreamFragment.isHidden()) {
                // back() is called until it returns false, so the child's own back state is fully
                // unwound before the child is hidden.
                while (matchViewerStreamFragment.back()) {

                }
                getChildFragmentManager().beginTransaction().hide(matchViewerStreamFragment).commit();
            }

            if (matchViewerStreamWebViewFragment != null && !matchViewerStreamWebViewFragment.isHidden()) {
                while (matchViewerStreamWebViewFragment.back()) {

                }
                getChildFragmentManager().beginTransaction().hide(matchViewerStreamWebViewFragment).commit();
            }
            return;
        }

        // This runs between setUpUI and tab creation: neither the banner nor the stream is shown
        // yet.
        if (initDelay) {
            bannerImageView.setVisibility(View.GONE);
            subStreamArea.setVisibility(View.GONE);
            return;
        }

        bannerImageView.setVisibility(View.GONE);
        subStreamArea.setVisibility(View.VISIBLE);
        keepScreen(true);

        // On the first call, the stream fragment has just been added, so the show steps below are
        // left for later calls.
        if (initStreamView(contentView)) {
            return;
        }

        if (matchViewerStreamFragment != null && matchViewerStreamFragment.isHidden()) {
            getChildFragmentManager().beginTransaction().show(matchViewerStreamFragment).commit();
        }

        if (matchViewerStreamWebViewFragment != null && matchViewerStreamWebViewFragment.isHidden()) {
            getChildFragmentManager().beginTransaction().show(matchViewerStreamWebViewFragment).commit();
        }
    }

    /**
     * チャント通知のの表示を制御
     */
    private void updateChantDisplay() {
        // The chant child runs only while this screen is resumed and its root is not hidden;
        // otherwise it is stopped.
        if (matchViewerChantFragment != null) {
            if (isResumed() && !isRootFragmentHidden()) {
                matchViewerChantFragment.restart();
            } else {
                matchViewerChantFragment.stop();
            }
        }
    }

    /**
     * パブリックな配信があるかチェック
     *
     * @return
     */
    private boolean isStreamingPublic() {
        // Null until setUpUI has loaded the list, so the banner is shown until then.
        if (streamingVideosEntityList == null) {
            return false;
        }
        for (MatchViewerStreamingVideosEntity entity : streamingVideosEntityList) {
            if (entity.isPublic() && (isPlayableAtCurrentLocation() || !entity.location_restrictions || locationInfo == null || locationInfo.isEnter)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stream refreshes on every tick. The replay refreshes on every fourth tick: the counter
     * reaches 1, 2 and 3 and returns, then reaches 4, is reset and updates the replay. At 15 s per
     * tick that is once a minute. Ticks while not resumed leave the counter unchanged.
     */
    private void update() {
        if (isResumed()) {
            updateStreamDisplay();
            if (matchViewerStreamFragment != null) {
                matchViewerStreamFragment.update();
            }
            // リプレイ更新
            replayUpdateCounter++;
            if (replayUpdateCounter < REPLAY_UPDATE_COUNT) {
                return;
            }
            replayUpdateCounter = 0;

            if (matchViewerReplayFragment != null) {
                matchViewerReplayFragment.update();
            }
        }
    }

    /**
     * 初期化
     *
     * @param layout
     * @return
     */
    private boolean initStreamView(View layout) {
        // Returns true only on the call that adds the stream fragment, which tells
        // updateStreamDisplay to skip its show steps that time.
        if (isInitializedStreamView) {
            return false;
        }
        isInitializedStreamView = true;

        // Setting constraintLayout here is what enables setFullscreen.
        constraintLayout = layout.findViewById(R.id.match_viewer_base_layout);

        MatchViewerStreamFragment fragment = MatchViewerStreamFragment.newInstance(contentId);
        getChildFragmentManager().beginTransaction().add(R.id.match_viewer_stream_container, fragment).commit();
        return true;
    }

    /**
     * タイマー起動
     */
    private void startUpdateTimer() {
        // Any running timer is cancelled first, so repeated resumes never leave two timers
        // running.
        stopUpdateTimer();

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer thread, so update, which touches views and
                // fragments, is handed to the handler.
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
     * タイマー停止
     */
    private void stopUpdateTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Resetting the counter makes the four-tick replay cycle start over after each resume.
        replayUpdateCounter = 0;
    }

    /**
     * 現在のステータスで視聴出来るか判断
     *
     * @return
     */
    private boolean isPlayableAtCurrentLocation() {
        // Playable unless location-restricted streaming is active and the registered location info
        // reports the device outside the area.
        return (baseEntity == null || !baseEntity.location_enable || !baseEntity.location_contents.streaming || locationInfo == null || locationInfo.isEnter);
    }

    private void showInfo5GDebug() {
    }


}
