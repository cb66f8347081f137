/*
 * Editable email profile field with a clear button and an optional mail-delivery switch. setup
 * sets the placeholder and shows the switch only for the default mail-address field with delivery
 * turned on. The text and the switch are filled from the entity and the stored preference, and
 * getPersonalProfileEntity writes the typed text back as text_value. validation checks for
 * required input, looks for "@" and applies a length limit, and it is skipped while the field is
 * hidden.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

public class ProfileInputEmailView extends BaseProfileInputView {
    /**
     * Upper bound on the address length checked in validation: 1000 characters pass and 1001 fail.
     */
    private static final int MAX_LENGTH = 1000;
    private RoundEditTextView editTextView;
    private Space space;
    private TextView sendEmailText;
    private ProfileSwitchView switchView;

    public ProfileInputEmailView(Context context) {
        super(context);

        init();
    }

    public ProfileInputEmailView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProfileInputEmailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        final View view = LayoutInflater
                .from(getContext())
                .inflate(R.layout.view_profile_input_email, null, false);

        setContentView(view);

        editTextView = view.findViewById(R.id.profile_email_input_single_text);
        editTextView.getEditText().setSingleLine(true);
        editTextView.getEditText().setMinLines(1);
        editTextView.getEditText().setGravity(Gravity.CENTER_VERTICAL);
        // Single-line input with the email-address keyboard variant.
        editTextView.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editTextView.setClearButtonEnable(true);

        setFocusOrder(new EditText[] { editTextView.getEditText() });

        space = view.findViewById(R.id.profile_email_space);
        sendEmailText = view.findViewById(R.id.send_email_text);
        switchView = view.findViewById(R.id.send_email_switch);
        switchView.setText(getContext().getString(R.string.common_valid), getContext().getString(R.string.common_invalid));
        // Unlike the constant view, the switch starts on the left (valid) choice until a saved
        // preference is applied.
        switchView.setSelect(ProfileSwitchView.ProfileSwitchSelect.SELECT_LEFT);
    }

    /**
     * Hides the input, spacing and header. A hidden field also passes validation unconditionally.
     */
    public void emailHidden(){
        editTextView.setVisibility(View.GONE);
        space.setVisibility(View.GONE);
        setHeadervisibility(View.GONE);
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);

        editTextView.setThemeColor(themeColor);
        sendEmailText.setTextColor(themeColor.background.text);
        switchView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);

        // Keeps the header hidden when emailHidden ran before setup.
        if(editTextView.getVisibility() == View.GONE){
            setHeadervisibility(View.GONE);
        }

        setPlaceholder(entity.setting.place_holder);

        // Without both delivery turned on and the default mail-address field, the spacing, label
        // and switch are hidden.
        if (entity.setting.use_mail_deliver && entity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS) {
            sendEmailText.setText(entity.setting.mail_deliver_label);
        } else {
            space.setVisibility(View.GONE);
            sendEmailText.setVisibility(View.GONE);
            switchView.setVisibility(View.GONE);
        }
    }

    public void setPlaceholder(String placeholder) {
        editTextView.getEditText().setHint(placeholder);
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity entity) {
        super.setPersonalProfileEntity(entity);

        editTextView.getEditText().setText(entity.text_value);

        // The switch follows the app-wide stored preference: left when delivery is enabled, right
        // otherwise.
        boolean mailDeliverEnable = TrayPreference.getIsMailDeliverEnable(ApplicationController.getInstance());
        switchView.setSelect(mailDeliverEnable ? ProfileSwitchView.ProfileSwitchSelect.SELECT_LEFT : ProfileSwitchView.ProfileSwitchSelect.SELECT_RIGHT);
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        PersonalProfileEntity entity = super.getPersonalProfileEntity();
        if (entity == null) {
            entity = new PersonalProfileEntity(this.entity.content_id, this.entity.is_share, this.entity.entry_form_key, "");
        }
        // Always overwrites text_value with the current text, even when it is empty.
        entity.text_value = editTextView.getEditText().getText().toString();

        return entity;
    }

    @Override
    public boolean getIsMailDeliverEnable() {
        return switchView.getSelected() == ProfileSwitchView.ProfileSwitchSelect.SELECT_LEFT;
    }

    @Override
    public boolean validation() {
        // A hidden field always passes, so a required but hidden email does not block the form.
        if(editTextView.getVisibility() == View.GONE){
            return true;
        }
        boolean isSuccess = true;
        String emailText = editTextView.getEditText().getText().toString();
        if (this.entity.is_required && emailText.isEmpty()) {
            isSuccess = false;
        }

        // The format check only looks for "@", so "a@" passes and "abc" fails. Empty text skips
        // this check and fails only when required.
        if(!emailText.isEmpty() && !emailText.contains("@")){
            isSuccess = false;
        }

        // Over-long text fails whatever its format, for example 1001 characters.
        if (emailText.length() > MAX_LENGTH){
            isSuccess = false;
            editTextView.changeErrorColor();
        }

        // One color update covers every check: the field turns to the error color on any failure
        // and back to normal on success.
        if(isSuccess){
            editTextView.changeNormalColor();
        } else {
            editTextView.changeErrorColor();
        }

        return isSuccess;
    }

}
