/*
 * Stores one questionnaire answer, with how it was answered, an optional (nullable) booth id and
 * any free text.
 */
package jp.co.calsazo.eventos.db.event.entity;

/**
 * アンケートの回答情報
 */
public class QuestionnaireAnswerEntity
{
    public int      contentId;
    public String   questionnaire_key;
    public String   answer;
    public String   answerMethod;   // 回答方式
    public Integer   boothId;   // 起点ブース
    public String   additionalText; // その他で入力された値
}
