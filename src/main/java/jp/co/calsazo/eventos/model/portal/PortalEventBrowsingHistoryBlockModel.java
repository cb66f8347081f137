/*
 * Portal widget block for event browsing history: forwards its arguments to
 * PortalWidgetBlockModel, then sets its type to PortalEventBrowsingHistory.
 */
package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

public class PortalEventBrowsingHistoryBlockModel extends PortalWidgetBlockModel {
    public PortalEventBrowsingHistoryBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(moduleId, contentId, title, iconUrl);
        this.type = ContentBlockModel.Type.PortalEventBrowsingHistory;
    }
}
