/*
 * A header block for a widget showing an optional icon, a title, a subtitle, a detail arrow and a
 * bottom border. It takes its theme and image loader from the hosting BaseActivity. The setters
 * return this so calls can be chained. Title and subtitle are applied immediately, while the icon,
 * arrow, padding and divider settings are only recorded. Those recorded settings and the theme
 * colours take effect when setUp is called, so setUp belongs after the other setters.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class WidgetHeaderBlockView extends ConstraintLayout
{
    /**
     * Chosen in init from the portal flag; used only by setIconUrl to load the header icon.
     */
    protected FileLoader loader;

    protected boolean isPortal = false;
    /**
     * Set to true only by setIconUrl with a non-empty URL and never reset. Once set, the icon
     * shows at every later setUp.
     */
    protected boolean isIcon = false;
    protected boolean isPadding = true;
    protected boolean isDivider = true;

    protected ThemeColor themeColor = new ThemeColor();

    protected ConstraintLayout widget_header;
    protected ImageView widget_header_icon;
    protected TextView widget_header_title;
    protected TextView widget_header_sub_title;
    protected RelativeLayout widget_detail_btn;
    protected ImageView widget_detail_btnl;
    protected boolean isArrowVisible = true;
    protected View widget_header_bottom_border;

    public WidgetHeaderBlockView(Context context)
    {
        super(context);
        init();
    }

    public WidgetHeaderBlockView(Context context, AttributeSet attrs)
    {
        super(context,attrs);
        init();
    }

    public WidgetHeaderBlockView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    protected void init()
    {
        //レイアウトの読み込み
        inflate(getContext(), R.layout.block_widget_header,this);
        // Outside a BaseActivity the default ThemeColor and the non-portal EventFileLoader are
        // kept.
        if(getContext() instanceof BaseActivity)
        {
            isPortal = ((BaseActivity)getContext()).isPortal;
            themeColor = ((BaseActivity)getContext()).getThemeColor();
        }
        /*FileLoaderのインスタンス作成*/
        if(isPortal)
        {
            loader = new PortalFileLoader();
        }
        else
        {
            loader = new EventFileLoader();
        }

        /*Viewの取得*/
        widget_header = findViewById(R.id.widget_header);
        widget_header_icon = findViewById(R.id.widget_header_icon);
        widget_header_title = findViewById(R.id.widget_header_title);
        widget_header_sub_title = findViewById(R.id.widget_header_sub_title);
        widget_detail_btn = findViewById(R.id.widget_detail_btn);
        widget_detail_btnl = findViewById(R.id.widget_detail_btnl);
        widget_header_bottom_border = findViewById(R.id.widget_header_bottom_border);
    }

    public WidgetHeaderBlockView setTitle(String value)
    {
        widget_header_title.setText(value);
        widget_header_title.requestLayout();
        return this;
    }

    public WidgetHeaderBlockView setSubTitle(String value)
    {
        widget_header_sub_title.setText(value);
        widget_header_sub_title.requestLayout();
        return this;
    }

    public WidgetHeaderBlockView setIconUrl(String value)
    {
        // A null or empty URL loads nothing and leaves isIcon as it was, so the icon stays hidden
        // unless an earlier call set it.
        if(value != null && !value.isEmpty())
        {
            loader.loadServiceImage(value,widget_header_icon);
            isIcon = true;
        }
        return this;
    }

    public WidgetHeaderBlockView setIsArrowVisible(boolean value)
    {
        isArrowVisible = value;
        return this;
    }

    public WidgetHeaderBlockView setIsPadding(boolean value)
    {
        isPadding = value;
        return this;
    }

    public WidgetHeaderBlockView setIsDivider(boolean value)
    {
        isDivider = value;
        return this;
    }

    /**
     * Applies the background palette to the block, both texts, the arrow tint and the border, then
     * applies the four recorded settings. Calling it again reapplies everything. Turning padding
     * or divider back on afterwards has no effect, because those settings only ever remove.
     */
    public WidgetHeaderBlockView setUp()
    {
        setBackgroundColor(themeColor.background.base);
        widget_header_title.setTextColor(themeColor.background.text);
        widget_header_sub_title.setTextColor(themeColor.background.text);
        widget_detail_btnl.setColorFilter(themeColor.background.text);
        widget_header_bottom_border.setBackgroundColor(themeColor.background.text);

        /*設定の反映*/
        settingIcon();
        settingArrowVisible();
        settingPadding();
        settingDivider();

        this.invalidate();
        this.requestLayout();
        return this;
    }

    protected void settingIcon()
    {
        if(isIcon)
        {
            widget_header_icon.setVisibility(VISIBLE);
        }
        else
        {
            widget_header_icon.setVisibility(GONE);
        }
    }

    protected void settingArrowVisible()
    {
        if(isArrowVisible)
        {
            widget_detail_btn.setVisibility(VISIBLE);
        }
        else
        {
            widget_detail_btn.setVisibility(GONE);
        }
    }

    protected void settingPadding()
    {
        // Only clears padding. When the flag is true, the layout's padding is left untouched
        // rather than restored.
        if(!isPadding)
        {
            widget_header.setPaddingRelative(0,0,0,0);
        }
    }

    protected void settingDivider()
    {
        // Only hides the border; a true flag does not make a hidden border visible again.
        if(!isDivider)
        {
            widget_header_bottom_border.setVisibility(GONE);
        }
    }
}
