/*
 * Holds one top menu item's content text and list order.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class MenuListEntity {
    public int content_id;
    public String content;
    public int list_order;
}
