/*
 * Plain pair of a category id and a name, set at construction.
 */
package jp.co.calsazo.eventos.model.event;

public class CategoryModel {
    public CategoryModel(int categoryId, String name) {
        this.category_id = categoryId;
        this.name = name;
    }

    public int category_id;
    public String name;
}
