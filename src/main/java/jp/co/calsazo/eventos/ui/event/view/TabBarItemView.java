/*
 * A single tab in the tab bar, showing an icon, a selected-state icon and a title, which sends
 * taps to a TabItemClickListener together with the TabItemModel it currently holds. update binds a
 * model and loads both icons. setSelected shows one icon or the other and recolors the title using
 * the ThemeColor taken from a BaseActivity context, or a new default ThemeColor otherwise. A tap
 * before the first update passes null to the listener.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.worker.ChatWorker;
import jp.co.calsazo.eventos.db.event.worker.MenuWorker;
import jp.co.calsazo.eventos.model.event.TabItemModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class TabBarItemView extends LinearLayout {

    public interface TabItemClickListener {
        void onClickTabItem(TabItemModel tabItem);
    }

    private ThemeColor themeColor;
    private TextView titleText;
    private ImageView iconImage;
    private ImageView iconSelectImage;
    private TabItemModel item;
    /**
     * Only the single-argument constructor assigns this; the other constructors leave it null.
     */
    private Context context;

    private String tmpIconUrl = null;
    private TabItemClickListener listener;

    public TabBarItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TabBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.view_tab_bar_item, this);
        this.iconImage = (ImageView)findViewById(R.id.tab_item_icon);
        this.iconSelectImage = (ImageView)findViewById(R.id.tab_item_icon_select);
        this.titleText = (TextView) findViewById(R.id.tab_item_title);

        // A width of MATCH_PARENT combined with weight 1 gives equal widths in a horizontal
        // parent: with 4 tabs in 1080px, each is measured at 1080, the 3240px overflow is split
        // equally, and each tab ends at 270px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.tab_bar_height));
        lp.weight = 1;
        // TabBarView adds this view without its own params, so these params are the ones used.
        this.setLayoutParams(lp); // LayoutParams: android.widget.LinearLayout.LayoutParams

        themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }

        this.setClickable(true);
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is still null if update has not been called yet.
                if (listener != null) {
                    listener.onClickTabItem(item);
                }
            }
        });

        // The background is set once from the theme here; later calls do not change it.
        setBackgroundColor(themeColor.tab.base);
    }


    public void update(TabItemModel item) {
        this.item = item;
        titleText.setText(item.title);
        // A null URL skips loading, so the icon view keeps whatever it showed before.
        if (item.normal_icon_url != null) {
            EventFileLoader eventFileLoader = new EventFileLoader();
            eventFileLoader.loadServiceImage(item.normal_icon_url, iconImage);
        }

        if (item.select_icon_url != null) {
            EventFileLoader eventFileLoader = new EventFileLoader();
            eventFileLoader.loadServiceImage(item.select_icon_url, iconSelectImage);
        }

        // Resets to the unselected icon but not the title color; call setSelected afterwards to
        // apply both consistently.
        iconSelectImage.setVisibility(GONE);
        iconImage.setVisibility(VISIBLE);

        // Chat and menu tabs run a worker lookup keyed by content_id; the return value is not
        // kept.
        if (item.module_id == Module.MODULE_ID_CHAT) {
            new ChatWorker().getDataSourceByContentId(item.content_id);
        } else if (item.module_id == Module.MODULE_ID_MENU) {
            new MenuWorker().getChatDataSourceInMenu(item.content_id);
        }
    }

    public TabItemModel getItem() {
        return item;
    }

    /**
     * Does not call super, so the View's own selected state is left unchanged; this only swaps the
     * icons and the title color.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            iconSelectImage.setVisibility(VISIBLE);
            iconImage.setVisibility(GONE);
        } else {
            iconSelectImage.setVisibility(GONE);
            iconImage.setVisibility(VISIBLE);
        }

        // Selected tabs use the theme's tab subColor and unselected tabs use its tab text color.
        int textColor = selected ? themeColor.tab.subColor : themeColor.tab.text;
        titleText.setTextColor(textColor);
    }

    public void setOnTabItemClickListener(TabItemClickListener listener) {
        this.listener = listener;
    }
}
