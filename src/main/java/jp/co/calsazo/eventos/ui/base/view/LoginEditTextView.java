/*
 * Login ID input view that only adds the three standard view constructors, each passing straight
 * to BaseLoginEditTextView.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ログインID入力のEditView. The title and placeholder come from the caller's setup.
 */
public class LoginEditTextView extends BaseLoginEditTextView {

    public LoginEditTextView(Context context) {
        super(context);
    }

    public LoginEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
