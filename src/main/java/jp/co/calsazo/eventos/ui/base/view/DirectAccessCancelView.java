/*
 * Inflates the cancel key layout into this RelativeLayout and tints its image with the theme's
 * main base colour.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * ダイレクトアクセスのキャンセルクラス
 */
public class DirectAccessCancelView extends RelativeLayout {

    RelativeLayout button;
    ImageView image;

    /**
     * Default ThemeColor, used when the context is not a BaseActivity.
     */
    private ThemeColor themeColor = new ThemeColor();

    public DirectAccessCancelView(Context context) {
        super(context);
        init();
    }

    public DirectAccessCancelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DirectAccessCancelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {

        // レイアウトの設定
        inflate(getContext(), R.layout.view_direct_access_cancel, this);

        button = findViewById(R.id.direct_access_key_cancel_btn);

        // ThemeColor 取得
        if (getContext() instanceof BaseActivity) {
            // The theme is taken only when the view's context is itself a BaseActivity; a wrapped
            // context keeps the default colours.
            themeColor = ((BaseActivity)getContext()).getThemeColor();
        }

        image = findViewById(R.id.direct_access_key_cancel_image);
        // SRC_ATOP paints the colour over the image's opaque pixels only, keeping its shape.
        image.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
    }

}
