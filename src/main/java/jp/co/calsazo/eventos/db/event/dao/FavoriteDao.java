/*
 * Declares the storage operations on favorite records: batch insert, single and full deletion,
 * lookups by module, content and favorite ids, and per-content counts returned as CountDataModel.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.model.CountDataModel;

public interface FavoriteDao {
    void insert(FavoriteEntity... favorites);

    void delete(FavoriteEntity favorite);

    void deleteAll();

    List<FavoriteEntity> getAll();

    List<FavoriteEntity> getByContentId(int module_id, int content_id);

    FavoriteEntity getById(int module_id, int content_id, int favorite_id);

    List<CountDataModel> getCountByContentIds(List<Integer> content_ids);

    List<FavoriteEntity> getByContentIds(List<Integer> content_ids);

    List<FavoriteEntity> getByModuleIds(int[] module_ids);
}
