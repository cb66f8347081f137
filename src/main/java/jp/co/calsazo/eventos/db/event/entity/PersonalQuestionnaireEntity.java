package jp.co.calsazo.eventos.db.event.entity;

/**
 * 回答済みアンケート (personal API).
 */
public class PersonalQuestionnaireEntity {
    public int content_id;
}
