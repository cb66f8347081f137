/*
 * Holds a category id and priority, with the name inside a nested Items object.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class CategoryEntity {
    public int category_id;
    public int priority;
    public Items items;

    public static class Items {
        public String name;
    }
}
