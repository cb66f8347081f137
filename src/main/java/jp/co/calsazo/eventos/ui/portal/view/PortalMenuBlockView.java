/*
 * Shows one portal menu row with a title, an optional icon, an arrow and a divider. init inflates
 * the row and colours it from the theme. setModel later fills in the title and icon. The theme
 * comes from the hosting BaseActivity when there is one, and otherwise from a default ThemeColor.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.portal.PortalMenuBlockModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * 全表示ページのメニュー(ポータル)
 *
 */
public class PortalMenuBlockView extends ContentBlockView {

    ImageView arrowView;
    ImageView iconView;
    TextView titleView;

    private static final String TAG = PortalMenuBlockView.class.getSimpleName();

    public PortalMenuBlockView(Context context) {
        super(context);
    }

    public PortalMenuBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalMenuBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // A default ThemeColor is used unless the context is a BaseActivity, in which case the
        // activity's theme replaces it before the title and divider are coloured.
        themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }
        titleView.setTextColor(themeColor.background.text);
        divider.setBackgroundColor(themeColor.main.subColor);
    }

    @Override
    protected void setModel(ContentBlockModel model) {
        // Only PortalMenuBlockModel instances are rendered. Null or other block types leave the
        // inflated row untouched, with no title and the icon as laid out.
        if (model == null || !(model instanceof PortalMenuBlockModel)) {
            return;
        }
        // title and iconUrl are read through the base ContentBlockModel type, so no cast is needed
        // after the check above.
        titleView.setText(model.title);
        // A null or empty URL hides the icon with INVISIBLE, which keeps its layout space, so the
        // title does not shift left.
        if ((model.iconUrl != null) && (model.iconUrl.length() > 0)) {
            // A new loader is created on every setModel call, and it puts the image into iconView.
            PortalFileLoader iconLoader = new PortalFileLoader();
            iconLoader.loadServiceImage(model.iconUrl, iconView);
        } else {
            iconView.setVisibility(View.INVISIBLE);
        }
    }
}
