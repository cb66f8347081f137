package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * Base of the portal widget block models.
 */
public abstract class PortalWidgetBlockModel extends ContentBlockModel {
    /**
     * Starts with the PortalWidget type; subclasses may replace it afterwards.
     */
    public PortalWidgetBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(ContentBlockModel.Type.PortalWidget, moduleId, contentId);

        this.title = title;
        this.iconUrl = iconUrl;
    }
}
