/*
 * Screen where the current login account sets a new password. The form is inflated into the base
 * login layout. The OK button is enabled only while the password field has text. Pressing OK
 * checks the length locally and then sends a change request. Each response callback chooses a
 * dialog, an inline field error or a re-login, and the back key and Cancel both close the screen
 * with a cancelled result.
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
import jp.co.calsazo.eventos.api.base.LoginAccountChangePasswordApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.LoginPasswordEditTextView;

/**
 * パスワード変更画面
 */
public class LoginChangePasswordFragment extends BaseLoginFragment {

    /**
     * Assigned in initView, so updateOkButton, validationCheck and the request callbacks depend on
     * onCreateView having run first.
     */
    private LoginPasswordEditTextView loginPasswordEditTextView;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.LOGIN_CHANGE_PASSWORD;
    }

    /**
     * Factory that stores contentId in the argument bundle under the key "content_id".
     */
    public static LoginChangePasswordFragment newInstance(int contentId) {
        LoginChangePasswordFragment fragment = new LoginChangePasswordFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume, so whenever the screen is in the foreground the back key is
        // routed to onCancelClick.
        setBackkeyListener(new BaseActivity.BackKeyListener() {
            @Override
            public void onBackKeyPressed() {
                onCancelClick();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The form goes into mainLayout inside the base view, and the base view is returned, so
        // findViewById in initView searches the whole tree including the form.
        inflater.inflate(R.layout.content_login_change_password, mainLayout);
        initView(view);
        return view;
    }

    private void initView(View view) {
        TextView loginTitleTextView = view.findViewById(R.id.login_title_text_view);

        loginTitleTextView.setTextColor(themeColor.background.text);
        loginTitleTextView.setText(R.string.login_change_password);

        loginPasswordEditTextView = view.findViewById(R.id.login_password_edit_text_view);
        loginPasswordEditTextView.setThemeColor(themeColor);
        // Only afterTextChanged does work: it re-evaluates the OK button after every edit,
        // deletions included.
        loginPasswordEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                updateOkButton();
            }
        });
        // The Done key only hides the keyboard, and returning true consumes the action, so it
        // never submits the form.
        loginPasswordEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        loginPasswordEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtil.hide((BaseActivity) getActivity());
                    return true;
                }
                return false;
            }
        });

        okButton.setText(R.string.login_change);
        // Starts disabled because the field is empty when the view is built.
        okButton.setEnabled(false);
        cancelButton.setText(R.string.common_cancel);
    }

    private void updateOkButton() {
        // Only emptiness is checked here; the 8 to 32 length rule is applied on OK, so entering
        // "abc" enables the button but fails validationCheck.
        okButton.setEnabled(!loginPasswordEditTextView.getText().isEmpty());
    }

    @Override
    protected void onOkClick() {
        // バリデーションチェック
        if (!validationCheck()) {
            return;
        }

        // The overlay is shown before sending; the success, offline, 422 and generic failure
        // handlers hide it again.
        setFullScreenProgressVisible(true);

        String password = loginPasswordEditTextView.getText();
        // isPortal selects which stored account instance is used and is also passed to the
        // request, with the Eventos method type sent as its enum name.
        LoginAccountChangePasswordApi api = new LoginAccountChangePasswordApi(
                LoginAccount.getInstance(getContext(), isPortal), isPortal, LoginEntity.MethodType.Eventos.name(), password);
        api.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object data) {
                setFullScreenProgressVisible(false);
                displaySimpleDialog("", getString(R.string.login_change_password_message));
            }
        }).setOfflineListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                displaySimpleDialog(
                        getContext().getResources().getString(R.string.common_connection_error_subtitle),
                        getContext().getResources().getString(R.string.common_connection_error_message));
            }
        }).setFailureListener422(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                // The inline error shows the first message for "auth_information.password". A
                // general "auth_information" message is shown as a dialog; otherwise the generic
                // failure dialog appears only when none of ERROR_KEYS are present, so field errors
                // are not repeated in a dialog.
                loginPasswordEditTextView.setErrorText(error.getFirstErrorMessage("auth_information.password"));
                String errorMessage = error.getFirstErrorMessage("auth_information");
                if (errorMessage != null) {
                    displaySimpleDialog("", errorMessage);
                } else if (!error.isExistKeys(LoginAccountChangePasswordApi.ERROR_KEYS)) {
                    displaySimpleDialog(
                            getContext().getResources().getString(R.string.common_data_acquisition_failed),
                            getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
                }
            }
        }).setFailureListener552(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                // Status 552 is handled by starting the login flow again instead of showing a
                // dialog.
                reLogin();
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                displaySimpleDialog(
                        getContext().getResources().getString(R.string.common_data_acquisition_failed),
                        getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        }).send();
    }

    private boolean validationCheck() {
        // The bounds are inclusive: length 7 or 33 fails, while 8 and 32 pass.
        String password = loginPasswordEditTextView.getText();
        // 8文字以上32文字以下のパスワードとする
        if (password.isEmpty() || password.length() < 8 || password.length() > 32) {
            loginPasswordEditTextView.setErrorText(getString(R.string.login_password_error));
            return false;
        } else {
            // Clears any earlier error, such as one left by a previous 422 response, once the
            // length is valid.
            loginPasswordEditTextView.setErrorText(null);
        }
        return true;
    }

    @Override
    protected void onCancelClick() {
        // Cancel and the back key both end here, reporting RESULT_CANCELED to the caller.
        finish(Activity.RESULT_CANCELED);
    }
}
