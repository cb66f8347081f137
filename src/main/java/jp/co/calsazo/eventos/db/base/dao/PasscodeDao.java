/*
 * Declares passcode insert, delete and clear-all; getAll returns one PasscodeEntity, not a list.
 */
package jp.co.calsazo.eventos.db.base.dao;

import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;

/**
 * パスコード設定(passcode)
 */
public interface PasscodeDao {
    void insert(PasscodeEntity... passcodeEntity);

    void delete(PasscodeEntity passcodeEntity);

    void deleteAll();

    PasscodeEntity getAll();
}
