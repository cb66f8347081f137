/*
 * Shows a number on a themed key: init inflates the layout, takes the theme from a BaseActivity
 * context, and tints the image with the main base colour and the number text with the main text
 * colour. Callers set the number with setNumber, read it back as a string and show or hide a
 * Space.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * ダイレクトアクセスの数字View
 */
public class DirectAccessNumberView extends RelativeLayout {
    private RelativeLayout button;
    private ImageView image;
    private TextView number_text;
    private Space space;

    private ThemeColor themeColor = new ThemeColor();

    public DirectAccessNumberView(Context context) {
        super(context);
        init();
    }

    public DirectAccessNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DirectAccessNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // レイアウトの設定
        inflate(getContext(), R.layout.view_direct_access_number, this);

        // ThemeColor 取得
        if (getContext() instanceof BaseActivity) {
            // Must come before the tints below, which read themeColor.
            themeColor = ((BaseActivity)getContext()).getThemeColor();
        }

        // 数字ボタンの作成
        button = findViewById(R.id.direct_access_key_number_btn);
        image = findViewById(R.id.direct_access_key_number_image);
        image.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);

        number_text = findViewById(R.id.direct_access_key_number);
        number_text.setTextColor(themeColor.main.text);

        space = findViewById(R.id.direct_access_key_number_space);
    }

    public void setNumber(int number) {
        // Any int is shown in decimal, so 12 shows "12" and -3 shows "-3"; getNumberString returns
        // that text, or the layout's own text before the first call.
        number_text.setText(String.valueOf(number));
    }

    public String getNumberString() {
        return number_text.getText().toString();
    }

    public void visibleSpace(boolean isSpace) {
        if (isSpace) {
            space.setVisibility(VISIBLE);
        } else {
            // GONE removes the Space from layout so it takes no room, unlike INVISIBLE.
            space.setVisibility(GONE);
        }
    }

}
