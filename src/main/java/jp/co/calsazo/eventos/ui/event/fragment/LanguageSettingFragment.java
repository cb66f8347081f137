/*
 * Lets the user pick the app language from EVLanguage's available list, then confirm it with a
 * button and a dialog. The list adapter tracks the selected row. Each selection retints the
 * confirm button: the main color when the chosen code differs from the current language code, and
 * the sub color when it matches. On confirmation the adapter applies the choice. The host activity
 * then decides what follows: a modal host either restarts from the splash or finishes with result
 * 100, depending on the register flag, and the root host moves to the splash.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.model.event.ContentsInfoModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventModalActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.LanguageSettingAdapter;

public class LanguageSettingFragment extends ContentsBaseFragment {
    private static String TAG = "LanguageSettingFragment";

    @Override
    protected int getModuleId() {
        return 20;
    }

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.LANGUAGE_SETTING;
    }

    /**
     * Taken from the ARGS_KEY_REGISTER argument; it stays false when there are no arguments. It
     * decides how a modal host reacts after the language changes.
     */
    private boolean isUseOnRegister;

    public LanguageSettingFragment() {
    }

    public static LanguageSettingFragment newInstance(int contentId, boolean registerFlg) {
        LanguageSettingFragment fragment = new LanguageSettingFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putBoolean("ARGS_KEY_REGISTER", registerFlg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.content_language_setting, null);
        contentsArea.addView(contentView);

        // Read before initView so the flag is in place by the time the confirm handler can run.
        if(getArguments() != null) {
            isUseOnRegister = getArguments().getBoolean("ARGS_KEY_REGISTER");
        }
        initView(view);
        return view;
    }

    protected void initView(View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        ArrayList<EVLanguage> langList =  EVLanguage.getAvailableLanguage();
        // The current language is given to the adapter along with the full list of available
        // languages.
        EVLanguage lang = EVLanguage.getLanguage(ApplicationController.getInstance());

        ContentsInfoWorker worker = new ContentsInfoWorker();
        ContentsInfoModel contentsInfo = worker.getById(contentId);

        // The title falls back to an empty string when there is no contents info or no title.
        String title = "";
        if (contentsInfo != null && contentsInfo.title != null){
            title = contentsInfo.title;
        }
        getTitleBar().setTitle(title);

        final LanguageSettingAdapter adapter = new LanguageSettingAdapter(getContext(), R.layout.block_language_setting_view, langList, lang);
        ListView languageList = (ListView) view.findViewById(R.id.language_setting_listview);
        {
            // The cast assumes the list's background drawable is a GradientDrawable. Any other
            // drawable type throws a ClassCastException here. The border is drawn 2 pixels wide in
            // the theme sub color.
            GradientDrawable bg = (GradientDrawable)languageList.getBackground();
            bg.setStroke(2, getThemeColor().main.subColor);
            languageList.setBackground(bg);
        }
        // The divider is tinted the same way; getDivider() must return a drawable for this call to
        // work.
        languageList.getDivider().setColorFilter(getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);

        final Button langSettingbtn = (Button) view.findViewById(R.id.btn_lang_confirm);

        // The button starts in the sub-color state because no new language has been chosen yet.
        setLangSettingbtnEnabled(langSettingbtn, false);
        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Records the tapped row first, so selectedLanguage() below returns the new
                // choice.
                adapter.setSelectedIndex(position);

                // Example: tapping the row of the language already in use gives equal codes, so
                // the button goes back to the sub color; tapping any other row gives the main
                // color.
                if (EVLanguage.getLanguageCode(getContext()).equals(adapter.selectedLanguage().code)) {
                    setLangSettingbtnEnabled(langSettingbtn, false);
                } else {
                    setLangSettingbtnEnabled(langSettingbtn, true);
                }
            }
        });
        languageList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        languageList.setAdapter(adapter);

        langSettingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the language name of the current selection into the confirmation text.
                String message = String.format(getResources().getString(R.string.language_set_alert_caption), adapter.selectedLanguage().name).toString();

                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.menu_cell_language_caption)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Applies the selected language through the adapter before the
                                // host activity is told to restart or close.
                                adapter.onClickLanguageButton();
                                // Modal hosts depend on isUseOnRegister, the root host moves to
                                // the splash, and any other host gets no further action.
                                if (getActivity() instanceof  EventModalActivity) {
                                    if (isUseOnRegister) {
                                        ((BaseActivity)getActivity()).clearStartSplash();
                                    } else {
                                        // Returns result code 100 to whoever started the modal
                                        // activity, then closes it.
                                        getActivity().setResult(100);
                                        getActivity().finish();
                                    }
                                } else if (getActivity() instanceof EventRootActivity) {
                                    ((EventRootActivity)getActivity()).moveSplash();
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .create()
                        .show();
            }
        });
    }

    /**
     * Chooses only the background tint: main.base when enabled is true, otherwise main.subColor,
     * applied to a button_background drawable. The text color is main.text in both cases.
     */
    protected void setLangSettingbtnEnabled(Button btn, boolean enabled) {
        btn.setEnabled(true);

        Drawable drawable = getResources().getDrawable(R.drawable.button_background);
        if (enabled) {
            drawable.setColorFilter(getThemeColor().main.base, PorterDuff.Mode.SRC_ATOP);
        } else {
            drawable.setColorFilter(getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);
        }
        btn.setBackground(drawable);
        btn.setTextColor(getThemeColor().main.text);
    }
}
