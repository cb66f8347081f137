/*
 * Content block that renders one menu row: init inflates the row layout, looks up its views and
 * applies theme colours, and setModel fills in the title and icon and wires a tap that forwards a
 * PageInfo to the inherited listener. It relies on themeColor and listener fields from
 * ContentBlockView; the theme comes from the hosting BaseActivity when there is one and from a
 * fresh ThemeColor otherwise.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.MenuBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class MenuBlockView extends ContentBlockView {
    private static final String TAG = MenuBlockView.class.getSimpleName();

    ImageView iconView;
    ImageView arrowView;
    TextView titleView;

    public MenuBlockView(Context context) {
        super(context);
    }

    public MenuBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.block_menu_row_view, this);
        titleView = findViewById(R.id.menu_row_title);
        iconView = findViewById(R.id.menu_row_icon);
        View divider = findViewById(R.id.divider);
        arrowView = findViewById(R.id.arrow);
        arrowView.setColorFilter(themeColor.main.subColor);

        // テーマカラーを設定
        themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity) {
            BaseActivity activity = ((BaseActivity) getContext());
            themeColor = activity.getThemeColor();
        }
        // Background, title and divider colours come from whichever themeColor the check above
        // left in place.
        setBackgroundColor(themeColor.background.base);
        titleView.setTextColor(themeColor.background.text);
        divider.setBackgroundColor(themeColor.main.subColor);
    }

    @Override
    protected void setModel(final ContentBlockModel model) {
        // A null or non-MenuBlockModel leaves the view unchanged, including any click listener
        // from an earlier call.
        if (model == null || !(model instanceof MenuBlockModel)) {
            return;
        }

        // タイトル
        titleView.setText(model.title);

        // アイコンの設定
        if (model.iconUrl != null && model.iconUrl.length() > 0) {
            // A new loader is created on each call that has a non-empty icon URL.
            EventFileLoader eventFileLoader = new EventFileLoader();
            // アイコンの読み込み
            eventFileLoader.loadServiceImage(model.iconUrl, iconView);
        } else {
            // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for group rows.
            iconView.setVisibility(INVISIBLE);
        }

        // リスナーの設定
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is checked at tap time, so one attached after setModel still
                // receives taps; with none, taps do nothing.
                if (listener != null) {
                    PageInfo info = new PageInfo(model.moduleId, model.contentId);
                    listener.onClickLink(info, 100);
                }
            }
        });
    }
}
