/*
 * Declares saving and reading one PasscodeEntity, plus two boolean queries, isPasscode and
 * isLoggedIn.
 */
package jp.co.calsazo.eventos.db.base.worker;

import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;

/**
 * パスコード情報の保存・取得(イベント/ポータル共通)
 */
public interface PasscodeWorkerInterface {
    void insert(PasscodeEntity entity);

    PasscodeEntity get();

    boolean isPasscode();

    boolean isLoggedIn();
}
