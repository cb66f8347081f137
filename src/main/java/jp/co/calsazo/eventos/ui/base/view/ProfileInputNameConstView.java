/*
 * Shows a person's name and its kana reading as read-only text in four bordered text views laid
 * out as two rows of left and right fields. A locale flag fixed at construction decides which side
 * holds the first name and which the last name. The four getters hide that swap from setData and
 * setPersonalProfileEntity. Setup only controls whether the kana row is visible, and validation
 * always passes.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * プロフィール入力の氏名表示用のViewです
 */

public class ProfileInputNameConstView extends BaseProfileInputView {
    /**
     * Set once in init from the default locale. It decides the left and right placement of the
     * given and family names.
     */
    private boolean isEnglish = false;

    private BorderTextView leftNameTextView;

    private BorderTextView rightNameTextView;

    private BorderTextView kanaLeftNameTextView;

    private BorderTextView kanaRightNameTextView;

    public ProfileInputNameConstView(Context context) {
        super(context);
        init();
    }

    public ProfileInputNameConstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputNameConstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初期化
     */
    private void init() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_profile_input_name_const, null, false);
        setContentView(view);

        leftNameTextView = findViewById(R.id.profile_left_name_text_view);
        rightNameTextView = findViewById(R.id.profile_right_name_text_view);
        // Looked up through this view after setContentView has attached the inflated layout.
        kanaLeftNameTextView = findViewById(R.id.profile_kana_left_name_text_view);
        kanaRightNameTextView = findViewById(R.id.profile_kana_right_name_text_view);

        if(Locale.getDefault().getLanguage() == Locale.ENGLISH.getLanguage()) {
            isEnglish = true;
        }

    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        leftNameTextView.setThemeColor(themeColor);
        rightNameTextView.setThemeColor(themeColor);
        kanaLeftNameTextView.setThemeColor(themeColor);
        kanaRightNameTextView.setThemeColor(themeColor);
    }

    /**
     * 項目情報を設定する
     * @param entity 項目情報
     */
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);
        // The kana fields are hidden, not removed, when the item's setting has use_kana off.
        setUseKana(entity.setting.use_kana);
    }


    /**
     * 氏名と氏名カナをセットします
     */
    public void setData(String firstName, String lastName, String kanaFirstName, String kanaLastName) {
        // Each side is chosen through the locale-aware getters, so callers pass names by meaning
        // rather than by position.
        getFirstNameTextView().setText(firstName);
        getLastNameTextView().setText(lastName);
        getKanaFirstNameTextView().setText(kanaFirstName);
        getKanaLastNameTextView().setText(kanaLastName);
    }

    /**
     * カナの表示非表示を設定します
     * @param isVisible
     */
    private void setUseKana(boolean isVisible) {
        kanaLeftNameTextView.setVisibility(isVisible ? VISIBLE : GONE);
        // GONE rather than INVISIBLE, so hidden kana fields take no space in the layout.
        kanaRightNameTextView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private BorderTextView getFirstNameTextView() {
        // English order puts the first name on the left. Otherwise the first name goes on the
        // right and the last name on the left.
        return isEnglish ? leftNameTextView : rightNameTextView;
    }

    private BorderTextView getLastNameTextView() {
        // The mirror of getFirstNameTextView, so the two getters always return different views.
        return isEnglish ? rightNameTextView : leftNameTextView;
    }

    private BorderTextView getKanaFirstNameTextView() {
        // Kana fields follow the same left and right rule as the name fields above them.
        return isEnglish ? kanaLeftNameTextView : kanaRightNameTextView;
    }

    private BorderTextView getKanaLastNameTextView() {
        return isEnglish ? kanaRightNameTextView : kanaLeftNameTextView;
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        // The argument is dereferenced without a check, so it must be non-null.
        super.setPersonalProfileEntity(personalProfileEntity);

        getFirstNameTextView().setText(personalProfileEntity.getFirstName());
        getLastNameTextView().setText(personalProfileEntity.getLastName());
        getKanaFirstNameTextView().setText(personalProfileEntity.getFirstNameKana());
        getKanaLastNameTextView().setText(personalProfileEntity.getLastNameKana());
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity entity = super.getPersonalProfileEntity();

        if(entity == null) {
            // Existing data is returned as is. Only a newly built entity has its four name parts
            // set to empty strings.
            entity = new PersonalProfileEntity(this.entity.content_id, this.entity.is_share, this.entity.entry_form_key, "");
        } else {
            return entity;
        }

        entity.setName("", "", "", "");

        return entity;
    }

    @Override
    public boolean validation() {
        // Nothing here is editable, so the item always validates as true.
        boolean valid = true;

        return valid;
    }
}
