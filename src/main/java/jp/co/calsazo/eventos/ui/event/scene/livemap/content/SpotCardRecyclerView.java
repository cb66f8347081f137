/*
 * Shows spot cards as a horizontal pager that moves one card at a time and reports the card the
 * user lands on. init() wires up a horizontal LinearLayoutManager, a PagerSnapHelper, the adapter,
 * side margins and a SnapPagerScrollListener. When scrolling settles, the listener finds the
 * snapped card, and the outer callback posts DrawerEvent.OnSpotTap with that card's spot id on the
 * default EventBus. update() swaps in new data, jumps to a chosen card and posts the same event
 * itself. It also presets the listener's snapPosition, so a later settle on that same card posts
 * nothing more.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.content;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

public class SpotCardRecyclerView extends RecyclerView {
  private PagerSnapHelper snapHelper;
  private SpotCardRecyclerViewAdapter adapter;
  private SnapPagerScrollListener scrollListener;

  public SpotCardRecyclerView(Context context) {
    super(context);
    init();
  }

  public SpotCardRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SpotCardRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    // The list is horizontal and not reversed, so position 0 is the leftmost card.
    setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    snapHelper = new PagerSnapHelper();
    // The snap helper settles each fling on a single centred card; findSnapView uses it to tell
    // which card is current.
    snapHelper.attachToRecyclerView(this);
    adapter = new SpotCardRecyclerViewAdapter(getContext());
    setAdapter(adapter);
    addItemDecoration(new ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        // Each card gets the margin on both sides, so neighbouring cards sit twice the margin
        // apart.
        outRect.left = getResources().getDimensionPixelSize(R.dimen.live_map_card_list_margin);
        outRect.right = getResources().getDimensionPixelSize(R.dimen.live_map_card_list_margin);
      }
    });
    // ON_SETTLED reports only when scrolling goes idle, and notifyOnInit set to true lets the
    // first snap found be reported too; the listener is kept in a field so update() can set its
    // snapPosition.
    addOnScrollListener(scrollListener = new SnapPagerScrollListener(snapHelper, SnapPagerScrollListener.ON_SETTLED, true, new SnapPagerScrollListener.OnChangeListener() {
      @Override
      public void onSnapped(final int position) {
        DebugLog.d("onSnapped", "position:" + position);

        LiveMapDrawerContentViewEntity entity = adapter.getItem(position);
        // getItem returns null for positions past the end of the list, and then nothing is posted.
        if (entity == null) return;
        EventBus.getDefault().post(new DrawerEvent.OnSpotTap(entity.live_map_spot_id));
      }
    }));
  }

  public void update(List<LiveMapDrawerContentViewEntity> entities, @Nullable Integer live_map_spot_id) {
    adapter.update(entities);
    // adapter.update only swaps the list reference, so this full refresh is what redraws the
    // cards.
    adapter.notifyDataSetChanged();

    if (live_map_spot_id != null) {
      for (int i = 0; i < entities.size(); i++) {
        LiveMapDrawerContentViewEntity entity = entities.get(i);
        // Example: with spot ids [7, 12, 30] and id 12, the match is at index 1, so the list
        // scrolls to card 1, snapPosition becomes 1 and OnSpotTap(12) is posted; an id that is not
        // in the list leaves the scroll alone and posts nothing.
        if (entity.live_map_spot_id == live_map_spot_id.intValue()) {
          scrollToPosition(i);
          scrollListener.snapPosition = i;
          EventBus.getDefault().post(new DrawerEvent.OnSpotTap(live_map_spot_id));
          return;
        }
      }
    } else {
      // With no spot requested, the list goes back to the first card and announces it if one
      // exists; an empty list posts nothing and leaves snapPosition unchanged.
      scrollToPosition(0);

      if (entities.size() > 0) {
        scrollListener.snapPosition = 0;
        EventBus.getDefault().post(new DrawerEvent.OnSpotTap(entities.get(0).live_map_spot_id));
      }
    }
  }

  public static class SnapPagerScrollListener extends RecyclerView.OnScrollListener {

    /**
     * ON_SCROLL reports a new snapped card while scrolling is still under way, and ON_SETTLED
     * reports it only once scrolling is idle.
     */
    public static final int ON_SCROLL = 0;
    public static final int ON_SETTLED = 1;

    @IntDef(value = {
            ON_SCROLL, ON_SETTLED
    })

    public @interface Type {
    }

    private final PagerSnapHelper snapHelper;
    private final OnChangeListener listener;
    @Type
    private final int type;
    private final boolean notifyOnInit;
    /**
     * The last reported position stays NO_POSITION until the first snap is seen; update() in the
     * outer class also writes it.
     */
    private int snapPosition;

    public SnapPagerScrollListener(@NonNull PagerSnapHelper snapHelper,
                                   @Type int type,
                                   boolean notifyOnInit,
                                   @NonNull OnChangeListener onChangeListener) {
      this.snapHelper = snapHelper;
      this.type = type;
      this.notifyOnInit = notifyOnInit;
      this.listener = onChangeListener;
      snapPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);

      // Until a first position is known, onScrolled reports in either mode, so the first card is
      // picked up from the first scroll callback before the list settles.
      if (type == ON_SCROLL || !hasItemPosition()) {
        notifyListenerIfNeeded(getSnapPosition(recyclerView));
      }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

      if (type == ON_SETTLED && newState == RecyclerView.SCROLL_STATE_IDLE) {
        notifyListenerIfNeeded(getSnapPosition(recyclerView));
      }
    }

    private int getSnapPosition(RecyclerView recyclerView) {
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      // With no layout manager or no view to snap to, for example an empty list, the result is
      // NO_POSITION.
      if (layoutManager == null) return RecyclerView.NO_POSITION;
      View snapView = snapHelper.findSnapView(layoutManager);
      if (snapView == null) return RecyclerView.NO_POSITION;
      return layoutManager.getPosition(snapView);
    }

    private void notifyListenerIfNeeded(int newSnapPosition) {
      if (snapPosition != newSnapPosition) {
        // When notifyOnInit is false, the first position is stored without a callback; when it is
        // true, every change is reported. Either way the new position is stored, so repeated
        // reports of the same card are dropped.
        if (notifyOnInit && !hasItemPosition()) {
          listener.onSnapped(newSnapPosition);
        } else if (hasItemPosition()) {
          listener.onSnapped(newSnapPosition);
        }
        snapPosition = newSnapPosition;
      }
    }

    private boolean hasItemPosition() {
      return snapPosition != RecyclerView.NO_POSITION;
    }

    public interface OnChangeListener {
      void onSnapped(int position);
    }
  }
}
