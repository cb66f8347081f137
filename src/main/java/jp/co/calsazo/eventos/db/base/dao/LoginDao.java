/*
 * Declares single-entity insert and delete, clear-all, and two reads that each return one
 * LoginEntity: one unfiltered, one by content id.
 */
package jp.co.calsazo.eventos.db.base.dao;

import jp.co.calsazo.eventos.db.base.entity.LoginEntity;

/**
 * ログイン設定(login)
 */
public interface LoginDao {
    void insert(LoginEntity entity);

    void delete(LoginEntity entity);

    void deleteAll();

    LoginEntity get();

    LoginEntity getByContentId(int content_id);
}
