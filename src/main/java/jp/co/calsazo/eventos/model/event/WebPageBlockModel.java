/*
 * Web page widget block; the constructor only forwards its arguments to WidgetBlockModel.
 */
package jp.co.calsazo.eventos.model.event;

public class WebPageBlockModel extends WidgetBlockModel {
    public WebPageBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }
}
