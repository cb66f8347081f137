/*
 * Lets the user enter the passcode sent to the mail address passed in through newInstance, and
 * signs in with it. onCreate reads that address from the arguments and onCreateView builds the
 * form. The OK button, the keyboard's done action and the resend link drive onOkClick and
 * reSendMail, and each of these sends an API request keyed by that address and the Eventos login
 * method. On a successful check the returned tokens are stored on the shared LoginAccount and the
 * account data is fetched. getPersonalSuccess then opens terms re-agreement or the profile page,
 * or finishes with RESULT_OK. A full-screen progress overlay covers each request and is hidden
 * again before any dialog is shown.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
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
import jp.co.calsazo.eventos.api.base.LoginAccountAuthenticationPasscodeApi;
import jp.co.calsazo.eventos.api.base.LoginAccountAuthenticationResendPasscodeApi;
import jp.co.calsazo.eventos.api.base.LoginAccountRegisterApprovalApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalTermsPageInfo;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.LoginPasscodeEditTextView;

/**
 * 認証パスコード画面
 */
public class LoginIdentityCheckFragment extends BaseLoginFragment {

    /**
     * IdentityCheckFragmentを生成
     *
     * @param contentId   content id
     * @param mailAddress メールアドレス
     * @return IdentityCheckFragment
     */
    public static LoginIdentityCheckFragment newInstance(int contentId, String mailAddress) {
        // Both values travel in the arguments Bundle so they come back when the fragment is
        // re-created; the content id uses the literal key "content_id" rather than a constant.
        LoginIdentityCheckFragment fragment = new LoginIdentityCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        bundle.putString(ARGS_KEY_MAIL_ADDRESS, mailAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * メールアドレス
     */
    public static final String ARGS_KEY_MAIL_ADDRESS = "login_mail_address";

    /**
     * Bundleが保持してるメールアドレス
     */
    private String mailAddress;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.LOGIN_PASSCODE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments mailAddress stays null, and that null is then sent with both the
        // authentication and the resend requests.
        if (bundle != null) {
            mailAddress = bundle.getString(ARGS_KEY_MAIL_ADDRESS);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The screen's own layout is attached to the base class's mainLayout, and initView then
        // looks up its widgets through the view returned by the base.
        inflater.inflate(R.layout.content_login_identity_check, mainLayout);
        initView(view);
        return view;
    }

    /**
     * 画面初期化
     *
     * @param view view
     */
    private void initView(View view) {
        TextView titleTextView = (TextView) view.findViewById(R.id.login_title_text_view);
        titleTextView.setTextColor(themeColor.background.text);
        titleTextView.setText(R.string.login_pass_code);
        TextView subTitleTextView = (TextView) view.findViewById(R.id.login_sub_title_text_view);
        // The subtitle uses the theme text color at 70% opacity through ColorUtil.addAlpha.
        subTitleTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        loginPasscodeEditTextView = (LoginPasscodeEditTextView) view.findViewById(R.id.login_passcode_edit_text_view);
        loginPasscodeEditTextView.setThemeColor(themeColor);
        // Re-evaluates the OK button after every edit, so the button is enabled only while the
        // field holds at least one character.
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
        // The done action is requested here, and the listener below treats it like pressing OK.
        loginPasscodeEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        loginPasscodeEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This path ignores the OK button's enabled state, so an empty field still reaches
                // onOkClick and is rejected there by validationCheck.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    LoginIdentityCheckFragment.this.onOkClick();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // for the action still runs.
                return false;
            }
        });
        /* 再送信ボタン */
        LinkButton resendButton = (LinkButton) view.findViewById(R.id.login_resend_button);
        // A tap sends the passcode mail again to the same address without leaving this screen.
        resendButton.setThemeColor(themeColor);
        addExclusiveClickableView(resendButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSendMail();
            }
        });
        okButton.setText(R.string.login_authentication);
        // OK starts disabled because the field starts empty; updateLoginButton turns it on once
        // the first character is typed.
        okButton.setEnabled(false);
        cancelButton.setText(R.string.common_cancel);
    }

    /**
     * ログインボタン更新
     */
    private void updateLoginButton() {
        // Only emptiness is checked here, and the six-character rule is applied on submit by
        // validationCheck. For example "123" enables the button but is rejected when pressed.
        okButton.setEnabled(!loginPasscodeEditTextView.getText().isEmpty());
    }

    /**
     * パスコードEdittext
     */
    private LoginPasscodeEditTextView loginPasscodeEditTextView;

    /**
     * VALIDATION
     *
     * @return OK or NG フラグ
     */
    private boolean validationCheck() {
        // The code must be exactly six characters long: "12345" or "1234567" sets the error text
        // and returns false, while "123456" clears any earlier error and returns true.
        boolean result = true;
        if (loginPasscodeEditTextView.getText().length() != 6) {
            loginPasscodeEditTextView.setErrorText(getString(R.string.login_pass_code_error));
            result = false;
        } else {
            loginPasscodeEditTextView.setErrorText(null);
        }
        return result;
    }

    @Override
    protected void onOkClick() {
        // An invalid code shows the error under the field and sends no request.
        if (!validationCheck()) {
            return;
        }
        // The overlay stays up until a failure handler hides it or getPersonalSuccess decides
        // where to go next.
        setFullScreenProgressVisible(true);
        final String passcode = loginPasscodeEditTextView.getText();

        // The click log entry is built before the request so that its log_check_key can be sent
        // with it; the same entry later gets a success or failure value and is queued through
        // LogWorker.
        final LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.LOGIN_PASSCODE, null, null);

        LoginAccountAuthenticationPasscodeApi api = new LoginAccountAuthenticationPasscodeApi(
                isPortal, LoginEntity.MethodType.Eventos.name(),
                mailAddress, passcode, logEntity.log_check_key
        );

        api
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // The success payload is cast to the passcode API's ResponseData, which
                        // carries the access and refresh tokens used below.
                        LoginAccountAuthenticationPasscodeApi.ResponseData responseData = (LoginAccountAuthenticationPasscodeApi.ResponseData) data;
                        logEntity.click_item_value = "success";
                        LogWorker.add(logEntity, false);

                        // The tokens are stored on this LoginAccount instance first, and only then
                        // is getAccountData called on the same instance.
                        LoginAccount account = LoginAccount.getInstance(getActivity(), isPortal);
                        //取得したトークンでアカウントを設定
                        account.setAccount(mailAddress, responseData.access_token, responseData.refresh_token, LoginEntity.MethodType.Eventos);
                        account.getAccountData(new LoginAccount.GetAccountDataListener() {
                            @Override
                            public void onSuccess() {
                                // A separate LOGIN action is logged only after the account data
                                // has been fetched, not when the passcode itself is accepted.
                                LogWorker.add(new LogEntity(LogEntity.ACTION.LOGIN));
                                getPersonalSuccess();
                            }

                            @Override
                            public void onFailure() {
                                setFullScreenProgressVisible(false);
                                getPersonalFailure();
                            }

                            @Override
                            public void reLogin() {
                                // The account's reLogin request is forwarded to this fragment's
                                // own reLogin.
                                LoginIdentityCheckFragment.this.reLogin();
                            }
                        });
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        // The offline case shows the connection error dialog and, unlike the other
                        // outcomes of this request, writes no click log.
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(
                                getContext().getResources().getString(R.string.common_connection_error_subtitle),
                                getContext().getResources().getString(R.string.common_connection_error_message)
                        );
                    }
                })
                .setFailureListener422(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        // For a 422 response, an "approval" error message, when present, becomes
                        // the dialog body with an empty title.
                        String alertErrorMessage = error.getFirstErrorMessage("approval");
                        // Failed attempts are logged with the value "failure / " followed by the
                        // entered code.
                        logEntity.click_item_value = "failure / " + passcode;
                        LogWorker.add(logEntity, true);
                        if (alertErrorMessage != null) {
                            displaySimpleDialog("", alertErrorMessage);
                        } else {
                            // Without an approval message, the generic failure dialog appears only
                            // when error.isExistKeys returns false for
                            // LoginAccountRegisterApprovalApi.ERROR_KEYS; when it returns true,
                            // this handler shows no dialog at all.
                            if (!error.isExistKeys(LoginAccountRegisterApprovalApi.ERROR_KEYS)) {
                                displaySimpleDialog(
                                        getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                        getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
                                );
                            }
                        }
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        // Any other failure hides the progress, logs the attempt and shows the
                        // generic data acquisition failure dialog.
                        setFullScreenProgressVisible(false);
                        logEntity.click_item_value = "failure / " + passcode;
                        LogWorker.add(logEntity, true);
                        displaySimpleDialog(
                                getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
                        );
                    }
                })
                .send();
    }

    /**
     * 個人情報取得成功時の処理
     */
    protected void getPersonalSuccess() {

        // Order matters here. Terms re-agreement wins over the profile page, and the screen
        // finishes with RESULT_OK only when neither is needed, so an account needing both sees the
        // terms page first.
        LoginAccount account = LoginAccount.getInstance(getContext(), isPortal);
        if (account.isShowTerms()) {
            // Progress is hidden only on the two branches that open another page; the finish
            // branch leaves it as it is.
            setFullScreenProgressVisible(false);
            if (isPortal) {
                portalPageChange(new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.RE_AGREE));
            } else {
                pageChange(new TermsPageInfo(TermsPageInfo.TermsPageType.RE_AGREE));
            }
        } else if (needProfile()) {
            setFullScreenProgressVisible(false);
            if (isPortal) {
                portalPageChange(new PortalProfilePageInfo(true));
            } else {
                pageChange(new ProfilePageInfo(true));
            }
        } else {
            finish(Activity.RESULT_OK);
        }
    }

    /**
     * 個人情報取得失敗時の処理
     */
    protected void getPersonalFailure() {
        // The account stored in onOkClick is deleted before the dialog appears, and pressing the
        // dialog's button calls reLogin.
        LoginAccount.getInstance(getActivity(), isPortal).deleteAccount();
        displaySimpleDialog(
                getContext().getResources().getString(R.string.common_data_acquisition_failed),
                getContext().getResources().getString(R.string.common_data_acquisition_failed_message),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reLogin();
                    }
                }
        );
    }

    @Override
    protected void onCancelClick() {
        goBack();
    }


    /**
     * もう一度パスコードメールを送信
     */
    private void reSendMail() {
        // The resend uses the same mail address and login method as onOkClick, with its own
        // LOGIN_PASSCODE_RESEND click log whose check key is sent with the request.
        setFullScreenProgressVisible(true);
        final LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.LOGIN_PASSCODE_RESEND, null, null);

        LoginAccountAuthenticationResendPasscodeApi api = new LoginAccountAuthenticationResendPasscodeApi(
                isPortal, LoginEntity.MethodType.Eventos.name(),
                mailAddress, logEntity.log_check_key
        );

        api
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // On success the user is told the mail was sent again, and the passcode
                        // field is left unchanged.
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog("", getString(R.string.login_resend_email_message));
                        LogWorker.add(logEntity, true);
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(
                                getContext().getResources().getString(R.string.common_connection_error_subtitle),
                                getContext().getResources().getString(R.string.common_connection_error_message)
                        );
                        LogWorker.add(logEntity, true);
                    }
                })
                .setFailureListener422(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        // The 422 handling matches onOkClick: the approval message comes first,
                        // otherwise the generic dialog appears unless isExistKeys is true for the
                        // approval error keys. The resend log is queued before either.
                        LogWorker.add(logEntity, true);
                        String alertErrorMessage = error.getFirstErrorMessage("approval");
                        if (alertErrorMessage != null) {
                            displaySimpleDialog("", alertErrorMessage);
                        } else {
                            if (!error.isExistKeys(LoginAccountRegisterApprovalApi.ERROR_KEYS)) {
                                displaySimpleDialog(
                                        getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                        getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
                                );
                            }
                        }
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        // This branch shows the generic failure dialog without queuing the resend
                        // log.
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(
                                getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
                        );
                    }
                })
                .send();
    }
}
