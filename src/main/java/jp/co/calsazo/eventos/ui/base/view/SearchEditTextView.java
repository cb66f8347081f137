/*
 * Wraps one single-line text field, built in code by init from every constructor, in a
 * FrameLayout. The field is exposed through getEditText so callers attach their own listeners and
 * read the text themselves.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 検索キーワード入力View: a single-line search field that callers reach through getEditText.
 */
public class SearchEditTextView extends FrameLayout {

    private AppCompatEditText editText;

    public SearchEditTextView(Context context) {
        super(context);
        init();
    }

    public SearchEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        editText = new AppCompatEditText(getContext());
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // The keyboard shows a search action key; handling that action is left to whoever listens
        // on the field obtained from getEditText.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The field fills the width of this layout and wraps its own height.
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public AppCompatEditText getEditText() {
        return editText;
    }
}
