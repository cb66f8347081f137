/*
 * Declares storing a MypageEntity and reading one back without arguments.
 */
package jp.co.calsazo.eventos.db.base.dao;

import jp.co.calsazo.eventos.db.base.entity.MypageEntity;

public interface MypageDao {
    void insert(MypageEntity entity);

    MypageEntity get();
}
