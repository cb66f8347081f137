/*
 * Shows the portal's display-language choices in a single-choice list and lets the user apply one
 * after a confirmation dialog. onCreateView inflates the screen into the base class's
 * contentsArea, reads the register flag from the arguments and then calls initView. initView
 * builds the adapter, styles the list and wires two listeners. A row tap updates the adapter's
 * selection and re-tints the confirm button. The button opens a yes/no dialog whose yes branch has
 * the adapter apply the language and then hands control back according to the host activity type.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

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
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.model.event.ContentsInfoModel;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.portal.activity.PortalModalActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalLanguageSettingAdapter;

/**
 * Portal用表示言語設定画面
 */
public class PortalLanguageSettingFragment extends ContentsBaseFragment {
    private static final String TAG = "PortalLanguageSettingFragment";

    /**
     * True when the screen is opened from the registration flow, in which case the close action is
     * hidden; it stays false when the fragment has no arguments.
     */
    private boolean isUseOnRegister;
    /**
     * 画面遷移時のページ
     */
    @Override
    protected LogEntity.PAGE getPage() {return LogEntity.PAGE.LANGUAGE_SETTING;}

    /**
     * The content id goes under "content_id" and the register flag under "ARGS_KEY_REGISTER", the
     * key onCreateView reads back.
     */
    public static PortalLanguageSettingFragment newInstance(int contentId, boolean useOnRegister){
        PortalLanguageSettingFragment fragment = new PortalLanguageSettingFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putBoolean("ARGS_KEY_REGISTER", useOnRegister);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View parent = super.onCreateView(inflater, container, savedInstanceState);
        // The inflated screen is added to contentsArea, so this must follow the super call that
        // builds the base view.
        View v = inflater.inflate(R.layout.content_language_setting, null);
        contentsArea.addView(v);

        // The flag has to be read before initView, because initView decides on it whether to hide
        // the close action.
        if (getArguments() != null) {
            this.isUseOnRegister = getArguments().getBoolean("ARGS_KEY_REGISTER");
        }

        initView(parent);

        return parent;
    }

    protected void initView(View parent){
        if(isUseOnRegister){
            hideActionClose();
        }

        contentsArea.setBackgroundColor(this.getThemeColor().background.base);

        // The adapter gets every available portal language plus the one currently set, so it can
        // mark the current row.
        ArrayList<EVLanguage> languages = EVLanguage.getPortalAvailableLanguage();
        EVLanguage portalLanguage = EVLanguage.getPortalLanguage(ApplicationController.getInstance());
        ContentsInfoModel databaseContent = new PortalContentsInfoWorker().getById(contentId);
        // Falls back to an empty title when no contents record exists for contentId or its title
        // is null.
        String title = "";
        if(databaseContent != null && databaseContent.title != null)
            title = databaseContent.title;
        getTitleBar().setTitle(title);

        // The adapter holds the current selection, and both listeners below read it back through
        // selectedLanguage.
        final PortalLanguageSettingAdapter adapter = new PortalLanguageSettingAdapter(getContext(), R.layout.block_language_setting_view, languages, portalLanguage);
        ListView list = (ListView)parent.findViewById(R.id.language_setting_listview);

        // Assumes the list background in the layout is a GradientDrawable, since any other
        // drawable type makes this cast throw ClassCastException; only its 2-pixel stroke colour
        // is changed to the theme's sub colour.
        GradientDrawable bgShape = (GradientDrawable) list.getBackground();
        bgShape.setStroke(2, this.getThemeColor().main.subColor);
        list.setBackground(bgShape);
        list.getDivider().setColorFilter(this.getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);

        final Button langSettingbtn = (Button)parent.findViewById(R.id.btn_lang_confirm);
        // Starts with the unchanged look because no row has been tapped yet.
        setLangSettingbtnEnabled(langSettingbtn, false);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // ListViewクリック時にアダプタのindex値を更新
                adapter.setSelectedIndex(pos);
                // Compares the stored portal language code with the tapped row's code: tapping the
                // row of the language already in use gives the sub-colour look, and tapping any
                // other row gives the main-colour look.
                if(EVLanguage.getPortalLanguageCode(PortalLanguageSettingFragment.this.getContext()).equals(adapter.selectedLanguage().code)){
                    setLangSettingbtnEnabled(langSettingbtn, false);
                }else{
                    setLangSettingbtnEnabled(langSettingbtn, true);
                }
            }
        });
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//リスト単一決定
        list.setAdapter(adapter);

        langSettingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caption resource is a format string whose placeholder receives the selected
                // language's name.
                String message = String.format(PortalLanguageSettingFragment.this.getResources().getString(R.string.language_set_alert_caption), adapter.selectedLanguage().name).toString();
                // Choosing no only dismisses the dialog, since the negative button has no
                // listener.
                new AlertDialog.Builder(PortalLanguageSettingFragment.this.getActivity())
                        .setTitle(R.string.menu_cell_language_caption)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //Portal言語設定を変更し再起動.
                                adapter.onClickLanguageButton();
                                // After the adapter applies the language, the next step depends on
                                // the host: a PortalModalActivity returns result code 100 and
                                // closes, a PortalRootActivity moves to its splash, and a
                                // LoginActivity clears and restarts its splash. Any other host
                                // gets no further step.
                                if(PortalLanguageSettingFragment.this.getActivity( ) instanceof PortalModalActivity){
                                    PortalLanguageSettingFragment.this.getActivity().setResult(100);
                                    PortalLanguageSettingFragment.this.getActivity().finish();
                                } else if (PortalLanguageSettingFragment.this.getActivity() instanceof PortalRootActivity) {
                                    ((PortalRootActivity)PortalLanguageSettingFragment.this.getActivity()).moveSplash();
                                } else if (PortalLanguageSettingFragment.this.getActivity() instanceof LoginActivity) {
                                    ((LoginActivity)PortalLanguageSettingFragment.this.getActivity()).clearStartSplash();
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .create().show();
            }
        });
    }

    /**
     * 言語設定の設定ボタンについてのon_off情報.
     */
    protected void setLangSettingbtnEnabled(Button btn, boolean changeable){
        // The button is left enabled in both cases. changeable only picks the background tint,
        // main.base when true and main.subColor otherwise, and the text colour is main.text either
        // way.
        btn.setEnabled(true);
        Drawable btnBackground = this.getResources().getDrawable(R.drawable.button_background);
        if(changeable)
            btnBackground.setColorFilter(this.getThemeColor().main.base, PorterDuff.Mode.SRC_ATOP);
        else
            btnBackground.setColorFilter(this.getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);
        btn.setBackground(btnBackground);
        btn.setTextColor(this.getThemeColor().main.text);
    }

    @Override
    protected int getModuleId() {
        // Fixed module id 6 for this screen, overriding the base class's getModuleId.
        return 6;
    }
}
