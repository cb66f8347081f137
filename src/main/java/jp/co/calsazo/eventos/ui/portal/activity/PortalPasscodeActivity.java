/*
 * Portal version of the passcode screen. It gives the base passcode activity a portal passcode
 * worker, a portal file loader, the portal flag and the portal language setup, and handles the
 * submit tap itself. A match stores the hash in preferences and opens the portal root screen; a
 * mismatch logs the failure and shows the base class's error message.
 */
package jp.co.calsazo.eventos.ui.portal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.PasscodeUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.base.worker.PasscodeWorkerInterface;
import jp.co.calsazo.eventos.db.portal.worker.PortalPasscodeWorker;
import jp.co.calsazo.eventos.ui.base.activity.BasePasscodeActivity;

public class PortalPasscodeActivity extends BasePasscodeActivity {

	@SuppressWarnings("unused")
	private static final String TAG = PortalPasscodeActivity.class.getSimpleName();



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected PasscodeWorkerInterface getPasscodeWorker() {
		return new PortalPasscodeWorker();
	}

	@Override
	protected FileLoader getFileloader() {
		return new PortalFileLoader();
	}

	@Override
	protected void settingIsPortal() {
		isPortal =true;
	}

	@Override
	protected void settingLnguageSetting() {
		EVLanguage.updatePortalConfiguration(this);
	}

	@Override
	public void onClick(View view) {
		// The typed code is hashed before the comparison, so the stored passcode_value must be in
		// the same hashed form; the raw input is never compared or stored.
		String input = PasscodeUtil.getSha256(inputCode.getText().toString());
		if (passcodeEntity.passcode_value.equals(input)) {
			LogWorker.add(new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.PASSCODE_LOGIN, "success", Integer.valueOf(passcodeEntity.content_id)), false);

			// SHAパスコードのSharedPreferenceへの保存
			EVPreference.putPortalPasscode(ApplicationController.getInstance(), input);

			// The portal root is opened and this screen is finished, so Back does not return to
			// the passcode prompt.
			Intent intent = new Intent(getApplication(), PortalRootActivity.class);
			startActivity(intent);
			PortalPasscodeActivity.this.finish();

		} else {
			// Each wrong attempt is logged against the passcode's content id before the error is
			// shown.
			LogWorker.add(new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.PASSCODE_LOGIN, "failure", Integer.valueOf(passcodeEntity.content_id)));
			errorMessage();
		}
	}



}
