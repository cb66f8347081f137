/*
 * Shows the address section of a profile form: postal code, a prefecture picker and three
 * free-text address lines, each with a label and a red required marker. Prefecture names and
 * two-digit codes are loaded from string resources into two index-aligned lists, so a picker index
 * maps straight to a code. A postal-code search, started from the keyboard's search action or the
 * button, asks GoogleGeocodeApi for the address and fills the prefecture, address1 and address2
 * fields. setup must run before validation and getPersonalProfileEntity, because both read the
 * entity's settings that it stores.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.GoogleGeocodeApi;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * 登録項目 住所
 */
public class ProfileInputAddressView extends BaseProfileInputView {

    // 郵便番号
    private RoundEditTextView postalCodeEditTextView;
    private RoundButton postalCodeSearchButton;
    // 都道府県
    private ProfileSingleSelectionView prefectureSelectionView;
    // 住所1
    private RoundEditTextView address1EditTextView;
    // 住所2
    private RoundEditTextView address2EditTextView;
    // 住所3
    private RoundEditTextView address3EditTextView;

    // 都道府県名リスト
    private List<String> prefectureStringList = new ArrayList<>();
    // 都道府県コードリスト
    private List<String> prefectureCodeList = new ArrayList<>();

    /**
     * Label views whose text comes from the settings in setup and whose color follows the theme.
     */
    private TextView postalCodeLabelTextView;
    private TextView prefectureLabelTextView;
    private TextView address1LabelTextView;
    private TextView address2LabelTextView;
    private TextView address3LabelTextView;

    /**
     * Required markers, always painted red, shown or hidden per field in setup.
     */
    private TextView postalCodeRequiredTextView;
    private TextView prefectureRequiredTextView;
    private TextView address1RequiredTextView;
    private TextView address2RequiredTextView;
    private TextView address3RequiredTextView;

    /**
     * Every constructor ends in init, so the child views exist whatever inflation path created
     * this view.
     */
    public ProfileInputAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProfileInputAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputAddressView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent and handed to the base class's setContentView, which places it
        // inside the base layout.
        View view = inflater.inflate(R.layout.view_profile_input_address, null, false);
        setContentView(view);

        // 郵便番号
        postalCodeEditTextView = view.findViewById(R.id.profile_postal_code_edit_text);
        // 郵便番号から検索ボタン
        postalCodeSearchButton = view.findViewById(R.id.profile_postal_code_search_button);
        // 都道府県
        prefectureSelectionView = view.findViewById(R.id.profile_prefecture_selection_view);
        // 住所1
        address1EditTextView = view.findViewById(R.id.profile_address1_edit_text);
        // 住所2
        address2EditTextView = view.findViewById(R.id.profile_address2_edit_text);
        // 住所3
        address3EditTextView = view.findViewById(R.id.profile_address3_edit_text);

        postalCodeLabelTextView = view.findViewById(R.id.profile_postal_code_label_text);
        postalCodeRequiredTextView = view.findViewById(R.id.profile_postal_code_required_text);
        // Each required marker gets an asterisk before the shared required text; whether it shows
        // is decided later in setup.
        postalCodeRequiredTextView.setText("*" + getContext().getString(R.string.common_required));

        prefectureLabelTextView = view.findViewById(R.id.profile_prefecture_label_text);
        prefectureRequiredTextView = view.findViewById(R.id.profile_prefecture_required_text);
        prefectureRequiredTextView.setText("*" + getContext().getString(R.string.common_required));

        address1LabelTextView = view.findViewById(R.id.profile_address1_label_text);
        address1RequiredTextView = view.findViewById(R.id.profile_address1_required_text);
        address1RequiredTextView.setText("*" + getContext().getString(R.string.common_required));

        address2LabelTextView = view.findViewById(R.id.profile_address2_label_text);
        address2RequiredTextView = view.findViewById(R.id.profile_address2_required_text);
        address2RequiredTextView.setText("*" + getContext().getString(R.string.common_required));

        address3LabelTextView = view.findViewById(R.id.profile_address3_label_text);
        address3RequiredTextView = view.findViewById(R.id.profile_address3_required_text);
        address3RequiredTextView.setText("*" + getContext().getString(R.string.common_required));

        // The next-field order runs postal code, address1, address2, address3; the prefecture
        // picker is skipped because it is not an EditText.
        setFocusOrder(new EditText[]{
                postalCodeEditTextView.getEditText(),
                address1EditTextView.getEditText(),
                address2EditTextView.getEditText(),
                address3EditTextView.getEditText(),
        });

        // 郵便番号のテキストに数字以外を入力させないようにする
        postalCodeEditTextView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // 都道府県リスト生成
        createPrefectureList();;
        // The names go in the same order as prefectureCodeList, so the index chosen in the picker
        // is also the index of its code.
        prefectureSelectionView.setStringList(null, prefectureStringList.toArray(new String[0]));

        // The keyboard's search action runs the same path as the search button: hide the keyboard,
        // then look up the address.
        postalCodeEditTextView.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        postalCodeEditTextView.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The cast needs the view to be hosted in a BaseActivity; any other context
                    // throws ClassCastException here.
                    KeyboardUtil.hide((BaseActivity) getContext());
                    searchAddress();
                    // Returning true consumes the action; any other action id returns false and
                    // keeps its default handling.
                    return true;
                }
                return false;
            }
        });

        // 郵便番号検索ボタン
        postalCodeSearchButton.setText(R.string.common_search_place_holder);
        postalCodeSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hide((BaseActivity) getContext());
                searchAddress();
            }
        });
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        postalCodeEditTextView.setThemeColor(themeColor);
        postalCodeSearchButton.setThemeColor(themeColor);
        prefectureSelectionView.setThemeColor(themeColor);
        address1EditTextView.setThemeColor(themeColor);
        address2EditTextView.setThemeColor(themeColor);
        address3EditTextView.setThemeColor(themeColor);

        postalCodeLabelTextView.setTextColor(themeColor.background.text);
        // Required markers stay red whatever the theme, while labels take the theme's background
        // text color.
        postalCodeRequiredTextView.setTextColor(Color.RED);

        prefectureLabelTextView.setTextColor(themeColor.background.text);
        prefectureRequiredTextView.setTextColor(Color.RED);

        address1LabelTextView.setTextColor(themeColor.background.text);
        address1RequiredTextView.setTextColor(Color.RED);

        address2LabelTextView.setTextColor(themeColor.background.text);
        address2RequiredTextView.setTextColor(Color.RED);

        address3LabelTextView.setTextColor(themeColor.background.text);
        address3RequiredTextView.setTextColor(Color.RED);
    }

    @Override
    public void setup(ProfileShareEntity entity) {
        super.setup(entity);
        setPlaceHolder(entity.setting.postal_code.place_holder, entity.setting.prefecture.place_holder,
                entity.setting.address1.place_holder, entity.setting.address2.place_holder,
                entity.setting.address3.place_holder);

        postalCodeLabelTextView.setText(entity.setting.postal_code.label);
        // INVISIBLE rather than GONE keeps the marker's space, so labels stay aligned whether or
        // not a field is required.
        postalCodeRequiredTextView.setVisibility(entity.setting.postal_code.is_required ? View.VISIBLE : View.INVISIBLE);

        prefectureLabelTextView.setText(entity.setting.prefecture.label);
        prefectureRequiredTextView.setVisibility(entity.setting.prefecture.is_required ? View.VISIBLE : View.INVISIBLE);

        address1LabelTextView.setText(entity.setting.address1.label);
        address1RequiredTextView.setVisibility(entity.setting.address1.is_required ? View.VISIBLE : View.INVISIBLE);

        address2LabelTextView.setText(entity.setting.address2.label);
        address2RequiredTextView.setVisibility(entity.setting.address2.is_required ? View.VISIBLE : View.INVISIBLE);

        address3LabelTextView.setText(entity.setting.address3.label);
        address3RequiredTextView.setVisibility(entity.setting.address3.is_required ? View.VISIBLE : View.INVISIBLE);

        // The base view's single required marker is hidden because each field here shows its own.
        requiredTextView.setVisibility(View.INVISIBLE);
    }

    private void setPlaceHolder(String postalCode, String prefecture, String address1, String address2, String address3) {
        postalCodeEditTextView.getEditText().setHint(postalCode);
        prefectureSelectionView.setPlaceholder(prefecture);
        address1EditTextView.getEditText().setHint(address1);
        address2EditTextView.getEditText().setHint(address2);
        address3EditTextView.getEditText().setHint(address3);
    }

    /**
     * 住所検索
     */
    private void searchAddress() {
        // The raw field text is sent as the lookup key, and it must be exactly 7 characters; for
        // example "1000001" passes, while "100-0001" (8 characters) or "" shows the error dialog
        // without any request.
        String postalCode = postalCodeEditTextView.getEditText().getText().toString();

        if (postalCode.isEmpty() || postalCode.length() != 7) {
            // 空文字、または7文字以外の場合はエラー表示
            showSearchError();
            return;
        }

        // Geocoding言語設定
        String language = Locale.getDefault().getLanguage();
        if (language != Locale.JAPAN.getLanguage()) {
            // 日本語以外の場合は英語にする
            language = Locale.ENGLISH.getLanguage();
        }

        // The listener fills the form only when the returned prefecture matches one of the loaded
        // names; address3 is never touched by a search.
        GoogleGeocodeApi googleGeocodeApi = new GoogleGeocodeApi(getContext(), postalCode, language, new GoogleGeocodeApi.GoogleGeocodeApiListener() {
            @Override
            public void onSuccess(String prefecture, String address1, String address2) {
                boolean isSuccess = false;
                // Matching is by exact display-name equality against the resource strings, so a
                // name that differs in any character, such as a language mismatch, finds no entry
                // and leads to the error dialog.
                for (int i = 0; i < prefectureStringList.size(); i++) {
                    if (prefectureStringList.get(i).equals(prefecture)) {
                        isSuccess = true;
                        // Prefecture, address1 and address2 are set only inside a match, so a
                        // failed match leaves every field as it was.
                        prefectureSelectionView.setSelectIndex(i);
                        address1EditTextView.getEditText().setText(address1);
                        address2EditTextView.getEditText().setText(address2);
                        break;
                    }
                }

                if (!isSuccess) {
                    showSearchError();
                }
            }

            @Override
            public void onFailed() {
                showSearchError();
            }
        });
        // The lookup starts only after the listener is fully built, and its results come back
        // through onSuccess or onFailed.
        googleGeocodeApi.send();
    }

    /**
     * 住所検索エラー表示
     */
    private void showSearchError() {
        Context context = getContext();

        // With no context a dialog cannot be built, so the error is dropped silently.
        if (context == null) {
            return;
        }

        new AlertDialog.Builder(context)
                .setMessage(R.string.profile_search_error_message)
                .setPositiveButton(R.string.common_ok, null)
                .show();
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);
        // Profiles store the prefecture as its two-digit code, so it is looked up in
        // prefectureCodeList; if no code matches, the picker keeps its current selection.
        postalCodeEditTextView.getEditText().setText(personalProfileEntity.getPostalCode());
        for (int i = 0; i < prefectureCodeList.size(); i++) {
            if (prefectureCodeList.get(i).equals(personalProfileEntity.getPrefecture())) {
                prefectureSelectionView.setSelectIndex(i);
                break;
            }
        }
        address1EditTextView.getEditText().setText(personalProfileEntity.getAddress1());
        address2EditTextView.getEditText().setText(personalProfileEntity.getAddress2());
        address3EditTextView.getEditText().setText(personalProfileEntity.getAddress3());
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        // The base class may already hold an entity; if it does not, a new one is built from the
        // setup entity's content_id, is_share and entry_form_key.
        PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();

        // An empty string is stored as the prefecture when nothing is chosen or the index falls
        // outside the code list.
        String prefectureCode = "";
        if (personalProfileEntity == null) {
            personalProfileEntity = new PersonalProfileEntity(entity.content_id, entity.is_share, entity.entry_form_key, "");
        }

        if (prefectureSelectionView.isSet()) {
            int selectedIndex = prefectureSelectionView.getSelectedIndex();
            // The bounds check guards against an index that has no code, so get() cannot throw.
            if (selectedIndex >= 0 && selectedIndex < prefectureCodeList.size()) {
                prefectureCode = prefectureCodeList.get(selectedIndex);
            }
        }

        // All five address values are written together, taking the postal code and address lines
        // exactly as typed, without trimming.
        personalProfileEntity.setAddress(postalCodeEditTextView.getEditText().getText().toString(),
                prefectureCode,
                address1EditTextView.getEditText().getText().toString(),
                address2EditTextView.getEditText().getText().toString(),
                address3EditTextView.getEditText().getText().toString());
        return personalProfileEntity;
    }

    @Override
    public boolean validation() {
        // Each required field is checked separately, so every empty required field turns its error
        // color in one pass instead of stopping at the first; fields that are not required keep
        // whatever color they had.
        boolean isOk = true;

        if (entity.setting.postal_code.is_required) {
            if (postalCodeEditTextView.getEditText().getText().toString().isEmpty()) {
                postalCodeEditTextView.changeErrorColor();
                isOk = false;
            } else {
                postalCodeEditTextView.changeNormalColor();
            }
        }

        if (entity.setting.prefecture.is_required) {
            if (!prefectureSelectionView.isSet()) {
                prefectureSelectionView.changeErrorColor();
                isOk = false;
            } else {
                prefectureSelectionView.changeNormalColor();
            }
        }

        if (entity.setting.address1.is_required) {
            if (address1EditTextView.getEditText().getText().toString().isEmpty()) {
                address1EditTextView.changeErrorColor();
                isOk = false;
            } else {
                address1EditTextView.changeNormalColor();
            }
        }

        if (entity.setting.address2.is_required) {
            if (address2EditTextView.getEditText().getText().toString().isEmpty()) {
                address2EditTextView.changeErrorColor();
                isOk = false;
            } else {
                address2EditTextView.changeNormalColor();
            }
        }

        if (entity.setting.address3.is_required) {
            if (address3EditTextView.getEditText().getText().toString().isEmpty()) {
                address3EditTextView.changeErrorColor();
                isOk = false;
            } else {
                address3EditTextView.changeNormalColor();
            }
        }

        return isOk;
    }

    /**
     * 都道府県リスト生成
     */
    private void createPrefectureList() {
        prefectureStringList.clear();
        prefectureCodeList.clear();

        // 都道府県リストを生成する。有効な値のみで配列を生成する
        for (int i = 0; i < 100; i++) {
            // "%02d" zero-pads single digits, so i = 5 gives "05" and the resource name
            // prefecture_05.
            String prefectureCode = String.format("%02d", i);

            String resourceName = "prefecture_" + prefectureCode;
            int resID = getResources().getIdentifier(resourceName, "string", getContext().getPackageName());
            // getIdentifier returns 0 when no such resource exists, which is how missing codes are
            // skipped.
            if (resID != 0) {
                String prefectureString = getResources().getString(resID);
                if (prefectureString != null) {
                    // Both lists are appended together, which keeps them the same length and
                    // index-aligned for picker selection, search matching and code lookup.
                    prefectureStringList.add(prefectureString);
                    prefectureCodeList.add(prefectureCode);
                }
            }
        }
    }
}
