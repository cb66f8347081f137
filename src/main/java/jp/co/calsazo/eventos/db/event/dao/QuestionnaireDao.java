/*
 * Declares questionnaire storage with a varargs insert, single and bulk deletion, and lookup by
 * content id; getAll returns a single entity rather than a list.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireEntity;

public interface QuestionnaireDao {

    void insert(QuestionnaireEntity... questionnaire);

    void delete(QuestionnaireEntity questionnaire);

    void deleteAll();

    QuestionnaireEntity getAll();

    QuestionnaireEntity findByContentId(int contentId);
}
