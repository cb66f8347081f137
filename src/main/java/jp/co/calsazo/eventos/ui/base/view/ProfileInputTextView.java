/*
 * Editable text input for one profile answer, wrapping a RoundEditTextView that init creates and
 * registers for focus ordering. setType configures it as a single-line, multi-line or phone input,
 * and setup copies the field's place_holder setting into the hint. setPersonalProfileEntity loads
 * the stored text into the editor, and getPersonalProfileEntity writes the current editor text
 * back into the answer object. validation recolors the field and fails when a required field is
 * empty or the text is longer than MAX_LENGTH.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * テキストのビュー
 */

public class ProfileInputTextView extends BaseProfileInputView {

    public enum ProfileTextType {
        SINGLE_LINE,
        MULTI_LINE,
        PHONE
    }

    /** max length */
    private static final int MAX_LENGTH = 1000;

    /** text */
    RoundEditTextView editTextView;

    public ProfileInputTextView(Context context) {
        super(context);
        init();
    }

    public ProfileInputTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // edittextView設定
        editTextView = new RoundEditTextView(getContext());
        setContentView(editTextView);
        // フォーカス設定
        setFocusOrder(new EditText[]{editTextView.getEditText()});
    }

    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    public void setType(ProfileTextType type) {
        // No default branch. Every case sets single-line mode, minimum lines, gravity and the
        // clear button, but only PHONE sets an input type, so a later call with another type does
        // not switch the phone input class back.
        switch (type) {
            case SINGLE_LINE: {
                // 1行入力
                editTextView.getEditText().setSingleLine(true);
                editTextView.getEditText().setMinLines(1);
                editTextView.getEditText().setGravity(Gravity.CENTER_VERTICAL);
                editTextView.setClearButtonEnable(true);
                break;
            }
            case MULTI_LINE: {
                // 複数行入力(クリアボタン無効)
                editTextView.getEditText().setSingleLine(false);
                // Multi-line input shows at least four lines, with text starting at the top, and
                // hides the clear button.
                editTextView.getEditText().setMinLines(4);
                editTextView.getEditText().setGravity(Gravity.TOP);
                editTextView.setClearButtonEnable(false);
                break;
            }
            case PHONE: {
                // 電話番号入力
                editTextView.getEditText().setSingleLine(true);
                editTextView.getEditText().setMinLines(1);
                editTextView.getEditText().setGravity(Gravity.CENTER_VERTICAL);
                editTextView.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
                editTextView.setClearButtonEnable(true);
                break;
            }
        }
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        // edittextView の色
        editTextView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);
        // placeholder の設定
        setPlaceholder(entity.setting.place_holder);
    }

    public void setPlaceholder(String placeholder) {
        editTextView.getEditText().setHint(placeholder);
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity entity) {
        super.setPersonalProfileEntity(entity);
        // Replaces anything already typed with the stored text_value.
        editTextView.getEditText().setText(entity.text_value);
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        // The fallback answer starts with empty text. Either way text_value is then overwritten
        // with the editor contents, so the result always reflects what is on screen.
        PersonalProfileEntity entity = super.getPersonalProfileEntity();
        if (entity == null) {
            entity =  new PersonalProfileEntity(this.entity.content_id,
                    this.entity.is_share, this.entity.entry_form_key, "");
        }
        entity.text_value = editTextView.getEditText().getText().toString();
        return entity;
    }


    @Override
    public boolean validation() {
        boolean ret = true;
        // Resetting to the normal color first clears an earlier error highlight once the input
        // becomes valid. Both checks run independently: a required field left empty fails, and so
        // does an optional field with 1001 characters.
        editTextView.changeNormalColor();
        if (entity.is_required) {
            // 必須の場合
            if (editTextView.getEditText().getText().toString().isEmpty()) {
                editTextView.changeErrorColor();
                ret = false;
            }
        }
        if (editTextView.getEditText().getText().toString().length() > MAX_LENGTH) {
            // 文字数が多い
            editTextView.changeErrorColor();
            ret = false;
        }
        return ret;
    }

}
