/*
 * Portal widget block for conditional events: forwards its arguments to PortalWidgetBlockModel,
 * then sets its type to PortalConditionalEvent.
 */
package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

public class PortalConditionalEventBlockModel extends PortalWidgetBlockModel {
    public PortalConditionalEventBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
        this.type = ContentBlockModel.Type.PortalConditionalEvent;
    }
}
