/*
 * Declares insert, delete, clear-all and a get that returns one ForceUpdateEntity rather than a
 * list.
 */
package jp.co.calsazo.eventos.db.base.dao;

import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;

/**
 * 強制アップデート(force_update)
 */
public interface ForceUpdateDao {
    void insert(ForceUpdateEntity... entity);

    void delete(ForceUpdateEntity entity);

    void deleteAll();

    ForceUpdateEntity get();
}
