/*
 * Declares storage for finished questionnaire answer records keyed by content id: a varargs
 * insert, deletion for one content, a full clear, and a find.
 */
package jp.co.calsazo.eventos.db.event.dao;

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerFinishedEntity;

public interface QuestionnaireAnswerFinishedDao {

    void insert(QuestionnaireAnswerFinishedEntity... questionnaire);

    void deleteByContentId(int contentId);

    void deleteAll();

    QuestionnaireAnswerFinishedEntity findByContentId(int contentId);
}
