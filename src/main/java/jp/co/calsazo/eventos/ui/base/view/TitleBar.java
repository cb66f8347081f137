/*
 * A themed title bar with left and right item groups, a title area, back and close buttons and a
 * divider line. It inflates a portal or a standard layout depending on the hosting BaseActivity.
 * Left and right groups report their content widths through layout-change listeners. Once both
 * have reported, matchSideItemSize widens the spacer on the narrower side so both sides take the
 * same width. Button taps disable the button for a resource-defined delay and are then forwarded
 * to the registered IDTTitleBarListener, if any.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class TitleBar extends RelativeLayout {
    public enum RootFragmentViewType{
        None,//非表示
        Visible,//表示
        VisibleClose,//閉じる ボタン表示
    };

    /**
     * Called from the button click handlers after the tapped button has been disabled. When no
     * listener is set, a tap only triggers the temporary disable.
     */
    public interface IDTTitleBarListener {
        void onClickBackButton();

        void onClickCloseButton();
    }

    private ViewGroup leftLayout;
    private View leftSpace;
    private ViewGroup rightLayout;
    private View rightSpace;
    private RelativeLayout titleLayout;
    private TextView titleTextView;
    private ImageButton backButton;
    //閉じるボタン
    private ImageButton closeButton;
    private View diviver;
    private IDTTitleBarListener titleBarListener;
    private boolean isPortal = false;
    /**
     * Each flag becomes true after its group's first layout pass and is never reset. From then on,
     * every layout change of either group reruns matchSideItemSize.
     */
    private boolean leftCalc = false;
    private boolean rightCalc = false;
    /**
     * Content width of each side group, excluding the width its spacer currently holds.
     */
    private int leftWidth;
    private int rightWidth;
    /**
     * Remembered so that the delayed re-enable after a back tap restores this value instead of
     * forcing the button on.
     */
    private boolean backButtonEnable = true;

    private ThemeColor themeColor;
    private boolean resize = false;

    public TitleBar(Context context) {
        super(context);
        init();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * タイトルの横線を表示するか設定する
     *
     * @param isDiviver true:表示 false：非表示
     */
    public void setIsDiviver(boolean isDiviver) {
        // findViewById yields null when the inflated layout has no divider id, so this call then
        // does nothing.
        if (diviver != null) {
            if (isDiviver) {
                diviver.setVisibility(VISIBLE);
            } else {
                diviver.setVisibility(GONE);
            }
        }
    }

    /**
     * add left button
     *
     * @param view add view
     */
    public void addLeftItem(View view) {
        if (view != null) {
            // Inserts before the current last child, so that child stays at the end; with two
            // children the view lands at index 1. On an empty group the index is -1, which
            // ViewGroup.addView treats as append.
            leftLayout.addView(view, leftLayout.getChildCount() - 1);
        }
    }

    /**
     * add right button
     *
     * @param view add view
     */
    public void addRightItem(View view) {
        if (view != null) {
            // Inserts right after the first child, so each new item appears ahead of items added
            // earlier. An empty group makes index 1 out of range.
            rightLayout.addView(view, 1);
        }
    }

    /**
     * set title text with String object
     *
     * @param title title text
     */
    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * set title view
     *
     * @param view title view
     */
    public void setTitleItem(View view) {
        // Clears the whole title area first, so passing null leaves it empty.
        titleLayout.removeAllViews();

        if (view != null) {
            titleLayout.addView(view);
        }
    }


    /**
     * set Title TextView color
     *
     * @param color setting color (argb)
     */
    public void setTitleTextColor(int color) {
        titleTextView.setTextColor(color);
    }

    /**
     * set Title TextView color
     *
     * @param colorResourceId color resource id in colors.xml
     */
    public void setTitleTextColorResource(int colorResourceId) {
        titleTextView.setTextColor(ContextCompat.getColor(this.getContext(), colorResourceId));
    }

    /**
     * BackButtonIconを表示する かのasetter
     *
     * @param visible true : 表示する false 非表示
     */
    public void setBackButtonVisible(boolean visible) {
        int vi = visible ? VISIBLE : GONE;
        backButton.setVisibility(vi);
    }

    /**
     * BackButtonIconが表示されているかを返す
     *
     * @return boolean
     */
    public boolean getBackButtonVisible() {
        return backButton.getVisibility() == VISIBLE;
    }

    /**
     * backButtonを有効にする
     */
    public void enableBackButtonNow() {
        // Applies the last value given to setBackButtonEnabled (true by default) rather than
        // always enabling.
        backButton.setEnabled(backButtonEnable);
    }

    /**
     * backButtonの有効・無効を設定する
     *
     * @param enable 設定するもの
     */
    public void setBackButtonEnabled(boolean enable) {
        backButtonEnable = enable;
        backButton.setEnabled(enable);
        // Enabling also makes the button visible and recolours it with the header text colour,
        // even after applyBackGroundColor or setThemeColor switched it. Disabling uses INVISIBLE
        // rather than GONE, so the button keeps its space and the side widths do not change.
        if(enable){
            backButton.setVisibility(VISIBLE);
            backButton.setColorFilter(themeColor.header.text);
        }else{
            backButton.setVisibility(INVISIBLE);
        }
    }

    /**
     * 閉じる Buttonを表示する かのasetter
     *
     * @param visible true : 表示する false 非表示
     */
    public void setCloseButtonVisible(boolean visible) {
        int vi = visible ? VISIBLE : GONE;
        closeButton.setVisibility(vi);
    }

    /**
     * 閉じる　Button が表示されているかを返す
     *
     * @return boolean
     */
    public boolean getCloseButtonVisible() {
        return closeButton.getVisibility() == VISIBLE;
    }

    public void setTitleBarListener(IDTTitleBarListener titleBarListener) {
        this.titleBarListener = titleBarListener;
    }


    public TextView getTitleTextView() {
        return titleTextView;
    }


    /**
     * Order matters here. The layout must be inflated before the views are looked up, and the
     * views must exist before listeners and colours are applied. Outside a BaseActivity the
     * standard layout and a default ThemeColor are used.
     */
    private void init() {
        themeColor = new ThemeColor();
        //レイアウトの読み込み
        if (getContext() instanceof BaseActivity) {
            isPortal = ((BaseActivity) getContext()).isPortal;
        } else {
            isPortal = false;
        }
        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity)getContext()).getThemeColor();
            if (isPortal) {
                inflate(getContext(), R.layout.view_portal_title_bar, this);
            } else {
                inflate(getContext(), R.layout.view_title_bar, this);
            }
        } else {
            inflate(getContext(), R.layout.view_title_bar, this);
        }

        leftLayout = (ViewGroup) findViewById(R.id.layout_left_item);
        leftSpace = findViewById(R.id.left_space);
        rightLayout = (ViewGroup) findViewById(R.id.layout_right_item);
        rightSpace = findViewById(R.id.right_space);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        titleTextView = (TextView) findViewById(R.id.text_view_title);
        backButton = (ImageButton) findViewById(R.id.button_back);
        closeButton = (ImageButton) findViewById(R.id.button_close);
        diviver = findViewById(R.id.divider);

        rightLayout.addOnLayoutChangeListener(new OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {


                        // The group's laid-out width minus its spacer's assigned width gives the
                        // real content width. For example, a group laid out at 120px with a 40px
                        // spacer gives rightWidth 80.
                        ViewGroup.LayoutParams lp = rightSpace.getLayoutParams();
                        rightWidth = right - left - lp.width;
                        rightCalc = true;
                        if (rightCalc && leftCalc) {
                            matchSideItemSize();
                        }

            }
        });

        leftLayout.addOnLayoutChangeListener(new OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {


                        ViewGroup.LayoutParams lp = leftSpace.getLayoutParams();
                        leftWidth = right - left - lp.width;
                        leftCalc = true;
                        if (rightCalc && leftCalc) {
                            matchSideItemSize();
                        }


            }
        });

        // Disabling on tap blocks repeated taps until the delay passes. postDelayed takes
        // milliseconds, and the no-argument Handler posts back to the current thread's looper.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                view.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Re-enables according to backButtonEnable, so a button disabled in the
                        // meantime through setBackButtonEnabled(false) stays disabled.
                        view.setEnabled(backButtonEnable);

                    }
                }, ApplicationController.getInstance().getIntegerResource(R.integer.button_time_to_retry));
                if (titleBarListener != null) {
                    titleBarListener.onClickBackButton();
                }
            }

        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                view.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The close button has no stored enabled state, so it is always re-enabled
                        // after the delay.
                        view.setEnabled(true);
                    }
                }, ApplicationController.getInstance().getIntegerResource(R.integer.button_time_to_retry));
                if (titleBarListener != null) {
                    titleBarListener.onClickCloseButton();
                }
            }
        });

        /*設定の反映*/
        if (isPortal) {
            // Replaces any layout params from XML with full width and a fixed height from
            // dimension resources. The portal variant uses its own height.
            setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.portal_title_bar_height)));
        } else {
            setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.title_bar_height)));
        }
        // The initial colours come from the header palette. applyBackGroundColor and setThemeColor
        // switch to the background palette instead.
        setBackgroundColor(themeColor.header.base);
        titleTextView.setTextColor(themeColor.header.text);
        backButton.setColorFilter(themeColor.header.text);
        closeButton.setColorFilter(themeColor.header.text);
    }

    //タイトルバー色変更
    public void applyBackGroundColor() {
        // Uses the themeColor stored in init, switching bar, title and both button tints to its
        // background colours.
        setBackgroundColor(themeColor.background.base);
        titleTextView.setTextColor(themeColor.background.text);
        backButton.setColorFilter(themeColor.background.text);
        closeButton.setColorFilter(themeColor.background.text);

    }

    /**
     * 色を更新する
     *
     * @param themeColor 色情報を含むもの
     */
    public void setThemeColor(ThemeColor themeColor) {
        // The argument is used only for these four calls and is not stored. The themeColor field
        // stays as set in init, so a later setBackButtonEnabled(true) or applyBackGroundColor
        // still uses the init colours.
        setBackgroundColor(themeColor.background.base);
        titleTextView.setTextColor(themeColor.background.text);
        backButton.setColorFilter(themeColor.background.text);
        closeButton.setColorFilter(themeColor.background.text);

    }

    /**
     * Runs only after both sides have reported. It gives the narrower side a spacer that makes up
     * the difference and sets the wider side's spacer to 0. For example, left 80 and right 120
     * give maxWidth 120, a left spacer of 40 and a right spacer of 0.
     */
    private void matchSideItemSize() {
        int maxWidth = Math.max(leftWidth, rightWidth);

        ViewGroup.LayoutParams rightParam = rightSpace.getLayoutParams();
        ViewGroup.LayoutParams leftParam = leftSpace.getLayoutParams();
        if (maxWidth > rightWidth) {
            // setLayoutParams requests a new layout, which fires the layout-change listeners
            // again. Writing only when the value differs lets that loop stop once the spacers
            // settle.
            if (rightParam.width != maxWidth - rightWidth) {
                rightParam.width = maxWidth - rightWidth;
                rightSpace.setLayoutParams(rightParam);
            }
        } else {
            if (rightParam.width != 0) {
                rightParam.width = 0;
                rightSpace.setLayoutParams(rightParam);
            }
        }
        if (maxWidth > leftWidth) {
            if (leftParam.width != maxWidth - leftWidth) {
                leftParam.width = maxWidth - leftWidth;
                leftSpace.setLayoutParams(leftParam);
            }
        } else {
            if (leftParam.width != 0) {
                leftParam.width = 0;
                leftSpace.setLayoutParams(leftParam);
            }
        }
    }
}
