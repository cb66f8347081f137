/*
 * Portal widget block for direct event access; its constructor only forwards its arguments to
 * PortalWidgetBlockModel.
 */
package jp.co.calsazo.eventos.model.portal;

public class PortalEventDirectAccessWidgetBlockModel extends PortalWidgetBlockModel {
    public PortalEventDirectAccessWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }
}
