/*
 * Login field for a passcode of at most six digits, set up with its own label and placeholder on
 * the shared login field.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import jp.co.calsazo.eventos.R;

public class LoginPasscodeEditTextView extends BaseLoginEditTextView {

    public LoginPasscodeEditTextView(Context context) {
        super(context);
        init();
    }

    public LoginPasscodeEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginPasscodeEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setup(getContext().getString(R.string.login_pass_code), getContext().getString(R.string.login_pass_code_placeholder));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setTypeface(Typeface.DEFAULT_BOLD);
        // Caps input at 6 characters; setFilters replaces any filters set earlier.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
        // INVISIBLE rather than GONE keeps the icon's space, so the field keeps the same width as
        // one that shows the icon.
        editImageView.setVisibility(INVISIBLE);
    }
}
