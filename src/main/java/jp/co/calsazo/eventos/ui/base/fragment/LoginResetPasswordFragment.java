/*
 * First step of a password reset. The user enters a login ID, which is an email address or a
 * unique key depending on a stored preference, and the app asks the server to send a reset email.
 * onCreate reads that preference, and it decides the subtitle, the input's label and placeholder,
 * and the rule validationCheck applies. On success, onOkClick pushes
 * LoginResetPasswordConfirmFragment with the same ID and sets this fragment as its target. When
 * that screen reports RESULT_OK back through onActivityResult, this screen closes as well.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.Intent;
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
import jp.co.calsazo.eventos.api.base.LoginAccountResetPasswordApi;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.LoginEditTextView;

/**
 * パスワード再設定のログインID入力view
 */
public class LoginResetPasswordFragment extends BaseLoginFragment {

    /**
     * Passed with setTargetFragment; onActivityResult acts on the result code alone and does not
     * check this value.
     */
    private static final int REQUEST_CODE_RESET_PASSWORD = 100;

    /**
     * Read once in onCreate from TrayPreference; later changes to the preference are not seen
     * until the fragment is created again.
     */
    private boolean isUniqueKeyLoginAccount;
    private LoginEditTextView loginEditTextView;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.LOGIN_RESET;
    }

    /**
     * @return fragment
     */
    public static LoginResetPasswordFragment newInstance(int contentId) {
        LoginResetPasswordFragment fragment = new LoginResetPasswordFragment();

        Bundle args = new Bundle();
        args.putInt("content_id", contentId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();

        isUniqueKeyLoginAccount = TrayPreference.isUniqueKeyLoginAccount(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        inflater.inflate(R.layout.content_login_reset_password, mainLayout);

        initView(view);

        return view;
    }

    private void initView(View view) {

        // タイトル
        TextView titleTextView = view.findViewById(R.id.login_title_text_view);
        titleTextView.setTextColor(themeColor.background.text);
        titleTextView.setText(R.string.login_reset_password);

        TextView subTitleTextView = view.findViewById(R.id.login_sub_title_text_view);
        subTitleTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        // The subtitle text depends on the login mode, while the title is the same in both modes.
        subTitleTextView.setText(isUniqueKeyLoginAccount ? R.string.login_reset_password_message_unique_id : R.string.login_reset_password_message);

        // ログインID
        loginEditTextView = view.findViewById(R.id.login_id_edit_text_view);
        loginEditTextView.setThemeColor(themeColor);
        // Each edit re-runs updateOkButton, so the OK button follows whether the ID field is
        // empty.
        loginEditTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateOkButton();
            }
        });

        // DONE only hides the keyboard and consumes the action; it doesn't submit.
        loginEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        loginEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtil.hide((BaseActivity) getActivity());
                    return true;
                }
                return false;
            }
        });

        // ユニークコードの場合
        if (isUniqueKeyLoginAccount) {
            // Only unique-key mode calls setup for the label and placeholder; in email mode setup
            // isn't called here.
            loginEditTextView.setup(getContext().getString(R.string.login_id), getContext().getString(R.string.login_register_unique_id_placeholder));
        }

        // OKボタン
        okButton.setText(R.string.login_next);
        // Starts disabled because the field starts empty; only updateOkButton enables it again.
        okButton.setEnabled(false);

        // キャンセルボタン
        cancelButton.setText(R.string.common_cancel);
    }

    private void updateOkButton() {
        boolean enableOkButton = !loginEditTextView.getText().isEmpty();
        okButton.setEnabled(enableOkButton);
    }

    private boolean validationCheck() {

        boolean result = true;

        String inputUserCode = loginEditTextView.getText();
        // Clears any earlier error first, so a now-valid entry no longer shows an old message.
        loginEditTextView.setErrorText(null);

        if (isUniqueKeyLoginAccount) {
            // ログインIDの検査
            if (inputUserCode.isEmpty() || !StringUtil.isUniqueKeyMatchingPattern(inputUserCode)) {
                loginEditTextView.setErrorText(getString(R.string.login_register_unique_id_valid_message));
                result = false;
            }
        } else {
            // メールアドレスの検査
            if (inputUserCode.isEmpty() || !inputUserCode.contains("@")) {
                loginEditTextView.setErrorText(getString(R.string.login_email_address_error));
                result = false;
            }
        }

        return result;
    }

    @Override
    protected void onOkClick() {
        if (!validationCheck()) {
            return;
        }

        setFullScreenProgressVisible(true);

        // パスワード再設定メール送信
        String userCode = loginEditTextView.getText();
        // userCode is captured here and, on success, handed to the confirm screen as its login ID,
        // so both steps use the same text.
        new LoginAccountResetPasswordApi(isPortal, LoginEntity.MethodType.Eventos.name(), userCode)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        setFullScreenProgressVisible(false);

                        LoginResetPasswordConfirmFragment loginResetPasswordConfirmFragment = LoginResetPasswordConfirmFragment.newInstance(contentId, userCode);
                        // Links the confirm screen back here under REQUEST_CODE_RESET_PASSWORD, so
                        // its RESULT_OK reaches onActivityResult below.
                        loginResetPasswordConfirmFragment.setTargetFragment(LoginResetPasswordFragment.this, REQUEST_CODE_RESET_PASSWORD);
                        addFragment(loginResetPasswordConfirmFragment, true);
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
                    }
                })
                .setFailureListener422(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        // For a 422, the message for "reset.account" goes under the ID field (null
                        // clears it), and a top-level "reset" message goes into a dialog. If
                        // neither is found and none of the API's known error keys is present, the
                        // generic failure dialog is shown instead.
                        setFullScreenProgressVisible(false);

                        // エラーKEYとパラメータの紐付かないエラーをダイアログで表示
                        // paramsErrorは各editText上に表示なので表示しない

                        // IDの複合エラーメッセージ
                        loginEditTextView.setErrorText(error.getFirstErrorMessage("reset.account"));

                        // 複合エラーメッセージ
                        String errorMessage = error.getFirstErrorMessage("reset");
                        if (errorMessage == null) {

                            if (error.isExistKeys(LoginAccountResetPasswordApi.ERROR_KEYS)) {
                                // 判別されたエラーは処理済み

                            } else {
                                // その他のエラーに対する処理
                                displaySimpleDialog(
                                        getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                        getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
                                );
                            }
                        } else {
                            displaySimpleDialog("", errorMessage);
                        }
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        // Failures not caught by the offline or 422 listeners get the generic
                        // data-acquisition dialog.
                        setFullScreenProgressVisible(false);

                        // その他のエラーに対する処理
                        displaySimpleDialog(
                                getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
                        );
                    }
                })
                .send();
    }

    @Override
    protected void onCancelClick() {
        // Cancel just leaves this screen; no request is sent.
        goBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // RESULT_OK comes from the confirm screen after a successful reset, and it has already
        // closed itself, so this goBack returns past the reset flow. Any other result goes to the
        // superclass.
        if (resultCode == Activity.RESULT_OK) {

            goBack();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
