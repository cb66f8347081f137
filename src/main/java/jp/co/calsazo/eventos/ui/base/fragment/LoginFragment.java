/*
 * Drives the account sign-in screen: it fills the base login layout with a title, id and password
 * fields and buttons chosen from the login entity, then sends typed credentials, or tokens
 * returned from an external browser sign-in, to the server and routes the user onward. Credential
 * login runs onOkClick, validationCheck, LoginAccountAuthorizationApi,
 * LoginAccount.getAccountData, then getPersonalSuccess or getPersonalFailure. Browser login opens
 * a custom tab in onOtherClick; when onNewIntent later receives the returned intent,
 * openIdComplete joins the same account-data path. The isPortal flag picks portal or event
 * versions of loaders, setting workers, language codes and pages. EventBus registration is bounded
 * by onStart and onStop.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountAuthorizationApi;
import jp.co.calsazo.eventos.api.base.LoginAccountConnectionApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.ShareAccountSettingEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.worker.ShareAccountSettingWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalShareAccountSettingWorker;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalTermsPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.LoginEditTextView;
import jp.co.calsazo.eventos.ui.base.view.LoginPasswordEditTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Login screen built on BaseLoginFragment, which supplies the entity, themeColor, isPortal,
 * contentId, mainLayout and the ok, cancel, other, register and close buttons used below.
 */
public class LoginFragment extends BaseLoginFragment {
    protected final String TAG = LoginFragment.class.getSimpleName();
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String ARGS_KEY_ENABLE_SKIP = "enable_skip";
    public static final String ARGS_KEY_ENABLE_BACK = "enable_back";
    /**
     * When true the skip link reads as skip, and this wins over enableBack in initView.
     */
    protected boolean enableSkip;
    /**
     * When true (and skip is off) the link reads as cancel and the close button is shown; it is
     * also passed on to the registration fragment.
     */
    protected boolean enableBack;
    protected LoginEditTextView loginEditTextView;
    protected LoginPasswordEditTextView loginPasswordEditTextView;
    protected LinkButton skipButton;
    /**
     * Holds the latest transfer code delivered by the EventBus subscriber at the end of the class.
     */
    private String transferCode;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.LOGIN;
    }

    /**
     * The flags travel in the argument Bundle because Android restores arguments when it recreates
     * a fragment, while constructor parameters would be lost.
     */
    public static LoginFragment newInstance(int contentId, boolean enableSkip, boolean enableBack) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putBoolean(ARGS_KEY_ENABLE_SKIP, enableSkip);
        args.putBoolean(ARGS_KEY_ENABLE_BACK, enableBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Installed on every resume. Pressing back clears any stored transfer code before
        // cancelling, the same as the skip link, so a pending code does not outlive this screen.
        setBackkeyListener(new BaseActivity.BackKeyListener() {
            @Override
            public void onBackKeyPressed() {
                TrayPreference.removeTransferCode(ApplicationController.getInstance());
                onCancelClick();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistration in onStop; EventBus throws if the same
        // subscriber registers twice, so the two must stay balanced.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both flags keep their false defaults.
        if(bundle != null){
            enableSkip = bundle.getBoolean(ARGS_KEY_ENABLE_SKIP, false);
            enableBack = bundle.getBoolean(ARGS_KEY_ENABLE_BACK, false);
        }
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // mainLayout's height is forced to 0 before the login content is added to it.
        ViewGroup.LayoutParams lp = mainLayout.getLayoutParams();
        lp.height = 0;
        mainLayout.setLayoutParams(lp);

        // With a non-null root and no attach flag, inflate attaches content_login as children of
        // mainLayout.
        inflater.inflate(R.layout.content_login, mainLayout);

        // Must run after the inflation above so the findViewById calls can find the content_login
        // views.
        initView(v);
        return v;
    }
    /**
     * Wires every view from the login entity. The credential fields, forgot link and IME actions
     * are set up only for the Eventos method. Skip and close visibility come from the two flags.
     * The cancel and other buttons are reused to offer alternative sign-in methods.
     */
    private void initView(View v){
        removeMarginMainLayout();
        TextView titleTextView = (TextView)v.findViewById(R.id.login_title_text_view);
        ImageView titleImageView = (ImageView)v.findViewById(R.id.login_title_image_view);
        // A title type other than Text or Image leaves both title views as the layout defines
        // them.
        if(this.entity.base.getTitleType() == LoginEntity.TitleType.Text){
            titleTextView.setTextColor(themeColor.background.text);
            titleTextView.setText(this.entity.base.title_text);
            titleImageView.setVisibility(View.GONE);
        } else if(this.entity.base.getTitleType() == LoginEntity.TitleType.Image) {
            FileLoader fileLoader = isPortal ? new PortalFileLoader() : new EventFileLoader();
            // With no title image the image view stays visible but empty, while the text title is
            // still hidden.
            if(entity.base.title_image != null) {
                fileLoader.loadServiceImage(entity.base.title_image.file, titleImageView);
            }
            titleTextView.setVisibility(View.GONE);
        }

        TextView subTitleTextView = (TextView)v.findViewById(R.id.login_sub_title_text_view);
        // The subtitle uses the theme text colour at 70% alpha so it reads as secondary to the
        // title.
        subTitleTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7F));
        subTitleTextView.setText(entity.base.description);

        loginEditTextView = (LoginEditTextView)v.findViewById(R.id.login_id_edit_text_view);
        loginPasswordEditTextView = (LoginPasswordEditTextView)v.findViewById(R.id.login_password_edit_text_view);
        LinkButton linkButton = (LinkButton)v.findViewById(R.id.login_forget_button);

        // Only the Eventos method uses typed credentials. Otherwise the fields are hidden and the
        // ok button starts enabled, and onOkClick sends it to the browser sign-in instead.
        if(this.entity.base.isEventos()){
            ShareAccountSettingEntity shareAccountSettingEntity;
            if(isPortal){
                shareAccountSettingEntity = new PortalShareAccountSettingWorker().get();
            } else{
                shareAccountSettingEntity = new ShareAccountSettingWorker().get();
            }
            // When no shared account settings exist, the fields keep their default label and
            // placeholder.
            if(shareAccountSettingEntity != null) {
                loginEditTextView.setup(shareAccountSettingEntity.user_account_label, shareAccountSettingEntity.user_account_placeholder);
            }
            loginEditTextView.setThemeColor(themeColor);
            // Re-evaluates the ok button after every edit, so typing into either field can enable
            // or disable it.
            loginEditTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    updateLoginButton();
                }
            });
            // The Next action moves focus to the password field; returning true consumes the
            // action so the keyboard does not also handle it.
            loginEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            loginEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        loginPasswordEditTextView.editText.requestFocus();
                        return true;
                    }
                    return false;
                }
            });

            if(shareAccountSettingEntity != null) {
                loginPasswordEditTextView.setup(shareAccountSettingEntity.user_password_label, shareAccountSettingEntity.user_password_placeholder);
            }
            loginPasswordEditTextView.setThemeColor(themeColor);
            loginPasswordEditTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    updateLoginButton();
                }
            });

            loginPasswordEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Done on the password field submits just like the ok button; returning false leaves
            // the action unconsumed, so the keyboard's default handling still runs.
            loginPasswordEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        onOkClick();
                    }
                    return false;
                }
            });

            linkButton.setThemeColor(themeColor);
            linkButton.setText(R.string.login_forget_password);
            // The forgot-password link opens the reset-password fragment for the same content id.
            addExclusiveClickableView(linkButton, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addFragment(LoginResetPasswordFragment.newInstance(contentId), true);
                }
            });
            // Starts disabled; the text watchers enable it once both fields hold text.
            okButton.setEnabled(false);
        } else {
            loginEditTextView.setVisibility(View.GONE);
            loginPasswordEditTextView.setVisibility(View.GONE);
            linkButton.setVisibility(View.GONE);
            okButton.setEnabled(true);
        }
        okButton.setText(R.string.login_button);

        skipButton = (LinkButton)v.findViewById(R.id.login_skip);
        skipButton.setThemeColor(themeColor);

        // Example: enableSkip true and enableBack true shows the skip label and leaves the close
        // button untouched; enableSkip false and enableBack true shows cancel and the close
        // button.
        if(enableSkip){
            skipButton.setText(R.string.login_skip);
            skipButton.setVisibility(View.VISIBLE);
        } else if(enableBack){
            skipButton.setText(R.string.common_cancel);
            skipButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setText(R.string.common_cancel);
            // INVISIBLE rather than GONE keeps the link's space in the layout when neither flag is
            // set.
            skipButton.setVisibility(View.INVISIBLE);
        }

        // Attached in every case; while the link is INVISIBLE it receives no clicks.
        addExclusiveClickableView(skipButton, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                TrayPreference.removeTransferCode(ApplicationController.getInstance());
                onCancelClick();
            }
        });

        // An Eventos entity that also allows OpenID hides cancel and shows the other button,
        // labelled for another service.
        if(this.entity.base.isEventos() && this.entity.base.isOpenId()) {
            cancelButton.setVisibility(View.GONE);
            otherButton.setVisibility(View.VISIBLE);
            otherButton.setText(R.string.login_other_service_button);
        } else {
            // With more than one method type, the cancel button is turned into an other-service
            // link that opens the OpenID fragment. Its earlier listener is removed first so that
            // only this handler runs.
            if(this.entity.base.getMethodTypes().size() > 1) {
                removeExclusiveClickableView(cancelButton);

                cancelButton.setText(getString(R.string.login_other_service));
                cancelButton.setVisibility(View.VISIBLE);

                addExclusiveClickableView(cancelButton, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        onOpenIdLogin();
                    }
                });
            } else {
                cancelButton.setVisibility(View.GONE);
            }
        }

        // Registration is offered only for the Eventos method and only when the entity requires
        // registration.
        registerButton.setVisibility(this.entity.base.isEventos() && this.entity.base.is_required_registration ? View.VISIBLE : View.GONE);

    }
    /**
     * Enabled only when both fields hold text. Example: id "a" with an empty password leaves the
     * button disabled.
     */
    private void updateLoginButton() {
        this.okButton.setEnabled(!loginPasswordEditTextView.getText().isEmpty() && !loginEditTextView.getText().isEmpty());
    }

    /**
     * Checks both fields in one pass so the user sees every error at once, and returns false if
     * either fails. The id must match the unique-key pattern when unique-key accounts are set,
     * otherwise it must contain "@". The password must be 8 to 32 characters.
     */
    protected boolean validationCheck(){
        boolean valid = true;

        String id = loginEditTextView.getText();
        String password = loginPasswordEditTextView.getText();

        if(TrayPreference.isUniqueKeyLoginAccount(ApplicationController.getInstance())){
            if(StringUtil.nullOrEmpty(id) || !StringUtil.isUniqueKeyMatchingPattern(id)){
                loginEditTextView.setErrorText(getString(R.string.login_register_unique_id_valid_message));
                valid = false;
            }
        } else {
            if(StringUtil.nullOrEmpty(id) || !id.contains("@")) {
                loginEditTextView.setErrorText(getString(R.string.login_email_address_error));
                valid = false;
            }
        }
        // At this point valid reflects only the id check, so a stale id error is cleared only when
        // the id passed.
        if(valid) loginEditTextView.setErrorText(null);

        // Example: 7 characters fail, 8 and 32 pass, 33 fail.
        if(password.isEmpty() || password.length() < 8 || password.length() > 32) {
            loginPasswordEditTextView.setErrorText(getString(R.string.login_password_error));
            valid = false;
        } else {
            loginPasswordEditTextView.setErrorText(null);
        }
        return valid;
    }

    @Override
    protected void onOkClick() {
        // The keyboard is hidden first so error text and dialogs are not covered.
        KeyboardUtil.hide((BaseActivity)getActivity());

        // For a non-Eventos entity the ok button means browser sign-in, so validation and the API
        // call are skipped.
        if(!this.entity.base.isEventos()){
            onOtherClick();
            return;
        }

        if(!validationCheck()) return;

        // Every failure branch below hides this progress; on success it stays up until
        // getPersonalSuccess navigates or finishes.
        setFullScreenProgressVisible(true);
        final String loginId = loginEditTextView.getText();
        String password = loginPasswordEditTextView.getText();
        final LogEntity logEntity = new LogEntity(LogEntity.ACTION.LOGIN);
        // Sends the method name, id, password and the log entity's check key; the LOGIN log itself
        // is written only after account data has loaded.
        new LoginAccountAuthorizationApi(isPortal, LoginEntity.MethodType.Eventos.name(), loginId, password, logEntity.log_check_key)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        LoginAccountAuthorizationApi.ResponseData result = (LoginAccountAuthorizationApi.ResponseData) data;
                        // When the server asks for a passcode, the identity-check fragment takes
                        // over with the login id and no tokens are stored here.
                        if(result.is_check_passcode){
                            addFragment(LoginIdentityCheckFragment.newInstance(contentId, loginId), true);
                            setFullScreenProgressVisible(false);
                            return;
                        }
                        LoginAccount loginAccount = LoginAccount.getInstance(getActivity(), isPortal);
                        // Tokens must be stored before getAccountData, which fetches the account
                        // details for this login.
                        loginAccount.setAccount(loginId, result.access_token, result.refresh_token, LoginEntity.MethodType.Eventos);
                        loginAccount.getAccountData(new LoginAccount.GetAccountDataListener() {
                            @Override
                            public void onSuccess() {
                                LogWorker.add(logEntity,false);
                                getPersonalSuccess();
                            }

                            @Override
                            public void onFailure() {
                                setFullScreenProgressVisible(false);
                                getPersonalFailure();
                            }

                            @Override
                            public void reLogin() {
                                LoginFragment.this.reLogin();
                            }
                        });
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle)
                                , getContext().getResources().getString(R.string.common_connection_error_message));
                    }
                })
                .setFailureListener422(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        loginEditTextView.setErrorText(error.getFirstErrorMessage("auth_information.account"));
                        loginPasswordEditTextView.setErrorText(error.getFirstErrorMessage("auth_information.password"));
                        String message = error.getFirstErrorMessage("auth_information");
                        if(message != null) {
                            displaySimpleDialog("", message);
                            return;
                        }

                        if(!error.isExistKeys(LoginAccountAuthorizationApi.ERROR_KEYS)) {
                            displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed)
                                    , getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                        }
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed)
                                , getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }

    /**
     * Opens the OpenID fragment with skip off and back on.
     */
    protected void onOpenIdLogin(){
        addFragment(LoginOpenIdFragment.newInstance(contentId, false, true), true);
    }
    @Override
    protected void onCancelClick() {
        finish(Activity.RESULT_CANCELED);
    }

    @Override
    protected void onCloseClick() {
        finish(Activity.RESULT_CANCELED);
    }

    /**
     * Only a URI whose host is set_token is handled. It reads accessToken, refreshToken and an
     * optional register flag that defaults to false. A missing URI or host, or any other host, is
     * ignored.
     */
    public void onNewIntent(Intent intent){
        Uri intentUri = intent.getData();
        if(intentUri == null) return;
        String s = intentUri.getHost();
        if(s == null) return;
        switch(s) {
            case "set_token":
                String accessToken = intentUri.getQueryParameter("accessToken");
                String refreshToken = intentUri.getQueryParameter("refreshToken");
                boolean register = intentUri.getBooleanQueryParameter("register", false);
                openIdComplete(accessToken, refreshToken, register);
                break;
        }
    }

    @Override
    protected void onOtherClick() {
        // Builds the external sign-in address from the stored host name, the application kind and
        // a language code. The event form also carries the current event id, while the portal form
        // leaves it out and uses the portal language code.
        String hostName = TrayPreference.getHostname(getContext());
        int eventId = TrayPreference.getCurrentEventId(getContext());
        String customTabsUrl;
        String appType;
        if(ApplicationController.getInstance().isPortalApps()){
            appType = "Portal";
        } else {
            appType = "Event";
        }
        if (isPortal) {
            customTabsUrl = String.format("https://auth.login-portal.example/?hostname=%s&portalId=%s&isApplication=true&language=%s&appType=%s", hostName, "654", EVLanguage.getPortalLanguageCode(getContext()), appType);
        } else {
            customTabsUrl = String.format("https://auth.login-portal.example/?hostname=%s&portalId=%s&eventId=%s&isApplication=true&language=%s&appType=%s", hostName, "654", eventId, EVLanguage.getLanguageCode(getContext()), appType);
        }
        Uri uri = Uri.parse(customTabsUrl);
        // The first attempt pins the custom tab to one browser package. If that throws, for
        // example because the package is missing, it retries with any handler, and shows a
        // no-browser dialog only if that fails too.
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setShareState(CustomTabsIntent.SHARE_STATE_OFF).build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(getContext(), uri);
        } catch (Exception e){
            DebugLog.d(TAG, "chrome open error", e);
            try {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .setShareState(CustomTabsIntent.SHARE_STATE_OFF).build();
                customTabsIntent.launchUrl(getContext(), uri);
            } catch (Exception e2){
                DebugLog.d(TAG, "browser open error", e2);
                displaySimpleDialog("", getString(R.string.login_not_found_browser));
            }
        }
    }

    /**
     * Returns silently when either token is null or empty, so an incomplete redirect changes
     * nothing. On success the account is stored with an empty login id and the OpenId method, then
     * the same account-data path as credential login is followed.
     */
    protected void openIdComplete(final String accessToken, final String refreshToken, final boolean register){
        if(StringUtil.nullOrEmpty(accessToken) || StringUtil.nullOrEmpty(refreshToken)) return;

        setFullScreenProgressVisible(true);
        final LoginAccount loginAccount = LoginAccount.getInstance(getActivity(), isPortal);
        // A new-account flow is logged as REGISTER; on success a separate LOGIN entry is added
        // right after it.
        final LogEntity logEntity = new LogEntity(register ? LogEntity.ACTION.REGISTER : LogEntity.ACTION.LOGIN);
        new LoginAccountConnectionApi(accessToken, isPortal, register, logEntity.log_check_key)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        loginAccount.setAccount("", accessToken, refreshToken, LoginEntity.MethodType.OpenId);
                        loginAccount.getAccountData(new LoginAccount.GetAccountDataListener() {
                            @Override
                            public void onSuccess() {
                                if(register) {
                                    LogWorker.add(logEntity, false);
                                    LogWorker.add(new LogEntity(LogEntity.ACTION.LOGIN), false);
                                } else {
                                    LogWorker.add(logEntity, false);
                                }
                                getPersonalSuccess();
                            }

                            @Override
                            public void onFailure() {
                                setFullScreenProgressVisible(false);
                                getPersonalFailure();
                            }

                            @Override
                            public void reLogin() {
                                LoginFragment.this.reLogin();
                            }
                        });
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getResources().getString(R.string.common_data_acquisition_failed)
                                , getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }
    @Override
    protected void onRegisterClick(){
        // Passes enableBack on so the registration screen offers the same way back.
        addFragment(LoginRegisterFragment.newInstance(contentId, enableBack), true);
    }
    /**
     * Routes after a successful login. Terms re-agreement comes first, then profile completion,
     * and only when neither is needed does the screen finish with RESULT_OK. Progress is hidden
     * before each page change.
     */
    protected void getPersonalSuccess(){
        LoginAccount account = LoginAccount.getInstance(getContext(), isPortal);
        if(account.isShowTerms()){
            setFullScreenProgressVisible(false);
            if(isPortal){
                portalPageChange(new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.RE_AGREE));
            } else {
                pageChange(new TermsPageInfo(TermsPageInfo.TermsPageType.RE_AGREE));
            }
            return;
        } else if(needProfile()) {
            setFullScreenProgressVisible(false);
            if(isPortal){
                portalPageChange(new PortalProfilePageInfo(true));
            } else {
                pageChange(new ProfilePageInfo(true));
            }
            return;
        }
        finish(Activity.RESULT_OK);
    }
    /**
     * Deletes the stored account so tokens saved before the failed fetch do not remain, then shows
     * a dialog whose button calls reLogin.
     */
    protected void getPersonalFailure(){
        LoginAccount.getInstance(getActivity(), isPortal).deleteAccount();
        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed)
                , getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        reLogin();
                    }
                });
    }

    /**
     * Runs only while registered between onStart and onStop; with the default EventBus thread mode
     * it runs on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(LoginAccount.OnTransferCode ev) {
        this.transferCode = ev.getTransferCode();
    }
}
