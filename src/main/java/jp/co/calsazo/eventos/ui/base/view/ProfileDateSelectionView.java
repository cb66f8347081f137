/*
 * A tappable field for picking a date. Tapping opens a DatePicker dialog seeded with the stored
 * year, month and day, and confirming writes the choice back through setDate, which marks the
 * field as set and shows it as year/month/day. Nothing reacts to taps and no colours are applied
 * until setThemeColor supplies a theme. After that, changeNormalColor and changeErrorColor swap
 * the rounded border between the theme colour and red, and an unset field shows its text at 32%
 * alpha.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

public class ProfileDateSelectionView extends ConstraintLayout {

    private TextView selectionTextView;
    private ImageView selectionImageView;

    /**
     * Becomes true only through setDate and is never reset here; it decides whether
     * changeNormalColor dims the text.
     */
    private boolean isSet = false;
    private int year = 1990;
    /**
     * The month is zero-based as in DatePicker, so 0 is January, and the defaults seed the first
     * picker at 1 January 1990.
     */
    private int month = 0;
    private int dayOfMonth = 1;

    private ThemeColor themeColor;

    public ProfileDateSelectionView(Context context) {
        super(context);
        init();
    }

    public ProfileDateSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileDateSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_profile_selection, this, true);
        selectionTextView = findViewById(R.id.profile_selection_text_view);
        selectionImageView = findViewById(R.id.profile_selection_image_view);
        selectionImageView.setVisibility(View.INVISIBLE);
    }

    public void setThemeColor(ThemeColor themeColor) {
        this.themeColor = themeColor;
        // The tap first resets any error border to normal, so a field flagged by changeErrorColor
        // clears as soon as the user opens the picker.
        selectionTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeNormalColor();
                showPickerDialog();
            }
        });
        selectionImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.32f));
        changeNormalColor();
    }

    public void changeNormalColor() {
        // Before setThemeColor there is no theme to draw with, so the call does nothing.
        if (this.themeColor == null) {
            return;
        }
        Drawable drawable = LayoutUtil.getRoundDrawable(Color.TRANSPARENT, ColorUtil.addAlpha(this.themeColor.background.text, 0.32f), getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_border_width), getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));
        selectionTextView.setBackground(drawable);
        if (isSet) {
            selectionTextView.setTextColor(themeColor.background.text);
        } else {
            selectionTextView.setTextColor(ColorUtil.addAlpha(this.themeColor.background.text, 0.32f));
        }
    }

    public void changeErrorColor() {
        if (themeColor == null) {
            return;
        }
        // Only the border changes, drawn in red at the focused width; the text colour stays as
        // last set.
        Drawable drawable = LayoutUtil.getRoundDrawable(Color.TRANSPARENT, Color.RED, getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_focused_border_width), getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));
        selectionTextView.setBackground(drawable);
    }

    public void setPlaceholder(String placeholder) {
        selectionTextView.setText(placeholder);
        if (this.themeColor != null) {
            selectionTextView.setTextColor(ColorUtil.addAlpha(this.themeColor.background.text, 0.32f));
        }
    }

    private void setText(String text) {
        selectionTextView.setText(text);
        if (this.themeColor != null) {
            selectionTextView.setTextColor(this.themeColor.background.text);
        }
    }

    public boolean isSet() {
        return isSet;
    }

    public void setDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        isSet = true;
        // The stored month stays zero-based and is shown plus one, so setDate(2000, 0, 5) displays
        // 2000/1/5.
        setText(String.format("%d/%d/%d", year, month + 1, dayOfMonth));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    /**
     * A fresh picker and dialog are built on every tap. Cancel has a null listener, so it just
     * closes the dialog and leaves the stored date untouched.
     */
    private void showPickerDialog() {
        final DatePicker datePicker = new DatePicker(getContext());
        datePicker.updateDate(year, month, dayOfMonth);
        new AlertDialog.Builder(getContext())
                .setView(datePicker)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create()
                .show();
    }
}
