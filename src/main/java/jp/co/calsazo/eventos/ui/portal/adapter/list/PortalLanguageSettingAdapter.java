/*
 * Lists languages, each with a radio button that is checked when the language's code matches the
 * selected language's code. setSelectedIndex changes the selection and redraws, so only the chosen
 * row stays checked. onClickLanguageButton applies the selection: it requests a Firebase token,
 * calls putBeforeLanguageSetting before setGlobalLanguage with the chosen code, and then sets the
 * app start flag.
 */
package jp.co.calsazo.eventos.ui.portal.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.Firebase;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class PortalLanguageSettingAdapter extends ArrayAdapter<EVLanguage> {

    static String TAG = "PortalLanguageSettingAdapter";

    private LayoutInflater inflater;
    private int resourceId;
    private List<EVLanguage> languages;
    private int mSelectedIndex;
    private EVLanguage selected_lang;
    /**
     * Overwritten by each getView call, so it only refers to the most recently bound row's button.
     */
    private RadioButton radioButton;
    private Context mainActivity;
    /**
     * Default theme, kept only when the context is not a BaseActivity.
     */
    private ThemeColor themeColor = new ThemeColor();

    public PortalLanguageSettingAdapter(Context context, int resourceId, List<EVLanguage> languages, EVLanguage selected_lang) {
        super(context, resourceId, languages);
        this.resourceId = resourceId;
        this.languages = languages;
        this.selected_lang = selected_lang;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mainActivity = context;
        if (context instanceof BaseActivity) {
            this.themeColor = ((BaseActivity) context).getThemeColor();
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // A null parent is passed, so the inflated row gets no layout params from the list.
            convertView = inflater.inflate(resourceId, null);
        }
        EVLanguage lang = languages.get(position);
        TextView tv = convertView.findViewById(R.id.title);
        tv.setTextColor(this.themeColor.background.text);
        tv.setText(lang.name);
        radioButton = convertView.findViewById(R.id.radiobutton);
        // selected_lang must not be null here, including the value given to the constructor.
        radioButton.setChecked(lang.code == selected_lang.code);
        return convertView;
    }

    /**
     * The index must be valid for languages; notifyDataSetChanged rebinds every row so the old
     * radio button is unchecked.
     */
    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        selected_lang = languages.get(index);
        notifyDataSetChanged();
    }

    public EVLanguage selectedLanguage() {
        return selected_lang;
    }

    /**
     * Applies selected_lang, which after construction only setSelectedIndex changes.
     */
    public void onClickLanguageButton() {
        Firebase.getToken(ApplicationController.getInstance());
        EVLanguage.putBeforeLanguageSetting(mainActivity);
        EVLanguage.setGlobalLanguage(mainActivity, selected_lang.code);
        EVPreference.putAppStartFlag(ApplicationController.getInstance(), true);
    }

}
