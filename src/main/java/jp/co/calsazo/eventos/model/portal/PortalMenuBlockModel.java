package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * One portal menu row linking to a module.
 */
public class PortalMenuBlockModel extends ContentBlockModel {
    public PortalMenuBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(Type.PortalMenu, moduleId, contentId);

        this.title = title;
        this.iconUrl = iconUrl;
    }
}
