/*
 * Portal web page widget block; the constructor only forwards its arguments to
 * PortalWidgetBlockModel.
 */
package jp.co.calsazo.eventos.model.portal;

public class PortalWebPageBlockModel extends PortalWidgetBlockModel {
    public PortalWebPageBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }
}
