/*
 * Builds one tab cell with a normal icon, a selected icon stacked with it, and a title. update
 * binds a PortalTabItemModel and loads both icons. setSelected shows one icon or the other and
 * switches the title colour. A tap on the cell passes the bound item to a
 * PortalTabItemClickListener, which the tab bar uses to relay the choice.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.portal.PortalTabItemModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class PortalTabBarItemView extends LinearLayout {

    private Context context;

    private PortalTabItemClickListener listener;
    private ThemeColor themeColor;

    private PortalTabItemModel item;
    private ImageView iconImage;
    private ImageView iconSelectImage;
    private TextView titleText;
    private String tmpIconUrl = null;

    /**
     * Receives the model bound by the last update call, or null if update has not run yet.
     */
    public interface PortalTabItemClickListener {
        void onClickTabItem(PortalTabItemModel tabItem);
    }

    public PortalTabBarItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PortalTabBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PortalTabBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.view_tab_bar_item, this);
        iconImage = (ImageView) findViewById(R.id.tab_item_icon);
        iconSelectImage = (ImageView) findViewById(R.id.tab_item_icon_select);
        titleText = (TextView) findViewById(R.id.tab_item_title);

        // The height is fixed to tab_bar_height. Every item gets weight 1, so items added to the
        // same parent LinearLayout split its space evenly. The parent's addView reuses these
        // params.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.tab_bar_height));
        layoutParams.weight = 1;
        setLayoutParams(layoutParams);

        themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }

        // The listener reads item at click time, so it always reports the model from the latest
        // update.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickTabItem(item);
                }
            }
        });
    }

    /**
     * item must be non-null because its title is dereferenced at once. A null icon URL leaves that
     * ImageView with whatever it showed before.
     */
    public void update(PortalTabItemModel item) {
        this.item = item;
        titleText.setText(item.title);
        if (item.normal_icon_url != null) {
            EventFileLoader loader = new EventFileLoader();
            loader.loadServiceImage(item.normal_icon_url, iconImage);
        }
        if (item.select_icon_url != null) {
            EventFileLoader loader = new EventFileLoader();
            loader.loadServiceImage(item.select_icon_url, iconSelectImage);
        }
        // Binding always returns the icons to the unselected look. The title colour is left as it
        // was, so callers use setSelected to apply both consistently.
        iconSelectImage.setVisibility(View.GONE);
        iconImage.setVisibility(View.VISIBLE);
    }

    public PortalTabItemModel getItem() {
        return this.item;
    }

    @Override
    public void setSelected(boolean isSelected) {
        if (isSelected) {
            iconSelectImage.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.GONE);
        } else {
            iconSelectImage.setVisibility(View.GONE);
            iconImage.setVisibility(View.VISIBLE);
        }
        // A colour resource id is picked first and then resolved. For example, false resolves
        // tabBarTextColor and shows the normal icon.
        int textColor = isSelected ? R.color.tabBarSelectTextColor : R.color.tabBarTextColor;
        titleText.setTextColor(getResources().getColor(textColor));
    }

    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    public void setOnTabItemClickListener(PortalTabItemClickListener listener) {
        this.listener = listener;
    }
}
