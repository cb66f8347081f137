/*
 * Implements the passcode checks for the portal using a stored passcode record and values kept in
 * EVPreference. No stored record means the portal has no passcode, and the user counts as logged
 * in.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.base.worker.PasscodeWorkerInterface;

public class PortalPasscodeWorker extends BaseWorker implements PasscodeWorkerInterface {
    private final static String TAG = "PortalPasscodeWorker";

    @Override
    public void insert(PasscodeEntity entity) {
        portalDb.PasscodeDao().insert(entity);
    }

    /**
     * Never returns null: with no stored record it returns a new, empty PasscodeEntity.
     */
    @Override
    public PasscodeEntity get() {
        PasscodeEntity entity = portalDb.PasscodeDao().getAll();
        if(entity == null) {
            entity = new PasscodeEntity();
        }
        return entity;
    }

    @Override
    public boolean isPasscode() {
        PasscodeEntity entity = portalDb.PasscodeDao().getAll();
        if(entity == null) {
            return false;
        }
        return true;
    }

    /**
     * With no record the result is true. With a record, the stored passcode must equal the one in
     * preferences, or the result is false. When it matches and logged_in_once is set, the result
     * is true. Otherwise the result is the stored portal logged-in flag.
     */
    @Override
    public boolean isLoggedIn() {
        PasscodeEntity passcodeEntity = portalDb.PasscodeDao().getAll();
        if(passcodeEntity != null) {
            if(!passcodeEntity.passcode_value.equals(EVPreference.getPortalPasscode(ApplicationController.getInstance()))) return false;
            if(!passcodeEntity.logged_in_once){
                return EVPreference.getPortalLoggedIn(ApplicationController.getInstance());
            }
        } else {
            return true;
        }

        return true;
    }
}
