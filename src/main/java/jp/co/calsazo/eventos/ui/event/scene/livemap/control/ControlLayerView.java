/*
 * Overlays the live map's controls and drives them entirely through EventBus: the view registers
 * on construction, registers again on attach if needed, and unregisters on detach. Map single-tap
 * events hide or restore the AR area and spot card list and shift the search area's top margin,
 * caching the prior state so a later restore can bring it back. Venue change events load floors
 * through LiveMapWorker and build one selector button per floor. Floor selection, from a button
 * click or from the venue's default floor, is posted as OnSelectFloor and received back here to
 * mark the matching button selected.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.control;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.content.SpotCardRecyclerView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.search.SearchToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ライブマップのコントロールレイヤーを重畳させたカスタムビュー
 */
public final class ControlLayerView extends RelativeLayout {

    /**
     * Cached visibilities start as VISIBLE, so a restore that comes before any hide shows both
     * views.
     */
    private int visibilityLiveMapArArea = VISIBLE;
    private int visibilitySpotCardRecyclerView = VISIBLE;
    /**
     * -1 marks that no top margin has been cached yet; both margin methods compare against it to
     * know whether an original value exists.
     */
    private final int DEFAULT_CACHED_SEARCH_AREA_MARGIN_TOP = -1;
    private int cachedSearchAreaMarginTop = -1;

    public ControlLayerView(Context context) {
        super(context);
        init();
    }

    public ControlLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ControlLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Detaching unregisters the view, so onAttachedToWindow registers again; the isRegistered
     * check there avoids a second registration, which EventBus rejects with an exception.
     */
    private void init() {
        Log.d("ControlLayerView", "ControlLayerView::init();");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        findViewById(R.id.current_location_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts the event; the location handling happens in whichever subscribers
                // receive it.
                EventBus.getDefault().post(new Event.OnCurrentLocationButton());
            }
        });

        // 検索
        AppCompatImageButton liveMapSearchButton = findViewById(R.id.live_map_search_button);
        liveMapSearchButton.setColorFilter(ContextCompat.getColor(ApplicationController.getInstance(), R.color.black), PorterDuff.Mode.SRC_IN);
        // DecorateSurfaceWithItems also reaches this view, restoring any hidden children and the
        // search margin before the title bar is hidden and search text focus is requested.
        liveMapSearchButton.setOnClickListener(v -> {
            EventBus.getDefault().post(new GmsEvent.SingleTap.DecorateSurfaceWithItems());

            EventBus.getDefault().post(new LiveMapFragment.Event.OnTitleBarGone());
            EventBus.getDefault().post(new SearchToolBar.Event.OnSearchTextDidFocusLoad());
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(DrawerEvent.OnUpdateBottomOffset event) {
        // Padding the bottom by the drawer's offset lifts bottom-aligned children above the
        // drawer.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), event.offset);
    }

    @Subscribe
    public void on(DrawerEvent.OnUpdateCardList event) {

        SpotCardRecyclerView spotCardRecyclerView = findViewById(R.id.spot_card_recycler_view);

        // A null or empty list hides the card list; otherwise the cards are updated before the
        // list is shown.
        if (event.entities == null || event.entities.size() == 0) {
            spotCardRecyclerView.setVisibility(GONE);
        } else {
            spotCardRecyclerView.update(event.entities, event.spotId);
            spotCardRecyclerView.setVisibility(VISIBLE);
        }
    }

    @Subscribe
    public void on(GmsEvent.SingleTap.DecorateSurfaceWithItems event) {
        restoreChildViewVisibilities();
        restoreTopMarginSearchArea();
    }

    @Subscribe
    public void on(GmsEvent.SingleTap.ScatterAndHideSurfaceItems event) {
        // The visibilities must be cached before they are set to GONE, or the later restore would
        // only reapply GONE.
        cacheChildViewVisibilities();
        goneChildViewVisibilities();
        changeTopMarginSearchArea();
    }

    @Subscribe
    public void on(Event.OnSearchButtonVisible event) {
        findViewById(R.id.live_map_search_button).setVisibility(VISIBLE);
    }

    @Subscribe
    public void on(Event.OnSearchButtonGone event) {
        findViewById(R.id.live_map_search_button).setVisibility(GONE);
    }

    @Subscribe
    public void on(Event.OnSelectFloor event) {
        selectFloor(event.floorId);
    }

    /* private method */
    private void cacheChildViewVisibilities() {
        visibilityLiveMapArArea = findViewById(R.id.live_map_ar_area).getVisibility();
        visibilitySpotCardRecyclerView = findViewById(R.id.spot_card_recycler_view).getVisibility();
    }

    private void goneChildViewVisibilities() {
        findViewById(R.id.live_map_ar_area).setVisibility(GONE);
        findViewById(R.id.spot_card_recycler_view).setVisibility(GONE);
    }

    private void restoreChildViewVisibilities() {
        findViewById(R.id.live_map_ar_area).setVisibility(visibilityLiveMapArArea);
        findViewById(R.id.spot_card_recycler_view).setVisibility(visibilitySpotCardRecyclerView);
    }

    private void changeTopMarginSearchArea() {
        final View searchArea = findViewById(R.id.live_map_search_area);
        if (searchArea == null) {
            return;
        }

        final ViewGroup.LayoutParams layoutParams = searchArea.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;

        // The original margin is captured only once, so repeated hides subtract from the original
        // value rather than from an already reduced one.
        if (cachedSearchAreaMarginTop == DEFAULT_CACHED_SEARCH_AREA_MARGIN_TOP) {
            cachedSearchAreaMarginTop = marginLayoutParams.topMargin;
        }

        // Example: a cached margin of 120px with a 56px tool bar gives 64px; a 150px tool bar
        // would give -30, which is clamped to 0.
        final int toolBarHeight = getResources().getDimensionPixelSize(R.dimen.live_map_tool_bar_height);
        final int newTopMargin = Math.max(cachedSearchAreaMarginTop - toolBarHeight, 0);
        // Skipping an unchanged margin avoids a needless setLayoutParams and the relayout it
        // triggers.
        if (marginLayoutParams.topMargin == newTopMargin) {
            return;
        }

        marginLayoutParams.topMargin = newTopMargin;
        searchArea.setLayoutParams(marginLayoutParams);
    }

    private void restoreTopMarginSearchArea() {
        final View searchArea = findViewById(R.id.live_map_search_area);
        // Nothing is restored until changeTopMarginSearchArea has cached an original margin.
        if (searchArea == null || cachedSearchAreaMarginTop == DEFAULT_CACHED_SEARCH_AREA_MARGIN_TOP) {
            return;
        }

        final ViewGroup.LayoutParams layoutParams = searchArea.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams.topMargin == cachedSearchAreaMarginTop) {
            return;
        }

        marginLayoutParams.topMargin = cachedSearchAreaMarginTop;
        searchArea.setLayoutParams(marginLayoutParams);
    }

    // private val
    private View floorSelectView;
    private LinearLayout floorSelectLayout;
    private List<LiveMapFloorEntity> entities;
    // 対象会場ID
    private int targetVenueId = 0;

    @Subscribe
    public void on(GmsEvent.Venue.ChangedWhenMoving event) {
        // Both views are looked up again each time this event is handled.
        floorSelectView = findViewById(R.id.floor_select_view);
        floorSelectLayout = findViewById(R.id.floor_select_layout);

        // When floors should not be visible, the selector is hidden and the venue is not recorded
        // as the target.
        if (!event.isFloorVIsible) {
            floorSelectView.setVisibility(GONE);
            return;
        }

        LiveMapWorker worker = new LiveMapWorker();
        List<LiveMapFloorEntity> liveMapFloorEntities = worker.getFloorByVenueId(event.venueId);
        int liveMapFloorEntitiesSize = liveMapFloorEntities.size();

        // フロアの見え方
        if (liveMapFloorEntitiesSize == 0 || liveMapFloorEntitiesSize == 1) {
            floorSelectView.setVisibility(GONE);
        } else {
            floorSelectView.setVisibility(VISIBLE);
        }

        // 同じ会場内で移動しているときは、処理しない
        if (targetVenueId == event.venueId) {
            return;
        }

        targetVenueId = event.venueId;

        // フロアIDを初期化し、既定フロアを選択する
        int liveMapFloorId = 0;
        // EventBus delivers this post to this view's selectFloor before initFloor runs, against
        // the old button list; initFloor therefore marks the default floor itself through
        // liveMapFloorId.
        LiveMapFloorEntity defaultFloorEntity = worker.getDefaultFloorByVenueId(event.venueId);
        if (defaultFloorEntity != null) {
            liveMapFloorId = defaultFloorEntity.live_map_floor_id;

            EventBus.getDefault().post(new Event.OnSelectFloor(defaultFloorEntity.live_map_floor_id));
        }

        // フロアが1件以下の場合は処理しない
        if (liveMapFloorEntitiesSize == 0 || liveMapFloorEntitiesSize == 1) {
            // With at most one floor, the default floor is still posted, but no buttons are built.
            return;
        }

        initFloor(liveMapFloorEntities, liveMapFloorId);
    }

    /**
     * フロアの初期化
     * @param entities 会場のフロア一覧
     * @param liveMapFloorId 選択状態にするフロアID
     */
    private void initFloor(List<LiveMapFloorEntity> entities, int liveMapFloorId) {
        // Old buttons are removed, and the entities list is replaced, so that child positions
        // match list positions, which selectFloor relies on.
        floorSelectLayout.removeAllViews();

        this.entities = entities;

        for (LiveMapFloorEntity entity : entities) {
            // Inflating with a null root attaches no layout params, so they are given explicitly
            // in addView below.
            FrameLayout floorSelectButton =  (FrameLayout) inflate(getContext(), R.layout.block_live_map_floor_view, null);
            TextView floorText = floorSelectButton.findViewById(R.id.live_map_floor_text);
            floorText.setText(entity.name);

            floorText.setSelected(entity.live_map_floor_id == liveMapFloorId);

            floorSelectButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click posts an event rather than selecting directly, so every
                    // OnSelectFloor subscriber, this view included, sees the change.
                    EventBus.getDefault().post(new Event.OnSelectFloor(entity.live_map_floor_id));
                }
            });

            floorSelectLayout.addView(floorSelectButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 選択したフロアに変更
     * @param floorId 選択するフロアID
     */
    private void selectFloor(int floorId) {
        if (entities == null) {
            return;
        }
        // If no floor matches, index stays 0 and the first button is selected; e.g. for floor IDs
        // 10, 20 and 30, floorId 20 gives index 1 and selects the second button.
        int index = 0;

        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).live_map_floor_id == floorId) {
                index = i;
                break;
            }
        }

        // Buttons are matched to entities by position, following the order in which initFloor
        // added them.
        for (int i = 0; i < floorSelectLayout.getChildCount(); i++) {
            FrameLayout floorSelectButton = (FrameLayout) floorSelectLayout.getChildAt(i);
            TextView floorText = floorSelectButton.findViewById(R.id.live_map_floor_text);

            floorText.setSelected(i == index);
        }
    }

    /**
     * Event types this view posts and subscribes to on the default EventBus.
     */
    public static class Event {
        public static class OnCurrentLocationButton {
            /**
             * The package-private constructor means only code in this package can create this
             * event.
             */
            OnCurrentLocationButton() {
            }
        }

        public static class OnSearchButtonVisible {
        }

        public static class OnSearchButtonGone {
        }

        // フロアの選択
        public static class OnSelectFloor {
            /**
             * Floor ID, compared with live_map_floor_id in selectFloor.
             */
            public int floorId;
            public OnSelectFloor(int id) {
                this.floorId = id;
            }
        }
    }
}
