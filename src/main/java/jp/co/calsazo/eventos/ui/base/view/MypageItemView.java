/*
 * A themed row for a my-page list. It inflates its layout into itself and colours every child from
 * the host activity's ThemeColor, then exposes setters for the title, subtitle, value, icon and
 * arrow. The icon starts hidden and appears only once setIcon is called. The colours are fixed at
 * construction and nothing here changes them afterwards.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class MypageItemView extends ConstraintLayout {

    ImageView iconImageView;
    TextView titleTextView, subTitleTextView, valueTextView;
    ImageView arrowView;

    public MypageItemView(Context context) {
        super(context);
        init();
    }

    public MypageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MypageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_mypage_item, this, true);
        // The context is cast to BaseActivity, so this view can only be created with a
        // BaseActivity context. Any other context, such as an application context, throws
        // ClassCastException here.
        ThemeColor themeColor = ((BaseActivity)getContext()).getThemeColor();
        setBackgroundColor(themeColor.background.base);
        iconImageView = (ImageView)findViewById(R.id.mypage_icon);
        iconImageView.setColorFilter(themeColor.background.text);
        iconImageView.setVisibility(View.GONE);
        titleTextView = (TextView)findViewById(R.id.mypage_title);
        // Both titles use the theme text colour at 80% alpha, while the value below uses 50%, so
        // the value reads dimmer than the titles.
        titleTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.80f));
        subTitleTextView = (TextView)findViewById(R.id.mypage_sub_title);
        subTitleTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.80f));
        valueTextView = (TextView)findViewById(R.id.mypage_value);
        valueTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.50f));
        arrowView = (ImageView)findViewById(R.id.mypage_arrow);
        arrowView.setColorFilter(themeColor.background.text);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setSubTitle(String title) {
        subTitleTextView.setText(title);
    }

    public void setValue(String value) {
        valueTextView.setText(value);
    }

    /**
     * This is the only way to undo the GONE that init applies to the icon.
     */
    public void setIcon(int resId) {
        iconImageView.setImageResource(resId);
        iconImageView.setVisibility(View.VISIBLE);
    }

    public void showArrow() {
        arrowView.setVisibility(View.VISIBLE);
    }
}
