/*
 * Drawer content for one place: a header with the place name and a favorite toggle, with a block
 * list of the place's schedules below it. layoutContents loads the place by id, connects the
 * header and favorite clicks and makes the block list the panel's scrollable view. It gives a peek
 * height, so layout() opens this drawer anchored, and it adds the header height plus one to the
 * content area. When the drawer reaches the top it posts a title-bar model carrying the place
 * name; when the drawer leaves the top it posts the leave event and reads the favorite state again
 * from storage.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.PlaceWorker;
import jp.co.calsazo.eventos.db.event.worker.ThemeColorWorker;
import jp.co.calsazo.eventos.model.event.PlaceModel;
import jp.co.calsazo.eventos.ui.base.view.BlockListView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.PlaceDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEventContext;
import jp.co.calsazo.eventos.ui.event.scene.livemap.handler.LiveMapUpdateFavoriteHandler;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model.TopPlaceTitleBarViewModel;

import org.greenrobot.eventbus.EventBus;

import xyz.hanks.library.bang.SmallBangView;

public final class PlaceDrawerContentsProvider extends DrawerContentsProvider
{
    private int contentId;
    private int placeId;
    /**
     * Set from the loaded place in layoutContents and used later for the title-bar model when the
     * drawer reaches the top.
     */
    private String name;
    private BlockListView blockView;
    private LinearLayout linearLayout;
    private SmallBangView favorite_check;
    
    public PlaceDrawerContentsProvider(DrawerController drawerController, int contentId, int placeId)
    {
        super(drawerController);
        this.contentId = contentId;
        this.placeId = placeId;
    }
    
    @Override
    void layoutContents()
    {
        FrameLayout contentArea = (FrameLayout)this.getDrawerController().findViewById(R.id.live_map_drawer_content_area);
        if (contentArea == null) {
            return;
        }
        contentArea.removeAllViews();
        // The third argument attaches the inflated layout to the content area, so the views below
        // are looked up from the content area itself.
        View view = LayoutInflater.from(this.getDrawerController().getContext()).inflate(R.layout.block_live_map_drawer_place_view, contentArea, true);
        view.findViewById(R.id.live_map_content_header).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(final View view)
            {
                // A tap on the header asks the controller to expand the panel through its delayed
                // state call instead of setting the state at once.
                PlaceDrawerContentsProvider.this.drawerController.delayPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });
        TextView title = (TextView)view.findViewById(R.id.title);
        TextView detail = (TextView)view.findViewById(R.id.detail);
        this.favorite_check = (SmallBangView)view.findViewById(R.id.favorite_check);
        this.blockView = (BlockListView)view.findViewById(R.id.block_list_view);
        this.linearLayout = (LinearLayout) view.findViewById(R.id.live_map_webview_drawer_content_layout);
        // Loaded on the calling thread; the same model gives the name, the favorite event data and
        // the schedule ids.
        final PlaceModel model = new PlaceWorker().getPlaceById(placeId);
        name = model.name;
        title.setText(name);
        favorite_check.setSelected(isFavorited());
        favorite_check.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(final View view)
            {
                // The new state is the opposite of what storage holds now, not of the view's
                // current selection, so repeated taps follow the stored favorite.
                final boolean b = !isFavorited();
                view.setSelected(b);
                // Posted to the current thread's looper, so the favorite update runs after this
                // click handler has returned.
                new Handler().post(new LiveMapUpdateFavoriteHandler(Module.MODULE_ID_PLACE, contentId, placeId, model.name, b));
                // Only adding a favorite plays the animation; removing one just clears the
                // selection.
                if (b) {
                    ((SmallBangView)view).likeAnimation();
                }
            }
        });
        blockView.setup(model.scheduleIds, new ThemeColorWorker().get());
        this.getDrawerController().setScrollableView(blockView);
    }

    /**
     * Looks the favorite up in storage each time it is called, with nothing cached in this class.
     */
    private boolean isFavorited()
    {
        return (new FavoriteWorker()).getByDetailId(Module.MODULE_ID_PLACE, contentId, placeId) != null;
    }

    /**
     * Needs layoutContents to have finished, because linearLayout and blockView are set only
     * there.
     */
    protected void setHeightForContentView(int height)
    {
        ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
        lp.height = height;
        linearLayout.setLayoutParams(lp);
        ViewGroup.LayoutParams blockLp = blockView.getLayoutParams();
        // The block list is given the content height minus the place header, so that the header
        // and the list together fill the layout.
        blockLp.height = height - (int) drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_place_header);
        blockView.setLayoutParams(blockLp);
    }
    
    protected void setAction()
    {
        if (this.drawerController == null) {
            return;
        }
        this.drawerController.setAction(new PlaceDrawerAction(contentId, placeId));
    }
    
    protected float heightForAboveSpaceFromBottomOfSearchBar()
    {
        // This extra height is added to the content area in setHeight, which leaves room for the
        // place header above the list.
        return this.drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_place_header) + 1.0f;
    }
    
    protected float heightForMinimizedDrawer()
    {
        return this.drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_stage_minimum_height);
    }
    
    protected float heightForDrawerPeekContents()
    {
        return this.drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_stage_peek_height);
    }
    
    public boolean shouldSHowOverlayToolBar()
    {
        return true;
    }
    
    public void drawerDidReachTop()
    {
        TopPlaceTitleBarViewModel model = new TopPlaceTitleBarViewModel(contentId, placeId, name);
        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidReachTop(new DrawerEventContext(model)));
    }
    
    public void drawerDidLeaveTop()
    {
        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidLeaveTop());
        if (this.favorite_check == null){
            return;
        }
        // Reads the favorite state again in case it was changed while the drawer was at the top.
        this.favorite_check.setSelected(isFavorited());
    }
}
