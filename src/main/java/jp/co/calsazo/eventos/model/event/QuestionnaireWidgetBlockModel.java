/*
 * Widget block that carries a questionnaire widget entity; the shared block fields go to
 * WidgetBlockModel.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;

public class QuestionnaireWidgetBlockModel extends WidgetBlockModel{
    public QuestionnaireWidgetEntity widgetEntity;
    public QuestionnaireWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl, QuestionnaireWidgetEntity widgetEntity) {
        super(moduleId, contentId, title, iconUrl);
        // Assigned after super returns, so Questionnaire is the type this block ends up with.
        type = ContentBlockModel.Type.Questionnaire;
        this.widgetEntity = widgetEntity;
    }
}
