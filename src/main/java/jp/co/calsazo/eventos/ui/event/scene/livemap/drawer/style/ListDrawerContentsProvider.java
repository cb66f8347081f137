/*
 * Drawer content that shows a given list of entities in a list view and tags its card list and
 * action with a spot and floor id. The heights are fixed so that layout() always starts this
 * drawer collapsed: there is no peek and no extra space above the search bar, and the minimized
 * height is the booth minimum from resources. layoutContents inflates the default list layout,
 * binds a ListDrawerAdapter and registers the list as the panel's scrollable view. It then posts
 * the entities and the spot id as the card list, which replaces the empty list that layout()
 * posted just before.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.ListDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter.ListDrawerAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

public final class ListDrawerContentsProvider extends DrawerContentsProvider
{
    private List<LiveMapDrawerContentViewEntity> entities;
    private ListView listView;
    /**
     * Public and mutable; the values are read when setAction and layoutContents run, so a change
     * made before layout() ends up in both the action and the card-list event.
     */
    public Integer spotId;
    public Integer floorId;
    
    public ListDrawerContentsProvider(DrawerController drawerController, List<LiveMapDrawerContentViewEntity> entities, Integer spotId, Integer floorId)
    {
        super(drawerController);
        this.entities = entities;
        this.spotId = spotId;
        this.floorId = floorId;
    }
    
    @Override
    void layoutContents()
    {
        FrameLayout contentArea = (FrameLayout)this.getDrawerController().findViewById(R.id.live_map_drawer_content_area);
        if (contentArea == null) {
            return;
        }
        contentArea.removeAllViews();
        // Inflates directly into the content area, so the returned view is that area, and the list
        // is found inside it.
        View view = LayoutInflater.from(this.getDrawerController().getContext()).inflate(R.layout.block_live_map_default_drawer_content_layout, contentArea);
        this.listView = (ListView)view.findViewById(R.id.live_map_default_drawer_list_view);
        ListDrawerAdapter adapter = new ListDrawerAdapter(this.getDrawerController().getContext(), this.drawerController.getContentId(), this.entities);
        this.listView.setAdapter(adapter);
        this.listView.setDivider(null);
        // Lets the sliding panel tell scrolls of the list apart from drags of the drawer.
        this.getDrawerController().setScrollableView(this.listView);
        EventBus.getDefault().post(new DrawerEvent.OnUpdateCardList(this.entities, this.spotId));
    }
    
    /**
     * Does nothing when layoutContents returned early and the list was never created.
     */
    protected void setHeightForContentView(int height)
    {
        if (this.listView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = this.listView.getLayoutParams();
        lp.height = height;
        this.listView.setLayoutParams(lp);
    }
    
    protected void setAction()
    {
        if (this.drawerController == null) {
            return;
        }
        this.drawerController.setAction(new ListDrawerAction(this.entities, this.spotId, this.floorId));
    }
    
    protected float heightForAboveSpaceFromBottomOfSearchBar()
    {
        return 0.0f;
    }
    
    protected float heightForMinimizedDrawer()
    {
        return this.drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_booth_minimum_height);
    }
    
    /**
     * A peek height of 0 makes setHeight use an anchor of 1.0 and the COLLAPSED state.
     */
    protected float heightForDrawerPeekContents()
    {
        return 0.0f;
    }
    
    public void drawerDidReachTop()
    {
    }
    
    public void drawerDidLeaveTop()
    {
    }
    
    @Override
    public boolean shouldSHowOverlayToolBar()
    {
        return false;
    }
}
