/*
 * Portal information widget block whose constructor only forwards its arguments to
 * PortalWidgetBlockModel.
 */
package jp.co.calsazo.eventos.model.portal;

public class PortalInformationWidgetBlockModel extends PortalWidgetBlockModel {
    public PortalInformationWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
    }
}
