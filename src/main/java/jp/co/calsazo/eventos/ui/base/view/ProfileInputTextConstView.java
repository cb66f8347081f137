/*
 * Shows a stored profile answer as bold, read-only text inside a BorderTextView that init builds
 * and every constructor calls. After the base class has received the field definition and the
 * answer, setPersonalProfileEntity picks what to display from the definition's answer method.
 * Text-like methods show the raw text, choice methods show the selected option labels one per
 * line, and dates show slashes instead of hyphens. getPersonalProfileEntity returns the stored
 * answer, or an empty one built from the definition, and validation always passes.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * 変更不可のテキストのビュー
 */

public class ProfileInputTextConstView extends BaseProfileInputView {

    public enum ProfileTextType {
        SINGLE_LINE,
        MULTI_LINE,
        PHONE
    }

    /** text */
    BorderTextView textView;

    public ProfileInputTextConstView(Context context) {
        super(context);
        init();
    }

    public ProfileInputTextConstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputTextConstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // textView設定
        textView = new BorderTextView(getContext());
        // The same pixel padding from the dimension resource goes on all four sides, and the text
        // size of 14 is in density-independent units.
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_text_padding);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        setContentView(textView);
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        // textView の色
        textView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity entity) {
        super.setPersonalProfileEntity(entity);
        // this.entity is the inherited field definition, while the unqualified entity is the
        // answer passed in, so the two names refer to different objects in this method. Any answer
        // method not listed in these cases leaves the text unchanged.
        switch (this.entity.getAnswerMethod()) {
            case NAME:
            case ADDRESS:
            case TEL:
            case SINGLETEXT:
            case TEXT:
            case UNKNOWN:
            case AVATAR: {
                textView.setText(entity.text_value);
                break;
            }
            case GENDER:
            case SELECT:
            case CHECKBOX: {
                StringBuilder stringBuilder = new StringBuilder();
                // Each selected key is turned into its label through the field definition. A
                // newline goes in only between labels, so labels A and B give "A\nB", and no
                // selection gives an empty string.
                for (String text: this.entity.getValues(entity.getSelectedKeyList())) {
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append("\n");
                    }
                    stringBuilder.append(text);
                }
                textView.setText(stringBuilder.toString());
                break;
            }
            // Every hyphen in the stored value becomes a slash, so a value shaped "Y-M-D" is shown
            // as "Y/M/D".
            case DATE: {
                // 日付の区切り文字を「/」で表示
                textView.setText(entity.text_value.replace("-", "/"));
                break;
            }
        }
    }


    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        // Falls back to a new answer built from the definition's content_id, is_share and
        // entry_form_key with empty text, so callers get an object even when no answer was set.
        PersonalProfileEntity entity = super.getPersonalProfileEntity();
        if (entity != null) {
            return entity;
        }
        return new PersonalProfileEntity(this.entity.content_id,
                this.entity.is_share, this.entity.entry_form_key, "");
    }


    @Override
    public boolean validation() {
        // 変更不可なので、常にtrue
        return true;
    }

}
