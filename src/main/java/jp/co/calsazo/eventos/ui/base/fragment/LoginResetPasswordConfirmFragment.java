/*
 * Second step of a password reset. The user enters an authentication code and a new password, and
 * both are sent with the login ID from the fragment arguments to the reset-approval API. Two text
 * watchers keep the OK button enabled only while both fields have text. onOkClick first runs
 * validationCheck, then sends the request; on success, after the dialog is dismissed, it reports
 * RESULT_OK to the target fragment and closes this screen. The resend button calls reSendMail,
 * which asks the first-step API to mail again to the same login ID, and every API callback hides
 * the full-screen progress before showing any dialog.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.fragment.app.Fragment;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.LoginAccountResetPasswordApi;
import jp.co.calsazo.eventos.api.base.LoginAccountResetPasswordApprovalApi;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.LoginPasscodeEditTextView;
import jp.co.calsazo.eventos.ui.base.view.LoginPasswordEditTextView;

/**
 * ログインパスワード再設定メール再送信view
 */
public class LoginResetPasswordConfirmFragment extends BaseLoginFragment {

    /**
     * Argument key that newInstance writes the login ID under and onCreate reads it back from.
     */
    public static final String ARGS_KEY_LOGIN_ID = "login_id";

    private LoginPasscodeEditTextView loginPasscodeEditTextView;
    private LoginPasswordEditTextView loginPasswordEditTextView;
    /**
     * Set only in onCreate, so it stays null when the fragment has no arguments; it is passed
     * unchanged to both the approval and the resend API.
     */
    private String loginId;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.LOGIN_RESET_CONFIRM;
    }

    /**
     * @return fragment
     */
    public static LoginResetPasswordConfirmFragment newInstance(int contentId, String loginId) {
        LoginResetPasswordConfirmFragment fragment = new LoginResetPasswordConfirmFragment();

        Bundle args = new Bundle();
        // Same key and value form as LoginResetPasswordFragment.newInstance uses, so the content
        // ID carries over from the first step.
        args.putInt("content_id", contentId);
        args.putString(ARGS_KEY_LOGIN_ID, loginId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 経路からログインIDを取得
        Bundle args = getArguments();
        if (args != null) {
            loginId = args.getString(ARGS_KEY_LOGIN_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The content layout goes into mainLayout inside the base view, which is why initView
        // looks up the field IDs through the returned base view.
        inflater.inflate(R.layout.content_login_reset_password_confirm, mainLayout);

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

        //　認証コード
        loginPasscodeEditTextView = view.findViewById(R.id.login_passcode_edit_text_view);
        loginPasscodeEditTextView.setThemeColor(themeColor);
        // Every edit of the code re-runs updateOkButton, so the OK button follows the current text
        // of both fields.
        loginPasscodeEditTextView.addTextChangedListener(new TextWatcher() {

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

        loginPasscodeEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // Returning false after moving focus lets the normal handling of the NEXT action go on as
        // well.
        loginPasscodeEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    loginPasswordEditTextView.requestFocus();
                }
                return false;
            }
        });

        // 新しいパスワード
        loginPasswordEditTextView = view.findViewById(R.id.login_password_edit_text_view);
        loginPasswordEditTextView.setup(getContext().getString(R.string.login_reset_new_password), getContext().getString(R.string.login_password_placeholder));
        loginPasswordEditTextView.setThemeColor(themeColor);
        loginPasswordEditTextView.addTextChangedListener(new TextWatcher() {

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

        loginPasswordEditTextView.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // DONE on the password field only hides the keyboard and consumes the action by returning
        // true; it doesn't submit the form.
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

        // メール再送信ボタン
        LinkButton loginResendButton = view.findViewById(R.id.login_resend_button);
        loginResendButton.setThemeColor(themeColor);
        addExclusiveClickableView(loginResendButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resending uses the stored loginId, not anything typed on this screen.
                reSendMail();
            }
        });

        // 認証ボタン
        okButton.setText(R.string.login_authentication);
        // Starts disabled because both fields start empty; only updateOkButton enables it again.
        okButton.setEnabled(false);

        // キャンセルボタン
        cancelButton.setText(R.string.common_cancel);
    }

    private void updateOkButton() {
        // Only checks for empty fields. For example, code "123" with an empty password gives
        // false; the length rules are left to validationCheck.
        boolean enableOkButton = !(loginPasscodeEditTextView.getText().isEmpty() || loginPasswordEditTextView.getText().isEmpty());
        okButton.setEnabled(enableOkButton);
    }

    /**
     * Checks both fields without stopping at the first failure, so both error texts are refreshed
     * in one pass, and each valid field's error is cleared with null.
     */
    private boolean validationCheck() {

        boolean result = true;

        String passcode = loginPasscodeEditTextView.getText();
        String password = loginPasswordEditTextView.getText();

        // 認証コードの検査
        if (passcode.length() != 6) {
            loginPasscodeEditTextView.setErrorText(getString(R.string.login_pass_code_error));
            result = false;
        } else {
            loginPasscodeEditTextView.setErrorText(null);
        }

        // パスワードの検査
        if (password.isEmpty() || password.length() < 8 || password.length() > 32) {
            loginPasswordEditTextView.setErrorText(getString(R.string.login_password_error));
            result = false;
        } else {
            loginPasswordEditTextView.setErrorText(null);
        }

        return result;
    }

    @Override
    protected void onOkClick() {
        if (!validationCheck()) {
            return;
        }

        // The progress overlay stays up until one of the listeners below hides it.
        setFullScreenProgressVisible(true);

        // パスワード再設定
        String passcode = loginPasscodeEditTextView.getText();
        String password = loginPasswordEditTextView.getText();
        // Argument order here is portal flag, login method name, login ID, new password, then
        // code.
        new LoginAccountResetPasswordApprovalApi(isPortal, LoginEntity.MethodType.Eventos.name(), loginId, password, passcode)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object data) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog("", getString(R.string.login_change_password_message), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.dismiss();

                                // Posted to a Handler created on the current thread, so the
                                // notification and goBack run after this click callback has
                                // returned and the dialog has been dismissed.
                                new Handler().post(() -> {

                                    // 呼び出し元フラグメントに通知
                                    Fragment targetFragment = getTargetFragment();
                                    if (targetFragment != null) {
                                        // LoginResetPasswordFragment sets itself as the target,
                                        // and its onActivityResult calls its own goBack on
                                        // RESULT_OK, so the first step closes too; with no target,
                                        // only this screen closes.
                                        targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent());
                                    }

                                    goBack();
                                });
                            }
                        });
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
                        // For a 422, the field-level messages go under each input, a top-level
                        // "reset" message goes into a dialog, and the generic failure dialog
                        // appears only if neither form of error is found.
                        setFullScreenProgressVisible(false);

                        // エラーKEYとパラメータの紐付かないエラーをダイアログで表示
                        // paramsErrorは各editText上に表示なので表示しない

                        // 認証コードの複合エラーメッセージ
                        loginPasscodeEditTextView.setErrorText(error.getFirstErrorMessage("reset.passcode"));

                        // パスワードの複合エラーメッセージ
                        loginPasswordEditTextView.setErrorText(error.getFirstErrorMessage("reset.password"));

                        // 複合エラーメッセージ
                        String errorMessage = error.getFirstErrorMessage("reset");
                        if (errorMessage == null) {

                            // When the response contains one of the API's known error keys, the
                            // field texts above have already shown it, so no dialog is added.
                            if (error.isExistKeys(LoginAccountResetPasswordApprovalApi.ERROR_KEYS)) {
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
                        // Any other failure gets the generic data-acquisition dialog; the inputs
                        // keep their text so the user can retry.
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
        // Goes back without calling the target fragment, so the first step stays on screen.
        goBack();
    }

    /**
     * Uses the same request as the first step, with the stored login ID. On success it only shows
     * a confirmation dialog and keeps this screen open; no 422-specific listener is set here.
     */
    private void reSendMail() {
        setFullScreenProgressVisible(true);

        // メール再送信
        new LoginAccountResetPasswordApi(isPortal, LoginEntity.MethodType.Eventos.name(), loginId)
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
                        displaySimpleDialog(
                                getContext().getResources().getString(R.string.common_connection_error_subtitle),
                                getContext().getResources().getString(R.string.common_connection_error_message)
                        );
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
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
}
