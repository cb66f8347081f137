/*
 * Shows the live map for one content id. On view creation it inflates the drawer, search layer and
 * both toolbars, gives them the content id and one shared ActionStack, then calls startMap.
 * startMap either opens the loading page or builds a GmsInitiator and passes it to the map
 * fragment's async callback; when OnLoadingFinish arrives on EventBus, startMap runs again. Other
 * EventBus events toggle the title bar and its back button. The back key unwinds the ActionStack
 * before finishing the activity, and resume/pause write the current content id to TrayPreference
 * (0 while paused).
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.SupportMapFragment;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.page.event.LiveMapLoadingPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.ActionStack;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsDefaultLoading;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsInitiator;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.LiveMapSearchLayer;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.search.SearchToolBar;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.TitleToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class LiveMapFragment extends ContentsBaseFragment {

    /**
     * Argument key for the spot to open first; onCreate falls back to NO_SELECT_SPOT_ID when it is
     * absent.
     */
    public static final String ARGS_KEY_LIVE_MAP_FIRST_VIEW_SPOT_ID = "ARGS_KEY_LIVE_MAP_FIRST_VIEW_SPOT_ID";
    public static final int NO_SELECT_SPOT_ID = -1;
    /**
     * Replaced each time startMap reaches the map branch, with the previous instance disposed
     * first; also disposed in onDestroy.
     */
    private GmsInitiator gmsInitiator = null;


    /**
     * Without a spot argument, onCreate sets firstViewSpotId to NO_SELECT_SPOT_ID (-1).
     */
    public static LiveMapFragment newInstance(int contentId) {
        LiveMapFragment fragment = new LiveMapFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * spotId is later passed to LiveMapWorker.getSpotContent in setContentView to build
     * firstViewEntity.
     */
    public static LiveMapFragment newInstance(int contentId, int spotId) {
        LiveMapFragment fragment = new LiveMapFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putInt(ARGS_KEY_LIVE_MAP_FIRST_VIEW_SPOT_ID, spotId);
        fragment.setArguments(args);
        return fragment;
    }

    private static String TAG = LiveMapFragment.class.getSimpleName();
    /**
     * Delay in milliseconds before the drawer contents are laid out again after the view is
     * attached.
     */
    private static final int DRAWER_RERENDER_DELAY_MILLI_SEC = 50;

    /**
     * One instance is shared by the drawer, search layer and both toolbars; setContentView
     * replaces the instance created in onCreate.
     */
    private ActionStack actionStack = null;
    private int contentId;
    private int firstViewSpotId;
    private String pageTitle;
    private SupportMapFragment mapFragment = null;
    private DrawerController drawerController = null;
    /**
     * Stays null when no spot content was found; decides whether the search toolbar shows its
     * close button or its back button.
     */
    private LiveMapDrawerContentViewEntity firstViewEntity = null;

    private BaseActivity.BackKeyListener backKeyListener = new BaseActivity.BackKeyListener() {
        @Override
        public void onBackKeyPressed() {
            if (actionStack != null && 0 != actionStack.countAction()) {
                // 閉じるボタン・戻るボタンのタップ以外の動作がある場合には直前の動作まで戻る
                actionStack.eraseAndRestart();
                EventBus.getDefault().post(new SearchToolBar.Event.OnSearchBackDidTap());
                // The count is checked again after unwinding: if actions remain the screen stays,
                // but if the stack is now empty the same press also finishes the activity.
                if (actionStack != null && 0 != actionStack.countAction()) {
                    return;
                }
            }
            getActivity().finish();
        }
    };
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener(){

        @Override
        public void onBackStackChanged() {
            // Takes the last fragment in the manager's list; ads are hidden only when that
            // fragment is this one, e.g. after a page opened on top of the map is popped.
            List<Fragment> fragments = getFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                // 一番表示してる一番最後の画面にLiveMapFragmentが表示されている時だけ広告を表示されないようにする
                Fragment fragment = fragments.get(fragments.size() - 1);
                if(fragment == LiveMapFragment.this) {
                    setAdsDisplay(false);
                }
            }
        }
    };

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.LIVE_MAP;
    }

    @Override
    protected int getModuleId() {
        // Same module id as LiveMapGuideFragment and LiveMapHelpFragment.
        return 46;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Arguments come from newInstance, which always stores content_id.
        this.contentId = bundle.getInt("content_id");
        this.firstViewSpotId = bundle.getInt(ARGS_KEY_LIVE_MAP_FIRST_VIEW_SPOT_ID, NO_SELECT_SPOT_ID);
        // Registered from onCreate until onDestroy, so handlers can also run while the fragment is
        // paused.
        EventBus.getDefault().register(this);

        this.actionStack = new ActionStack(getContext());
        // Paired with the removal in onDestroy.
        getFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (drawerController != null) {
            drawerController.drawerContentsProvider.onDestroy();
        }
        getFragmentManager().removeOnBackStackChangedListener(onBackStackChangedListener);
        if (gmsInitiator != null) {
            gmsInitiator.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setBackkeyListener(backKeyListener);
        if (drawerController != null){
            drawerController.drawerContentsProvider.onResume();
        }
        // onPause writes 0 here, so a non-zero value is stored only while this screen is resumed.
        TrayPreference.putCurrentLiveMapContentId(getContext(), contentId);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (drawerController != null) {
            drawerController.drawerContentsProvider.onPause();
        }
        TrayPreference.putCurrentLiveMapContentId(getContext(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Without a context only the base view is returned, and no map or drawer is set up.
        if (getContext() == null) {
            return root;
        }

        // Must run before startMap: loadMap returns early while mapFragment is null, and
        // GmsInitiator receives the firstViewEntity that is set here.
        setContentView(inflater);

        startMap();

        // setContentView has already used the inherited themeColor for the content background;
        // only the title bar receives the colors set here.
        setHeaderThemeColor();

        getTitleBar().setVisibility(View.VISIBLE);

        // isSourceDigest comes from the base fragment and selects the widget title over the normal
        // content title.
        if(isSourceDigest)
        {
            getTitleBar().setTitle(new ContentsInfoWorker().getWidgetTitleById(contentId));
        }
        else
        {
            getTitleBar().setTitle(new ContentsInfoWorker().getTitleById(contentId));
        }

        // onBackStackChangedListener hides ads again whenever this fragment is back on top.
        setAdsDisplay(false);

        return root;
    }

    private void setContentView(LayoutInflater inflater){
        // Inflated without a parent and attached to contentsArea only after all children are
        // wired.
        FrameLayout contentView = (FrameLayout) inflater.inflate(R.layout.content_live_map, null);

        this.drawerController = contentView.findViewById(R.id.live_map_drawer_layer);
        this.drawerController.setContentId(contentId);
        LiveMapSearchLayer searchLayer = contentView.findViewById(R.id.live_map_search_layer);
        searchLayer.setContentId(contentId);
        SearchToolBar searchToolBar = contentView.findViewById(R.id.live_map_search_tool_bar);
        searchToolBar.setContentId(contentId);
        TitleToolBar titleToolBar = contentView.findViewById(R.id.live_map_title_tool_bar);
        titleToolBar.setContentId(contentId);
        contentView.setBackgroundColor(this.themeColor.background.base);

        // The back key listener reads this field, so it works on this instance, the one the child
        // views share.
        this.actionStack = new ActionStack(getContext());
        this.drawerController.setActionStack(this.actionStack);
        searchLayer.setActionStack(this.actionStack);
        searchToolBar.setActionStack(this.actionStack);
        titleToolBar.setActionStack(this.actionStack);
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // GmsDefaultLoading is registered first; startMap may later register a GmsInitiator as a
        // second callback on the same map.
        mapFragment.getMapAsync(new GmsDefaultLoading());

        // With no spot argument firstViewSpotId is -1; if this returns null, the close button
        // shows and the back button hides.
        firstViewEntity = new LiveMapWorker().getSpotContent(contentId, firstViewSpotId);
        this.drawerController.firstViewSpotDrawer(firstViewEntity);
        searchToolBar.setCloseButtonAreaVisible(firstViewEntity == null);
        searchToolBar.setBackButtonAreaVisible(firstViewEntity != null);

        contentsArea.addView(contentView);

        // レイアウト確定後にドロワーの内容を再レイアウトする
        contentView.postDelayed(() -> {
            if (drawerController != null && drawerController.drawerContentsProvider != null) {
                drawerController.drawerContentsProvider.layout();
            }
        }, DRAWER_RERENDER_DELAY_MILLI_SEC);
    }

    private void startMap(){
        LiveMapWorker liveMapWorker = new LiveMapWorker();
        List<LiveMapFloorEntity> floors = liveMapWorker.getFloorByNonDownloadContentId(contentId);

        // Opens the loading page if advance download is set and floors without downloads exist, or
        // if the map images are not downloaded; otherwise it builds the map.
        if ((liveMapWorker.isAdvanceDownload(contentId) && floors != null && floors.size() > 0)
                || false == new LiveMapWorker().isLiveMapImageDownload(contentId)){

            pageChange(new LiveMapLoadingPageInfo(contentId), 104);

        } else {
            if (this.gmsInitiator != null) {
                // OnLoadingFinish can call startMap again, so the earlier initiator is disposed
                // before it is replaced.
                this.gmsInitiator.dispose();
            }
            this.gmsInitiator = new GmsInitiator(getContext(), contentId, firstViewEntity);
            loadMap();
        }
    }

    private void loadMap(){
        if (gmsInitiator == null) return;
        if (mapFragment == null) return;
        mapFragment.getMapAsync(gmsInitiator);
    }

    public interface Event{
        class OnTitleBarVisible{}
        class OnTitleBarGone{}
        class OnTitleBarBackKeyVisible{}
        class OnTitleBarBackKeyGone{}
        class OnLoadingFinish{}
    }

    @Subscribe
    public void on(Event.OnLoadingFinish event) {
        startMap();
    }

    @Subscribe
    public void on(Event.OnTitleBarVisible event) {
        getTitleBar().setVisibility(View.VISIBLE);

    }

    @Subscribe
    public void on(Event.OnTitleBarGone event) {
        getTitleBar().setVisibility(View.GONE);
    }

    @Subscribe
    public void on(GmsEvent.SingleTap.DecorateSurfaceWithItems event) {
        getTitleBar().setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void on(GmsEvent.SingleTap.ScatterAndHideSurfaceItems event) {
        getTitleBar().setVisibility(View.GONE);
    }

    @Subscribe
    public void on(Event.OnTitleBarBackKeyVisible event) {
        getTitleBar().setBackButtonVisible(true);
    }

    private void setHeaderThemeColor() {
        // Replaces the inherited themeColor field with base_black text on a base_white background.
        themeColor = new ThemeColor();

        themeColor.background.text = getContext().getColor(R.color.base_black);
        themeColor.background.base = getContext().getColor(R.color.base_white);

        getTitleBar().setThemeColor(themeColor);
    }

    @Subscribe
    public void on(Event.OnTitleBarBackKeyGone event) {
        getTitleBar().setBackButtonVisible(false);
    }
}
