/*
 * Shows the user's email address as plain text, with an optional valid/invalid switch for mail
 * delivery. setup hides the switch and its label unless mail delivery is turned on and this is the
 * default mail-address field. setPersonalProfileEntity fills in the text and sets the switch from
 * the stored delivery preference. getPersonalProfileEntity never reads the text back, and
 * validation always passes, since the address is not edited here.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class ProfileInputEmailConstView extends BaseProfileInputView {

    private BorderTextView textView;
    private Space space;
    private TextView sendEmailText;
    private ProfileSwitchView switchView;

    public ProfileInputEmailConstView(Context context) {
        super(context);

        init();
    }

    public ProfileInputEmailConstView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProfileInputEmailConstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        final View view = LayoutInflater
                .from(getContext())
                .inflate(R.layout.view_profile_input_email_const, null, false);

        setContentView(view);

        textView = view.findViewById(R.id.profile_email_input_single_text);
        final int padding = getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_text_padding);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        space = view.findViewById(R.id.profile_email_space);

        sendEmailText = view.findViewById(R.id.send_email_text);
        switchView = view.findViewById(R.id.send_email_switch);
        switchView.setText(getContext().getString(R.string.common_valid), getContext().getString(R.string.common_invalid));
        // The switch starts on the right (invalid) choice until setPersonalProfileEntity applies
        // the saved preference.
        switchView.setSelect(ProfileSwitchView.ProfileSwitchSelect.SELECT_RIGHT);
    }

    /**
     * Hides the address, the spacing and the header. setup hides the header again when the text is
     * gone, so calling this before or after setup keeps the header hidden.
     */
    public void emailHidden(){
        textView.setVisibility(View.GONE);
        space.setVisibility(View.GONE);
        setHeadervisibility(View.GONE);
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);

        textView.setThemeColor(themeColor);
        sendEmailText.setTextColor(themeColor.background.text);
        switchView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);

        // Keeps the header hidden when emailHidden ran before setup.
        if(textView.getVisibility() == View.GONE){
            setHeadervisibility(View.GONE);
        }

        // Both conditions are needed: delivery turned on in the settings, and this being the
        // default mail-address field. Otherwise the spacing, label and switch are all hidden.
        if (entity.setting.use_mail_deliver && entity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS) {
            sendEmailText.setText(entity.setting.mail_deliver_label);
        } else {
            space.setVisibility(View.GONE);
            sendEmailText.setVisibility(View.GONE);
            switchView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity entity) {
        super.setPersonalProfileEntity(entity);

        textView.setText(entity.text_value);

        // The switch follows the app-wide stored preference, not a value in the profile entity:
        // left when delivery is enabled, right otherwise.
        boolean mailDeliverEnable = TrayPreference.getIsMailDeliverEnable(ApplicationController.getInstance());
        switchView.setSelect(mailDeliverEnable ? ProfileSwitchView.ProfileSwitchSelect.SELECT_LEFT : ProfileSwitchView.ProfileSwitchSelect.SELECT_RIGHT);
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity entity = super.getPersonalProfileEntity();
        if (entity == null) {
            entity = new PersonalProfileEntity(this.entity.content_id, this.entity.is_share, this.entity.entry_form_key, "");
        }

        return entity;
    }

    /**
     * True only when the left (valid) choice is selected.
     */
    @Override
    public boolean getIsMailDeliverEnable() {
        return switchView.getSelected() == ProfileSwitchView.ProfileSwitchSelect.SELECT_LEFT;
    }

    @Override
    public boolean validation() {
        return true;
    }
}
