/*
 * A booth item block that shows a questionnaire's top image, title and description, with an answer
 * button. setup fills the views from the item's questionnaire settings and returns false when
 * there are none. The button's enabled state is worked out in updateAnswerButton, both during
 * setup and again on resume, from the answer period and from whether a one-time questionnaire was
 * already answered. A tap either asks for login or opens the questionnaire page for this booth.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalBoothWorker;
import jp.co.calsazo.eventos.page.event.QuestionnairePageInfo;

/**
 * 出展者アンケートViewクラス: the questionnaire's top image, title and description with an answer
 * button that opens the booth questionnaire.
 */
public class BlockQuestionnaireView extends BlockBaseView {

    private ImageCenterCropView imageView;
    private TextView titleTextView;
    private TextView descriptionTextView;
    private Button answerButton;

    public BlockQuestionnaireView(Context context) {
        super(context);
        init();
    }

    public BlockQuestionnaireView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlockQuestionnaireView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is inflated without a parent and handed to setContentView, so the XML root's
        // layout params are not applied at inflation.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_block_questionnaire, null);
        imageView = view.findViewById(R.id.block_questionnaire_image);
        titleTextView = view.findViewById(R.id.block_questionnaire_title);
        descriptionTextView = view.findViewById(R.id.block_questionnaire_description);
        answerButton = view.findViewById(R.id.block_questionnaire_answer_button);
        // Clicks are routed to onClickAnswer, which does its own login and lock checks, so the
        // click itself needs no guard.
        answerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAnswer();
            }
        });
        setContentView(view);
    }

    /**
     * An item without questionnaire settings shows no block.
     */
    @Override
    public boolean setup(BoothItemEntity itemData, ThemeColor color) {
        // super.setup runs first. updateAnswerButton, resume and onClickAnswer read the item
        // through the boothItemEntity field, not through itemData.
        super.setup(itemData, color);
        BoothItemEntity.QuestionnaireBase base = itemData.base;
        if (base == null) {
            return false;
        }
        // The image is shown only when top_image is present and its file is non-empty; otherwise
        // the view is hidden so it takes no space.
        if (base.top_image != null && !StringUtil.nullOrEmpty(base.top_image.file)) {
            imageView.drawableImageObject(base.top_image, false);
        } else {
            imageView.setVisibility(GONE);
        }
        titleTextView.setTextColor(color.background.text);
        titleTextView.setText(base.title);
        descriptionTextView.setTextColor(color.background.text);
        descriptionTextView.setText(base.description);
        answerButton.setBackgroundColor(color.main.base);
        answerButton.setTextColor(color.main.text);
        // Worked out last, after the button's colours, so the alpha it sets applies to the themed
        // button.
        updateAnswerButton();
        return true;
    }

    /**
     * Rechecks the button each time the block resumes; without a base there is no button state to
     * update.
     */
    @Override
    public void resume() {
        // The questionnaire may have been answered meanwhile.
        if (boothItemEntity != null && boothItemEntity.base != null) {
            updateAnswerButton();
        }
    }

    /**
     * Active inside the answer period (when one is set), unless the questionnaire takes one
     * answer and this booth's has been answered.
     */
    private void updateAnswerButton() {
        BoothItemEntity.QuestionnaireBase base = boothItemEntity.base;
        boolean enable = true;
        // Boolean.TRUE.equals treats a null flag as false. A questionnaire without a period
        // setting stays enabled here.
        if (Boolean.TRUE.equals(base.enable_visible_period)) {
            enable = DateUtils.isRangeSystemDate(base.visible_start_date, base.visible_end_date);
        }
        // This check runs after the period check and can only turn enable off. For example, with
        // the period open, once=true and an answer on record, the button ends up disabled.
        if (Boolean.TRUE.equals(base.once)
                && new PersonalBoothWorker().isAnsweredQuestionnaire(boothItemEntity.content_id, boothItemEntity.booth_id)) {
            enable = false;
        }
        answerButton.setEnabled(enable);
        // A disabled button is dimmed to half opacity as well as made non-clickable.
        answerButton.setAlpha(enable ? 1.0f : 0.5f);
    }

    /**
     * Login-locked content asks for login first. The questionnaire page is checked against the
     * booth module (8), whose content holds this questionnaire.
     */
    private void onClickAnswer() {
        // With no logged-in account the lock check is skipped and the questionnaire opens
        // directly.
        if (loginAccount != null && loginAccount.isLockContentKey(boothItemEntity.content_id, boothItemEntity.key)) {
            login();
            return;
        }
        // The page targets the booth module and this booth's id, so the questionnaire is looked up
        // in the booth content rather than a questionnaire content.
        QuestionnairePageInfo pageInfo = new QuestionnairePageInfo(QuestionnairePageInfo.QuestionnairePageType.Question);
        pageInfo.contentId = boothItemEntity.content_id;
        pageInfo.targetModuleId = Module.MODULE_ID_BOOTH;
        pageInfo.boothId = boothItemEntity.booth_id;
        pageChange(pageInfo, 100);
    }
}
