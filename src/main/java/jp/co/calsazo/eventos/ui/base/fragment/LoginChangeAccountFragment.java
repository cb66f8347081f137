/*
 * Lets a logged-in user change the account identifier, which is either an email address or a
 * unique login ID depending on a stored preference. The field is pre-filled with the current
 * account, and the OK button is enabled only while the field has text. On OK the input is checked
 * locally and then sent through LoginAccountChangeAccountApi. Success opens LoginConfirmFragment
 * for ChangeAccount with the new ID. Failures show dialogs or field errors, except the 552 case,
 * which restarts login. Cancel and the back key both finish with RESULT_CANCELED.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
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
import jp.co.calsazo.eventos.api.base.LoginAccountChangeAccountApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.LoginEditTextView;

public class LoginChangeAccountFragment extends BaseLoginFragment {
    private LoginEditTextView loginEditTextView;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.LOGIN_CHANGE_EMAIL;
    }

    public static LoginChangeAccountFragment newInstance(int contentId) {
        LoginChangeAccountFragment fragment = new LoginChangeAccountFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume, so the back key acts like Cancel whenever this screen comes
        // to the front again.
        setBackkeyListener(new BaseActivity.BackKeyListener() {
            @Override
            public void onBackKeyPressed() {
                onCancelClick();
            }
        });
    }

    /**
     * Switches title, label, placeholder and validation between unique-ID mode and email mode.
     * onCreate reads it before onCreateView uses it.
     */
    protected boolean isUniqueKeyLoginAccount = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        isUniqueKeyLoginAccount = TrayPreference.isUniqueKeyLoginAccount(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Default Create
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(R.layout.content_login_change_mail_address, mainLayout);
        initView(layout);
        return layout;
    }

    private void initView(View view) {
        TextView loginTitleTextView = view.findViewById(R.id.login_title_text_view);
        loginTitleTextView.setTextColor(themeColor.background.text);
        loginTitleTextView.setText(isUniqueKeyLoginAccount ? R.string.my_page_login_info_login_id_title : R.string.login_change_email_address);
        loginEditTextView = view.findViewById(R.id.login_id_edit_text_view);
        loginEditTextView.setThemeColor(themeColor);

        // Only afterTextChanged does anything: each edit re-runs updateOkButton.
        loginEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateOkButton();
            }
        });
        // The keyboard's Done action only hides the keyboard; it never submits the form.
        loginEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        loginEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtil.hide(((BaseActivity) getActivity()));
                    return true;
                }
                return false;
            }
        });
        if (isUniqueKeyLoginAccount) {
            // In email mode the view keeps its own default label and placeholder.
            loginEditTextView.setup(getString(R.string.login_id), getString(R.string.login_register_unique_id_placeholder));
        }

        okButton.setText(R.string.login_next);
        // Starts disabled. updateOkButton enables it once the field holds text.
        okButton.setEnabled(false);
        cancelButton.setText(R.string.common_cancel);

        LoginAccount loginAccount = LoginAccount.getInstance(getContext(), isPortal);
        String name = loginAccount.getAccount();
        loginEditTextView.setText(name);
    }

    private void updateOkButton() {
        // Checks only for emptiness. Format rules wait for validationCheck when OK is pressed.
        if (loginEditTextView.getText().isEmpty()) {
            okButton.setEnabled(false);
        } else {
            okButton.setEnabled(true);
        }
    }

    /**
     * Clears the previous error first, so a corrected value leaves no stale message. Returns false
     * and shows the mode's error text as soon as a rule fails.
     */
    private boolean validationCheck() {
        String account = loginEditTextView.getText();

        loginEditTextView.setErrorText(null);
        if (isUniqueKeyLoginAccount) {
            // Unique IDs must match StringUtil's pattern, while email mode only needs an "@":
            // "user" fails and "a@b" passes.
            if (account.isEmpty() || !StringUtil.isUniqueKeyMatchingPattern(account)) {
                loginEditTextView.setErrorText(getString(R.string.login_register_unique_id_valid_message));
                return false;
            }
        } else {
            if (account.isEmpty() || !account.contains("@")) {
                loginEditTextView.setErrorText(getString(R.string.login_email_address_error));
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onOkClick() {
        // ok button
        if (!validationCheck()) {
            return;
        }

        // 確認画面へ
        setFullScreenProgressVisible(true);
        // Shows progress, and every listener below except the 552 one hides it again. loginId is
        // captured here so the confirm screen gets exactly the submitted value, even if the field
        // changes while the request runs.
        final String loginId = loginEditTextView.getText();
        // The login method is always the Eventos name, and the same portal flag selects both the
        // account and the request.
        LoginAccountChangeAccountApi api = new LoginAccountChangeAccountApi(LoginAccount.getInstance(getContext(), isPortal), isPortal, LoginEntity.MethodType.Eventos.name(), loginId);
            api.setSuccessListener(new ApiV2Manager.SuccessListener() {
                @Override
                public void onSuccess(Object object) {
                    setFullScreenProgressVisible(false);
                    LoginAccountChangeAccountApi.ResponseData data = (LoginAccountChangeAccountApi.ResponseData) object;
                    addFragment(LoginConfirmFragment.newInstance(LoginConfirmFragment.ConfirmType.ChangeAccount, contentId, loginId),true);
                }
            })
            .setOfflineListener(new ApiV2Manager.FailureListener() {
                @Override
                public void onFailure(ApiV2Responce.Error apiError) {
                    // No connection: shows the connection-error dialog and leaves the field
                    // untouched.
                    setFullScreenProgressVisible(false);
                    displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle), getContext().getResources().getString(R.string.common_connection_error_message));
                }
            })
            .setFailureListener422(new ApiV2Manager.FailureListener() {
                @Override
                public void onFailure(ApiV2Responce.Error apiError) {
                    setFullScreenProgressVisible(false);
                    // For a 422 response, the field shows the first error for
                    // auth_information.account, and a null result clears it as in validationCheck.
                    // A general auth_information message goes to a dialog. The generic failure
                    // dialog appears only when that message is absent and none of the ERROR_KEYS
                    // is present.
                    loginEditTextView.setErrorText(apiError.getFirstErrorMessage("auth_information.account"));
                    String message = apiError.getFirstErrorMessage("auth_information");
                    if (message != null) {
                        displaySimpleDialog("", message);
                    } else if(!apiError.isExistKeys(LoginAccountChangeAccountApi.ERROR_KEYS)) {
                        displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                    }
                }
            })
            .setFailureListener552(new ApiV2Manager.FailureListener() {
                // A 552 response starts the login flow again instead of showing a message.
                @Override
                public void onFailure(ApiV2Responce.Error apiError) {
                    // 再ログインさせる
                    reLogin();
                }
            })
            .setFailureListener(new ApiV2Manager.FailureListener() {
                @Override
                public void onFailure(ApiV2Responce.Error apiError) {
                    // Any other failure shows the generic data-acquisition dialog.
                    setFullScreenProgressVisible(false);
                    displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                }
            })
            .send();
    }

    /**
     * Cancel and the back key both end here, and nothing is sent.
     */
    @Override
    protected void onCancelClick() {
        // cancel button
        finish(Activity.RESULT_CANCELED);
    }
}
