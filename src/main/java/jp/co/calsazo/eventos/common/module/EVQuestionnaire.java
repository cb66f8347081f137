/*
 * Holds one questionnaire answer and saves, loads or deletes the list of answers in EVPreference
 * through the application instance, so callers need no Context of their own.
 */
package jp.co.calsazo.eventos.common.module;

import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.EVPreference;

/**
 * アンケートデータ/アンケート内容保存用モジュール
 */
public class EVQuestionnaire {
    public List<String> value;
    public String questionnaire_key;
    public String answer_method;
    public String additional_text;

    /**
     * 回答内容を保存
     */
    public static void setQuestion(List<EVQuestionnaire> value) {
        EVPreference.putAnsweredQuestion(ApplicationController.getInstance(), value);
    }

    /**
     * 保存した回答内容を取得
     */
    public static List<EVQuestionnaire> getQuestion() {
        return EVPreference.getAnsweredQuestion(ApplicationController.getInstance());
    }

    /**
     * 保存した回答内容削除
     */
    public static void removeQuestion() {
        EVPreference.deleteAnsweredQuestion(ApplicationController.getInstance());
    }
}
