/*
 * Portal pick-up event widget block that forwards its arguments to PortalWidgetBlockModel and sets
 * its type to PortalPickUpEvent.
 */
package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

public class PortalPickUpEventBlockModel extends PortalWidgetBlockModel {
    public PortalPickUpEventBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
        this.type = ContentBlockModel.Type.PortalPickUpEvent;
    }
}
