/*
 * Screen where the user enters an emailed passcode to approve either a new account registration or
 * a change of login account. onCreate reads the confirm type and account values from arguments
 * built by one of the two newInstance factories. onOkClick validates the code and uses the type to
 * choose registerAccount or changeAccount, each of which sends an approval request and reacts to
 * success, offline, 422 and other failures. The resend link uses the same type to choose which
 * original request to send again. A full-screen progress indicator is shown before each request
 * and hidden by each listener, except on the blocked-user and 552 paths.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountChangeAccountApi;
import jp.co.calsazo.eventos.api.base.LoginAccountChangeAccountApprovalApi;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApi;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApprovalApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.PersonalTermsEntity;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalTermsWorker;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalTermsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTermsWorker;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.LoginPasscodeEditTextView;

public class LoginConfirmFragment extends BaseLoginFragment {

    /**
     * Argument keys written by the newInstance factories and read back in onCreate; both sides
     * must use the same constants or the fields stay null.
     */
    public static final String ARGS_KEY_CONFIRM_TYPE = "confirm_type";
    public static final String ARGS_KEY_LOGIN_ID = "login_id";
    public static final String ARGS_KEY_PASSWORD = "login_password";
    public static final String ARGS_KEY_MAIL_ADDRESS = "login_mail_address";

    /**
     * Selects the flow: getPage, onOkClick and reSendMail each switch on this value to pick the
     * log page, the approval API and the resend API.
     */
    enum ConfirmType {
        RegisterAccount,// アカウント登録時
        ChangeAccount   // アカウント変更時
    }

    /**
     * Filled from the arguments in onCreate; every later switch depends on it.
     */
    private ConfirmType type;
    private String loginId;
    /**
     * Present only when the five-argument factory was used, and read only by the registration
     * resend request.
     */
    private String loginPassword;
    /**
     * Sent with the registration approval and registration resend, and passed on to the profile
     * page after a successful registration.
     */
    private String mailAddress;

    /** パスコード. */
    private LoginPasscodeEditTextView loginPasscodeEditTextView;
    /** ログインIDがアカウントとして使われているフラグ. */
    private boolean isUniqueKeyLoginAccount;

    /** {@inheritDoc} */
    @Override
    protected LogEntity.PAGE getPage() {
        // Any type other than RegisterAccount, including ChangeAccount, logs as the change-email
        // confirm page.
        return type == ConfirmType.RegisterAccount ? LogEntity.PAGE.LOGIN_REGISTER_CONFIRM
                : LogEntity.PAGE.LOGIN_CHANGE_EMAIL_CONFIRM;
    }

    /**
     * {@link LoginConfirmFragment}の生成.
     * @return {@link LoginConfirmFragment}
     */
    public static LoginConfirmFragment newInstance(ConfirmType confirmType, int contentId, String loginId, String loginPassword, String mailAddress) {
        LoginConfirmFragment fragment = new LoginConfirmFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putSerializable(ARGS_KEY_CONFIRM_TYPE, confirmType);
        args.putString(ARGS_KEY_LOGIN_ID, loginId);
        args.putString(ARGS_KEY_PASSWORD, loginPassword);
        args.putString(ARGS_KEY_MAIL_ADDRESS, mailAddress);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * {@link LoginConfirmFragment}の生成.
     * @return {@link LoginConfirmFragment}
     */
    public static LoginConfirmFragment newInstance(ConfirmType confirmType, int contentId, String loginId) {
        LoginConfirmFragment fragment = new LoginConfirmFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putSerializable(ARGS_KEY_CONFIRM_TYPE, confirmType);
        args.putString(ARGS_KEY_LOGIN_ID, loginId);
        fragment.setArguments(args);
        return fragment;
    }

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // The enum constant is stored with putSerializable, so it is read back with
            // getSerializable and cast.
            type = (ConfirmType) args.getSerializable(ARGS_KEY_CONFIRM_TYPE);
            loginId = args.getString(ARGS_KEY_LOGIN_ID);
            loginPassword = args.getString(ARGS_KEY_PASSWORD);
            mailAddress = args.getString(ARGS_KEY_MAIL_ADDRESS);
        }
        // Read once at creation. It decides the flag sent with the registration resend and which
        // success message the account-change dialog shows.
        isUniqueKeyLoginAccount = TrayPreference.isUniqueKeyLoginAccount(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The confirm content is inflated into mainLayout from the base view before initView runs,
        // because initView looks up these child views from the returned root.
        inflater.inflate(jp.co.calsazo.eventos.R.layout.content_login_register_confirm, mainLayout);
        initView(v);
        return v;
    }

    /**
     * viewの初期化.
     * @param rootView ルートとなるView.
     */
    private void initView(View rootView) {
        TextView titleTextView = (TextView) rootView.findViewById(R.id.login_title_text_view);
        titleTextView.setTextColor(themeColor.background.text);
        titleTextView.setText(R.string.login_pass_code);

        // サブタイトル部分設定
        TextView subTtitleTextView = (TextView) rootView.findViewById(R.id.login_sub_title_text_view);
        // The subtitle uses the theme text colour at 0.7 alpha, so it appears dimmer than the
        // title.
        subTtitleTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text,0.7f));

        // パスコード入力フィールド
        loginPasscodeEditTextView = (LoginPasscodeEditTextView) rootView.findViewById(R.id.login_passcode_edit_text_view);
        loginPasscodeEditTextView.setThemeColor(themeColor);
        // Every edit to the passcode re-evaluates whether the OK button is enabled.
        loginPasscodeEditTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
        loginPasscodeEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Pressing Done on the keyboard takes the same path as the OK button, including
        // validation. Returning false leaves the event marked as not consumed.
        loginPasscodeEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onOkClick();
                }
                return false;
            }
        });

        // 再送信ボタン
        LinkButton resendButton = (LinkButton) rootView.findViewById(R.id.login_resend_button);
        resendButton.setThemeColor(themeColor);
        // The resend link calls reSendMail, which picks the registration or change resend request
        // from type.
        addExclusiveClickableView(resendButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSendMail();
            }
        });

        // ボタンの初期設定
        okButton.setText(R.string.login_authentication);
        // The button starts disabled and becomes enabled only through updateLoginButton once the
        // field has text.
        okButton.setEnabled(false);

        cancelButton.setText(R.string.common_cancel);
    }

    // Viewの状態更新：ボタン状態
    private void updateLoginButton() {
        // Any non-empty input enables the button, while validationCheck requires exactly six
        // characters. For example, "123" enables OK, but tapping it shows the error text and sends
        // nothing.
        okButton.setEnabled(!loginPasscodeEditTextView.getText().isEmpty());
    }

    /**
     * 入力チェック.
     * @return true:OK, false:NG
     */
    private boolean validationCheck() {
        // Example: "12345" has length 5, so the error text is set and false is returned. "123456"
        // clears any earlier error and returns true.
        boolean ret = true;

        // パスコード
        if (loginPasscodeEditTextView.getText().length() != 6) {
            loginPasscodeEditTextView.setErrorText(this.getString(R.string.login_pass_code_error));
            ret = false;
        } else {
            loginPasscodeEditTextView.setErrorText(null);
        }

        return ret;
    }

    //***********************************************************************************
    // イベントハンドラ
    //***********************************************************************************
    /** {@inheritDoc} */
    @Override
    protected void onOkClick() {
        // Validation runs before the progress indicator is shown, so a rejected code never leaves
        // the indicator visible.
        if (!validationCheck()) { return; }
        setFullScreenProgressVisible(true);

        String passcode = loginPasscodeEditTextView.getText();

        // The login ID and mail address used below come from the arguments, not from this screen's
        // input.
        switch (type) {
            case RegisterAccount:
                registerAccount(passcode);
                break;

            case ChangeAccount:
                changeAccount(passcode);
                break;
        }
    }

    /**
     * アカウント登録処理.
     * @param passcode パスコード.
     */
    private void registerAccount(final String passcode) {
        // The log entity is created before the request so that its log_check_key travels with the
        // approval. On success the same entity is logged, which ties the two together.
        final LogEntity logEntity = new LogEntity(LogEntity.ACTION.REGISTER);
        new LoginAccountRegisterApprovalApi(
                isPortal,
                LoginEntity.MethodType.Eventos.name(),
                loginId,
                passcode,
                mailAddress,
                logEntity.log_check_key
        )
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        LoginAccountRegisterApprovalApi.ResponseData responceObject = (LoginAccountRegisterApprovalApi.ResponseData) data;
                        // For a blocked user the work is handed to processExclusionRegisterUser.
                        // No account is saved, no log is written and the progress indicator is not
                        // hidden here.
                        if (responceObject.is_block) {
                            processExclusionRegisterUser();
                        } else {
                            setFullScreenProgressVisible(false);

                            // ログイン情報の保存
                            LoginAccount.getInstance(getActivity(), isPortal).setAccount(loginId, responceObject.access_token, responceObject.refresh_token, LoginEntity.MethodType.Eventos);
                            // ログを記録
                            LogWorker.add(logEntity, false);
                            // The login action is logged right after the registration action,
                            // because the saved tokens leave the user signed in.
                            LogWorker.add(new LogEntity(LogEntity.ACTION.LOGIN), false);

                            // 利用規約を同意済みにする
                            if (isPortal) {
                                // ポータルの同意済みにする
                                TermsEntity termsEntity = new PortalTermsWorker().get();
                                // When no terms record is stored, no agreement row is inserted.
                                // The personal-acquired preference flag below is still set.
                                if (null != termsEntity) {
                                    PersonalTermsEntity personalTermsEntity = new PersonalTermsEntity();
                                    personalTermsEntity.content_id = termsEntity.content_id;
                                    // agreed_at is set to the largest long value rather than to
                                    // the current time.
                                    personalTermsEntity.agreed_at = Long.MAX_VALUE;
                                    new PortalPersonalTermsWorker().insert(personalTermsEntity);
                                }
                                // The portal and event branches write to separate workers and
                                // separate preference flags, chosen by isPortal.
                                TrayPreference.putPortalLoginPersonalAcquired(getContext(), true);
                            } else {
                                // イベントの同意済みにする
                                TermsEntity termsEntity = new TermsWorker().get();
                                if (null != termsEntity) {
                                    PersonalTermsEntity personalTermsEntity = new PersonalTermsEntity();
                                    personalTermsEntity.content_id = termsEntity.content_id;
                                    personalTermsEntity.agreed_at = Long.MAX_VALUE;
                                    new PersonalTermsWorker().insert(personalTermsEntity);
                                }
                                TrayPreference.putLoginPersonalAcquired(getContext(), true);
                            }
                            // needProfile decides whether to open a profile page, seeded with
                            // mailAddress, or to finish the activity with RESULT_OK.
                            if (needProfile()) {
                                // プロフィール情報の入力が必要な場合
                                if (isPortal) {
                                    // プロフィールの設定項目に移動
                                    PortalProfilePageInfo pageInfo = new PortalProfilePageInfo(true, mailAddress);
                                    portalPageChange(pageInfo);
                                } else {
                                    // プロフィールの設定項目に移動
                                    ProfilePageInfo pageInfo = new ProfilePageInfo(true, mailAddress, true);
                                    pageChange(pageInfo);
                                }
                            } else {
                                finish(Activity.RESULT_OK);
                            }
                        }
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        // Offline failures hide the progress indicator and show the
                        // connection-error dialog.
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle),
                                getContext().getResources().getString(R.string.common_connection_error_message));
                    }
                })
                .setFailureListener422(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);

                        // 承認エラー表示
                        String approvalErrorMessage = error.getFirstErrorMessage("approval");
                        if (approvalErrorMessage != null) {
                            displaySimpleDialog("", approvalErrorMessage);
                            return;
                        }

                        // When the 422 body contains any of the keys listed in ERROR_KEYS, no
                        // generic dialog is shown; only the progress indicator is hidden.
                        if (!error.isExistKeys(LoginAccountRegisterApprovalApi.ERROR_KEYS)) {
                            displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                    getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                        }
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        // Any other failure falls back to the generic data-acquisition error
                        // dialog.
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }

    /**
     * アカウント変更処理.
     * @param passcode パスコード.
     */
    private void changeAccount(String passcode) {
        // 変更を承認
        new LoginAccountChangeAccountApprovalApi(
                LoginAccount.getInstance(getContext(), isPortal),
                isPortal,
                LoginEntity.MethodType.Eventos.name(),
                passcode
        )
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        setFullScreenProgressVisible(false);

                        // 成功したことをダイアログでも表示
                        LoginAccount.getInstance(getActivity(), isPortal).updateAccount(loginId);
                        // The stored account is updated to the new login ID before the dialog
                        // appears. The message depends on whether the login ID is the account's
                        // unique key.
                        displaySimpleDialog(
                                "",
                                getString(isUniqueKeyLoginAccount ? R.string.my_page_login_info_login_id_change_message : R.string.login_change_email_address_message),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // goBack is posted to a Handler so that it runs after this
                                        // click callback and the dismiss have finished, instead of
                                        // inside the dialog's listener.
                                        new Handler().post(() -> goBack());
                                    }
                                });
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle),
                                getContext().getResources().getString(R.string.common_connection_error_message));
                    }
                })
                .setFailureListener422(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);

                        // パスコードエラー表示
                        String passcodeErrorMessage = error.getFirstErrorMessage("passcode");
                        // On a 422 response, a passcode error message is shown first; otherwise
                        // the generic dialog appears only if none of the approval API's ERROR_KEYS
                        // are present.
                        if (passcodeErrorMessage != null) {
                            displaySimpleDialog("", passcodeErrorMessage);
                            return;
                        }

                        if (!error.isExistKeys(LoginAccountChangeAccountApprovalApi.ERROR_KEYS)) {
                            displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                    getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                        }
                    }
                })
                .setFailureListener552(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        // A 552 response calls reLogin without hiding the progress indicator here.
                        reLogin();
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }

    /** {@inheritDoc} */
    @Override
    protected void onCancelClick() {
        // Cancel returns to the previous screen without sending any request.
        goBack();
    }

    /** 再送信.  */
    private void reSendMail() {
        // The progress indicator is shown once here, and each resend listener below hides it
        // again.
        setFullScreenProgressVisible(true);
        switch (type) {
            case RegisterAccount:
                reSendMailRegisterAccount();
                break;
            case ChangeAccount:
                reSendMailChangeAccount();
                break;
        }
    }

    // アカウント登録時のリクエストを再送信する
    private void reSendMailRegisterAccount() {
        // Sends the original registration request again with the stored login ID, password, mail
        // address and unique-key flag. The four trailing arguments are passed as null.
        new LoginAccountRegisterApi(
                isPortal, isUniqueKeyLoginAccount,
                LoginEntity.MethodType.Eventos.name(),
                loginId,
                loginPassword,
                mailAddress, null, null, null, null)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        setFullScreenProgressVisible(false);
                        // Success only confirms that the mail was sent again; the user still has
                        // to enter the new passcode.
                        displaySimpleDialog("", getString(R.string.login_resend_email_message));
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle),
                                getContext().getResources().getString(R.string.common_connection_error_message));
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }

    // アカウント変更時のリクエストを再送信する
    private void reSendMailChangeAccount() {
        // Sends the change request again for the same target login ID, using the current account
        // held in LoginAccount.
        new LoginAccountChangeAccountApi(
                LoginAccount.getInstance(getContext(), isPortal),
                isPortal,
                LoginEntity.MethodType.Eventos.name(),
                loginId
        )
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog("", getString(R.string.login_resend_email_message));
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle),
                                getContext().getResources().getString(R.string.common_connection_error_message));
                    }
                })
                .setFailureListener552(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        // As in changeAccount, a 552 response calls reLogin and leaves the
                        // progress indicator to that path.
                        reLogin();
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                })
                .send();
    }
}
