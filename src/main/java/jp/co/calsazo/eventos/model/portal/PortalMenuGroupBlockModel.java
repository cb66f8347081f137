/*
 * Portal group header block of type PortalMenuGroup, with child rows holding each menu entry's
 * module, content, title and icon.
 */
package jp.co.calsazo.eventos.model.portal;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * A titled group of portal menu rows.
 */
public class PortalMenuGroupBlockModel extends ContentBlockModel {
    public static class ChildRow {
        public int module_id;
        public int content_id;
        public String title;
        public String iconUrl;
    }

    /**
     * This is null until the builder of the block assigns it; the constructor sets only the title.
     */
    public List<ChildRow> rows;

    public PortalMenuGroupBlockModel(String title) {
        super(Type.PortalMenuGroup);
        this.title = title;
    }
}
