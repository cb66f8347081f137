/*
 * Widget block that adds nothing to WidgetBlockModel and only forwards its four constructor
 * arguments.
 */
package jp.co.calsazo.eventos.model.event;

public class InformationWidgetBlockModel extends WidgetBlockModel {
    public InformationWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }
}
