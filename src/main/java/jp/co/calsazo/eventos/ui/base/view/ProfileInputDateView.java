/*
 * Wraps a date picker view as a profile form field and exchanges the date with the profile entity
 * as a query-day string that EVDate parses and produces. setPersonalProfileEntity parses a saved
 * string into year, month and day for the picker. getPersonalProfileEntity builds the string from
 * the picker, but only once a date has been set. validation fails when the field is required and
 * no date is set.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class ProfileInputDateView extends BaseProfileInputView {

    private ProfileDateSelectionView dateSelectionView;

    public ProfileInputDateView(Context context) {
        super(context);

        init();
    }

    public ProfileInputDateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProfileInputDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        dateSelectionView = new ProfileDateSelectionView(getContext());
        setContentView(dateSelectionView);
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        dateSelectionView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);

        setPlaceholder(entity.setting.place_holder);
    }

    private void setPlaceholder(String placeholder) {
        dateSelectionView.setPlaceholder(placeholder);
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity entity) {
        super.setPersonalProfileEntity(entity);

        // A null or empty value leaves the picker unset.
        if (! StringUtil.nullOrEmpty(entity.text_value)) {
            final Calendar calendar = EVDate.fromQueryDayString(entity.text_value).getCalendar();
            // Calendar.MONTH is zero-based, and getPersonalProfileEntity passes the picker's month
            // back to Calendar.set unchanged. So March is 2 on both sides.
            dateSelectionView.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        }
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity entity = super.getPersonalProfileEntity();

        if (entity == null) {
            entity = new PersonalProfileEntity(this.entity.content_id, this.entity.is_share, this.entity.entry_form_key, "");
        }

        // When no date is set, text_value is left as the entity already had it.
        if (dateSelectionView.isSet()) {
            final int year = dateSelectionView.getYear();
            final int month = dateSelectionView.getMonth();
            final int dayOfMonth = dateSelectionView.getDayOfMonth();

            // getInstance starts from the current moment, and only the year, month and day are
            // then replaced.
            final Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);

            final EVDate date = new EVDate(calendar.getTime());
            entity.text_value = date.queryDayString();
        }

        return entity;
    }

    @Override
    public boolean validation() {
        if (this.entity.is_required) {
            if (!dateSelectionView.isSet()) {
                dateSelectionView.changeErrorColor();
                return false;
            }

            // Resets the error color once a date is set.
            dateSelectionView.changeNormalColor();
        }

        return true;
    }
}
