/*
 * Shows a search word and its converted text, fetched from ProfileSearchTextApi. In this class the
 * word is set only from a stored profile value in setPersonalProfileEntity, which then starts the
 * search straight away. setup supplies the result title, and the API listeners write either the
 * result or a failure message into resultTextView. getPersonalProfileEntity writes nothing back
 * from the view, and validation always passes.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.ProfileSearchTextApi;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;

/**
 * テキストの自動変換
 *
 */
public class ProfileInputSearchTextConstView extends BaseProfileInputView {

    // 検索ワード
    private BorderTextView editTextView;
    // 変換テキストのタイトル
    private TextView titleTextView;
    // 検索した結果
    private BorderTextView resultTextView;

    public ProfileInputSearchTextConstView(Context context) {
        super(context);
        init();
    }

    public ProfileInputSearchTextConstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInputSearchTextConstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.view_profile_input_search_text_const, null, false);
        setContentView(v);

        editTextView = (BorderTextView) v.findViewById(R.id.profile_search_text_edit_text);
        titleTextView = (TextView) v.findViewById(R.id.profile_search_text_result_title_text_view);
        resultTextView = (BorderTextView) v.findViewById(R.id.profile_search_text_result_text_view);
    }

    @Override
    public void setThemeColor(ThemeColor themeColor) {
        super.setThemeColor(themeColor);
        editTextView.setThemeColor(themeColor);
        titleTextView.setTextColor(themeColor.background.text);
        resultTextView.setThemeColor(themeColor);
    }

    @Override
    public void setup(ProfileShareEntity setting) {
        super.setup(setting);
        // The title above the result comes from the setting's result_label, not from a fixed
        // string.
        titleTextView.setText(setting.setting.result_label);
    }

    // エントリーされた値より検索する
    private void searchText() {
        // An empty word returns without calling the API and leaves whatever resultTextView already
        // shows.
        final String searchWord = editTextView.getText().toString();
        if (searchWord.isEmpty()) {
            // 空データ
            return;
        }
        // APIで変換する
        ProfileSearchTextApi api = new ProfileSearchTextApi(
                isPortal,
                entity.is_share,
                entity.is_share ? entity.share_profile_id : entity.profile_id,
                searchWord);
        // The request sends share_profile_id when the entity is shared and profile_id otherwise;
        // on success the response is cast to ResponseData and its search_result replaces the
        // result text.
        api.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object res) {
                ProfileSearchTextApi.ResponseData responseData = (ProfileSearchTextApi.ResponseData) res;
                resultTextView.setText(responseData.search_result);
            }
        });
        api.setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                // Any failure replaces the result with a generic acquisition-failed string, and
                // there is no retry.
                resultTextView.setText(R.string.common_data_acquisition_failed);
            }
        });
        // Returns before the response; the result appears later through one of the listeners
        // above.
        api.send();
    }

    @Override
    public void setPersonalProfileEntity(PersonalProfileEntity personalProfileEntity) {
        super.setPersonalProfileEntity(personalProfileEntity);
        // すでに登録された値が存在する場合変換する
        if (!StringUtil.nullOrEmpty(personalProfileEntity.text_value)) {
            editTextView.setText(personalProfileEntity.text_value);
            // The lookup fires as soon as a non-empty stored value arrives, so the converted text
            // shows without user action.
            searchText();
        }
    }

    @Override
    public PersonalProfileEntity getPersonalProfileEntity() {
        // The base's entity is returned unchanged, so text_value is not updated from this view.
        PersonalProfileEntity personalProfileEntity = super.getPersonalProfileEntity();
        if (personalProfileEntity != null) {
            return personalProfileEntity;
        }
        // Used only when the base has no entity; it carries the form's ids and an empty last
        // argument.
        PersonalProfileEntity entity = new PersonalProfileEntity(
                this.entity.content_id,
                this.entity.is_share,
                this.entity.entry_form_key,
                "");
        return entity;
    }

    /**
     * Always true, even when entity.is_required is set.
     */
    @Override
    public boolean validation() {
        // 入力チェックは行わない
        return true;
    }
}
