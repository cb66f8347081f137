/*
 * Drawer content for one category: a title above a list of the entities in that category.
 * layoutContents inflates the category layout, sets the title, makes a tap on the title expand the
 * panel, binds the entities through a ListDrawerAdapter and posts them as the card list with no
 * spot id. The category header height is used both as the minimized height and as the extra space
 * above the search bar, and there is no peek, so layout() starts this drawer collapsed. It also
 * posts a title-bar model with the category title when the drawer reaches the top, and the leave
 * event when the drawer goes down again.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.TypeDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter.ListDrawerAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEventContext;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model.TopCategoryTitleBarViewModel;

import org.greenrobot.eventbus.EventBus;

public final class TypeDrawerContentsProvider extends DrawerContentsProvider
{
    private String title;
    /**
     * Kept only so that it can be passed on to the TypeDrawerAction built in setAction.
     */
    private LiveMapDrawerLayoutEntity.Type type;
    private List<LiveMapDrawerContentViewEntity> entities;
    private ListView listView;
    private TextView titleView;
    
    public TypeDrawerContentsProvider(DrawerController drawerController, String title, LiveMapDrawerLayoutEntity.Type type, List<LiveMapDrawerContentViewEntity> entities)
    {
        super(drawerController);
        this.title = title;
        this.type = type;
        this.entities = entities;
    }
    
    @Override
    void layoutContents()
    {
        FrameLayout contentArea = (FrameLayout)this.getDrawerController().findViewById(R.id.live_map_drawer_content_area);
        if (contentArea == null) {
            return;
        }
        contentArea.removeAllViews();
        View inflate = LayoutInflater.from(this.getDrawerController().getContext()).inflate(R.layout.block_live_map_category_drawer_content_layout, contentArea);
        this.titleView = (TextView)inflate.findViewById(R.id.list_title);
        this.titleView.setText(title);
        this.titleView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(final View view)
            {
                // A tap on the title asks the controller to expand the panel through its delayed
                // state call.
                TypeDrawerContentsProvider.this.drawerController.delayPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });
        this.listView = (ListView)inflate.findViewById(R.id.live_map_default_drawer_list_view);
        ListDrawerAdapter adapter = new ListDrawerAdapter(this.getDrawerController().getContext(), this.drawerController.getContentId(), this.entities);
        this.listView.setAdapter(adapter);
        this.listView.setDivider(null);
        this.getDrawerController().setScrollableView(this.listView);
        // The spot id is null because this list covers a whole category and not one spot.
        EventBus.getDefault().post(new DrawerEvent.OnUpdateCardList(this.entities, null));
    }
    
    protected void setHeightForContentView(int height)
    {
        if (this.listView == null) {
            return;
        }
        // The cast needs the list's parent in the category layout to be a ConstraintLayout; with
        // another parent it would throw ClassCastException.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)this.listView.getLayoutParams();
        // setHeight added the header height to the content area, so taking it off here gives the
        // list the base height, with the title taking the rest.
        lp.height = height - (int)this.heightForAboveSpaceFromBottomOfSearchBar();
        this.listView.setLayoutParams(lp);
    }
    
    protected void setAction()
    {
        if (this.drawerController == null) {
            return;
        }
        this.drawerController.setAction(new TypeDrawerAction(this.title, this.type, this.entities));
    }
    
    protected float heightForAboveSpaceFromBottomOfSearchBar()
    {
        return this.drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_category_header);
    }
    
    protected float heightForMinimizedDrawer()
    {
        // Uses the same header dimension as the method above, so the collapsed drawer shows only
        // the handle and the title row.
        return this.drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_category_header);
    }
    
    protected float heightForDrawerPeekContents()
    {
        // With no peek the drawer starts collapsed, and the bottom offset that layout() posts is
        // just the minimum height.
        return 0.0f;
    }
    
    public boolean shouldSHowOverlayToolBar()
    {
        return true;
    }
    
    public void drawerDidReachTop()
    {
        TopCategoryTitleBarViewModel model = new TopCategoryTitleBarViewModel(this.title);
        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidReachTop(new DrawerEventContext(model)));
    }
    
    public void drawerDidLeaveTop()
    {
        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidLeaveTop());
    }
}
