/*
 * Lets the user type a word and convert it through ProfileSearchTextApi, showing the converted
 * text below the field. A search starts from the IME search key, from the search button, or from
 * setPersonalProfileEntity when a stored value exists. Each edit calls updateSearchText, which
 * clears the previous result and re-enables the button. While a request is in flight the field and
 * button are disabled and a progress bar shows; each of the three outcomes (success, not-found
 * 422, other failure) restores them. validation fails when a word is present but no result is
 * shown, so the user must run a search after every edit.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.ProfileSearchTextApi;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * テキストの自動変換
 *
 */
public class ProfileInputSearchTextView extends BaseProfileInputView {

    // 検索ワード
    private RoundEditTextView editTextView;
    // 検索ボタン
    private RoundButton searchButton;
    // 変換テキストのタイトル
    private TextView titleTextView;
    // 検索した結果
    private BorderTextView resultTextView;
    // 変換処理時の進捗
    private ProgressBar progressBar;

    public ProfileInputSearchTextView(Context context) {
        super(context);
        init();
    }

    public ProfileInputSearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputSearchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.view_profile_input_search_text, null, false);
        setContentView(v);

        editTextView = (RoundEditTextView) v.findViewById(R.id.profile_search_text_edit_text);
        searchButton = (RoundButton) v.findViewById(R.id.profile_search_text_search_button);
        titleTextView = (TextView) v.findViewById(R.id.profile_search_text_result_title_text_view);
        resultTextView = (BorderTextView) v.findViewById(R.id.profile_search_text_result_text_view);
        progressBar = (ProgressBar) v.findViewById(R.id.profile_search_text_progress);

        // キーボードのフォーカス処理
        setFocusOrder(new EditText[]{
                editTextView.getEditText(),
        });
        // With a single field, the next-focus step is turned off.
        disableNextFocus();

        // Makes the keyboard offer a search action, which the listener below treats like the
        // search button.
        editTextView.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        editTextView.getEditText().setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The hosting context must be a BaseActivity, as this cast requires; the
                    // keyboard is hidden before the request starts.
                    KeyboardUtil.hide((BaseActivity) getContext());
                    searchText();
                    return true;
                }
                // Other IME actions return false and keep their default handling.
                return false;
            }
        });

        editTextView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including programmatic setText, so an older result is
                // wiped as soon as the word changes.
                updateSearchText();
            }
        });

        // 検索ボタン
        searchButton.setText(R.string.common_search_place_holder);
        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hide((BaseActivity) getContext());
                searchText();
            }
        });
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        editTextView.setThemeColor(themeColor);
        searchButton.setThemeColor(themeColor);
        titleTextView.setTextColor(themeColor.background.text);
        resultTextView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity setting) {
        super.setup(setting);
        editTextView.getEditText().setHint(setting.setting.place_holder);
        titleTextView.setText(setting.setting.result_label);
    }

    /**
     * Example: typing "a" clears the result, enables the button and shows the prompt; deleting
     * back to "" disables the button, restores the normal colour and clears the message.
     */
    public void updateSearchText() {
        resultTextView.setText("");
        String word = editTextView.getEditText().getText().toString();
        if (word.isEmpty()) {
            searchButton.setEnabled(false);
            editTextView.changeNormalColor();
            setErrorText(null);
        } else {
            searchButton.setEnabled(true);
            // The "run a search" prompt is shown through the error-text area while a word is
            // present but not yet converted.
            setErrorText(getContext().getString(R.string.profile_search_exec));
        }
    }

    // エントリーされた値より検索する
    private void searchText() {
        final String searchWord = editTextView.getEditText().getText().toString();
        if (searchWord.isEmpty()) {
            // 空データ
            return;
        }
        // The field and button are disabled for the whole request, so the word cannot change
        // between sending and the reply; every listener below re-enables both and hides the
        // progress bar.
        resultTextView.setText("");
        editTextView.getEditText().setEnabled(false);
        searchButton.setEnabled(false);
        progressBar.setVisibility(VISIBLE);
        // APIで変換する
        final ProfileSearchTextApi api = new ProfileSearchTextApi(
                isPortal,
                entity.is_share,
                entity.is_share ? entity.share_profile_id : entity.profile_id,
                searchWord);
        api.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object res) {
                ProfileSearchTextApi.ResponseData responseData = (ProfileSearchTextApi.ResponseData) res;
                resultTextView.setText(responseData.search_result);
                editTextView.changeNormalColor();
                setErrorText(null);
                editTextView.getEditText().setEnabled(true);
                searchButton.setEnabled(true);
                progressBar.setVisibility(GONE);
            }
        });
        // A 422 reply is treated as "not found": the field turns red, a message appears and the
        // result stays empty, so validation fails until another search succeeds.
        api.setFailureListener422(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                editTextView.changeErrorColor();
                setErrorText(getContext().getString(R.string.profile_search_not_found));
                editTextView.getEditText().setEnabled(true);
                searchButton.setEnabled(true);
                progressBar.setVisibility(GONE);
            }
        });
        // Any other failure shows a modal dialog instead of an inline message and leaves the field
        // colour unchanged.
        api.setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                showSearchError();
                editTextView.getEditText().setEnabled(true);
                searchButton.setEnabled(true);
                progressBar.setVisibility(GONE);
            }
        });

        api.send();
    }

    private void showSearchError() {
        Context context = getContext();
        // No dialog is shown when there is no context to build it with.
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.common_data_acquisition_failed);
        builder.setMessage(R.string.common_data_acquisition_failed_message);
        // The OK button has no listener, so it only closes the dialog.
        builder.setPositiveButton(R.string.common_ok, null);
        builder.show();
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);
        // すでに登録された値が存在する場合変換する
        if (!StringUtil.nullOrEmpty(personalProfileEntity.text_value)) {
            // setText first triggers the watcher, so updateSearchText clears the result and
            // enables the button before searchText disables them again for the request.
            editTextView.getEditText().setText(personalProfileEntity.text_value);
            searchText();
        } else {
            // Nothing fires the watcher in this branch, so the button is disabled here to match an
            // empty field.
            searchButton.setEnabled(false);
        }
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        // text_value is set to the typed search word, not the converted result, which is why a
        // stored value is converted again when it is loaded.
        PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();
        if (personalProfileEntity == null) {
            personalProfileEntity = new PersonalProfileEntity(
                    entity.content_id,
                    entity.is_share,
                    entity.entry_form_key,
                    "");
        }
        // 入力された検索ワードを設定する
        personalProfileEntity.text_value = editTextView.getEditText().getText().toString();
        return personalProfileEntity;
    }

    @Override
    public boolean validation() {
        // The field is reset first; both checks below can only turn it red.
        editTextView.changeNormalColor();
        boolean ret = true;
        // 必須チェック
        if (entity.is_required) {
            if (editTextView.getEditText().getText().toString().isEmpty()) {
                editTextView.changeErrorColor();
                ret = false;
            }
        }
        // Example: with "abc" typed and no successful search, the result is empty and this fails;
        // after a search whose search_result is non-empty, it passes.
        if (!editTextView.getEditText().getText().toString().isEmpty()) {
            if (resultTextView.getText().toString().isEmpty()) {
                editTextView.changeErrorColor();
                ret = false;
            }
        }
        return ret;
    }
}
