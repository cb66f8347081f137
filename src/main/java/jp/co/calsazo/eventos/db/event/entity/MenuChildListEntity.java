/*
 * Holds one child menu item: its parent id, content text and list order.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MenuChildListEntity {
    public int content_id;
    public int parent_id;
    public String content;
    public int list_order;
}
