/*
 * Shows one search category as an icon, a title and a bracketed count. init inflates the layout
 * and finds its three children, and update fills them from a SearchType. The ThemeColor
 * constructor only stores the color before init; the icon, title and count come solely from
 * update.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.event.fragment.abstractSearchFragment;

public class SearchTypeView extends LinearLayout {
    private static final String TAG = "SearchTypeView";

    private ImageView iconView;
    private TextView titleText;
    private TextView countText;

    private ThemeColor themeColor;

    /**
     * ------------------------------------------------------------------
     * コンストラクタ
     * ------------------------------------------------------------------
     */
    public SearchTypeView(Context context) {
        super(context);
        init();
    }

    public SearchTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SearchTypeView(Context context, ThemeColor themeColor) {
        super(context);
        this.themeColor = themeColor;
        init();
    }

    /**
     * ------------------------------------------------------------------
     * Viewの表示
     * ------------------------------------------------------------------
     */
    private void init() {
        // update uses all three children without null checks, so view_search_type must define each
        // of these ids.
        View.inflate(getContext(), R.layout.view_search_type, this);
        iconView = (ImageView) findViewById(R.id.search_type_icon);
        titleText = (TextView) findViewById(R.id.search_type_title);
        countText = (TextView) findViewById(R.id.search_type_count);
    }

    /**
     * ------------------------------------------------------------------
     * Viewの更新
     * ------------------------------------------------------------------
     */
    public void update(abstractSearchFragment.SearchType searchType) {
        // A null SearchType leaves the previous icon, title and count untouched.
        if(searchType == null) return;

        // -1 marks that no known type matched, so for a type outside 1 to 3 the icon keeps
        // whatever it showed before.
        int iconResId = -1;

        // 1: 履歴, 2: お気に入り, 3: ピックアップ
        switch (searchType.type) {
            case 1:
                iconResId = R.drawable.icon_filter_history;
                break;
            case 2:
                iconResId = R.drawable.icon_filter_favorite;
                break;
            case 3:
                iconResId = R.drawable.icon_filter_pickup;
                break;
        }

        if(iconResId != -1) iconView.setImageResource(iconResId);

        titleText.setText(searchType.title);

        // The count is formatted through the common_count_brackets string resource with count as
        // its argument, so the shown text follows that resource's pattern.
        String countStr = getContext().getResources().getString(R.string.common_count_brackets, searchType.count);
        countText.setText(countStr);

    }
}
