/*
 * Pairs a content id with its questionnaire contents text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class QuestionnaireEntity {
    public int content_id;
    public String contents;
}
