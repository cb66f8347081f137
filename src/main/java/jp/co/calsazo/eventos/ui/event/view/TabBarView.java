/*
 * A tab bar that builds one TabBarItemView for each TabItemModel inside an inflated LinearLayout
 * and passes item taps on to a single TabBarListener. update removes the previous tabs and
 * rebuilds them. selectTab then marks every tab whose module_id and content_id both match as
 * selected and deselects the rest. The theme is read from a BaseActivity context in the same way
 * as in TabBarItemView.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.TabItemModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class TabBarView extends RelativeLayout implements TabBarItemView.TabItemClickListener {

    private ThemeColor themeColor;
    private LinearLayout itemBase;

    public interface TabBarListener {
        void onClickTab(TabItemModel item);
    }

    private TabBarListener listener;
    /**
     * Holds exactly the tabs update added to itemBase, so later updates remove only those and
     * leave the layout's own children alone.
     */
    private List<TabBarItemView> tabViews;

    public void setTabBarListener(TabBarListener l) {
        this.listener = l;
    }

    public TabBarView(Context context) {
        super(context);
        init();
    }

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.tabViews = new ArrayList<>();
        inflate(getContext(), R.layout.view_tab_bar, this);
        // The bar's height comes from the title_bar_height dimension.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.title_bar_height)));

        themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }

        itemBase = (LinearLayout)findViewById(R.id.tab_item_base);
    }

    /**
     * A null array throws NullPointerException; an empty array leaves the bar with no tabs.
     */
    public void update(TabItemModel[] tabList) {
        for (TabBarItemView old : tabViews) {
            itemBase.removeView(old);
        }
        tabViews.clear();
        for (TabItemModel tab : tabList) {
            TabBarItemView item = new TabBarItemView(getContext());
            item.update(tab);
            // This view receives each tap first and passes it to the TabBarListener, if one is
            // set.
            item.setOnTabItemClickListener(this);
            itemBase.addView(item);

            tabViews.add(item);
        }
    }

    @Override
    public void onClickTabItem(TabItemModel tabItem) {
        if (listener != null) {
            listener.onClickTab(tabItem);
        }
    }

    /**
     * Matching needs both ids to be equal. A model that matches no tab deselects all of them, and
     * duplicate models all become selected. A null selectItem throws NullPointerException.
     */
    public void selectTab(TabItemModel selectItem) {
        for (TabBarItemView item :tabViews) {
            TabItemModel itemModel = item.getItem();
            if (selectItem.module_id == itemModel.module_id && selectItem.content_id == itemModel.content_id) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
    }

}
