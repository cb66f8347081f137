/*
 * Login password field whose eye icon switches the text between masked and visible while keeping
 * the cursor or selection in place.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import jp.co.calsazo.eventos.R;

public class LoginPasswordEditTextView extends BaseLoginEditTextView {

    public LoginPasswordEditTextView(Context context) {
        super(context);
        init();
    }

    public LoginPasswordEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginPasswordEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setup(getContext().getString(R.string.login_password), getContext().getString(R.string.login_password_placeholder));
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Bold is applied after the input type because a password input type replaces the
        // typeface; the toggle reapplies it for the same reason.
        editText.setTypeface(Typeface.DEFAULT_BOLD);


        editImageView.setImageResource(R.drawable.icon_password_eye_off);
        editImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is saved before the input type changes and restored afterward, so
                // the cursor does not jump.
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                // The type is compared with the exact masked combination; any other value,
                // including the visible one, switches back to masked.
                if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    editText.setTypeface(Typeface.DEFAULT_BOLD);
                    editImageView.setImageResource(R.drawable.icon_password_eye_on);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    editText.setTypeface(Typeface.DEFAULT_BOLD);
                    editImageView.setImageResource(R.drawable.icon_password_eye_off);
                }
                editText.setSelection(start, end);
            }
        });
    }
}
