/*
 * A sliding-up panel hosts the live map's detail drawer and swaps its contents in response to
 * EventBus events from map taps, search and drawer taps. One provider object at a time builds the
 * drawer's views and reports the heights and offset ratios the slide listener uses. Each swap
 * calls clean on the old provider, creates the new one, calls layout, and then queues a panel
 * state change. The panel's last collapsed or anchored state is remembered so the drawer can come
 * back to it when the map redecorates its surface. Event handling starts in onAttachedToWindow and
 * stops in onDetachedFromWindow.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.ActionStack;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.Action;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.TopDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.control.ControlLayerView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.BoothDrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.CategoryDrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.DrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.ListDrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.PlaceDrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.TopDrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style.TypeDrawerContentsProvider;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitCandidate;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitSearch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DrawerController extends SlidingUpPanelLayout {
    /**
     * The current contents strategy. Every replacement in this class first calls clean on the old
     * instance, so its views are torn down before the next provider lays out its own.
     */
    public DrawerContentsProvider drawerContentsProvider;

    private static final String TAG = "DrawerController";
    /**
     * The content id that floor and category lookups pass to LiveMapWorker. It stays 0 until
     * setContentId is called.
     */
    private int contentId;
    /**
     * Only COLLAPSED or ANCHORED is ever stored here, so restoring it never reopens the panel as
     * EXPANDED or HIDDEN.
     */
    private PanelState _sPreviousState;
    /**
     * True while the overlay toolbar is shown. Reaching EXPANDED, or sliding past the provider's
     * toolbar ratio, sets it; it is cleared only when drawerDidLeaveTop fires.
     */
    private boolean _bIsOverlayToolbarShowing;
    private ActionStack actionStack;

    /**
     * Returns the live list. OnDefaultDrawerRedisplay swaps in a new list, so a caller that kept
     * the old reference no longer sees this controller's list.
     */
    public List<Integer> getPurposeCheckIds() {
        return purposeCheckIds;
    }

    private List<Integer> purposeCheckIds;
    /**
     * Turns true after the first call to firstViewSpotDrawer, so later calls do nothing.
     */
    private boolean isViewFirstDrawer;

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setActionStack(ActionStack actionStack) {
        this.actionStack = actionStack;
    }

    /**
     * Pushes onto the action stack. The call does nothing until setActionStack has supplied a
     * stack.
     */
    public void setAction(Action action) {
        if (this.actionStack == null) {
            return;
        }

        this.actionStack.push(action);
    }

    public int getContentId() {
        return contentId;
    }

    /**
     * All three constructors set the same start state: the Top provider, ANCHORED as the state to
     * restore, no toolbar, no stack and an empty purpose list. init then sizes the panel and adds
     * the slide listener.
     */
    public DrawerController(Context context) {
        super(context);
        this.drawerContentsProvider = new TopDrawerContentsProvider(this); // 初期表示はトップ画面なのでTop
        this._sPreviousState = PanelState.ANCHORED;
        this._bIsOverlayToolbarShowing = false;
        this.actionStack = null;
        this.purposeCheckIds = new ArrayList<>();
        this.isViewFirstDrawer = false;
        init();
    }

    public DrawerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.drawerContentsProvider = new TopDrawerContentsProvider(this);
        this._sPreviousState = PanelState.ANCHORED;
        this._bIsOverlayToolbarShowing = false;
        this.actionStack = null;
        this.purposeCheckIds = new ArrayList<>();
        this.isViewFirstDrawer = false;
        init();
    }

    public DrawerController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.drawerContentsProvider = new TopDrawerContentsProvider(this);
        this._sPreviousState = PanelState.ANCHORED;
        this._bIsOverlayToolbarShowing = false;
        this.actionStack = null;
        this.purposeCheckIds = new ArrayList<>();
        this.isViewFirstDrawer = false;
        init();
    }

    /**
     * Runs once. A non-null entity of type Place or Booth swaps the provider for that spot, after
     * a TopDrawerAction is pushed so that the spot view sits above the top drawer. Other types
     * only push the action. A null entity, or any later call, just sets the flag. This method
     * calls neither layout nor a panel state change.
     */
    public void firstViewSpotDrawer(LiveMapDrawerContentViewEntity firstEntity) {
        if (!this.isViewFirstDrawer && firstEntity != null) {
            // スタックにTopDrawerActionを追加する
            this.actionStack.push(new TopDrawerAction());

            switch (firstEntity.getType()) {
                case Place:
                    this.drawerContentsProvider.clean();
                    this.drawerContentsProvider = new PlaceDrawerContentsProvider(this,
                            firstEntity.connection_content_id,
                            firstEntity.connection_id);
                    break;

                case Booth:
                    this.drawerContentsProvider.clean();
                    this.drawerContentsProvider = new BoothDrawerContentsProvider(this,
                            firstEntity.connection_content_id,
                            firstEntity.connection_id);
                    break;
            }

            this.isViewFirstDrawer = true;
        } else {
            // Drawerを表示していなくても、最初のDrawerが表示されたためtrueにする
            this.isViewFirstDrawer = true;

        }
    }

    private void init() {
        // The collapsed height equals the handle height. Overlay mode makes the panel draw over
        // the map rather than push it up, and the transparent fade colour keeps the map from
        // dimming.
        this.setPanelHeight((int) getResources().getDimension(R.dimen.live_map_drawer_handle_height));
        this.setClipPanel(false);
        this.setOverlayed(true);
        this.setCoveredFadeColor(Color.TRANSPARENT);

        this.addPanelSlideListener(new SimplePanelSlideListener() {
            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                // On EXPANDED the provider is told the drawer has reached the top, and the toolbar
                // flag is set even when the slide listener did not set it.
                if (newState == PanelState.EXPANDED) {
                    drawerContentsProvider.drawerDidReachTop();
                    _bIsOverlayToolbarShowing = true;
                }

                if (newState == PanelState.COLLAPSED ||
                        newState == PanelState.ANCHORED) {
                    _sPreviousState = newState;
                }
            }

            @Override
            public void onPanelSlide(View panel, float relativeOffset) {
                // Offsets above 1.0 fall outside the drawer range, so no toolbar or map offset
                // change happens for them.
                if (relativeOffset > 1.0) {
                    return;
                }

                if (drawerContentsProvider.shouldSHowOverlayToolBar() == true) {
                    // For example, with a toolbar ratio of 0.8, sliding to 0.85 marks the toolbar
                    // as shown. Sliding back to 0.5 then calls drawerDidLeaveTop once and clears
                    // the flag, and later frames below 0.8 skip that call.
                    if (relativeOffset >= drawerContentsProvider.getToolBarBottomOffsetRatio()) {
                        _bIsOverlayToolbarShowing = true;
                    } else {
                        // ツールバー表示中のときだけ閉じる
                        if (_bIsOverlayToolbarShowing == true) {
                            drawerContentsProvider.drawerDidLeaveTop();
                            _bIsOverlayToolbarShowing = false;
                        }
                    }
                }

                // Above the anchor ratio the map's bottom offset is frozen at its anchored value.
                // The 0.001 margin stops the frame that sits exactly at the anchor.
                if (relativeOffset > drawerContentsProvider.getAnchorOffsetRatio() - 0.001f) {
                    return;
                }

                // The bottom offset is the minimum height plus the scaled slide distance. With a
                // range of 600 and a minimum of 100: offset 0.25 gives 100 + 150 = 250, and offset
                // -0.1 (sliding toward hidden) gives 100 - 60 = 40.
                float height = drawerContentsProvider.getDrawerRangeHeight() * Math.abs(relativeOffset);
                int sign = relativeOffset > 0 ? 1 : -1;

                int finalHeight =
                        (int) (drawerContentsProvider.getMinimumDrawerHeight() + height * sign);

                // Heights under 3 pixels are not posted, so the map never gets a bottom offset
                // near zero or negative.
                if (finalHeight < 3) {
                    return;
                }

                EventBus.getDefault().post(
                        new DrawerEvent.OnUpdateBottomOffset(
                                finalHeight
                        )
                );
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registering here makes every @Subscribe method below active only while the view is
        // attached. A provider swap can therefore happen only in that span.
        EventBus.getDefault().register(this);

        // The layout must contain both of these ids; findViewById returns null otherwise and
        // setOnClickListener would throw.
        View handle = findViewById(R.id.live_map_drawer_handle_area);
        handle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // クリックをここで受け止め、背後のビューに渡さない
            }
        });

        View content = findViewById(R.id.live_map_drawer_content_area);
        content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // クリックをここで受け止め、背後のビューに渡さない
            }
        });

        // Lays out whatever provider is current at attach time. After construction that is the Top
        // provider, unless firstViewSpotDrawer has already replaced it.
        drawerContentsProvider.layout();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(GmsEvent.SingleTap.DecorateSurfaceWithItems event) {
        // Brings back the last collapsed or anchored state after the map hid the drawer with
        // ScatterAndHideSurfaceItems.
        setPanelState(_sPreviousState);
    }

    @Subscribe
    public void on(GmsEvent.SingleTap.ScatterAndHideSurfaceItems event) {
        setPanelState(PanelState.HIDDEN);
    }

    /**
     * The Handler is bound to the looper of the calling thread, which must have one. The worker
     * thread only posts the runnable, so setPanelState runs later on the calling thread, after the
     * current work such as the new provider's layout has finished.
     */
    public void delayPanelState(final PanelState sNewState) {
        final Handler oHandler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                oHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setPanelState(sNewState);
                    }
                });
            }
        }).start();
    }

    @Subscribe
    public void on(SearchDidSubmitCandidate event) {
        // A search candidate opens a single Place or Booth drawer anchored. Any other type returns
        // before clean, leaving the current drawer untouched.
        switch (event.entity.getType()) {
            case Place:
                this.drawerContentsProvider.clean();
                this.drawerContentsProvider = new PlaceDrawerContentsProvider(this,
                        event.entity.connection_content_id,
                        event.entity.connection_id);
                break;

            case Booth:
                this.drawerContentsProvider.clean();
                this.drawerContentsProvider = new BoothDrawerContentsProvider(this,
                        event.entity.connection_content_id,
                        event.entity.connection_id);
                break;

            default:
                return;
        }
        this.drawerContentsProvider.layout();

        this.delayPanelState(PanelState.ANCHORED);
    }

    @Subscribe
    public void on(SearchDidSubmitSearch event) {
        // An empty result changes nothing. One result opens that Place or Booth directly. Two or
        // more show a list with no spot or floor. For the list case the panel is collapsed rather
        // than anchored.
        if (event.entities.size() == 0) {
            return;
        } else if (event.entities.size() == 1) {
            LiveMapDrawerContentViewEntity item = event.entities.get(0);

            switch (item.getType()) {
                case Place:
                    this.drawerContentsProvider.clean();
                    this.drawerContentsProvider = new PlaceDrawerContentsProvider(this,
                            item.connection_content_id,
                            item.connection_id);
                    break;

                case Booth:
                    this.drawerContentsProvider.clean();
                    this.drawerContentsProvider = new BoothDrawerContentsProvider(this,
                            item.connection_content_id,
                            item.connection_id);
                    break;
                // The single result is neither Place nor Booth, so the drawer is left as it is and
                // no state change is queued.
                default:
                    return;
            }
        } else {
            this.drawerContentsProvider.clean();
            this.drawerContentsProvider = new ListDrawerContentsProvider(this, event.entities, null, null);
        }
        this.drawerContentsProvider.layout();

        this.delayPanelState(PanelState.COLLAPSED);
    }

    @Subscribe
    public void on(DrawerEvent.OnPlaceTap event) {
        this.drawerContentsProvider.clean();
        this.drawerContentsProvider = new PlaceDrawerContentsProvider(this, event.contentId, event.placeId);
        this.drawerContentsProvider.layout();

        this.delayPanelState(PanelState.ANCHORED);
    }

    @Subscribe
    public void on(DrawerEvent.OnBoothTap event) {
        this.drawerContentsProvider.clean();
        this.drawerContentsProvider = new BoothDrawerContentsProvider(this, event.contentId, event.boothId);
        this.drawerContentsProvider.layout();

        this.delayPanelState(PanelState.ANCHORED);
    }

    @Subscribe
    public void on(GmsEvent.MarkerTap.PlaceMarkerDidTap event) {
        this.drawerContentsProvider.clean();
        this.drawerContentsProvider = new PlaceDrawerContentsProvider(this, event.contentId, event.placeId);
        this.drawerContentsProvider.layout();

        this.delayPanelState(PanelState.ANCHORED);
    }

    @Subscribe
    public void on(GmsEvent.MarkerTap.BoothMarkerDidTap event) {
        this.drawerContentsProvider.clean();
        this.drawerContentsProvider = new BoothDrawerContentsProvider(this, event.contentId, event.boothId);
        this.drawerContentsProvider.layout();

        this.delayPanelState(PanelState.ANCHORED);
    }

    @Subscribe
    public void on(GmsEvent.MarkerTap.MarkerDidTap event) {
        // While the Top drawer is shown, a marker tap switches to the floor list. Otherwise the
        // tap is posted again as the Booth or Place specific event, which this controller's own
        // handlers receive and use to open that spot. Any other type is ignored.
        if (this.drawerContentsProvider instanceof TopDrawerContentsProvider) {
            // Topドロワー表示中はフロア表示イベントを飛ばす。
            EventBus.getDefault().post(
                    new DrawerEvent.ShowFloor(event.spotId, event.floorId)
            );
        } else {
            if (event.type == LiveMapSpotEntity.Type.Booth) {
                EventBus.getDefault().post(
                        new GmsEvent.MarkerTap.BoothMarkerDidTap(event.contentId, event.connectionId)
                );
            } else if (event.type == LiveMapSpotEntity.Type.Place) {
                EventBus.getDefault().post(
                        new GmsEvent.MarkerTap.PlaceMarkerDidTap(event.contentId, event.connectionId));
            }
        }
    }

    @Subscribe
    public void on(DrawerEvent.ShowFloor event) {
        this.drawerContentsProvider.clean();

        // Loads the floor's entries for the current content id. The spot id from the event is
        // passed on to the list provider along with the floor id.
        LiveMapWorker worker = new LiveMapWorker();
        List<LiveMapDrawerContentViewEntity> entities = worker.getFloorContent(this.contentId, event.floorId);

        this.drawerContentsProvider = new ListDrawerContentsProvider(this, entities, event.spotId, event.floorId);
        this.drawerContentsProvider.layout();

        this.delayPanelState(PanelState.COLLAPSED);
    }

    @Subscribe
    public void on(DrawerEvent.OnCategoryTap event) {
        this.drawerContentsProvider.clean();

        LiveMapWorker worker = new LiveMapWorker();
        // Entries come from the same worker, filtered by content id and category id, and the panel
        // then collapses.
        List<LiveMapDrawerContentViewEntity> entities = worker.getCategoryContent(this.contentId, event.categoryId);

        this.drawerContentsProvider = new CategoryDrawerContentsProvider(this, entities, event.categoryId);
        this.drawerContentsProvider.layout();

        this.delayPanelState(PanelState.COLLAPSED);
    }

    @Subscribe
    public void on(DrawerEvent.OnDefaultDrawerRedisplay event) {
        // purposeCheckIdsをresetする
        this.purposeCheckIds = new ArrayList<>();

        this.drawerContentsProvider.clean();

        this.drawerContentsProvider = new TopDrawerContentsProvider(this);
        this.drawerContentsProvider.layout();

        this.delayPanelState(PanelState.ANCHORED);
    }

    @Subscribe
    public void on(DrawerEvent.OnTopDrawerTitleTap event) {
        this.drawerContentsProvider.clean();

        this.drawerContentsProvider = new TypeDrawerContentsProvider(this, event.title, event.type, event.entities);
        this.drawerContentsProvider.layout();

        this.delayPanelState(PanelState.COLLAPSED);
    }

    @Subscribe
    public void on(ControlLayerView.Event.OnSelectFloor event) {
        // Floor selection only affects a list drawer that is already shown. It posts ShowFloor
        // with no spot id, which reloads the list for the new floor; other drawers ignore the
        // selection.
        if (this.drawerContentsProvider instanceof ListDrawerContentsProvider) {
            ListDrawerContentsProvider provider =
                    (ListDrawerContentsProvider) this.drawerContentsProvider;
            // すでに選択されているフロアと選択されたフロアが違う時にイベントを発行
            if (provider.floorId == null || provider.floorId != event.floorId) {
                // フロアが変更されているのでドロワーを切り替えるイベントを送る
                EventBus.getDefault().post(
                        new DrawerEvent.ShowFloor(null, event.floorId)
                );
            }
        }
    }

    @Subscribe
    public void on(DrawerEvent.OnSpotTap event) {
        // Only a list drawer records the tapped spot id. No relayout or panel change follows.
        if (this.drawerContentsProvider instanceof ListDrawerContentsProvider) {
            ListDrawerContentsProvider provider =
                    (ListDrawerContentsProvider) this.drawerContentsProvider;
            // スポットIDをセットし直す
            provider.spotId = event.spotId;
        }
    }

    /**
     * A holder for event types that carry ids, meant to be posted on EventBus.
     */
    public static class Event {
        /**
         * Carries the content id and schedule id of a tapped schedule entry; both are boxed and
         * may be null.
         */
        public static class ScheduleDidTap {
            public Integer contentId;
            public Integer scheduleId;

            public ScheduleDidTap(Integer contentId, Integer scheduleId) {
                this.contentId = contentId;
                this.scheduleId = scheduleId;
            }
        }
    }
}
