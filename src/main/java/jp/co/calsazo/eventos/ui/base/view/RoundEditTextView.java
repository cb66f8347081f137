/*
 * Inflates a layout holding an EditText and a clear icon, then styles the EditText as a rounded
 * outlined field from a ThemeColor. Every text change restores the normal style and updates the
 * clear icon. An error style from changeErrorColor therefore lasts only until the user edits or
 * focuses the field. Tapping the clear icon empties the text and refocuses, which triggers the
 * same watcher. Nothing is colored until setThemeColor supplies a theme; both color methods return
 * early before that.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

public class RoundEditTextView extends FrameLayout {

    public EditText editText;
    public ImageView editImageView;

    private ThemeColor themeColor;
    /**
     * Set to true by init through setClearButtonEnable.
     */
    private boolean clearButtonEnable;

    public RoundEditTextView(Context context) {
        super(context);
        init();
    }

    public RoundEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoundEditTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_round_edit_text, this, true);

        editText = (EditText) this.findViewById(R.id.round_edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing...
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing...
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The normal style is restored first, so any typing clears an error style.
                changeNormalColor();
                updateClearButton();
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                // Only gaining focus restores the normal style; losing focus keeps the current
                // one.
                if (focus) {
                    changeNormalColor();
                }
            }
        });

        editImageView = (ImageView) this.findViewById(R.id.round_edit_image_view);
        // Hidden at start because the field is empty. INVISIBLE keeps the icon's space, so the
        // text padding stays the same.
        editImageView.setVisibility(INVISIBLE);
        editImageView.setImageResource(R.drawable.delete_search_content_icon);
        editImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                editText.requestFocus();
            }
        });

        setClearButtonEnable(true);
    }

    /**
     * The icon is visible only when it is enabled and the field holds at least one character.
     */
    private void updateClearButton() {
        if(clearButtonEnable) {
            if (editText.getText().length() == 0) {
                editImageView.setVisibility(INVISIBLE);
            } else {
                editImageView.setVisibility(VISIBLE);
            }
        } else {
            editImageView.setVisibility(INVISIBLE);
        }
    }

    public void setThemeColor(ThemeColor themeColor) {
        this.themeColor = themeColor;
        changeNormalColor();
    }

    /**
     * The focused state gets the full text color and the focused border width. Every other state
     * gets the text color at a 0.32 alpha factor and the normal border width. The hint uses the
     * same faded color, and the clear icon uses a 0.64 factor.
     */
    public void changeNormalColor() {
        if(themeColor == null) return;

        Drawable enableDrawable = LayoutUtil.getRoundDrawable(
                Color.TRANSPARENT,
                themeColor.background.text,
                this.getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_focused_border_width),
                this.getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));
        Drawable disableDrawable = LayoutUtil.getRoundDrawable(
                Color.TRANSPARENT,
                ColorUtil.addAlpha(themeColor.background.text, 0.32f),
                this.getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_border_width),
                this.getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] { android.R.attr.state_focused }, enableDrawable);
        stateListDrawable.addState(new int[] {}, disableDrawable);

        editText.setBackground(stateListDrawable);
        editText.setTextColor(themeColor.background.text);
        editText.setHintTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.32f));

        editImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.64f));
    }

    /**
     * A single catch-all state entry means the red border shows whether or not the field has
     * focus. The text also turns red, while the hint and icon keep their normal faded colors.
     */
    public void changeErrorColor() {
        if(themeColor == null) return;

        Drawable enableDrawable = LayoutUtil.getRoundDrawable(
                Color.TRANSPARENT,
                Color.RED,
                this.getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_focused_border_width),
                this.getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] {}, enableDrawable);

        editText.setBackground(stateListDrawable);
        editText.setTextColor(Color.RED);
        editText.setHintTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.32f));

        editImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.64f));
    }

    /**
     * With the clear icon enabled, the right padding switches to the button padding dimension so
     * the text does not run under the icon. Otherwise both sides use the side padding.
     */
    public void setClearButtonEnable(boolean enable) {
        clearButtonEnable = enable;
        updateClearButton();

        int left = this.getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_side_padding);
        int right = enable ? this.getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_button_padding) : this.getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_side_padding);
        int other = this.getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_top_bottom_padding);
        editText.setPadding(left, other, right, other);
    }

    public EditText getEditText() {
        return editText;
    }
}
