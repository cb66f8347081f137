/*
 * Runs the account sign-up screen. It shows an ID field, a password field, an optional
 * mail-address field, links to the terms and privacy pages with an agreement checkbox, and, when
 * fast registration is on, a stack of profile input views built from the stored profile-share
 * settings. The mode flags read from TrayPreference in onCreate decide which fields show and are
 * required, and the inherited isPortal flag decides whether portal or event workers supply
 * settings, terms and profile rows. Each edit calls updateOkButton. onOkClick validates the input
 * and sends LoginAccountRegisterApi; on success it either logs in directly (fast mode) or opens
 * LoginConfirmFragment. onDestroyView saves the typed values, and restore puts them back after
 * initView when the view is rebuilt.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApi;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.ClientSettingEntity;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalTermsEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.base.entity.ShareAccountSettingEntity;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.worker.ClientSettingsWorker;
import jp.co.calsazo.eventos.db.event.worker.MenuWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalTermsWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.db.event.worker.ShareAccountSettingWorker;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalClientSettingsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalMenuWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalProfileWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalTermsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalShareAccountSettingWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTermsWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalTermsPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.BaseProfileInputView;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.LoginEditTextView;
import jp.co.calsazo.eventos.ui.base.view.LoginPasswordEditTextView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputAddressConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputAddressView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputAvatarConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputAvatarView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputCheckboxView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputDateView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputEmailConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputEmailView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputGenderView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputImageConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputImageView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputNameConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputNameView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputSearchTextConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputSearchTextView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputSelectView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputTextConstView;
import jp.co.calsazo.eventos.ui.base.view.ProfileInputTextView;

/**
 * ログイン新規登録
 */
public class LoginRegisterFragment extends BaseLoginFragment {
    /**
     * Bundle key for the flag that shows the close button; onCreate reads it with a default of
     * false, so a fragment built without this key never shows the button.
     */
    public static final String ARGS_KEY_ENABLE_BACK = "enable_back";

    /**
     * The ID field, whose text is sent as the login ID. validationCheck treats it as a unique key
     * or as a mail address depending on isUniqueKeyLoginAccount.
     */
    private LoginEditTextView loginEditTextView;
    /**
     * Separate mail-address field, made visible and required only when unique-key login is on and
     * fast registration is off; in every other mode it stays in the layout but is ignored by
     * updateOkButton and has its error cleared by validationCheck.
     */
    private LoginEditTextView loginIdUniqueKeyMailAddressEditTextView;
    private LoginPasswordEditTextView loginPasswordEditTextView;
    private CheckBox agreeCheckbox;

    private LinearLayout profileLayout;

    /**
     * Copies of the ID, password and checkbox state taken in onDestroyView and written back by
     * restore, so the values survive while the fragment outlives its view; profile input views are
     * not kept this way.
     */
    private String loginId = "";
    private String loginPassword = "";
    private boolean agreeChecked = false;

    /**
     * Mode flags read once per fragment in onCreate; they choose which fields are shown, which
     * ones updateOkButton requires, what validationCheck checks and which success branch onOkClick
     * takes.
     */
    private boolean enableFastRegister;
    private boolean enableAutoPasswordGenerate;
    private boolean isUniqueKeyLoginAccount;
    private boolean enableAutoLoginIdGenerate;
    private boolean enableBack;

    /**
     * Saved personal profile rows, loaded only in fast registration; getPersonalProfileShareEntity
     * searches them to prefill each new input view, so they must be loaded before the views are
     * built.
     */
    private List<PersonalProfileEntity> personalProfileShareEntities;
    /**
     * Last profile view passed to addProfileView, kept so the next view added can be linked from
     * it with setNextView; null until the first view is added.
     */
    private BaseProfileInputView beforeInputView;

    /**
     * Every profile view in the order it was added, including hidden and display-only ones;
     * validationFormProfile checks all of them and onOkClick reads all of them.
     */
    private List<BaseProfileInputView> inputViews = new ArrayList<>();
    /**
     * Filled in onOkClick from the profile views, split by is_share into shared and non-shared
     * rows; both stay null unless fast registration is on, and after a successful fast
     * registration they are inserted into the local personal profile table.
     */
    private List<PersonalProfileEntity> shareProfileDataList = null;
    private List<PersonalProfileEntity> profileDataList = null;

    /**
     * Identifies this screen to the base class as the LOGIN_REGISTER page.
     */
    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.LOGIN_REGISTER;
    }

    /**
     * Packs the content ID under the literal "content_id" key and the back flag under
     * ARGS_KEY_ENABLE_BACK into the arguments Bundle that the framework keeps with the fragment.
     */
    public static LoginRegisterFragment newInstance(int contentId, boolean enableBack) {
        LoginRegisterFragment fragment = new LoginRegisterFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putBoolean(ARGS_KEY_ENABLE_BACK, enableBack);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the four mode flags before any view exists, because initView, updateOkButton,
     * validationCheck and onOkClick all branch on them; when there are no arguments, enableBack
     * keeps its default of false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableFastRegister = TrayPreference.isFastRegister(getContext());
        enableAutoPasswordGenerate = TrayPreference.isEnableAutoPasswordGenerate(getContext());
        isUniqueKeyLoginAccount = TrayPreference.isUniqueKeyLoginAccount(getContext());
        enableAutoLoginIdGenerate = TrayPreference.enableAutoLoginIdGenerate(getContext());

        Bundle args = getArguments();
        if (null != args) {
            enableBack = args.getBoolean(ARGS_KEY_ENABLE_BACK, false);
        }
    }

    /**
     * Lets the base class build the frame, then inflates the register content into mainLayout,
     * whose height is first set to 0. initView must run before restore, since restore writes into
     * the fields that initView looks up and sets listeners on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
        params.height = 0;
        mainLayout.setLayoutParams(params);

        inflater.inflate(R.layout.content_login_register, mainLayout);

        initView(view);
        restore();

        return view;
    }

    /**
     * Looks up and configures every control, picking the portal or the event worker at each data
     * lookup. The order matters: the checkbox may be pre-ticked before okButton is forced off, and
     * the profile views are added only after profileLayout is found.
     */
    private void initView(View view) {
        removeMarginMainLayout();

        ImageView languageSettingButton = view.findViewById(R.id.btn_language);

        // The language button is hidden when fewer than two languages are available or the menu
        // worker reports -1 for the language-setting content. For example, with a single language
        // the button is gone even if a settings page exists; the ID is held final so the click
        // listener can use it.
        final int languageSettingContentId;
        if (isPortal) {
            languageSettingContentId = new PortalMenuWorker().getSettingLanguageContentId();
            if (EVLanguage.getPortalAvailableLanguage().size() < 2 || languageSettingContentId == -1) {
                languageSettingButton.setVisibility(View.GONE);
            }
        } else {
            languageSettingContentId = new MenuWorker().getSettingLanguageContentId();
            if (EVLanguage.getAvailableLanguage().size() < 2 || languageSettingContentId == -1) {
                languageSettingButton.setVisibility(View.GONE);
            }
        }
        languageSettingButton.setImageTintList(ColorStateList.valueOf(themeColor.background.text));
        // Opens the language setting page for the current side and marks the page info as used
        // during registration.
        languageSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPortal) {
                    PortalPageInfo portalPageInfo = new PortalPageInfo(PortalModule.MODULE_ID_PORTAL_LANGUAGE_SETTING, languageSettingContentId);
                    portalPageInfo.isUseOnRegister = true;
                    portalPageChange(portalPageInfo, 102);
                } else {
                    PageInfo pageInfo = new PageInfo(Module.MODULE_ID_LANGUAGE_SETTING, languageSettingContentId);
                    pageInfo.isUseOnRegister = true;
                    pageChange(pageInfo, 102);
                }
            }
        });

        // The client setting may be null; the title then becomes empty and the description counts
        // as empty.
        ClientSettingEntity setting;
        if (isPortal) {
            setting = new PortalClientSettingsWorker().get();
        } else {
            setting = new ClientSettingsWorker().get();
        }

        TextView titleTextView = view.findViewById(R.id.login_title_text_view);
        titleTextView.setTextColor(themeColor.background.text);
        titleTextView.setText((setting == null) ? "" :setting.registration_title);

        // HTML tags are stripped before the emptiness test, so a description made only of tags
        // counts as empty and the description view is not made visible here.
        String description = StringUtil.stripHtmlTags((setting == null) ? "" :setting.registration_description);
        boolean isEmptyDescription = StringUtil.nullOrEmpty(description);
        TextView descriptionTextView = view.findViewById(R.id.login_description_text_view);

        ShareAccountSettingEntity shareAccountSettingEntity;
        if (isPortal) {
            shareAccountSettingEntity = new PortalShareAccountSettingWorker().get();
        } else {
            shareAccountSettingEntity = new ShareAccountSettingWorker().get();
        }

        loginEditTextView = view.findViewById(R.id.login_id_edit_text_view);
        // When a description is present, the ID field's margins are zeroed and the description
        // view is shown in the theme's background text color.
        if (!isEmptyDescription) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) loginEditTextView.getLayoutParams();
            marginLayoutParams.setMargins(0, 0, 0, 0);
            loginEditTextView.setLayoutParams(marginLayoutParams);

            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setTextColor(themeColor.background.text);
            descriptionTextView.setText(description);
        }
        // Labels and placeholders for the ID field come from the share-account setting; when that
        // setting is null, setup is not called on either field.
        if (null != shareAccountSettingEntity) {
            loginEditTextView.setup(shareAccountSettingEntity.user_account_label, shareAccountSettingEntity.user_account_placeholder);
        }
        // Runs every time the view is created, before restore() writes loginId into the field. A
        // generated ID (12 lowercase letters), or "" when IDs are not generated, is set only while
        // no ID is kept, so the ID that onDestroyView kept survives a rebuilt view.
        if (loginId.isEmpty()) {
            loginId = (enableAutoLoginIdGenerate && isUniqueKeyLoginAccount) ? StringUtil.generateRandomString(12, StringUtil.GenerateRandomMode.SmallAlpha) : "";
        }
        loginEditTextView.setThemeColor(themeColor);
        loginEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {
                updateOkButton();
            }
        });
        // NEXT on the ID field moves focus to the password field; any other action returns false
        // so it gets default handling. The password view is looked up a few lines later, which is
        // early enough because this listener only runs on user input.
        loginEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        loginEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    loginPasswordEditTextView.editText.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Fast registration marks the ID and password fields as required.
        if (enableFastRegister) {
            loginEditTextView.setRequired(true);
        }

        loginPasswordEditTextView = view.findViewById(R.id.login_password_edit_text_view);
        if (null != shareAccountSettingEntity) {
            loginPasswordEditTextView.setup(shareAccountSettingEntity.user_password_label, shareAccountSettingEntity.user_password_placeholder);
        }
        loginPasswordEditTextView.setThemeColor(themeColor);
        loginPasswordEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {
                updateOkButton();
            }
        });
        // DONE on the password field hides the keyboard and triggers a click only if the OK button
        // is already enabled, so the keyboard cannot get around updateOkButton's rules; either way
        // the action counts as handled.
        loginPasswordEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        loginPasswordEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtil.hide((BaseActivity) getActivity());
                    if (okButton.isEnabled()){
                        okButton.callOnClick();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        if (enableFastRegister) {
            loginPasswordEditTextView.setRequired(true);
        }

        loginIdUniqueKeyMailAddressEditTextView = view.findViewById(R.id.login_id_unique_key_mail_address_edit_text_view);
        // The extra mail field is used only for unique-key accounts outside fast registration; in
        // fast registration the address comes from the MAILADDRESS profile view in onOkClick. Its
        // label and placeholder come from the MAILADDRESS profile-share entry, and each falls back
        // to empty when the entry, its setting or its placeholder is missing.
        if (isUniqueKeyLoginAccount && !enableFastRegister) {
            loginIdUniqueKeyMailAddressEditTextView.setVisibility(View.VISIBLE);

            ProfileShareEntity entity;
            if (isPortal) {
                entity = new PortalProfileShareWorker().getProfileShareEntityByEntryFormKey("MAILADDRESS");
            } else {
                entity = new ProfileShareWorker().getProfileShareEntityByEntryFormKey("MAILADDRESS");
            }

            String label = "";
            String placeHolder = "";

            if (null != entity) {
                label = entity.label;
                if (null != entity.setting && null != entity.setting.place_holder) {
                    placeHolder = entity.setting.place_holder;
                }
            }
            loginIdUniqueKeyMailAddressEditTextView.setup(label, placeHolder);
            loginIdUniqueKeyMailAddressEditTextView.setThemeColor(themeColor);
            loginIdUniqueKeyMailAddressEditTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable editable) {
                    updateOkButton();
                }
            });
        }

        TermsEntity termsEntity;
        if (isPortal) {
            termsEntity = new PortalTermsWorker().get();
        } else {
            termsEntity = new TermsWorker().get();
        }

        // Both link titles default to string resources and are replaced only by non-empty titles
        // from the terms base.
        String termsTitle = getString(R.string.login_terms);
        String privacyTitle = getString(R.string.login_privacy_policy);
        if (null != termsEntity && null != termsEntity.base) {
            if (!StringUtil.nullOrEmpty(termsEntity.base.title_terms)) {
                termsTitle = termsEntity.base.title_terms;
            }
            if (!StringUtil.nullOrEmpty(termsEntity.base.title_privacy)) {
                privacyTitle = termsEntity.base.title_privacy;
            }
        }

        LinkButton termsTextView = view.findViewById(R.id.login_terms_text_view);
        termsTextView.setThemeColor(themeColor);
        termsTextView.setText(termsTitle);
        // Registers the link through the base class helper; a tap opens the terms-of-use page for
        // the current side.
        addExclusiveClickableView(termsTextView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPortal) {
                    PortalTermsPageInfo pageInfo = new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.TERMS_OF_USE);
                    portalPageChange(pageInfo, 102);
                } else {
                    TermsPageInfo pageInfo = new TermsPageInfo(TermsPageInfo.TermsPageType.TERMS_OF_USE);
                    pageChange(pageInfo, 102);
                }
            }
        });

        LinkButton privacyTextView = view.findViewById(R.id.login_privacy_text_view);
        privacyTextView.setThemeColor(themeColor);
        privacyTextView.setText(privacyTitle);
        // A tap opens the privacy policy page for the current side.
        addExclusiveClickableView(privacyTextView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPortal) {
                    PortalTermsPageInfo pageInfo = new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.PRIVACY_POLICY);
                    portalPageChange(pageInfo, 102);
                } else {
                    TermsPageInfo pageInfo = new TermsPageInfo(TermsPageInfo.TermsPageType.PRIVACY_POLICY);
                    pageChange(pageInfo, 102);
                }
            }
        });

        agreeCheckbox = view.findViewById(R.id.login_agree_checkbox);
        agreeCheckbox.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        agreeCheckbox.setText(R.string.login_agree);
        // When checked, the checkbox tint uses the theme's main color; in every other state it
        // uses the background text color at 0.7 alpha, the same as the unchecked label text.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{},
                },
                new int[]{
                        themeColor.main.base,
                        ColorUtil.addAlpha(themeColor.background.text, 0.7f)
                }
        );
        agreeCheckbox.setButtonTintList(colorStateList);
        // Brings the label to full text color when checked, dims it back to 0.7 alpha when
        // unchecked, and refreshes the OK button, since agreement is required in every mode.
        agreeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    buttonView.setTextColor(themeColor.background.text);
                } else {
                    buttonView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
                }
                updateOkButton();
            }
        });
        // When a terms entity exists and both of its switches are off, the whole terms area and
        // the checkbox are hidden and agreement is preset to true. agreeChecked is set as well
        // because restore runs after initView and would otherwise untick the box on first
        // creation. With only one switch off, just that link is hidden. With no terms entity, both
        // links and the checkbox stay.
        if (null != termsEntity) {
            if (!termsEntity.base.switch_privacy && !termsEntity.base.switch_terms) {
                view.findViewById(R.id.terms_container).setVisibility(View.GONE);
                agreeChecked = true;
                agreeCheckbox.setChecked(true);
                agreeCheckbox.setVisibility(View.GONE);
            } else if (!termsEntity.base.switch_privacy) {
                privacyTextView.setVisibility(View.GONE);
            } else if (!termsEntity.base.switch_terms) {
                termsTextView.setVisibility(View.GONE);
            }
        }

        // Starts disabled; in this file only updateOkButton enables it, which runs on text changes
        // and checkbox changes, including those caused by restore or the preset above.
        okButton.setText(R.string.login_registration);
        okButton.setEnabled(false);
        cancelButton.setText(R.string.login_to_login);

        // Tapping empty space in the profile area hides the keyboard, with the click sound turned
        // off.
        profileLayout =view.findViewById(R.id.profile_root_layout);
        profileLayout.setSoundEffectsEnabled(false);
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hide((BaseActivity) getActivity());
            }
        });

        // Fast registration builds one input view per enabled profile-share entry, in the order
        // the worker returns them. Each view is prefilled from the saved personal profile with the
        // same entry_form_key, when one exists.
        if (enableFastRegister) {

            List<ProfileShareEntity> shareList;
            if (isPortal) {
                shareList = new PortalProfileShareWorker().getAll();
            } else {
                shareList = new ProfileShareWorker().getAll();
            }
            if (isPortal) {
                personalProfileShareEntities = new PortalPersonalProfileWorker().getAll();
            } else {
                personalProfileShareEntities = new PersonalProfileWorker().getAll();
            }

            for (ProfileShareEntity shareEntity : shareList) {
                // Disabled entries, and answer methods with no matching view (getInputView returns
                // null), are skipped, so inputViews can hold fewer views than shareList has
                // entries.
                if (!shareEntity.is_enabled) continue;

                BaseProfileInputView inputView = getInputView(shareEntity);
                if (null == inputView) continue;

                inputView.removePadding();
                inputView.setThemeColor(themeColor);
                inputView.setup(shareEntity);

                PersonalProfileEntity profile = getPersonalProfileShareEntity(shareEntity.entry_form_key);
                if (null != profile) {
                    inputView.setPersonalProfileEntity(profile);
                }

                // Hidden entries still get a display-only view and still go into inputViews, so
                // they are validated and submitted. Most of them are made invisible, but a hidden
                // default MAILADDRESS entry stays visible when its setting has use_mail_deliver
                // on.
                if (shareEntity.is_hidden) {
                    // 非表示のメールアドレス設定の対応
                    if (shareEntity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS) {
                        if (!shareEntity.setting.use_mail_deliver) {
                            inputView.setVisibility(View.GONE);
                        }
                    } else {
                        inputView.setVisibility(View.GONE);
                    }
                }

                addProfileView(inputView);
            }

            // The count includes disabled and skipped entries. For example, four entries add 48
            // pixels of top padding to the title even if only two views were built.
            if (shareList.size() > 3) {
                titleTextView.setPadding(0, 48, 0, 0);
            }
        }

        // With generated passwords the password field is hidden, and updateOkButton and
        // validationCheck no longer require it.
        if (enableAutoPasswordGenerate) {
            loginPasswordEditTextView.setVisibility(View.GONE);
        }

        if (enableBack) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear search that returns the first saved profile whose entry_form_key equals the given
     * key, or null when none matches. It iterates personalProfileShareEntities, which initView
     * loads before the loop that calls this.
     */
    private PersonalProfileEntity getPersonalProfileShareEntity(String entryFormKey) {
        PersonalProfileEntity hit = null;
        for (PersonalProfileEntity shareEntity : personalProfileShareEntities) {
            if (shareEntity.entry_form_key.equals(entryFormKey)) {
                hit = shareEntity;
                break;
            }
        }
        return hit;
    }

    /**
     * Builds a display-only view for uneditable or hidden entries. Gender, phone, date,
     * single-line text, text, select and checkbox all share the plain text display view. Any other
     * answer method yields null and is skipped. For the default MAILADDRESS key without unique-key
     * login, emailHidden is called, since in that mode the login ID is the mail address and
     * onOkClick writes it into this entry.
     */
    private BaseProfileInputView getConstView(ProfileShareEntity shareEntity) {
        BaseProfileInputView view;
        switch (shareEntity.getAnswerMethod()) {
            case NAME:
                view = new ProfileInputNameConstView(getContext());
                break;

            case ADDRESS:
                view = new ProfileInputAddressConstView(getContext());
                break;

            case GENDER:
            case TEL:
            case DATE:
            case SINGLETEXT:
            case TEXT:
            case SELECT:
            case CHECKBOX:
                view = new ProfileInputTextConstView(getContext());
                break;

            case AVATAR:
                ProfileInputAvatarConstView avatarConstView = new ProfileInputAvatarConstView(getContext());
                avatarConstView.setIsPortal(isPortal);
                view = avatarConstView;
                break;

            case MAILADDRESS:
                ProfileInputEmailConstView emailConstView = new ProfileInputEmailConstView(getContext());
                if (shareEntity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS && !isUniqueKeyLoginAccount) {
                    emailConstView.emailHidden();
                }
                view = emailConstView;
                break;

            case SEARCHTEXT:
                view = new ProfileInputSearchTextConstView(getContext());
                break;

            case IMAGE:
                view = new ProfileInputImageConstView(getContext());
                break;

            default:
                view = null;
                break;
        }
        return view;
    }

    /**
     * Adds the view at full width with zero side margins, links the previously added view to it
     * through setNextView, and records it in inputViews. The chain follows call order, so views
     * must be added in screen order.
     */
    private void addProfileView(BaseProfileInputView view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = 0;

        profileLayout.addView(view, params);

        if (null != beforeInputView) beforeInputView.setNextView(view);
        beforeInputView = view;

        inputViews.add(view);
    }

    /**
     * Uneditable or hidden entries are sent to getConstView. Otherwise the answer method picks an
     * editable view: phone, single-line and multi-line text share ProfileInputTextView with
     * different types, the avatar view is given this fragment and the portal flag, and the image
     * view is given the activity. As in getConstView, the default MAILADDRESS key without
     * unique-key login gets emailHidden, and unknown methods return null.
     */
    private BaseProfileInputView getInputView(ProfileShareEntity shareEntity) {
        BaseProfileInputView view;
        if (shareEntity.is_uneditable || shareEntity.is_hidden) {
            return getConstView(shareEntity);
        }

        switch (shareEntity.getAnswerMethod()) {
            case NAME:
                view = new ProfileInputNameView(getContext());
                break;

            case ADDRESS:
                view = new ProfileInputAddressView(getContext());
                break;

            case GENDER:
                view = new ProfileInputGenderView(getContext());
                break;

            case TEL:
                ProfileInputTextView textView = new ProfileInputTextView(getContext());
                textView.setType(ProfileInputTextView.ProfileTextType.PHONE);
                view = textView;
                break;

            case DATE:
                view = new ProfileInputDateView(getContext());
                break;

            case SINGLETEXT:
                ProfileInputTextView singleTextView = new ProfileInputTextView(getContext());
                singleTextView.setType(ProfileInputTextView.ProfileTextType.SINGLE_LINE);
                view = singleTextView;
                break;

            case TEXT:
                ProfileInputTextView textView2 = new ProfileInputTextView(getContext());
                textView2.setType(ProfileInputTextView.ProfileTextType.MULTI_LINE);
                view = textView2;
                break;

            case SELECT:
                view = new ProfileInputSelectView(getContext());
                break;

            case CHECKBOX:
                view = new ProfileInputCheckboxView(getContext());
                break;

            case AVATAR:
                ProfileInputAvatarView avatarView = new ProfileInputAvatarView(getContext());
                avatarView.setFragment(this);
                avatarView.setIsPortal(isPortal);
                avatarView.removePaddingNickName();
                view = avatarView;
                break;

            case MAILADDRESS:
                ProfileInputEmailView emailView = new ProfileInputEmailView(getContext());
                if (shareEntity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS && !isUniqueKeyLoginAccount) {
                    emailView.emailHidden();
                }
                view = emailView;
                break;

            case SEARCHTEXT:
                view = new ProfileInputSearchTextView(getContext());
                break;

            case IMAGE:
                ProfileInputImageView imageView = new ProfileInputImageView(getContext());
                imageView.setActivity((BaseActivity) getActivity());
                view = imageView;
                break;

            default:
                view = null;
                break;
        }
        return view;
    }

    /**
     * Copies the ID, password and checkbox state into member fields after the base class teardown,
     * while the child views are still referenced, so the next onCreateView can put them back
     * through restore.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loginId = loginEditTextView.getText();
        loginPassword = loginPasswordEditTextView.getText();
        agreeChecked = agreeCheckbox.isChecked();
    }

    /**
     * Writes the saved values back into the fields just built by initView. The setChecked call
     * fires the checkbox listener when the state changes, which refreshes the OK button.
     */
    private void restore() {
        loginEditTextView.setText(loginId);
        loginPasswordEditTextView.setText(loginPassword);
        agreeCheckbox.setChecked(agreeChecked);
    }

    /**
     * Enables OK only when the fields this mode needs are non-empty and the box is ticked; formats
     * are checked later, in validationCheck. Example: unique-key login without fast registration
     * and with typed passwords needs four things (password, ID, mail address and the checkbox),
     * while fast registration with generated passwords needs only the ID and the checkbox.
     */
    private void updateOkButton() {
        if (enableFastRegister && enableAutoPasswordGenerate) {
            okButton.setEnabled(
                !loginEditTextView.getText().isEmpty() &&
                agreeCheckbox.isChecked());
        } else if (isUniqueKeyLoginAccount && !enableFastRegister) {
            okButton.setEnabled(
                (enableAutoPasswordGenerate || !loginPasswordEditTextView.getText().isEmpty()) &&
                !loginEditTextView.getText().isEmpty() &&
                !loginIdUniqueKeyMailAddressEditTextView.getText().isEmpty() &&
                agreeCheckbox.isChecked());
        } else {
            // All other modes need the ID, and the password unless it is generated, including
            // fast registration with a typed password.
            okButton.setEnabled(
                (enableAutoPasswordGenerate || !loginPasswordEditTextView.getText().isEmpty()) &&
                !loginEditTextView.getText().isEmpty() &&
                agreeCheckbox.isChecked());
        }
    }

    /**
     * Checks every field and sets or clears each error text without stopping at the first failure,
     * so all errors show at once. A unique-key ID must match StringUtil's pattern; any other ID
     * must contain '@'. The mail field is checked only for unique-key without fast registration,
     * and its error is cleared otherwise. A typed password must be 8 to 32 characters: 7 fails, 8
     * and 32 pass, 33 fails.
     */
    private boolean validationCheck() {
        boolean result = true;
        String loginId = loginEditTextView.getText();
        String loginPassword = loginPasswordEditTextView.getText();
        String loginIdUniqueKeyMailAddress = loginIdUniqueKeyMailAddressEditTextView.getText();

        if (isUniqueKeyLoginAccount) {
            if (loginId.isEmpty() || !StringUtil.isUniqueKeyMatchingPattern(loginId)) {
                loginEditTextView.setErrorText(getString(R.string.login_register_unique_id_valid_message));
                result = false;
            } else {
                loginEditTextView.setErrorText(null);
            }
        } else {
            if (loginId.isEmpty() || !loginId.contains("@")) {
                loginEditTextView.setErrorText(getString(R.string.login_email_address_error));
                result = false;
            } else {
                loginEditTextView.setErrorText(null);
            }
        }

        if (isUniqueKeyLoginAccount && !enableFastRegister &&
                (loginIdUniqueKeyMailAddress.isEmpty() || !loginIdUniqueKeyMailAddress.contains("@"))) {
            loginIdUniqueKeyMailAddressEditTextView.setErrorText(getString(R.string.login_email_address_error));
            result = false;
        } else {
            loginIdUniqueKeyMailAddressEditTextView.setErrorText(null);
        }

        if (!enableAutoPasswordGenerate) {
            if (loginPassword.isEmpty() || loginPassword.length() < 8 || loginPassword.length() > 32) {
                loginPasswordEditTextView.setErrorText(getString(R.string.login_password_error));
                result = false;
            } else {
                loginPasswordEditTextView.setErrorText(null);
            }
        }
        return result;
    }

    /**
     * Runs validation on every profile view, even after one fails, then shows a single dialog if
     * any failed. With no profile views it returns true.
     */
    private boolean validationFormProfile() {
        boolean result = true;
        for (BaseProfileInputView view : inputViews) {
            if (!view.validation()) {
                result = false;
            }
        }

        if (!result) {
            displaySimpleDialog("", getString(R.string.profile_input_error_message));
        }

        return result;
    }

    /**
     * Field checks come first, then, in fast mode, the profile checks; either failure returns
     * before anything is sent. After that it collects the ID, password, mail address and profile
     * rows, shows the progress overlay, and sends the registration request with listeners for
     * success, offline, 422 and other failures.
     */
    @Override
    protected void onOkClick() {
        if (!validationCheck()) {
            return;
        }

        String loginId = loginEditTextView.getText();
        // With generated passwords the saved password is cleared, so a rebuilt view restores an
        // empty password field.
        if (enableAutoPasswordGenerate) {
            this.loginPassword = "";
        }
        final String loginPassword = loginPasswordEditTextView.getText();

        // Held in a StringBuilder so the fast-registration loop below can replace the address
        // taken from the mail field.
        StringBuilder loginIdUniqueKeyMailAddress = new StringBuilder();
        loginIdUniqueKeyMailAddress.append(loginIdUniqueKeyMailAddressEditTextView.getText());

        Boolean mailDeliverEnable = null;
        if (enableFastRegister) {
            if (!validationFormProfile()) {
                return;
            }
            shareProfileDataList = new ArrayList<>();
            profileDataList = new ArrayList<>();

            // For the default MAILADDRESS entry: with unique-key login, its text becomes the
            // address that is sent; otherwise its text is overwritten with the login ID. If that
            // entry's setting allows mail delivery, the view's delivery choice is taken. Every
            // profile row, hidden ones included, goes into the shared or the non-shared list
            // according to is_share.
            for (BaseProfileInputView inputView : inputViews) {
                PersonalProfileEntity personalProfile = inputView.getPersonalProfileEntity();
                if (inputView.entity.getDefaultEntryFormKey() == ProfileShareEntity.DefaultEntryFormKey.MAILADDRESS) {
                    if (isUniqueKeyLoginAccount) {
                        loginIdUniqueKeyMailAddress = new StringBuilder();
                        loginIdUniqueKeyMailAddress.append(personalProfile.text_value);
                    } else {
                        personalProfile.text_value = loginId;
                    }

                    if (inputView.entity.setting.use_mail_deliver) {
                        mailDeliverEnable = inputView.getIsMailDeliverEnable();
                    }
                }
                if (personalProfile.is_share) {
                    shareProfileDataList.add(personalProfile);
                } else {
                    profileDataList.add(personalProfile);
                }
            }
        }

        // Sent as null when empty. For example, an account that is not unique-key, outside fast
        // registration, never shows the mail field, so its empty text becomes null.
        final String mailAddress = loginIdUniqueKeyMailAddress.toString();

        setFullScreenProgressVisible(true);

        // A missing delivery choice counts as enabled for the stored preference. The request
        // itself receives the raw value, including null.
        boolean isMailDeliverEnable = (mailDeliverEnable == null || mailDeliverEnable);

        // The log entity is created before sending so its log_check_key goes with the request;
        // after a successful fast registration, the same entity is written to the log.
        LogEntity logEntity = new LogEntity(LogEntity.ACTION.REGISTER);
        LoginAccountRegisterApi api = new LoginAccountRegisterApi(
                isPortal,
                isUniqueKeyLoginAccount,
                LoginEntity.MethodType.Eventos.name(),
                loginId,
                loginPassword,
                StringUtil.nullIfEmpty(mailAddress),
                shareProfileDataList,
                profileDataList,
                mailDeliverEnable,
                logEntity.log_check_key);
        api.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object data) {
                // In fast registration a blocked result goes to processExclusionRegisterUser.
                // Otherwise the response is treated as both registration and login: the register
                // and login actions are logged, the profile rows are inserted, and an agreement
                // row is saved for the current terms content ID with agreed_at set to
                // Long.MAX_VALUE. Then the acquired flag and the delivery flag are stored, and the
                // account is set with the returned tokens.
                if (enableFastRegister) {
                    LoginAccountRegisterApi.ResponseData result = (LoginAccountRegisterApi.ResponseData) data;
                    if (result.is_block) {
                        processExclusionRegisterUser();
                    } else {
                        setFullScreenProgressVisible(false);
                        LogWorker.add(logEntity, false);
                        LogWorker.add(new LogEntity(LogEntity.ACTION.LOGIN), false);

                        // プロフィール、規約一括受領済み
                        if (isPortal) {
                            PortalPersonalProfileWorker worker = new PortalPersonalProfileWorker();
                            worker.insert(shareProfileDataList.toArray(new PersonalProfileEntity[0]));
                            worker.insert(profileDataList.toArray(new PersonalProfileEntity[0]));

                            TermsEntity termsEntity = new PortalTermsWorker().get();
                            if (null != termsEntity) {
                                PersonalTermsEntity entity = new PersonalTermsEntity();
                                entity.content_id = termsEntity.content_id;
                                entity.agreed_at = Long.MAX_VALUE;

                                PortalPersonalTermsWorker termsWorker = new PortalPersonalTermsWorker();
                                termsWorker.insert(entity);
                            }
                            TrayPreference.putPortalLoginPersonalAcquired(getContext(), true);
                        } else {
                            PersonalProfileWorker worker = new PersonalProfileWorker();
                            worker.insert(shareProfileDataList.toArray(new PersonalProfileEntity[0]));
                            worker.insert(profileDataList.toArray(new PersonalProfileEntity[0]));

                            TermsEntity termsEntity = new TermsWorker().get();
                            if (null != termsEntity) {
                                PersonalTermsEntity entity = new PersonalTermsEntity();
                                entity.content_id = termsEntity.content_id;
                                entity.agreed_at = Long.MAX_VALUE;

                                PersonalTermsWorker termsWorker = new PersonalTermsWorker();
                                termsWorker.insert(entity);
                            }
                            TrayPreference.putLoginPersonalAcquired(getContext(), true);
                        }

                        // Stores the delivery flag, which is true unless a MAILADDRESS view with
                        // delivery enabled returned false.
                        TrayPreference.putIsMailDeliverEnable(getContext(), isMailDeliverEnable);

                        // ログイン処理へ
                        LoginAccount.getInstance(getActivity(), isPortal).setAccount(loginId, result.access_token, result.refresh_token, LoginEntity.MethodType.Eventos);

                        finish(-1);
                    }
                } else {
                    // Without fast registration, nothing is stored or logged in here;
                    // LoginConfirmFragment receives the register-account confirm type, the content
                    // ID, the ID, the password and the address (null when empty).
                    setFullScreenProgressVisible(false);
                    addFragment(LoginConfirmFragment.newInstance(
                            LoginConfirmFragment.ConfirmType.RegisterAccount,
                            contentId,
                            loginId,
                            loginPassword,
                            StringUtil.nullIfEmpty(mailAddress)), true);
                }
            }
        });
        // Connection failures hide the overlay and show a generic connection dialog; field error
        // texts are left as they were.
        api.setOfflineListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                displaySimpleDialog(
                        getContext().getResources().getString(R.string.common_connection_error_subtitle),
                        getContext().getResources().getString(R.string.common_connection_error_message));
            }
        });
        // Server-side validation errors: the first message for the account and the password is
        // shown on the matching field. A general auth_information message takes priority and
        // appears in a dialog. Otherwise, profile-prefixed keys show the profile update error. The
        // generic failure dialog appears only when none of the known ERROR_KEYS is present, so
        // known field errors appear only beside the fields.
        api.setFailureListener422(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                loginEditTextView.setErrorText(error.getFirstErrorMessage("auth_information.account"));
                loginPasswordEditTextView.setErrorText(error.getFirstErrorMessage("auth_information.password"));
                // レスポンスのエラーをダイアログで表示
                String errorMessage = error.getFirstErrorMessage("auth_information");
                if (errorMessage != null) {
                    displaySimpleDialog("", errorMessage);
                } else if (error.isPrefixExistKeys(LoginAccountRegisterApi.PROFILE_ERROR_KEYS)) {
                    displaySimpleDialog("", getContext().getResources().getString(R.string.profile_update_error));
                } else if (!error.isExistKeys(LoginAccountRegisterApi.ERROR_KEYS)) {
                    displaySimpleDialog(
                            getContext().getResources().getString(R.string.common_data_acquisition_failed),
                            getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                }
            }
        });
        // Any other failure hides the overlay and shows the generic data acquisition failure
        // dialog.
        api.setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                displaySimpleDialog(
                        getContext().getResources().getString(R.string.common_data_acquisition_failed),
                        getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        });
        // The overlay shown before sending is hidden by every listener, except on the blocked-user
        // path, which does not hide it here.
        api.send();
    }

    /**
     * The cancel button, labeled as a way to the login screen, calls the base class goBack.
     */
    @Override
    protected void onCancelClick() {
        goBack();
    }

    /**
     * The close button, visible only when enableBack was passed in, ends the flow with finish(0),
     * while a successful fast registration uses finish(-1).
     */
    @Override
    protected void onCloseClick() {
        finish(0);
    }
}
