/*
 * Declares category storage with a separate reference table. Both tables have a batch insert and a
 * delete-all, and only categories have a single delete. The reads return one category by id, lists
 * by detail or by live map, and counts.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.CategoryRefEntity;
import jp.co.calsazo.eventos.db.event.entity.CountEntity;
import jp.co.calsazo.eventos.model.event.TagCountModel;

public interface CategoryDao {

    void insert(CategoryEntity... categories);

    void insertRef(CategoryRefEntity... ref);

    void delete(CategoryEntity category);

    void deleteAll();

    void deleteAllRef();

    List<CategoryEntity> getAll();

    CategoryEntity getByCategoryId(int category_id);

    /**
     * Both overloads return one TagCountModel, while getCountByIds below returns a list of
     * CountEntity for the given category ids.
     */
    TagCountModel getAllCountByIds(int division_id, int content_id, long now);

    TagCountModel getAllCountByIds(int content_id, long now);

    List<CountEntity> getCountByIds(int division_id, int content_id, int[] category_ids, long now);

    List<CountEntity> getCountByIds(int content_id, int[] category_ids, long now);

    List<CategoryEntity> getCategoryById(int detailId, int contentId);

    List<CategoryEntity> getCategoryByLiveMap(int live_map_content_id, long now);
}
