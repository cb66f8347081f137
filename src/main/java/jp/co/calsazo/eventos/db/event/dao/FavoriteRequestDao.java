/*
 * Declares the three operations on favorite request entities: varargs insert, read all, and clear
 * all.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.FavoriteRequestEntity;

public interface FavoriteRequestDao {

    void insert(FavoriteRequestEntity... favoriteRequest);

    List<FavoriteRequestEntity> getAll();

    void deleteAll();
}
