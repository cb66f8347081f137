/*
 * Shows a multi-question questionnaire one question at a time and keeps every answer in a local
 * database as the user edits it. On the last question, it sends all stored answers to the server.
 * onCreate loads the question list for the content id and optional booth. Each time the view is
 * built, initView renders questions.get(count), restores any saved answer and wires listeners that
 * call saveAnswerToDb. Moving forward or back changes count and then detaches and reattaches the
 * same fragment, so onCreateView and initView run again for the new question. onStart then
 * restores saved text into the rebuilt views.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.QuestionnaireAnswerApi;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVQuestionnaire;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerFinishedEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalBoothWorker;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.page.event.QuestionnairePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.ProfileSingleSelectionView;
import jp.co.calsazo.eventos.ui.base.view.RichTextWebView;
import jp.co.calsazo.eventos.ui.event.adapter.list.QuestionnaireAdapter;
import jp.co.calsazo.eventos.ui.event.dialog.IDTSimpleDialog;

public class QuestionnaireFragment extends ContentsBaseFragment {

    /**
     * Tag passed to DebugLog when a list item is clicked.
     */
    private static String TAG = "QuestionnaireFragment";

    /**
     * String forms of the answer method enum values, compared with equals against the current
     * question's answer_method to pick the input widget.
     */
    private static final String ANSWER_METHOD_TYPE_TEXT = QuestionnaireModel.answerMethodType.text.toString();
    private static final String ANSWER_METHOD_TYPE_SINGLE_TEXT = QuestionnaireModel.answerMethodType.singleText.toString();
    private static final String ANSWER_METHOD_TYPE_RADIO = QuestionnaireModel.answerMethodType.radio.toString();
    private static final String ANSWER_METHOD_TYPE_CHECK = QuestionnaireModel.answerMethodType.check.toString();

    /**
     * Key of the question currently shown; saveAnswerToDb stores the answer under it and initView
     * looks up the saved answer by it.
     */
    private String questionnaire_key = "";
    private QuestionnaireModel questionModel;
    private List<QuestionnaireModel.Layout> questions;
    private QuestionnaireAdapter adapter;
    private String answer_method = "";
    private EditText additional_textbox = null;
    /**
     * Zero-based index of the question on screen. It lives on the fragment instance, so it keeps
     * its value across detach and attach; that is how paging between questions works. Progress and
     * titles show it as count + 1.
     */
    int count;
    private EditText textbox = null;
    private ProgressBar progressBar = null;
    /**
     * False right after each view build and set true at the end of onStart, so the saved-text
     * restore in onStart runs once per rebuilt view rather than on every return to the foreground.
     */
    private boolean isStart = false;
    private QuestionnaireWorker worker = new QuestionnaireWorker();
    private QuestionnaireModel.Layout layout;
    /**
     * Saved answer for the current question, rebuilt from the database row in initView; null when
     * no row exists for questionnaire_key.
     */
    private EVQuestionnaire evQuestionnaire;
    private ProfileSingleSelectionView selectBoxView;
    private QuestionnaireModel.Base base;
    /**
     * Null unless the fragment was created with a real detail id, so null marks a questionnaire
     * that belongs to no booth.
     */
    private Integer boothId = null;
    private View contentView;
    private Button nextBtn;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.NULL;
    }

    public QuestionnaireFragment() {
    }

    /**
     * Stores both ids in the argument bundle under content_id and detail_id; pass -1 as detailId
     * for a questionnaire outside a booth.
     */
    public static QuestionnaireFragment newInstance(int contentId, int detailId) {
        QuestionnaireFragment fragment = new QuestionnaireFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putInt("detail_id", detailId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A detail id of -1 leaves boothId null. That later selects the non-booth log item, the
        // non-booth completion record and the non-booth answer queries.
        if (detailId != -1) {
            boothId = detailId;
        }
        // Only the first element of contents is read, so the loaded model must contain at least
        // one content entry or get(0) throws.
        questionModel = worker.getContentByContentId(contentId, boothId);
        base = questionModel.contents.get(0).base;
        questions = questionModel.contents.get(0).layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent and then added to contentsArea by hand, so the question UI
        // sits inside the base fragment's content area.
        contentView = inflater.inflate(R.layout.content_questionnaire, null);
        contentsArea.addView(contentView);

        contentView.setBackgroundColor(getThemeColor().background.base);
        // Reset on every view build so that onStart refills the freshly inflated text boxes from
        // the saved answer.
        isStart = false;

        initView(view);

        view.setFocusable(true);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The title depends on count, so it is refreshed on each start to match the question now
        // shown.
        getTitleBar().setTitle(getTitle());

        nextBtn = view.findViewById(R.id.btn_next);

        // Runs only on the first start after a view rebuild, so a later onStart does not wipe text
        // the user has typed.
        if (!isStart) {
            // The extra free-text box appears only when the question allows free input and the
            // answer is a select box, radio or check list.
            if (layout.answer.input_possible && (layout.answer.isSelectBox() || answer_method.equals(ANSWER_METHOD_TYPE_RADIO) || answer_method.equals(ANSWER_METHOD_TYPE_CHECK))) {

                additional_textbox = view.findViewById(R.id.additional_text);
                additional_textbox.setVisibility(View.VISIBLE);
                additional_textbox.setText("");
                // Refills the extra text box from the saved answer so a returning user sees what
                // they typed before.
                if (evQuestionnaire != null)  {
                    additional_textbox.setText(evQuestionnaire.additional_text);
                }
                additional_textbox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                // Losing focus saves the current state, extra text included, and
                                // closes the soft keyboard.
                                if (!hasFocus) {
                                    // when close focus: save textarea
                                    saveAnswerToDb();
                                    hideKeyboard(v);
                                } else {
                                    // when not select until focus
                                    if (answer_method.equals(ANSWER_METHOD_TYPE_RADIO) || (answer_method.equals(ANSWER_METHOD_TYPE_CHECK) && !adapter.getSelectedCheckKeys().contains(adapter.getItem(adapter.getCount() - 1).answer_key))) {
                                        // Select boxes have no list adapter selection to change,
                                        // so only list-based questions get the last item selected
                                        // here.
                                        if (!layout.answer.isSelectBox()) {
                                            adapter.setSelectedIndex(adapter.getCount()-1) ;
                                        }
                                        enabledNextButton(nextBtn, true);
                                    }
                                }
                            }
                        }
                );
                additional_textbox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Saves after every edit so the stored extra text always matches the box.
                        saveAnswerToDb();
                    }
                });

                // For a select box, the extra text box stays visible only while the last option is
                // selected, which matches the rule in the selection listener.
                if (layout.answer.isSelectBox()) {
                    if (selectBoxView.isLastIndex() == false) {
                        additional_textbox.setVisibility(View.GONE);
                    } else {
                        additional_textbox.setVisibility(View.VISIBLE);
                    }
                }


            } else {
                // Question types without the extra box restore the main text box instead, using
                // the first saved value when one exists.
                if (answer_method.equals(ANSWER_METHOD_TYPE_TEXT) || answer_method.equals(ANSWER_METHOD_TYPE_SINGLE_TEXT)) {
                    textbox.setText("");
                    if (evQuestionnaire != null && evQuestionnaire.value.isEmpty() == false) {
                        textbox.setText(evQuestionnaire.value.get(0));
                    }
                }
            }
        }
        isStart = true;

        // Re-applies progress in case the bar was reset while the fragment was stopped.
        progressBar.setProgress(count + 1);
    }

    /**
     * Builds the whole UI for questions.get(count): it picks the input widget by answer method,
     * restores the saved answer, installs listeners that save on change, and sets the initial
     * enabled state of the Next button.
     */
    protected void initView(View view) {

        contentsArea.setBackgroundColor(getThemeColor().background.base);

        // Throws if count is outside the question list, so callers must keep count within
        // 0..size-1.
        layout = questions.get(count); // Layout 一つ分
        List<QuestionnaireModel.Item> alist = layout.answer.items;

        progressBar = view.findViewById(R.id.questionnaire_progress);
        // Max is the number of questions and progress is count + 1, so the last question shows a
        // full bar. Example: 5 questions and count 4 gives 5/5.
        progressBar.setMax(questionModel.contents.get(0).layout.size());
        progressBar.setProgress(count + 1);
        progressBar.getProgressDrawable().setColorFilter(
                getThemeColor().main.base, android.graphics.PorterDuff.Mode.SRC_IN);

        // Local variable that shadows the field; every listener in this method captures this
        // instance.
        Button nextBtn = view.findViewById(R.id.btn_next);

        // 質問文を設定
        RichTextWebView question = (RichTextWebView) view.findViewById(R.id.question);
        // The rich-text question body is set up only when a description is present.
        if (!StringUtil.nullOrEmpty(layout.description)) {
            question.setup(layout.description, themeColor);
        }

        // 回答方法を確認。
        questionnaire_key = layout.questionnaire_key;
        answer_method = layout.answer_method;

        // アンケート回答のListView
        ListView listView = (ListView) view.findViewById(R.id.questionnaire_listview);

        // 選択肢のプルダウン
        selectBoxView = view.findViewById(R.id.select_box_view);
        selectBoxView.setThemeColor(themeColor);
        selectBoxView.setSingleLine();
        selectBoxView.setVisibility(View.GONE);

        // Dbから回答を取得する
        QuestionnaireAnswerEntity evQuestionnaireEntity = worker.findByKey(questionnaire_key);
        if (evQuestionnaireEntity != null) {
            evQuestionnaire = new EVQuestionnaire();
            evQuestionnaire.questionnaire_key = evQuestionnaireEntity.questionnaire_key;
            evQuestionnaire.answer_method = evQuestionnaireEntity.answerMethod;
            evQuestionnaire.additional_text = evQuestionnaireEntity.additionalText;
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {}.getType();
            evQuestionnaire.value = gson.fromJson(evQuestionnaireEntity.answer, type);
        } else {
            evQuestionnaire = null;
        }

        // Position of the saved option in a select box, or -1 when nothing saved matches any item.
        int selectedIndex = -1;

        // Text answers use one of two EditTexts, the multi-line textarea for text and
        // single_textarea for singleText, and hide the other one.
        if (answer_method.equals(ANSWER_METHOD_TYPE_TEXT) || answer_method.equals(ANSWER_METHOD_TYPE_SINGLE_TEXT)) {

            // テキストボックス
            adapter = new QuestionnaireAdapter(getContext(), 0, null, evQuestionnaire, answer_method);

            if (answer_method.equals(ANSWER_METHOD_TYPE_TEXT)) {
                EditText singleTextArea = (EditText) view.findViewById(R.id.single_textarea);
                singleTextArea.setVisibility(View.GONE);
                textbox = (EditText) view.findViewById(R.id.textarea);
            } else if (answer_method.equals(ANSWER_METHOD_TYPE_SINGLE_TEXT)) {
                EditText textarea = (EditText) view.findViewById(R.id.textarea);
                textarea.setVisibility(View.GONE);
                textbox = (EditText) view.findViewById(R.id.single_textarea);
            }
            textbox.setVisibility(View.VISIBLE);

            // Prefills the box with the first saved value when there is a saved, non-empty answer.
            if (!(evQuestionnaire == null || evQuestionnaire.value.isEmpty())) {
                textbox.setText(evQuestionnaire.value.get(0));
            }

            if (!(layout.answer.placeholder.isEmpty())) {
                textbox.setHint(layout.answer.placeholder);
            }
            textbox.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A required question with empty text disables Next. Every edit is saved,
                    // including an empty one.
                    if (layout.required && s.toString().isEmpty()) {
                        enabledNextButton(nextBtn, false);
                    } else {
                        enabledNextButton(nextBtn, true);
                    }
                    saveAnswerToDb();
                }
            });
            textbox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // On focus loss, the keyboard is hidden, Next is re-evaluated for required
                    // questions and the text is saved.
                    if (!hasFocus) {
                        hideKeyboard(v);
                        if (layout.required) {
                            if (textbox.getText().length() > 0) {
                                enabledNextButton(nextBtn, true);
                            } else {
                                enabledNextButton(nextBtn, false);
                            }
                        }
                        saveAnswerToDb();
                    }
                }
            });
        } else if (alist != null) {

            // The select box path lists the option texts in item order and marks the option whose
            // answer_key equals the first saved value. Example: items with keys a, b and c and a
            // saved value of ["b"] give selectedIndex 1.
            if (layout.answer.isSelectBox()) {
                selectBoxView.setPlaceholder(layout.answer.placeholder);

                String[] stringArray;
                ArrayList<String> arrayList = new ArrayList<>();

                int size = 0;
                for (QuestionnaireModel.Item item : alist) {
                    arrayList.add(item.text);
                    if (evQuestionnaire != null && (evQuestionnaire.value.isEmpty() == false) && evQuestionnaire.value.get(0) != null && evQuestionnaire.value.get(0).equals(item.answer_key)) {
                        selectedIndex = size;
                    }
                    size += 1;
                }
                stringArray = arrayList.toArray(new String[arrayList.size()]);

                selectBoxView.setStringList(null, stringArray);
                // On each selection, the extra text box is shown only when free input is allowed
                // and the last option is chosen. Then Next is enabled, the answer is saved and
                // focus moves to the content view.
                selectBoxView.addListener(index -> {
                    // Break off AdditionalText when option item is different from last option.
                    if (layout.answer.input_possible && selectBoxView.isLastIndex()) {
                        if (evQuestionnaire != null) {
                            additional_textbox.setText(evQuestionnaire.additional_text);
                        }
                        additional_textbox.setVisibility(View.VISIBLE);
                    } else {
                        additional_textbox.setVisibility(View.GONE);
                    }

                    enabledNextButton(nextBtn, true);
                    saveAnswerToDb();
                    contentView.requestFocus();
                });
                selectBoxView.setVisibility(View.VISIBLE);
            } else {

                // Clears the list's right margin and keeps the other margins unchanged.
                LinearLayout.LayoutParams lpBtn = (LinearLayout.LayoutParams) listView.getLayoutParams();
                lpBtn.setMargins(lpBtn.leftMargin, lpBtn.topMargin, 0, lpBtn.bottomMargin);
                listView.setLayoutParams(lpBtn);

                // Radio lists allow a single choice and check lists allow several; both rows come
                // from dedicated row layouts.
                if (answer_method.equals(ANSWER_METHOD_TYPE_RADIO)) {
                    adapter = new QuestionnaireAdapter(getContext(), R.layout.block_question_radio, alist, evQuestionnaire, answer_method);
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                } else if (answer_method.equals(ANSWER_METHOD_TYPE_CHECK)) {
                    adapter = new QuestionnaireAdapter(getContext(), R.layout.block_question_check, alist, evQuestionnaire, answer_method);
                    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                }

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DebugLog.d(TAG, "onItemClick:" + position);
                        // Passes the tapped position to the adapter. A required question with no
                        // remaining selection then disables Next. The answer is saved and focus
                        // leaves any text box.
                        adapter.setSelectedIndex(position);
                        if (layout.required && adapter.getSelectedCount() == 0) {
                            enabledNextButton(nextBtn, false);
                        } else {
                            enabledNextButton(nextBtn, true);
                        }
                        saveAnswerToDb();
                        contentView.requestFocus();
                    }
                });
                listView.setAdapter(adapter);
            }
        }

        // Cleared here at every build. Radio and check questions that allow free input show it
        // right away; select boxes keep it hidden until the restore code below or a selection
        // shows it.
        additional_textbox = view.findViewById(R.id.additional_text);
        additional_textbox.setText("");

        if (layout.answer.input_possible && (answer_method.equals(ANSWER_METHOD_TYPE_RADIO) || answer_method.equals(ANSWER_METHOD_TYPE_CHECK)) ) {
            additional_textbox.setVisibility(View.VISIBLE);
        } else {
            additional_textbox.setVisibility(View.GONE);
        }

        // 次へボタンの処理
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentView.requestFocus();
                if (layout.required) {
                    if (layout.answer.isSelectBox()) {
                        if (selectBoxView.getSelectedIndex() == -1) {
                            return;
                        }
                    } else  if (answer_method.equals(ANSWER_METHOD_TYPE_TEXT) || answer_method.equals(ANSWER_METHOD_TYPE_SINGLE_TEXT)) {
                        if (textbox.getText().toString().isEmpty()) {
                            return;
                        }
                    } else if (answer_method.equals(ANSWER_METHOD_TYPE_RADIO) || answer_method.equals(ANSWER_METHOD_TYPE_CHECK)) {
                        if (adapter.getSelectedCount() == 0){
                            return;
                        }
                    }
                }
                saveAnswerToDb();
                // On the last question, the user confirms before sending. Choosing yes locks the
                // screen, shows the wait indicator and starts sendAnswer; choosing no does
                // nothing.
                if (count >= questions.size() - 1) {
                    // 最後の質問であれば、送信確認ダイアログ

                    IDTSimpleDialog dialog = new IDTSimpleDialog();
                    dialog.setUpDialog(
                                getResources().getString(R.string.questionnaire_send_dialog_title),
                                getResources().getString(R.string.questionnaire_send_dialog_message),
                                getResources().getString(R.string.common_yes),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Send answer and move the Wait screen
                                    setScreenLock(true);
                                    setVisibleWaitProgressBar(true);
                                    sendAnswer();
                                }
                            },
                            getResources().getString(R.string.common_no),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                    }
                                },
                            null
                    );

                    dialog.setCancelable(false);
                    dialog.show(getFragmentManager(), "questionnaire_dialog");

                } else {
                    //  いまは、ある一定の回答ができればnextButtonが押せる
                    //  ここは、次の質問に切り替わる
                    // フラグメントを切り替え
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.addToBackStack(null);
                    ft.detach(QuestionnaireFragment.this).attach(QuestionnaireFragment.this).commit();
                    // 質問数を加算
                    count++;

                }
            }
        });

        // もし最後の質問なら、次へボタンは「送信」になる
        if (count >= questions.size() - 1) {
            nextBtn.setText(R.string.button_title_send);
        }

        // Next starts disabled. The code below enables it when the saved state already satisfies
        // the question, or when the question is optional.
        enabledNextButton(nextBtn, false);

        // Restores a saved select box choice, shows the extra text only for the last option, and
        // enables Next. It returns early because Next is already enabled.
        if (layout.answer.isSelectBox()) {
            if (selectedIndex >= 0) {
                selectBoxView.setSelectIndex(selectedIndex);
                // Break off AdditionalText when option item is different from last option.
                if (layout.answer.input_possible && selectBoxView.isLastIndex()) {
                    if (evQuestionnaire != null) {
                        additional_textbox.setText(evQuestionnaire.additional_text);
                    }
                    additional_textbox.setVisibility(View.VISIBLE);
                } else {
                    additional_textbox.setVisibility(View.GONE);
                }
                enabledNextButton(nextBtn, true);
                return;
            }
        } else {
            // For required radio and check questions, Next is enabled when a saved answer exists.
            // Required text questions enable it when the restored text is non-empty.
            if (answer_method.equals(ANSWER_METHOD_TYPE_RADIO)) {
                if (layout.required) {
                    if (evQuestionnaire != null && evQuestionnaire.value.get(0) != null) {
                        enabledNextButton(nextBtn, true);
                    }
                }
            } else if (answer_method.equals(ANSWER_METHOD_TYPE_CHECK)) {
                if (layout.required) {
                    if (evQuestionnaire != null && evQuestionnaire.value.size() > 0 ) {
                        enabledNextButton(nextBtn, true);
                    }
                }
            } else if (answer_method.equals(ANSWER_METHOD_TYPE_TEXT) || answer_method.equals(ANSWER_METHOD_TYPE_SINGLE_TEXT)) {
                if (layout.required && textbox.getText() != null && !textbox.getText().toString().isEmpty()) {
                    enabledNextButton(nextBtn, true);
                }
            }
        }

        // Optional questions can always move on.
        if (!layout.required) {
            enabledNextButton(nextBtn, true);
        }
    }

    /**
     * Hides the soft keyboard attached to the given view's window.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Collects the current answer as a list of strings. A select box stores the chosen item's
     * answer_key, text types store the whole text (even when empty), radio stores the adapter's
     * selected key, and check stores every checked key. The list is stored as JSON under
     * questionnaire_key. Example: checked keys k1 and k3 are stored as ["k1","k3"].
     */
    private void saveAnswerToDb() {

        List<String> answers = new ArrayList<>();

        if (layout.answer.isSelectBox()) { // select box
            int selectedIndex = selectBoxView.getSelectedIndex();
            // With no selection, the list stays empty and is stored as [].
            if (selectedIndex >= 0) {
                String answer = layout.answer.items.get(selectedIndex).answer_key;
                answers.add(answer);
            }
        } else if (answer_method.equals(ANSWER_METHOD_TYPE_TEXT) || answer_method.equals(ANSWER_METHOD_TYPE_SINGLE_TEXT)) { // text and single_text
            String tx;
            tx = textbox.getText().toString();
            answers.add(tx);
        }  else if (answer_method.equals(ANSWER_METHOD_TYPE_RADIO)) {
            String answer = adapter.getSelectedAnswerKey();
            answers.add(answer);
        } else if (answer_method.equals(ANSWER_METHOD_TYPE_CHECK)) {
            for ( String check_answer :  adapter.getSelectedCheckKeys()) {
                answers.add(check_answer);
            }
        }

        QuestionnaireAnswerEntity qae = new QuestionnaireAnswerEntity();
        Gson gson = new Gson();
        String json = gson.toJson(answers);

        qae.questionnaire_key = questionnaire_key;
        qae.answer = json;
        // Extra text is stored only while its box is visible, so text hidden by choosing a
        // non-last option is saved as an empty string.
        qae.additionalText = (additional_textbox != null && additional_textbox.getVisibility() == View.VISIBLE) ? additional_textbox.getText().toString() : "";
        qae.contentId = contentId;
        qae.boothId = boothId;
        qae.answerMethod = answer_method;

        worker.insert(qae);
    }

    /**
     * Submits every locally stored answer for this content and booth in one API call, together
     * with a log entity's check key. On success, it records the log, deletes the local answers,
     * marks the questionnaire finished and opens the completion page. Both failure paths unlock
     * the screen and show a dialog.
     */
    private void sendAnswer() {

        // load the answers saved in the local DB
        List<QuestionnaireAnswerEntity> answerEntityList = worker.findByContentId(contentId, boothId);

        final LogEntity logEntity;
        // A null boothId selects the plain questionnaire completion log; otherwise a booth
        // questionnaire log that carries the booth id.
        if (boothId == null) {
            logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.QUESTIONNAIRE_COMPLETE, null, Integer.valueOf(contentId));
        } else {
            logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.BOOTH_QUESTIONNAIRE, null, Integer.valueOf(contentId), boothId);
        }

        new QuestionnaireAnswerApi(contentId, boothId, answerEntityList, logEntity.log_check_key)
                .setSuccessListener(
                        serverData -> {
                            LogWorker.add(logEntity);

                            final QuestionnairePageInfo questionnairePageInfo = new QuestionnairePageInfo(QuestionnairePageInfo.QuestionnairePageType.Complete);
                            // Local answers are removed only after the server accepts them, so a
                            // failed send leaves them stored for another try.
                            worker.deleteByContentId(contentId, boothId);

                            questionnairePageInfo.contentId = contentId;

                            // Outside a booth, completion is stored as a finished entity for the
                            // content. Inside a booth, the booth is marked answered and the
                            // completion page targets the booth module.
                            if (boothId == null) {
                                QuestionnaireAnswerFinishedEntity qafe = new QuestionnaireAnswerFinishedEntity();
                                qafe.contentId = contentId;
                                worker.insert(qafe);
                            } else {
                                questionnairePageInfo.boothId = boothId;
                                new PersonalBoothWorker().setAnsweredQuestionnaire(contentId, boothId);
                                questionnairePageInfo.targetModuleId = Module.MODULE_ID_BOOTH;
                            }

                            setVisibleWaitProgressBar(false);
                            setScreenLock(false);
                            pageChange(questionnairePageInfo);

                        }
        )
                .setFailureListener422(
                        error -> {
                            setVisibleWaitProgressBar(false);
                            setScreenLock(false);

                            // Joins every message from every error item in the 422 response. If
                            // none arrive, a generic title and message are shown instead;
                            // otherwise the title stays null and only the server text is shown.
                            StringBuilder sb = new StringBuilder();
                            if (error.items != null) {
                                for (ApiV2Responce.Item item : error.items) {
                                    if (item.messages != null) {
                                        for (String message : item.messages) {
                                            sb.append(message);
                                        }
                                    }
                                }
                            }

                            String message = sb.toString();
                            String title = null;
                            if (message.length() == 0) {
                                title = getContext().getResources().getString(R.string.common_data_acquisition_failed);
                                message = getContext().getResources().getString(R.string.common_data_acquisition_failed_message);
                            }
                            displaySimpleDialog(title, message);
                        }
                )
                .setFailureListener(
                        error -> {
                            setVisibleWaitProgressBar(false);
                            setScreenLock(false);
                            displaySimpleDialog(
                                    getContext().getResources().getString(R.string.common_data_acquisition_failed)
                                    , getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
                            );
                        }
                )
                .send();
    }

    /**
     * Shows or hides the wait indicator inside the content view; nothing happens if the layout has
     * no such view.
     */
    protected void setVisibleWaitProgressBar(boolean checked) {

        View waiting = contentView.findViewById(R.id.progress);
        if (waiting != null) {
            if (checked) {
                waiting.setVisibility(View.VISIBLE);
            } else {
                waiting.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Change State: NextButton's enabled & disabled
     * @param nextBtn
     * @param on: Case: TRUE, OK / Not: FALSE, No...
     */
    protected void enabledNextButton(Button nextBtn, boolean on) {
        nextBtn.setEnabled(on);

        Drawable baseColor = getResources().getDrawable(R.drawable.button_background);
        if (on) {
            baseColor.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
            nextBtn.setBackground(baseColor);

        } else {
            baseColor.setColorFilter(themeColor.main.subColor, PorterDuff.Mode.SRC_ATOP);
            nextBtn.setBackground(baseColor);
        }

        nextBtn.setTextColor(themeColor.main.text);
    }

    /**
     * Builds the title from count and the numbering type. Example: count 2 of 5 questions gives
     * "3/5" for Number and "Q3" for Question. Any other type, or a missing base, gives an empty
     * title.
     */
    protected String getTitle() {

        if (base == null) {
            return new String("");
        }

        String title = "";

        switch (base.getNumberType()) {
            case Number:
                title = String.valueOf(count + 1) + "/" + questions.size();
                break;
            case Question:
                title = "Q" + String.valueOf(count + 1);
                break;
            default:
                break;
        }
        return title;
    }

    @Override
    protected void goBack() {
        if (count > 0) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.popBackStack();
            ft.detach(this).attach(this).commit();
            count -= 1;
        } else {
            setBackkeyListener(null);
            super.goBack();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Refreshes progress when a view from an earlier build still exists.
        if (progressBar != null) {
            progressBar.setProgress(count + 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the hardware back key through goBack, so back steps through the questions before
        // leaving the screen.
        this.setBackkeyListener(new BaseActivity.BackKeyListener() {
            @Override
            public void onBackKeyPressed() {
                goBack();
            }
        });
    }

    @Override
    protected int getModuleId() {
        return 12;
    }
}
