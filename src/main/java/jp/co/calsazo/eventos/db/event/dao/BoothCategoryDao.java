/*
 * Declares batch inserts of booth categories and of their reference rows, and three list reads: by
 * content_id, by content_id and a parent id passed as a boxed Integer that callers can pass as
 * null, and by booth id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BoothCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryRefEntity;

public interface BoothCategoryDao {

    void insert(BoothCategoryEntity... booth_categories);

    void insertRef(BoothCategoryRefEntity... ref);

    List<BoothCategoryEntity> getRootByContentId(int content_id);

    List<BoothCategoryEntity> getByContentIdAndParentId(int content_id, Integer parent_booth_category_id);

    List<BoothCategoryEntity> getCategoryById(int booth_id, int content_Id);
}
