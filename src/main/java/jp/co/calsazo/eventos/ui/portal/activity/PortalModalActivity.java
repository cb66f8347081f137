/*
 * Portal modal screen that applies the portal language setup before the base modal activity is
 * created, and closes itself on resume when the language has changed.
 */
package jp.co.calsazo.eventos.ui.portal.activity;

import android.os.Bundle;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.ui.base.activity.BaseModalActivity;

public class PortalModalActivity extends BaseModalActivity {



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout id, portal flag and language are all set before super.onCreate so they are in
		// place when it runs.
		activityViewId = R.layout.activity_portal_modal;
		isPortal = true;


		EVLanguage.updatePortalConfiguration(this);

		super.onCreate(savedInstanceState);



	}

	@Override
	protected void onResume() {
		super.onResume();
		if (EVLanguage.isLanguageUpdate(this)) {
			finish();
		}
	}
}
