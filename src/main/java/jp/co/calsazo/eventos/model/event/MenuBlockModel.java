/*
 * A content block row of type Menu that points to one module's content.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * One menu row linking to a module.
 */
public class MenuBlockModel extends ContentBlockModel {
    public MenuBlockModel(int moduleId, int contentId, String title, String iconUrl) {
        super(Type.Menu, moduleId, contentId);

        // title and iconUrl are fields inherited from ContentBlockModel.
        this.title = title;
        this.iconUrl = iconUrl;
    }
}
