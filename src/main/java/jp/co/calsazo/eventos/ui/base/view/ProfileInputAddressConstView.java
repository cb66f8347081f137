/*
 * Shows an address as five labelled rows: postal code, prefecture and three address lines. At
 * construction it builds a table of prefecture names keyed by two-digit code from string
 * resources. setup fills the labels from the entity's settings, and setPersonalProfileEntity fills
 * the values, mapping the stored prefecture code to its name through that table.
 * getPersonalProfileEntity falls back to a blank address when the base class returns none, and
 * validation accepts anything.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class ProfileInputAddressConstView extends BaseProfileInputView {

    private BorderTextView postalCodeTextView, prefectureTextView, address1TextView, address2TextView, address3TextView;
    private TextView postalCodeLabelTextView, prefectureLabelTextView, address1LabelTextView, address2LabelTextView, address3LabelTextView;

    /**
     * These are parallel lists: the name at index i belongs to the code at index i.
     * createPrefectureList fills both together, so the indexes stay aligned.
     */
    private List<String> prefectureStringList = new ArrayList<>();
    private List<String> prefectureCodeList = new ArrayList<>();

    public ProfileInputAddressConstView(Context context) {
        super(context);
        init();
    }

    public ProfileInputAddressConstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputAddressConstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_profile_input_address_const, null, false);
        setContentView(view);
        postalCodeTextView = (BorderTextView)view.findViewById(R.id.profile_postal_code_text_view);
        prefectureTextView = (BorderTextView)view.findViewById(R.id.profile_prefecture_text_view);
        address1TextView = (BorderTextView)view.findViewById(R.id.profile_address1_text_view);
        address2TextView = (BorderTextView)view.findViewById(R.id.profile_address2_text_view);
        address3TextView = (BorderTextView)view.findViewById(R.id.profile_address3_text_view);
        postalCodeLabelTextView = (TextView)view.findViewById(R.id.profile_postal_code_label_text);
        prefectureLabelTextView = (TextView)view.findViewById(R.id.profile_prefecture_label_text);
        address1LabelTextView = (TextView)view.findViewById(R.id.profile_address1_label_text);
        address2LabelTextView = (TextView)view.findViewById(R.id.profile_address2_label_text);
        address3LabelTextView = (TextView)view.findViewById(R.id.profile_address3_label_text);
        // Runs during construction, so the prefecture table is ready before any
        // setPersonalProfileEntity call maps a code.
        createPrefectureList();
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        postalCodeTextView.setThemeColor(themeColor);
        prefectureTextView.setThemeColor(themeColor);
        address1TextView.setThemeColor(themeColor);
        address2TextView.setThemeColor(themeColor);
        address3TextView.setThemeColor(themeColor);
        postalCodeLabelTextView.setTextColor(themeColor.background.text);
        prefectureLabelTextView.setTextColor(themeColor.background.text);
        address1LabelTextView.setTextColor(themeColor.background.text);
        address2LabelTextView.setTextColor(themeColor.background.text);
        address3LabelTextView.setTextColor(themeColor.background.text);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);
        // Every label comes from entity.setting, so the entity must carry postal_code, prefecture
        // and all three address settings.
        postalCodeLabelTextView.setText(entity.setting.postal_code.label);
        prefectureLabelTextView.setText(entity.setting.prefecture.label);
        address1LabelTextView.setText(entity.setting.address1.label);
        address2LabelTextView.setText(entity.setting.address2.label);
        address3LabelTextView.setText(entity.setting.address3.label);
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);
        postalCodeTextView.setText(personalProfileEntity.getPostalCode());
        String prefectureString = personalProfileEntity.getPrefecture();
        // A linear search for the stored code. With no match, including a null prefecture, the
        // prefecture row keeps whatever text it had.
        for (int i = 0; i < prefectureCodeList.size(); i++) {
            if (prefectureCodeList.get(i).equals(prefectureString)) {
                prefectureTextView.setText(prefectureStringList.get(i));
                break;
            }
        }
        address1TextView.setText(personalProfileEntity.getAddress1());
        address2TextView.setText(personalProfileEntity.getAddress2());
        address3TextView.setText(personalProfileEntity.getAddress3());
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity entity = super.getPersonalProfileEntity();
        if (entity != null) {
            return entity;
        }
        // Used when the base class returns no entity. A new entity is built from this.entity's
        // content id, share flag and form key, and all five address parts are set to empty
        // strings.
        entity = new PersonalProfileEntity(this.entity.content_id, this.entity.is_share, this.entity.entry_form_key, "");
        entity.setAddress("", "", "", "", "");
        return entity;
    }

    private void createPrefectureList() {
        prefectureStringList.clear();
        prefectureCodeList.clear();
        // Tries every code from 00 to 99 and keeps only those with a prefecture_NN string
        // resource; getIdentifier returns 0 for a missing name. For example, i = 7 looks up
        // prefecture_07, and the kept codes stay in ascending order.
        for (int i = 0; i < 100; i++) {
            String code = String.format("%02d", i);
            String name = "prefecture_" + code;
            int id = getResources().getIdentifier(name, "string", getContext().getPackageName());
            if (id == 0) {
                continue;
            }
            String str = getResources().getString(id);
            if (str == null) {
                continue;
            }
            prefectureStringList.add(str);
            prefectureCodeList.add(code);
        }
    }

    @Override
    public boolean validation() {
        return true;
    }
}
