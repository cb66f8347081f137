/*
 * Default drawer content, with a list built from the controller's content id. layoutContents
 * inflates the default list layout and binds a TopDrawerAdapter, which also receives the
 * controller, to view models made by DrawerListViewModel for that id. It registers the list as the
 * panel's scrollable view. Unlike the other providers it posts no card list of its own, so the
 * empty list that layout() posts stays in place. It uses the default minimum and peek heights from
 * resources, so the drawer opens anchored.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.TopDrawerAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter.TopDrawerAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.model.DrawerListViewModel;

public final class TopDrawerContentsProvider extends DrawerContentsProvider
{
    private ListView listView;
    
    public TopDrawerContentsProvider(DrawerController drawerController)
    {
        super(drawerController);
    }
    
    @Override
    void layoutContents()
    {
        FrameLayout contentArea = (FrameLayout)this.getDrawerController().findViewById(R.id.live_map_drawer_content_area);
        if (contentArea == null) {
            return;
        }
        contentArea.removeAllViews();
        // Inflates into the shared content area; that area is cleared first so that views left by
        // the previous provider go away.
        View inflate = LayoutInflater.from(this.getDrawerController().getContext()).inflate(R.layout.block_live_map_default_drawer_content_layout, contentArea);
        this.listView = (ListView)inflate.findViewById(R.id.live_map_default_drawer_list_view);
        TopDrawerAdapter adapter = new TopDrawerAdapter(this.drawerController, this.getDrawerController().getContext(), this.getDrawerController().getContentId(), DrawerListViewModel.createDrawerListViewModels(this.getDrawerController().getContentId()));
        this.listView.setAdapter(adapter);
        this.listView.setDivider(null);
        this.getDrawerController().setScrollableView(this.listView);
    }
    
    /**
     * The list takes the whole content height, because this provider adds no space above it.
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
        // TopDrawerAction is built without arguments, because everything this drawer shows comes
        // from the controller's content id.
        this.drawerController.setAction(new TopDrawerAction());
    }
    
    protected float heightForAboveSpaceFromBottomOfSearchBar()
    {
        return 0.0f;
    }
    
    protected float heightForMinimizedDrawer()
    {
        return this.drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_default_minimum_height);
    }
    
    protected float heightForDrawerPeekContents()
    {
        return this.drawerController.getContext().getResources().getDimension(R.dimen.live_map_drawer_default_peek_height);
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
