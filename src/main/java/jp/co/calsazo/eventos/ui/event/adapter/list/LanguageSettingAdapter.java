/*
 * Shows the available languages as rows with a title and a radio button, and checks the row whose
 * code matches the selected language. setSelectedIndex changes that selection and redraws the
 * list. onClickLanguageButton then stores the selected code as the app's language and sets the
 * related flags. Theme colours come from the context when it is a BaseActivity, otherwise from a
 * new ThemeColor.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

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

public class LanguageSettingAdapter extends ArrayAdapter<EVLanguage> {

    static String TAG = "LanguageSettingAdapter";

    private LayoutInflater inflater;
    private List<EVLanguage> languages;
    private RadioButton radioButton;
    private EVLanguage selected_lang;
    private int resourceId;
    private ThemeColor themeColor = new ThemeColor();
    private int mSelectedIndex;
    private Context context;

    public LanguageSettingAdapter(Context context, int textViewResourceId, List<EVLanguage> objects, EVLanguage selected_lang) {
        super(context, textViewResourceId, objects);
        this.resourceId = textViewResourceId;
        this.languages = objects;
        this.selected_lang = selected_lang;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        if (context instanceof BaseActivity) {
            this.themeColor = ((BaseActivity) context).getThemeColor();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the row root's layout parameters from XML are not
            // applied; recycled rows are reused as they are.
            convertView = inflater.inflate(resourceId, null);
        }

        EVLanguage item = languages.get(position);

        TextView title = (TextView) convertView.findViewById(R.id.title);
        title.setTextColor(themeColor.background.text);
        title.setText(item.name);

        radioButton = convertView.findViewById(R.id.radiobutton);
        // Each bind sets the radio state explicitly, so a recycled row never keeps a check left
        // over from another language.
        if (item.code == selected_lang.code) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

        return convertView;
    }

    public void setSelectedIndex(int index) {
        this.mSelectedIndex = index;
        // Throws for an index outside the list; the redraw lets each visible row recompute its
        // check mark.
        this.selected_lang = this.languages.get(index);
        notifyDataSetChanged();
    }

    public EVLanguage selectedLanguage() {
        return selected_lang;
    }

    /**
     * Applies selected_lang. That is the language the constructor received until
     * setSelectedIndex is called.
     */
    public void onClickLanguageButton() {
        Firebase.getToken(ApplicationController.getInstance());
        // The before-language call runs while the old language is still set, before the new code
        // is stored.
        EVLanguage.putBeforeLanguageSetting(this.context);
        EVLanguage.setGlobalLanguage(this.context, this.selected_lang.code);
        EVLanguage.setLanguageUpdate(this.context, true);
        EVPreference.putAppStartFlag(ApplicationController.getInstance(), true);
    }
}
