/*
 * Declares questionnaire widget storage: a varargs insert, deletion of one entity or all of them,
 * a full listing, and a single entity looked up by content id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;

public interface QuestionnaireWidgetDao {

    void insert(QuestionnaireWidgetEntity... questionnaireWidget);

    void delete(QuestionnaireWidgetEntity questionnaireWidget);

    void deleteAll();

    List<QuestionnaireWidgetEntity> getAll();

    QuestionnaireWidgetEntity getByContentId(int content_id);
}
