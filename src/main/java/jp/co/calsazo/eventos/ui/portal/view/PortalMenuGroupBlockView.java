/*
 * Renders a titled group of menu rows, each built from a child row layout inside menu_base. init
 * resolves the theme and inflates the container. setModel then sets the section header and adds
 * one themed row per ChildRow. A click on a row sends the row's module_id and content_id as a
 * PortalPageInfo to the inherited listener, with back type 100.
 */
package jp.co.calsazo.eventos.ui.portal.view;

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
import jp.co.calsazo.eventos.model.portal.PortalMenuGroupBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * 全表示ページのメニュー(ポータルの詳細情報メニューグループ)
 *
 */
public class PortalMenuGroupBlockView extends ContentBlockView {
    private static final String TAG = PortalMenuGroupBlockView.class.getSimpleName();

    public PortalMenuGroupBlockView(Context context) {
        super(context);
    }

    public PortalMenuGroupBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalMenuGroupBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // The theme is resolved before inflating and kept in the inherited themeColor field.
        // setModel later reads it to colour the header and every row.
        themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }
        inflate(getContext(), R.layout.block_menu_group_view, this);
    }

    @Override
    protected void setModel(ContentBlockModel model) {
        // Anything other than a PortalMenuGroupBlockModel, including null, is ignored, and the
        // container stays empty.
        if (model == null || !(model instanceof PortalMenuGroupBlockModel)) {
            return;
        }
        // One loader is shared by every row built in this call.
        final EventFileLoader iconLoader = new EventFileLoader();
        final PortalMenuGroupBlockModel menuGroupModel = (PortalMenuGroupBlockModel) model;
        List<PortalMenuGroupBlockModel.ChildRow> rows = menuGroupModel.rows;
        ThemeColor theme = themeColor;

        TextView sectionTextView = findViewById(R.id.menu_section);
        ViewGroup base = findViewById(R.id.menu_base);

        sectionTextView.setTextColor(theme.grayText);
        // Only a null title hides the header, using GONE so it takes no space. An empty string
        // still shows an empty header.
        if (menuGroupModel.title != null) {
            sectionTextView.setText(menuGroupModel.title);
        } else {
            sectionTextView.setVisibility(GONE);
        }

        // A null rows list leaves only the header. Rows are added after whatever children
        // menu_base already holds.
        if (rows != null) {
            LayoutInflater inflator = LayoutInflater.from(getContext());
            for (final PortalMenuGroupBlockModel.ChildRow row : rows) {
                // Inflating with attachToRoot false gives the row layout params from base without
                // adding it. The row is added explicitly once it is configured.
                View childView = inflator.inflate(R.layout.block_menu_child_row_view, base, false);
                TextView titleView = childView.findViewById(R.id.menu_row_title);
                ImageView iconView = childView.findViewById(R.id.menu_row_icon);
                View divider = childView.findViewById(R.id.divider);

                titleView.setTextColor(theme.bodyText);
                divider.setBackgroundColor(theme.divider);

                titleView.setText(row.title);
                if ((row.iconUrl != null) && (row.iconUrl.length() > 0)) {
                    iconLoader.loadServiceImage(row.iconUrl, iconView);
                } else {
                    // アイコンが設定されていない場合は非表示
                    iconView.setVisibility(GONE);
                }
                // row is final so that each listener keeps its own ids. For example, a row with
                // module_id 5 and content_id 12 always opens PortalPageInfo(5, 12).
                childView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is read at click time, so a listener set after setModel
                        // still receives clicks. If it is null, the tap is dropped.
                        if (listener != null) {
                            PortalPageInfo pageInfo = new PortalPageInfo(row.module_id, row.content_id);
                            listener.onClickLink(pageInfo, 100);
                        }
                    }
                });
                base.addView(childView);
            }
        }
    }
}
