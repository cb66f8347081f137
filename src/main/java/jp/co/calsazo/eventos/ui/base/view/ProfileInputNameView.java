/*
 * Shows four name fields (two name fields and two kana fields) and moves values between them and a
 * PersonalProfileEntity in first-name/last-name terms. The isEnglish flag, set once in init,
 * decides which of the left and right fields counts as the first name, and the four private
 * getters apply that mapping. setup, setData, getPersonalProfileEntity and validation all reach
 * the fields through those getters, so hints, stored values and error colours follow the same
 * order. setup applies the hints and kana visibility, setPersonalProfileEntity fills the fields,
 * getPersonalProfileEntity reads them back, and validation checks required fields and length.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * 氏名の入力
 *
 */
public class ProfileInputNameView extends BaseProfileInputView {

    /**
     * Upper length for each of the four fields, checked in validation whether or not the form is
     * required or the kana fields are visible: 1000 characters passes, 1001 fails.
     */
    private static final int MAX_LENGTH = 1000;

    // 名前(左)
    private RoundEditTextView leftNameEditTextView;
    // 名前(右)
    private RoundEditTextView rightNameEditTextView;
    // ふりがな(左)
    private RoundEditTextView kanaLeftNameEditTextView;
    // ふりがな(右)
    private RoundEditTextView kanaRightNameEditTextView;

    /**
     * Read only by the four getters below, which map first/last onto left/right; it is set in
     * init, so a later locale change does not move the fields.
     */
    private boolean isEnglish = false;

    public ProfileInputNameView(Context context) {
        super(context);
        init();
    }

    public ProfileInputNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.view_profile_input_name, null, false);
        setContentView(v);

        leftNameEditTextView = (RoundEditTextView) findViewById(
                R.id.profile_left_name_edit_text);
        rightNameEditTextView = (RoundEditTextView) findViewById(
                R.id.profile_right_name_edit_text);
        kanaLeftNameEditTextView = (RoundEditTextView) findViewById(
                R.id.profile_kana_left_name_edit_text);
        kanaRightNameEditTextView = (RoundEditTextView) findViewById(
                R.id.profile_kana_right_name_edit_text);

        // キーボードのフォーカス移動のやつ
        setFocusOrder(new EditText[]{
                leftNameEditTextView.getEditText(),
                rightNameEditTextView.getEditText(),
                kanaLeftNameEditTextView.getEditText(),
                kanaRightNameEditTextView.getEditText(),
        });

        // Compares the default locale's language with Locale.ENGLISH's; this runs inside every
        // constructor, so the mapping is fixed before setup or setData can use the getters.
        if (Locale.getDefault().getLanguage() == Locale.ENGLISH.getLanguage()) {
            isEnglish = true;
        }
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        leftNameEditTextView.setThemeColor(themeColor);
        rightNameEditTextView.setThemeColor(themeColor);
        kanaLeftNameEditTextView.setThemeColor(themeColor);
        kanaRightNameEditTextView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity setting) {
        super.setup(setting);

        // Hints go through the same getters as the values, so the first_name hint lands on the
        // left field when isEnglish is true and on the right field otherwise.
        this.setPlaceholder(
                setting.setting.first_name.place_holder,
                setting.setting.last_name.place_holder,
                setting.setting.first_name_kana.place_holder,
                setting.setting.last_name_kana.place_holder);

        // Hiding the kana fields does not clear them: getPersonalProfileEntity still reads them
        // and validation still length-checks them.
        this.setUseKana(setting.setting.use_kana);
    }

    private void setPlaceholder(
            String leftName, String rightName, String kanaLeftName, String kanaRightName) {
        getFirstNameEditTextView().getEditText().setHint(leftName);
        getLastNameEditTextView().getEditText().setHint(rightName);
        getKanaFirstNameEditTextView().getEditText().setHint(kanaLeftName);
        getKanaLastNameEditTextView().getEditText().setHint(kanaRightName);
    }

    /**
     * Arguments are in first, last, kana-first, kana-last order, not left/right; with isEnglish
     * false, setData("Taro", "Yamada", …) puts "Yamada" in the left field and "Taro" in the right.
     */
    public void setData(String leftName, String rightName, String kanaLeftName, String kanaRightName) {
        getFirstNameEditTextView().getEditText().setText(leftName);
        getLastNameEditTextView().getEditText().setText(rightName);
        getKanaFirstNameEditTextView().getEditText().setText(kanaLeftName);
        getKanaLastNameEditTextView().getEditText().setText(kanaRightName);
    }

    private void setUseKana(boolean useKana) {
        kanaLeftNameEditTextView.setVisibility(useKana ? VISIBLE : GONE);
        kanaRightNameEditTextView.setVisibility(useKana ? VISIBLE : GONE);
    }

    /**
     * When isEnglish is true the first name is the left field; otherwise it is the right field,
     * and the last-name and kana getters mirror this.
     */
    private RoundEditTextView getFirstNameEditTextView() {
        return isEnglish ? leftNameEditTextView : rightNameEditTextView;
    }

    private RoundEditTextView getLastNameEditTextView() {
        return isEnglish ? rightNameEditTextView : leftNameEditTextView;
    }

    private RoundEditTextView getKanaFirstNameEditTextView() {
        return isEnglish ? kanaLeftNameEditTextView : kanaRightNameEditTextView;
    }

    private RoundEditTextView getKanaLastNameEditTextView() {
        return isEnglish ? kanaRightNameEditTextView : kanaLeftNameEditTextView;
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        // The stored names are pushed in through setData, so they land in the fields chosen by the
        // current isEnglish mapping.
        super.setPersonalProfileEntity(personalProfileEntity);

        // エントリーされている値が存在する場合、それをセットする
        setData(
                personalProfileEntity.getFirstName(),
                personalProfileEntity.getLastName(),
                personalProfileEntity.getFirstNameKana(),
                personalProfileEntity.getLastNameKana());
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        // Reuses the base's entity when one exists; otherwise a new one is built from the form
        // entity with an empty last argument, and in both cases the name is overwritten with the
        // current field text.
        PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();
        if (personalProfileEntity == null) {
            personalProfileEntity = new PersonalProfileEntity(
                    entity.content_id,
                    entity.is_share,
                    entity.entry_form_key,
                    "");
        }
        personalProfileEntity.setName(
                getFirstNameEditTextView().getEditText().getText().toString(),
                getLastNameEditTextView().getEditText().getText().toString(),
                getKanaFirstNameEditTextView().getEditText().getText().toString(),
                getKanaLastNameEditTextView().getEditText().getText().toString());
        return personalProfileEntity;
    }

    @Override
    public boolean validation() {
        // Every field is reset to the normal colour first, so errors from an earlier run clear and
        // the checks below only need to mark failures.
        getFirstNameEditTextView().changeNormalColor();
        getLastNameEditTextView().changeNormalColor();
        getKanaFirstNameEditTextView().changeNormalColor();
        getKanaLastNameEditTextView().changeNormalColor();
        // Stays true unless a check fails; there is no early return, so every failing field is
        // coloured, not just the first.
        boolean ret = true;
        // 必須チェック
        if (entity.is_required) {
            if (getFirstNameEditTextView().getEditText().getText().toString().isEmpty()) {
                getFirstNameEditTextView().changeErrorColor();
                ret = false;
            }
            if (getLastNameEditTextView().getEditText().getText().toString().isEmpty()) {
                getLastNameEditTextView().changeErrorColor();
                ret = false;
            }
            // Kana fields count as required only when use_kana is on; with use_kana off, empty
            // kana fields pass even on a required form.
            if(entity.setting.use_kana) {
                if (getKanaFirstNameEditTextView().getEditText().getText().toString().isEmpty()) {
                    getKanaFirstNameEditTextView().changeErrorColor();
                    ret = false;
                }
                if (getKanaLastNameEditTextView().getEditText().getText().toString().isEmpty()) {
                    getKanaLastNameEditTextView().changeErrorColor();
                    ret = false;
                }
            }
        }
        // 値が存在する場合の文字数チェック
        if (getFirstNameEditTextView().getEditText().getText().toString().length() > MAX_LENGTH) {
            getFirstNameEditTextView().changeErrorColor();
            ret = false;
        }
        if (getLastNameEditTextView().getEditText().getText().toString().length() > MAX_LENGTH) {
            getLastNameEditTextView().changeErrorColor();
            ret = false;
        }
        if (getKanaFirstNameEditTextView().getEditText().getText().toString().length() > MAX_LENGTH) {
            getKanaFirstNameEditTextView().changeErrorColor();
            ret = false;
        }
        if (getKanaLastNameEditTextView().getEditText().getText().toString().length() > MAX_LENGTH) {
            getKanaLastNameEditTextView().changeErrorColor();
            ret = false;
        }
        return ret;
    }
}
