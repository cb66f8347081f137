/*
 * Declares bulk insertion of badges and reading back every stored badge.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.BadgeEntity;

public interface BadgeDao {

    void insert(BadgeEntity... badges);

    List<BadgeEntity> getAll();
}
