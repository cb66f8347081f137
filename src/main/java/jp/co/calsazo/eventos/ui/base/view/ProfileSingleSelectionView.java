/*
 * Single-choice field: a tappable text with an icon, inflated from a layout, that opens a
 * NumberPicker dialog over the labels given to setStringList. Pressing OK in the dialog stores the
 * picked index, shows its label through setText and reports the index to the one listener from
 * addListener. The isSet flag decides the text color under the current theme, full for a chosen
 * value and faded for the placeholder. setThemeColor must run first, because it attaches the tap
 * handler and because setPlaceholder and setText read themeColor directly.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

/**
 * 一つを選択
 */

public class ProfileSingleSelectionView extends ConstraintLayout {

    /**
     * Value of the selected index until setSelectIndex or the dialog stores a real one.
     */
    public static final int NOT_SELECT = -1;

    public interface OnPickerSelectListener {
        void onSelect(int index);
    }

    /** picker */
    private TextView selectionTextView;
    /** image */
    private ImageView selectionImageView;

    /** タイトル */
    private String title;
    /** リスト */
    private String[] stringList = new String[0];
    /** color */
    private ThemeColor themeColor;
    /** 選択したインデックス */
    private int selectIndex = NOT_SELECT;
    /** 設定されたか */
    private boolean isSet = false;
    /** OnPickerSelectListener */
    private OnPickerSelectListener listener;


    public ProfileSingleSelectionView(Context context) {
        super(context);
        init();
    }

    public ProfileSingleSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileSingleSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_profile_selection, this, true);
        selectionTextView = findViewById(R.id.profile_selection_text_view);
        selectionImageView = findViewById(R.id.profile_selection_image_view);
    }


    public void setThemeColor(ThemeColor themeColor) {
        // textViewの色設定
        this.themeColor = themeColor;
        // The tap handler is attached here rather than in init, so the picker opens only after a
        // theme is set. A tap clears any error border before showing the dialog.
        selectionTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通常色に戻す
                changeNormalColor();
                showPickerDialog();
            }
        });
        // The icon is tinted with the text color passed through ColorUtil.addAlpha with 0.32, the
        // same value used for the unset text and the border.
        selectionImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.32F));
        changeNormalColor();
    }


    public void changeNormalColor() {
        // Does nothing until a theme is set, so calling it early is harmless.
        if (this.themeColor == null) {
            return;
        }
        // 通常色
        Drawable drawable = LayoutUtil.getRoundDrawable(Color.TRANSPARENT,
                ColorUtil.addAlpha(this.themeColor.background.text, 0.32F),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));
        selectionTextView.setBackground(drawable);
        // Once a value has been set, the text uses the full theme text color; before that, it uses
        // the same addAlpha-adjusted color as the placeholder.
        if (isSet) {
            selectionTextView.setTextColor(this.themeColor.background.text);
        } else {
            selectionTextView.setTextColor(ColorUtil.addAlpha(this.themeColor.background.text, 0.32F));
        }
    }


    public void changeErrorColor() {
        if (this.themeColor == null) {
            return;
        }
        // エラー色
        Drawable drawable = LayoutUtil.getRoundDrawable(Color.TRANSPARENT,
                Color.RED,
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_focused_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));
        selectionTextView.setBackground(drawable);
    }

    public void setPlaceholder(String placeholder) {
        selectionTextView.setText(placeholder);
        // Leaves isSet and selectIndex untouched.
        selectionTextView.setTextColor(ColorUtil.addAlpha(this.themeColor.background.text, 0.32F));
    }

    public void setSingleLine() {
        selectionTextView.setSingleLine();
        selectionTextView.setMaxLines(1);
        selectionTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setText(String text) {
        // isSet is raised before changeNormalColor so that pass already picks the full text color.
        this.isSet = true;
        changeNormalColor();
        selectionTextView.setText(text);
        selectionTextView.setTextColor(this.themeColor.background.text);
    }

    public boolean isSet() {
        return this.isSet;
    }

    public String getText() {
        // Returns whatever is displayed, including placeholder text when nothing has been chosen;
        // use isSet to tell the two apart.
        return selectionTextView.getText().toString();
    }

    public int getSelectedIndex() {
        return this.selectIndex;
    }

    public boolean isLastIndex() {
        // With three labels, index 2 gives true. With an empty list, the unselected value -1
        // equals 0 - 1, so the result is also true.
        return (this.selectIndex == this.stringList.length - 1);
    }

    public void setSelectIndex(int index) {
        // Out-of-range values, including NOT_SELECT, are ignored and keep the previous selection
        // and text. With three labels, index 3 does nothing.
        if (index >= 0 && this.stringList.length > index) {
            this.selectIndex = index;
            setText(this.stringList[index]);
        }
    }

    public void setStringList(String title, String[] stringList) {
        this.title = title;
        // Replacing the list keeps the current selectIndex and displayed text.
        this.stringList = stringList;
    }

    public void addListener(OnPickerSelectListener listener) {
        // Holds only one listener, so a second call replaces the first.
        this.listener = listener;
    }

    private void showPickerDialog() {
        // With no labels there is nothing to pick, so no dialog opens.
        if (this.stringList == null || this.stringList.length == 0) {
            return;
        }

        final NumberPicker numberPicker = new NumberPicker(getContext());
        numberPicker.setDisplayedValues(this.stringList);
        numberPicker.setMinValue(0);
        // The range 0 to length-1 matches the displayed labels, so the picker value is directly an
        // index into stringList.
        numberPicker.setMaxValue(stringList.length - 1);
        // Keeps the picker's inner text field from taking focus, so values are chosen by scrolling
        // rather than typing.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        for (int i = 0; i < this.stringList.length; i++) {
            // Preselects the label equal to the displayed text. If nothing matches, such as while
            // the placeholder is shown, the picker stays at 0.
            if (selectionTextView.getText().equals(this.stringList[i])) {
                numberPicker.setValue(i);
                break;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(this.title)
                .setView(numberPicker)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only OK stores the value and fires the listener; Cancel just closes the
                        // dialog with nothing changed.
                        selectIndex = numberPicker.getValue();
                        setText(stringList[selectIndex]);
                        if (listener != null) {
                            listener.onSelect(selectIndex);
                        }
                    }
                })
                .setNegativeButton(R.string.common_cancel, null);
        builder.create().show();
    }
}
