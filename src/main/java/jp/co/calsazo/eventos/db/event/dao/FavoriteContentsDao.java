/*
 * Declares storage for favorite contents entities: varargs insert, single delete, clear-all, and
 * reads of every row, the rows for one content_id, or one row by favorite_contents_id.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.FavoriteContentsEntity;

public interface FavoriteContentsDao {

    void insert(FavoriteContentsEntity... coupon);

    void delete(FavoriteContentsEntity coupon);

    void deleteAll();

    List<FavoriteContentsEntity> getAll();

    List<FavoriteContentsEntity> getByContentId(int content_id);

    FavoriteContentsEntity getById(int favorite_contents_id);
}
