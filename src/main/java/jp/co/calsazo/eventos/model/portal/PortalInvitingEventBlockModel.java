/*
 * Portal widget block for inviting events: forwards its arguments to PortalWidgetBlockModel, then
 * sets its type to PortalInvitingEvent.
 */
package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

public class PortalInvitingEventBlockModel extends PortalWidgetBlockModel {
    public PortalInvitingEventBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
        this.type = ContentBlockModel.Type.PortalInvitingEvent;
    }
}
