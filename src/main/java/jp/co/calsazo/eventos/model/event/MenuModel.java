/*
 * Menu module model: all content handling comes from ContentBlockListModuleModel, and the module
 * id is fixed to MODULE_ID_MENU.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.module.Module;

public class MenuModel extends ContentBlockListModuleModel {
    private static final String TAG = "MenuModel";

    public MenuModel() {
        super(Module.MODULE_ID_MENU);
    }

    public MenuModel(int contentId) {
        super(Module.MODULE_ID_MENU, contentId);
    }
}
