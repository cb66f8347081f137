/*
 * Content block that renders a titled group of menu rows: init resolves the theme and inflates a
 * layout holding a section title and a row container, and setModel fills that container with one
 * inflated child row per model row. Each row gets theme colours, a title, an optional icon loaded
 * through one shared EventFileLoader, and a tap that builds a PageInfo from the row's ids and
 * hands it to the inherited listener.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.MenuGroupBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class MenuGroupBlockView extends ContentBlockView {
    private static final String TAG = MenuGroupBlockView.class.getSimpleName();

    public MenuGroupBlockView(Context context) {
        super(context);
    }

    public MenuGroupBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuGroupBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {

        // テーマカラーを設定
        themeColor = new ThemeColor();
        // The theme is resolved before inflating and read later by setModel; a context that is not
        // a BaseActivity keeps the default ThemeColor.
        if (getContext() instanceof BaseActivity) {
            BaseActivity activity = ((BaseActivity) getContext());
            themeColor = activity.getThemeColor();
        }
        inflate(getContext(), R.layout.block_menu_group_view, this);
    }

    @Override
    protected void setModel(ContentBlockModel model) {
        if (model == null || !(model instanceof MenuGroupBlockModel)) {
            return;
        }
        // One loader serves every row of this call.
        EventFileLoader eventFileLoader = new EventFileLoader();
        final MenuGroupBlockModel groupModel = (MenuGroupBlockModel) model;
        List<MenuGroupBlockModel.ChildRow> rows = groupModel.rows;
        // This local shadows the field for the rest of the method.
        ThemeColor themeColor = this.themeColor;

        // Looked up on each call, so init's inflate must already have run.
        TextView menuSectionView = findViewById(R.id.menu_section);
        // 各メニューが表示されるViewGroup
        ViewGroup menuBase = findViewById(R.id.menu_base);

        // セクションタイトル
        menuSectionView.setTextColor(themeColor.grayText);
        // Only null hides the section title; an empty string leaves it visible and blank.
        if (groupModel.title != null) {
            menuSectionView.setText(groupModel.title);
        } else {
            menuSectionView.setVisibility(GONE);
        }

        // A null row list leaves just the section title; an empty list adds nothing.
        if (rows != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            for (final MenuGroupBlockModel.ChildRow row : rows) {
                // With attachToRoot false the row gets menuBase's layout params without being
                // added yet; it is added at the end of the loop once its listener is set.
                View menuRowView = inflater
                        .inflate(R.layout.block_menu_child_row_view, menuBase, false);
                TextView titleView = menuRowView.findViewById(R.id.menu_row_title);
                ImageView iconView = menuRowView.findViewById(R.id.menu_row_icon);
                View divider = menuRowView.findViewById(R.id.divider);
                // 色
                titleView.setTextColor(themeColor.bodyText);
                divider.setBackgroundColor(themeColor.divider);

                // タイトル
                titleView.setText(row.title);
                // アイコン
                if (row.iconUrl != null && row.iconUrl.length() > 0) {
                    // アイコンの読み込み
                    eventFileLoader.loadServiceImage(row.iconUrl, iconView);

                } else {
                    // GONE removes the icon's space, so the title moves into it.
                    iconView.setVisibility(GONE);
                }

                // リスナー
                menuRowView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            PageInfo info = new PageInfo(row.module_id, row.content_id);
                            listener.onClickLink(info, 100);
                        }
                    }
                });

                // Rows are appended after whatever menuBase already holds; nothing in this method
                // removes earlier rows.
                menuBase.addView(menuRowView);
            }
        }
    }
}
