/*
 * Holds only the content id of a finished questionnaire answer.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class QuestionnaireAnswerFinishedEntity {
    public int contentId;
}
