/*
 * Shows one checkbox per selector item of a profile field and turns the checked boxes into a list
 * of selected keys. setup adds the boxes in the order of selector_items. setPersonalProfileEntity
 * checks the boxes whose key is in the saved list, and getPersonalProfileEntity collects the keys
 * of checked boxes. validation fails only when the field is required and nothing is checked.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class ProfileInputCheckboxView extends BaseProfileInputView {

    private LinearLayout layout;
    /**
     * Kept in the same order as selector_items. getSelectKeyList relies on this when it maps a
     * box's index back to a key.
     */
    private List<ProfileCheckBox> checkBoxList = new ArrayList<>();

    public ProfileInputCheckboxView(Context context) {
        super(context);

        init();
    }

    public ProfileInputCheckboxView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProfileInputCheckboxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);

        // Each call appends boxes, and none are ever removed.
        for (ProfileShareEntity.SelecterItems item : entity.selector_items) {
            addSelection(item.key, item.value);
        }
    }

    private void addSelection(String key, String label) {
        final ProfileCheckBox checkBox = new ProfileCheckBox(getContext());
        checkBox.setThemeColor(getThemeColor());
        checkBox.setText(label);
        // The key is stored as the tag so that restoring can match boxes against saved keys.
        checkBox.setTag(key);
        layout.addView(checkBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        checkBoxList.add(checkBox);
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity entity) {
        super.setPersonalProfileEntity(entity);

        final List<String> keyList = entity.getSelectedKeyList();
        for (ProfileCheckBox item : checkBoxList) {
            // Only sets boxes to checked. Boxes whose key is absent keep their current state.
            if (keyList.contains(item.getTag())) {
                item.setChecked(true);
            }
        }
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity entity = super.getPersonalProfileEntity();

        if (entity == null) {
            entity = new PersonalProfileEntity(this.entity.content_id, this.entity.is_share, this.entity.entry_form_key, "");
        }

        entity.setSelectedKeyList(getSelectKeyList());

        return entity;
    }

    private List<String> getSelectKeyList() {
        final List<String> list = new ArrayList<>();

        // Reads keys by index from selector_items, not from the tags. For example, with items a,
        // b, c and only the second box checked, the result is [b].
        for (int i = 0; i < checkBoxList.size(); i++) {
            if (checkBoxList.get(i).isChecked()) {
                list.add(this.entity.selector_items.get(i).key);
            }
        }

        return list;
    }

    @Override
    public boolean validation() {
        if (this.entity.is_required) {
            if (getSelectKeyList().size() == 0) {
                // Shows the multi-select error message. A later pass with a selection clears it by
                // passing null.
                setErrorText(getContext().getString(R.string.profile_multi_select_error_message));
                return false;
            } else {
                setErrorText(null);
            }
        }

        return true;
    }
}
