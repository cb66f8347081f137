/*
 * Targets the questionnaire module at its top, its question body or its completion page. The
 * String constructor opens the question body for the given key, and boothId stays INT_UNDEFINE
 * unless the caller sets it after construction.
 */
package jp.co.calsazo.eventos.page.event;

import jp.co.calsazo.eventos.common.module.Module;

/**
 * アンケート・画面遷移時パラメータクラス
 */
public class QuestionnairePageInfo extends PageInfo {
    // Type
    public enum QuestionnairePageType {
        Top,
        Question, // 本体
        Complete,
    }

    // プロパティ
    public QuestionnairePageType questionnairePageType = QuestionnairePageType.Top;
    public String key = null;
    public int boothId = INT_UNDEFINE;

    // Constructor
    public QuestionnairePageInfo() {
        super(Module.MODULE_ID_QUESTIONNAIRE);
    }

    /**
     * アンケート開く
     * @param type
     */
    public QuestionnairePageInfo(QuestionnairePageType type) {
        super(Module.MODULE_ID_QUESTIONNAIRE);
        questionnairePageType = type;
    }

    /**
     * アンケート本体を開く
     * @param key
     */
    public QuestionnairePageInfo(String key) {
        super(Module.MODULE_ID_QUESTIONNAIRE);
        questionnairePageType = QuestionnairePageType.Question;
        this.key = key;
    }
}
