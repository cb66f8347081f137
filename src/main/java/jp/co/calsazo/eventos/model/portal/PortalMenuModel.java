/*
 * Portal menu module under MODULE_ID_PORTAL_MENU, created with or without a content id, whose
 * contents are the inherited content block list.
 */
package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.module.PortalModule;

public class PortalMenuModel extends ContentBlockListPortalModuleModel {
    private static final String TAG = "PortalMenuModel";

    public PortalMenuModel(int contentId) {
        super(PortalModule.MODULE_ID_PORTAL_MENU, contentId);
    }

    public PortalMenuModel() {
        super(PortalModule.MODULE_ID_PORTAL_MENU);
    }
}
