/*
 * Links a booth to a booth category within one content, under its own id.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class BoothCategoryRefEntity {
    public int id;
    public int content_id;
    public int booth_id;
    public int booth_category_id;
}
