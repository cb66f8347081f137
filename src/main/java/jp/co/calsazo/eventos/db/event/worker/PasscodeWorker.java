/*
 * Implements PasscodeWorkerInterface over the passcode row in contentsDb, combining it with the
 * passcode and login flag kept in EVPreference to decide whether the user counts as logged in.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.base.worker.PasscodeWorkerInterface;

/**
 * パスコードテーブルのワーカー
 */
public class PasscodeWorker extends BaseWorker implements PasscodeWorkerInterface {

    private static final String TAG = "PasscodeWorker";

    @Override
    public void insert(PasscodeEntity entity) {
        contentsDb.PasscodeDao().insert(entity);
    }

    /**
     * Never returns null: with no stored row a fresh PasscodeEntity is returned, so isPasscode,
     * not this method, tells whether a passcode exists.
     */
    @Override
    public PasscodeEntity get() {
        PasscodeEntity entity = contentsDb.PasscodeDao().getAll();
        return entity == null ? new PasscodeEntity() : entity;
    }

    @Override
    public boolean isPasscode() {
        PasscodeEntity entity = contentsDb.PasscodeDao().getAll();

        return entity != null;
    }

    /**
     * パスコード未設定時・ログイン済みの場合はtrue
     *
     * @return boolean
     */
    @Override
    public boolean isLoggedIn() {
        // With no passcode row the check passes outright. With a row, the stored value must equal
        // the preference passcode, and then either the row's logged_in_once or the preference
        // login flag is enough; a mismatch gives false whatever the flags say.
        PasscodeEntity entity = contentsDb.PasscodeDao().getAll();
        if (entity != null) {
            String prefPassCode = EVPreference.getPasscode(ApplicationController.getInstance());
            if (entity.passcode_value.equals(prefPassCode)) {
                if (entity.logged_in_once) {
                    return true;
                }
                boolean prefLoggedIn = EVPreference.getLoggedIn(ApplicationController.getInstance());
                if (prefLoggedIn) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
