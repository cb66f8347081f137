/*
 * Two-option radio toggle inflated from a layout holding a RadioGroup with a left and a right
 * RadioButton. setThemeColor gives each button a border and text color that depend on its checked
 * state, drawing the checked button in the theme's main color and the other in the
 * addAlpha-adjusted text color. setText labels the buttons, and getSelected and setSelect map the
 * checked states to and from ProfileSwitchSelect. SELECT_NON stands for neither button being
 * checked.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

/**
 * 選択するかどうかの2つの選択があるボタン
 */

public class ProfileSwitchView extends ConstraintLayout {

    public enum ProfileSwitchSelect {
        SELECT_NON,
        SELECT_LEFT,
        SELECT_RIGHT
    }

    /** ラジオグループ */
    RadioGroup radioGroup;
    /** 左(選択する) */
    RadioButton leftRadioButton;
    /** 右(選択しない) */
    RadioButton rightRadioButton;

    public ProfileSwitchView(Context context) {
        super(context);
        init();
    }

    public ProfileSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_profile_switch, this, true);
        radioGroup = findViewById(R.id.profile_radio_group);
        leftRadioButton = findViewById(R.id.profile_left_radio_button);
        rightRadioButton = findViewById(R.id.profile_right_radio_button);
    }


    public void setThemeColor(ThemeColor themeColor) {
        // Each button gets its own drawable and color list from separate calls, so the two
        // buttons' checked states drive separate objects.
        leftRadioButton.setBackground(createRadioButtonDrawable(themeColor));
        leftRadioButton.setTextColor(createRadioButtonColor(themeColor));
        rightRadioButton.setBackground(createRadioButtonDrawable(themeColor));
        rightRadioButton.setTextColor(createRadioButtonColor(themeColor));
    }

    public void setText(String left, String right) {
        leftRadioButton.setText(left);
        rightRadioButton.setText(right);
    }


    public ProfileSwitchSelect getSelected() {
        // The left button is tested first, so it wins if both report checked.
        if (leftRadioButton.isChecked()) {
            return ProfileSwitchSelect.SELECT_LEFT;
        } else if (rightRadioButton.isChecked()) {
            return ProfileSwitchSelect.SELECT_RIGHT;
        }
        return ProfileSwitchSelect.SELECT_NON;
    }

    public void setSelect(ProfileSwitchSelect select) {
        // Both buttons are set explicitly in every case, which is how SELECT_NON clears a
        // selection. A null argument throws NullPointerException at the switch.
        switch (select) {
            case SELECT_NON: {
                leftRadioButton.setChecked(false);
                rightRadioButton.setChecked(false);
                break;
            }
            case SELECT_LEFT: {
                leftRadioButton.setChecked(true);
                rightRadioButton.setChecked(false);
                break;
            }
            case SELECT_RIGHT: {
                leftRadioButton.setChecked(false);
                rightRadioButton.setChecked(true);
                break;
            }
        }
    }

    /**
     * 選択した場合: main.base の枠線<br>
     * 選択していない場合: background.text (透過) の枠線<br>
     */
    private Drawable createRadioButtonDrawable(ThemeColor themeColor) {
        // The checked border uses main.base at the focused border width. The unchecked border uses
        // the addAlpha-adjusted text color at the normal width, with the same corner radius for
        // both.
        Drawable checked = LayoutUtil.getRoundDrawable(Color.TRANSPARENT,
                themeColor.main.base,
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_focused_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));
        Drawable unChecked = LayoutUtil.getRoundDrawable(Color.TRANSPARENT,
                ColorUtil.addAlpha(themeColor.background.text, 0.32F),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));
        StateListDrawable myDrawable = new StateListDrawable();
        // A StateListDrawable uses the first state set that matches, and the empty set matches
        // everything, so it must be added last or the checked border would never show.
        myDrawable.addState(new int[]{android.R.attr.state_checked}, checked);
        myDrawable.addState(new int[]{}, unChecked);
        return myDrawable;
    }

    /**
     * 選択した場合: main.base<br>
     * 選択していない場合: background.text (透過)<br>
     */
    private ColorStateList createRadioButtonColor(ThemeColor themeColor) {
        // The same first-match rule applies here: the checked entry comes before the empty default
        // spec.
        return new ColorStateList(
                new int[][] {
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[] {
                        themeColor.main.base,
                        ColorUtil.addAlpha(themeColor.background.text, 0.32F)
                });
    }
}
