/*
 * Web link widget block whose constructor only forwards its arguments to WidgetBlockModel.
 */
package jp.co.calsazo.eventos.model.event;

public class WebLinkWidgetBlockModel extends WidgetBlockModel {
    public WebLinkWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }
}
