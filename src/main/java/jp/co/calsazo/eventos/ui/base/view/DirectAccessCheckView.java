/*
 * Shows a check state with three images tinted from the theme's main colours. init inflates the
 * layout, takes the theme from a BaseActivity context and then calls checked(false), so the view
 * starts unchecked.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * ダイレクトアクセスのチェッククラス
 */
public class DirectAccessCheckView extends RelativeLayout {

    private ImageView checkImage1;
    private ImageView checkImage2;
    private ImageView checkImage3;

    private ThemeColor themeColor = new ThemeColor();

    public DirectAccessCheckView(Context context) {
        super(context);
        init();
    }

    public DirectAccessCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DirectAccessCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {

        // レイアウトの設定
        inflate(getContext(), R.layout.view_direct_access_check, this);

        checkImage1 = findViewById(R.id.direct_access_key_checked_1);
        checkImage2 = findViewById(R.id.direct_access_key_checked_2);
        checkImage3 = findViewById(R.id.direct_access_key_checked_3);

        // ThemeColor 取得
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity)getContext()).getThemeColor();
        }

        // Must follow the theme lookup, since checked reads themeColor for its tints.
        checked(false);
    }

    public void checked(boolean checked) {
        // Checked shows image 1 in the main text colour and image 3 in the main base colour;
        // unchecked hides image 1 and shows image 2 in base and image 3 in text, so image 3 stays
        // visible in both states with its colour swapped.
        if (checked) {
            checkImage1.setVisibility(VISIBLE);
            // The casts require the layout's image drawables to be GradientDrawable shapes; any
            // other drawable throws ClassCastException here.
            GradientDrawable drawable1 = (GradientDrawable) checkImage1.getDrawable();
            drawable1.setColorFilter(themeColor.main.text, PorterDuff.Mode.SRC_ATOP);

            checkImage2.setVisibility(GONE);

            checkImage3.setVisibility(VISIBLE);
            GradientDrawable drawable2 = (GradientDrawable) checkImage3.getDrawable();
            drawable2.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
        } else {
            checkImage1.setVisibility(GONE);

            checkImage2.setVisibility(VISIBLE);
            GradientDrawable drawable1 = (GradientDrawable) checkImage2.getDrawable();
            drawable1.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);

            checkImage3.setVisibility(VISIBLE);
            GradientDrawable drawable2 = (GradientDrawable) checkImage3.getDrawable();
            drawable2.setColorFilter(themeColor.main.text, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
