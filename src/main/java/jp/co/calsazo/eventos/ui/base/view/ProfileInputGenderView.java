/*
 * Shows a profile item as a two-option switch and converts between the stored selected key and the
 * switch position. Setup takes the two labels from the first two selector items of the
 * ProfileShareEntity. The profile setter finds the selected key's index among those items and
 * moves the switch. The getter maps the switch position back to a key. The profile getter and
 * setter read the inherited entity field, so it must be non-null before they run.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class ProfileInputGenderView extends BaseProfileInputView {

    private ProfileSwitchView switchView;

    public ProfileInputGenderView(Context context) {
        super(context);
        init();
    }

    public ProfileInputGenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputGenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初期化
     */
    private void init() {
        // The switch is the whole content of this view, and the other methods read it after
        // construction.
        switchView = new ProfileSwitchView(getContext());
        setContentView(switchView);
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        switchView.setThemeColor(themeColor);
    }

    /**
     * 項目情報を設定する
     * @param entity 項目情報
     */
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);
        String left;
        String right;
        // Labels appear only when there are exactly two items. With one item or three items, both
        // sides get empty text even though the items exist.
        if(entity.selector_items.size() == 2) {
            left = entity.selector_items.get(0).value;
            right = entity.selector_items.get(1).value;
        } else {
            left = "";
            right = "";
        }

        setText(left, right);
    }

    private void setText(String leftText, String rightText) {
        switchView.setText(leftText, rightText);
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);

        // Only the first selected key is used. An empty list leaves the switch in whatever
        // position it already had.
        List<String> items = personalProfileEntity.getSelectedKeyList();

        if(items.size() > 0) {
            String key = items.get(0);


            // Linear search for the key among the selector items. Index 0 selects left, index 1
            // selects right, and any later index (possible with three or more items) selects
            // neither. If no item matches, the switch is not touched.
            for (int i = 0; i < entity.selector_items.size(); i++) {
                if (key.equals(entity.selector_items.get(i).key)) {
                    switch (i) {
                        case 0:
                            switchView.setSelect(ProfileSwitchView.ProfileSwitchSelect.SELECT_LEFT);
                            break;

                        case 1:
                            switchView.setSelect(ProfileSwitchView.ProfileSwitchSelect.SELECT_RIGHT);
                            break;

                        default:
                            switchView.setSelect(ProfileSwitchView.ProfileSwitchSelect.SELECT_NON);
                            break;

                    }
                    // Stops at the first matching item, so duplicate keys resolve to the earliest
                    // one.
                    break;
                }
            }
        }
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity entity = super.getPersonalProfileEntity();

        // When no profile data exists yet, a new entity is built from the share entity's content
        // id, share flag and form key.
        if(entity == null) {
            entity = new PersonalProfileEntity(this.entity.content_id, this.entity.is_share, this.entity.entry_form_key, "");
        }

        switch(switchView.getSelected()) {
            case SELECT_NON:
                // No selection stores a null key rather than leaving any earlier key in place.
                entity.setSelectedKey(null);
                break;

            case SELECT_LEFT:
                // The size guards yield a null key instead of an index error. For example, a
                // single-item list with the right side selected stores null.
                entity.setSelectedKey(this.entity.selector_items.size() > 0 ? this.entity.selector_items.get(0).key : null);
                break;

            case SELECT_RIGHT:
                entity.setSelectedKey(this.entity.selector_items.size() > 1 ? this.entity.selector_items.get(1).key : null);
                break;

        }

        return entity;
    }

    @Override
    public boolean validation() {
        boolean valid = true;

        // Only required items are checked. Optional items always pass and their error text is left
        // as it was.
        if(this.entity.is_required) {
            if(switchView.getSelected() == ProfileSwitchView.ProfileSwitchSelect.SELECT_NON) {
                valid = false;
                setErrorText(getContext().getString(R.string.profile_select_error_message));
            } else {
                // Clears a previously shown error once a choice has been made.
                setErrorText(null);
            }
        }

        return valid;
    }
}
