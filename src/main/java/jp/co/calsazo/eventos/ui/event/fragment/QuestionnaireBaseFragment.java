/*
 * Shows a questionnaire's intro screen with its title, description, display period and an answer
 * button that opens the question page. onCreateView inflates the layout into the inherited
 * contentsArea, binds the text views and tints them with theme colors, then calls initView.
 * initView loads the model for contentId through QuestionnaireWorker, fills the texts, formats the
 * period as yyyy/MM/dd and decides whether the answer button is enabled. onStart later rewrites
 * the same period texts in English style when the selected language code is "eng", so it depends
 * on initView having stored questionModel and bound the views.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.page.event.QuestionnairePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

public class QuestionnaireBaseFragment extends ContentsBaseFragment {
    static private String TAG = "QuestionnaireBaseFragment";

    TextView base_title;
    TextView base_description;
    TextView base_start_terms;
    TextView base_end_terms;
    TextView base_period;
    TextView base_questionnaire_between;
    /**
     * Set by initView and read again by onStart; when it is null or has no contents, the no-data
     * layout is shown and onStart leaves the texts alone.
     */
    QuestionnaireModel  questionModel;
    String key;
    /**
     * Read once when the view is created; onStart uses it to choose the English date format.
     */
    EVLanguage selected_lang;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.QUESTIONNAIRE_DETAIL;
    }

    /**
     * The content id is stored under the "content_id" argument key.
     */
    public static QuestionnaireBaseFragment newInstance(int contentId) {
        QuestionnaireBaseFragment questionnaireBase = new QuestionnaireBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        questionnaireBase.setArguments(bundle);
        return questionnaireBase;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        selected_lang = EVLanguage.getLanguage(ApplicationController.getInstance());
        // The layout is inflated without a parent and attached to contentsArea by hand; its views
        // are then looked up from the outer view.
        View contentView = inflater.inflate(R.layout.content_questionnaire_base, null);
        contentsArea.addView(contentView);
        contentView.setBackgroundColor(getThemeColor().background.base);

        base_title = view.findViewById(R.id.base_title);
        base_title.setTextColor(getThemeColor().background.text);
        base_description = view.findViewById(R.id.base_description);
        base_description.setTextColor(getThemeColor().background.text);
        base_start_terms = view.findViewById(R.id.base_start_terms);
        base_start_terms.setTextColor(getThemeColor().background.subColor);
        base_end_terms = view.findViewById(R.id.base_end_terms);
        base_end_terms.setTextColor(getThemeColor().background.subColor);
        base_period = view.findViewById(R.id.period_text);
        base_period.setTextColor(getThemeColor().background.subColor);
        base_questionnaire_between = view.findViewById(R.id.base_questionnaire_between);
        base_questionnaire_between.setTextColor(getThemeColor().background.subColor);
        // Must run after the views above are bound, because initView writes text into them.
        initView(view);
        return view;
    }

    protected void initView(View view) {

        attachEventContentInfoTitle(contentId);
        QuestionnaireWorker worker = new QuestionnaireWorker();
        QuestionnaireModel questionContent = worker.getContentByContentId(contentId);
        questionModel = questionContent;

        // With no data, every view including the answer button is hidden, and the method returns
        // before the click listener is attached.
        if (questionModel == null || questionModel.contents.isEmpty()) {
            noDataLayout(view);
            return;
        }
        base_title.setText(questionModel.contents.get(0).base.title);
        base_description.setText(questionModel.contents.get(0).base.description);
        // Server strings are parsed as date and time, and only the date part is shown, separated
        // by slashes.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat settingFormatter = new SimpleDateFormat("yyyy/MM/dd");
        // These stay null when the period is disabled, when a string is empty, or when parsing
        // fails; they are passed as null to isRangeSystemDate below.
        Date startDate = null;
        Date endDate = null;
        String visible_start_date = questionModel.contents.get(0).base.visible_start_date;
        String visible_end_date = questionModel.contents.get(0).base.visible_end_date;
        Boolean once = questionModel.contents.get(0).base.once;
        if (questionModel.contents.get(0).base.enable_visible_period) {
            try {
                if (visible_start_date != null && visible_start_date.length() > 0) {
                    startDate = formatter.parse(visible_start_date);
                    visible_start_date = settingFormatter.format(startDate);
                }
                if(visible_end_date != null && visible_end_date.length() > 0) {
                    endDate = formatter.parse(visible_end_date);
                    // Compares milliseconds: once the end time is earlier than the current JST
                    // time, the description is replaced with the over-period message.
                    if(endDate.getTime() < DateUtils.getCurrentJst()) {
                        base_description.setText(questionModel.contents.get(0).base.over_visible_period_message);
                    }
                    visible_end_date = settingFormatter.format(endDate);
                }

            } catch (Exception e) {
                // 解析できない日付はそのまま表示する
            } finally {
                // Runs even after a parse failure. If the start string fails to parse, the end
                // string is never reached, so both texts keep their raw server values.
                base_start_terms.setText(visible_start_date);
                base_end_terms.setText(visible_end_date);
            }

        } else {
            //有効期間が無い場合
            //「開催期間」を表示しない
            noEnabledVisibled(view);
        }
        Button answerbtn = view.findViewById(R.id.btn_answer);
        answerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the question page for the same contentId.
                QuestionnairePageInfo nextPage =  new QuestionnairePageInfo(QuestionnairePageInfo.QuestionnairePageType.Question);
                nextPage.contentId = contentId;
                pageChange(nextPage);
            }

        });

        boolean isAnswered = worker.isAnsweredByContentId(contentId);
        // The button is enabled only when the current date is inside the period and the
        // questionnaire is either not once-only or not yet answered. For example, once = true with
        // a stored answer gives false && ... and disables it.
        if(DateUtils.isRangeSystemDate(startDate,endDate) && (!once || !isAnswered)) {
            //**回答する ボタンを有効化
            enabledAnswerButton(answerbtn, true);
        } else {
            //**回答する ボタンを無効化
            enabledAnswerButton(answerbtn, false);
        }

        // Runs after the period check and can only turn the button off, so content that is not a
        // questionnaire stays disabled whatever the dates are.
        if(!questionModel.isQuestionnaire())
        {
            enabledAnswerButton(answerbtn,false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rewrites the period as, for example, an abbreviated English month, then the day and
        // year, on every onStart. The enable_visible_period flag is not checked here; when the
        // period is disabled, these views are already GONE.
        if (selected_lang.code == "eng") {
            if (questionModel != null && !questionModel.contents.isEmpty()) {
                String visible_start_date = questionModel.contents.get(0).base.visible_start_date;
                String visible_end_date = questionModel.contents.get(0).base.visible_end_date;
                SimpleDateFormat settingFormatter = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {

                    if (visible_start_date != null && visible_start_date.length() > 0) {
                        Date dstartDate = formatter.parse(visible_start_date);
                        visible_start_date = settingFormatter.format(dstartDate);
                    }

                    if (visible_end_date != null && visible_end_date.length() > 0) {
                        Date dendDate = formatter.parse(visible_end_date);
                        visible_end_date = settingFormatter.format(dendDate);
                    }
                } catch (Exception ee) {

                } finally {

                    // As in initView, a parse failure leaves the raw string in the view.
                    base_start_terms.setText(visible_start_date);
                    base_end_terms.setText(visible_end_date);
                }
            }

        }
    }

    /**
     * 有効期間が無い場合、「開催期間」を表示させないようにする
     *
     * @param view
     */
    protected void noEnabledVisibled(View view) {
        view.findViewById(R.id.period_text).setVisibility(View.GONE);
        view.findViewById(R.id.base_start_terms).setVisibility(View.GONE);
        view.findViewById(R.id.base_questionnaire_between).setVisibility(View.GONE);
        view.findViewById(R.id.base_end_terms).setVisibility(View.GONE);
    }

    /**
     * Hides every content view and the answer button when no questionnaire data exists.
     */
    protected void noDataLayout(View view) {
        view.findViewById(R.id.base_title).setVisibility(View.GONE);
        view.findViewById(R.id.base_description).setVisibility(View.GONE);
        view.findViewById(R.id.base_start_terms).setVisibility(View.GONE);
        view.findViewById(R.id.base_questionnaire_between).setVisibility(View.GONE);
        view.findViewById(R.id.base_end_terms).setVisibility(View.GONE);
        view.findViewById(R.id.period_text).setVisibility(View.GONE);
        view.findViewById(R.id.btn_answer).setVisibility(View.GONE);
    }

    protected void enabledAnswerButton(Button answerbtn, boolean isActive) {
        //活性化
        answerbtn.setEnabled(isActive);
        // A fresh drawable is loaded on each call and tinted with SRC_ATOP: main.base when the
        // button is active, main.subColor when it is not. The text color is the same in both
        // cases.
        Drawable drawable = getResources().getDrawable(R.drawable.button_background);
        if (isActive) {
            //色変更
            drawable.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
            answerbtn.setBackground(drawable);
        } else {
            drawable.setColorFilter(themeColor.main.subColor, PorterDuff.Mode.SRC_ATOP);
            answerbtn.setBackground(drawable);
        }
        answerbtn.setTextColor(themeColor.main.text);

    }
    @Override
    protected int getModuleId() {
        return 12;
    }
}
