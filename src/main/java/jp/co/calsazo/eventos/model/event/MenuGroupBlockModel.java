/*
 * Group header block of type MenuGroup. Its child rows carry each row's module, content, title and
 * icon.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * A titled group of menu rows.
 */
public class MenuGroupBlockModel extends ContentBlockModel {
    public static class ChildRow {
        public int module_id;
        public int content_id;
        public String title;
        public String iconUrl;
    }

    /**
     * This stays null until a caller assigns the list; the constructor sets only the title.
     */
    public List<ChildRow> rows;

    public MenuGroupBlockModel(String title) {
        super(Type.MenuGroup);
        this.title = title;
    }
}
