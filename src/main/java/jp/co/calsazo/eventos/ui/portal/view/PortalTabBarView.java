/*
 * Lays out a row of tab cells and relays their clicks. update creates one PortalTabBarItemView per
 * model in itemBase and registers this view as each cell's listener. onClickTabItem passes the
 * tapped model to the outer PortalTabBarListener. selectTab highlights the cells whose module and
 * content ids match.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.model.portal.PortalTabItemModel;

public class PortalTabBarView extends RelativeLayout implements PortalTabBarItemView.PortalTabItemClickListener {

    private PortalTabBarListener listener;

    public interface PortalTabBarListener {
        void onClickTab(PortalTabItemModel tab);
    }

    private LinearLayout itemBase;
    private List<PortalTabBarItemView> tabViews;

    public PortalTabBarView(Context context) {
        super(context);
        init();
    }

    public PortalTabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PortalTabBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTabBarListener(PortalTabBarListener listener) {
        this.listener = listener;
    }

    private void init() {
        // The list is created before inflating, so update and selectTab always have a list to work
        // with.
        this.tabViews = new ArrayList<>();

        inflate(getContext(), R.layout.view_tab_bar, this);
        // The bar is sized to full width and to the title_bar_height dimension, replacing any
        // params given in XML.
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.title_bar_height)));
        itemBase = (LinearLayout) findViewById(R.id.tab_item_base);
    }

    public void update(PortalTabItemModel[] tabItems) {
        // tabViews is emptied so that selectTab only walks cells built by this call. Views already
        // inside itemBase are not removed here. tabItems must be non-null.
        tabViews.clear();
        for (PortalTabItemModel tabItem : tabItems) {
            PortalTabBarItemView tabView = new PortalTabBarItemView(getContext());
            tabView.update(tabItem);
            // The bar itself listens to every cell, so all taps pass through onClickTabItem.
            tabView.setOnTabItemClickListener(this);
            itemBase.addView(tabView);
            tabViews.add(tabView);
        }
    }

    @Override
    public void onClickTabItem(PortalTabItemModel tabItem) {
        // With no outer listener set, tab taps are dropped.
        if (listener != null) {
            listener.onClickTab(tabItem);
        }
    }

    /**
     * Every tracked cell is set, either on or off. For example, selecting module 3 with content 7
     * turns on only cells with both ids equal to 3 and 7, and turns all others off.
     */
    public void selectTab(PortalTabItemModel selectTab) {
        for (PortalTabBarItemView tabView : tabViews) {
            PortalTabItemModel tab = tabView.getItem();
            if (selectTab.module_id == tab.module_id && selectTab.content_id == tab.content_id) {
                tabView.setSelected(true);
            } else {
                tabView.setSelected(false);
            }
        }
    }
}
