/*
 * Links a content id to a category id, under its own pk_id.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class BoothWidgetCategoryEntity {
    public int pk_id;
    public int content_id;
    public int category_id;
}
