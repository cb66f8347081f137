/*
 * Portal event search widget block whose constructor only forwards its arguments to
 * PortalWidgetBlockModel.
 */
package jp.co.calsazo.eventos.model.portal;

public class PortalEventSearchWidgetBlockModel extends PortalWidgetBlockModel {
    public PortalEventSearchWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }
}
