/*
 * Base class for the live map drawer's content variants: a subclass supplies the views, the action
 * and three heights, and this class turns them into the panel's limits, anchor and start state. A
 * caller runs layout(), which sets the action, works out the heights, posts an empty card list,
 * lets the subclass build its views and then sizes them. The computed range, anchor ratio and
 * minimum height are kept so that other code can read them back through the getters. clean()
 * empties the shared content area and posts a leave-top event so the next provider starts from a
 * blank drawer.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.style;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class DrawerContentsProvider
{
    final DrawerController drawerController;
    /**
     * Read once from resources; the handle height is included both in the collapsed height and in
     * the fully open height.
     */
    private final float drawerHandleHeight;
    private final float minimumDrawerHeight;
    private float heightForContentArea = 0;
    private float drawerRangeHeight = 0;
    private float anchorOffsetRatio = 0;
    private float toolBarBottomOffsetRatio = 0;
    
    DrawerContentsProvider(DrawerController controller)
    {
        this.drawerController = controller;
        this.drawerHandleHeight = controller.getContext().getResources().getDimension(R.dimen.live_map_drawer_handle_height);
        // heightForMinimizedDrawer() runs here from the super constructor, before any subclass
        // field is assigned, so an override may only use drawerController, which is set on the
        // line above.
        this.minimumDrawerHeight = this.drawerHandleHeight + this.heightForMinimizedDrawer();
    }
    
    DrawerController getDrawerController()
    {
        return this.drawerController;
    }
    
    public void clean()
    {
        // The content area is shared by every provider, so clearing it here also drops the
        // scrollable view that points into it.
        FrameLayout contentArea = (FrameLayout) this.drawerController.findViewById(R.id.live_map_drawer_content_area);
        if (contentArea == null) {
            return;
        }
        contentArea.removeAllViews();
        this.drawerController.setScrollableView(null);
        EventBus.getDefault().post(new DrawerEvent.OnDrawerDidLeaveTop());
    }
    
    /**
     * Example: usable height 1800, tool bar 150 and above space 0 give a content height of 1650; a
     * handle of 30 gives a total of 1680; a minimized height of 100 makes the minimum 130, so the
     * range is 1550; a peek of 310 gives an anchor ratio of 0.2.
     */
    private void setHeight()
    {
        // Held at 0, so the subtraction below takes nothing off.
        int statusBarHeight = 0;
        float result = (float)ComponentSizeUtil.getAppUsableHeight((Activity)this.drawerController.getContext()) - (float)statusBarHeight - drawerController.getContext().getResources().getDimension(R.dimen.live_map_tool_bar_height) + this.heightForAboveSpaceFromBottomOfSearchBar();
        this.heightForContentArea = result;
        float totalHeight = this.heightForContentArea + this.drawerHandleHeight;
        ConstraintLayout layout = (ConstraintLayout)this.drawerController.findViewById(R.id.live_map_drawer_layout);
        // Caps the drawer layout at the content height plus the handle; it must be called before
        // anything asks how tall the drawer is.
        layout.setMaxHeight((int)totalHeight);
        this.drawerController.setPanelHeight((int)minimumDrawerHeight);
        this.toolBarBottomOffsetRatio = 0.99f;
        
        // The anchor ratio below is measured over this span, from the collapsed height up to the
        // full height.
        this.drawerRangeHeight = totalHeight - minimumDrawerHeight;
        float heightForDrawerPeekContents = this.heightForDrawerPeekContents();
        if (heightForDrawerPeekContents > 0.0f)
        {
            this.anchorOffsetRatio = heightForDrawerPeekContents / this.drawerRangeHeight;
            this.drawerController.setAnchorPoint(this.anchorOffsetRatio);
            this.drawerController.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        }
        else
        {
            this.drawerController.setAnchorPoint(1.0f);
            this.drawerController.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }
    
    /**
     * The order matters: setHeight fills in heightForContentArea before it is used below, and
     * setHeightForContentView needs the views that layoutContents creates.
     */
    public void layout()
    {
        this.setAction();
        this.setHeight();
        // Clears the card list first; a subclass that has cards posts them again from
        // layoutContents.
        EventBus.getDefault().post(new DrawerEvent.OnUpdateCardList(null,null));
        this.layoutContents();
        this.setHeightForContentView((int)heightForContentArea);
        // Reports the collapsed height plus the peek height, which is the part of the screen the
        // drawer covers while it is anchored.
        EventBus.getDefault().post(new DrawerEvent.OnUpdateBottomOffset((int)(minimumDrawerHeight + heightForDrawerPeekContents())));
    }
    
    abstract public void drawerDidReachTop();
    abstract public void drawerDidLeaveTop();
    
    abstract protected void setHeightForContentView(final int height);
    
    abstract void layoutContents();
    
    abstract protected float heightForAboveSpaceFromBottomOfSearchBar();
    
    abstract protected float heightForMinimizedDrawer();
    
    abstract protected float heightForDrawerPeekContents();
    
    abstract public boolean shouldSHowOverlayToolBar();
    
    abstract void setAction();
    
    public void onResume()
    {
    }
    
    public void onPause()
    {
    }
    
    public void onDestroy()
    {
    }
    
    public float getDrawerRangeHeight()
    {
        return this.drawerRangeHeight;
    }
    
    public float getMinimumDrawerHeight()
    {
        return this.minimumDrawerHeight;
    }
    
    public float getAnchorOffsetRatio()
    {
        return this.anchorOffsetRatio;
    }
    
    public float getToolBarBottomOffsetRatio()
    {
        return this.toolBarBottomOffsetRatio;
    }
}
