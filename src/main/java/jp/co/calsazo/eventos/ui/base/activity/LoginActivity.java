/*
 * Hosts the login screen as a modal. onCreate sets the layout and portal flag and applies the
 * language before BaseModalActivity's onCreate reads them. It then keeps the intent nested under
 * EXTRA_INTENT as nextIntent. onNewIntent passes each new intent on to every LoginFragment at the
 * top level or one level of child fragments.
 */
package jp.co.calsazo.eventos.ui.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.ui.base.fragment.LoginFragment;

public class LoginActivity extends BaseModalActivity {

    public Intent nextIntent;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        List<Fragment> f0s = getSupportFragmentManager().getFragments();
        for (Fragment f0 : f0s) {
            if (f0 instanceof LoginFragment) {
                ((LoginFragment) f0).onNewIntent(intent);
            }
            // Child fragments are searched only one level deep; a LoginFragment nested further
            // does not receive the intent.
            List<Fragment> f1s = f0.getChildFragmentManager().getFragments();
            for (Fragment f1 : f1s) {
                if (f1 instanceof LoginFragment) {
                    ((LoginFragment) f1).onNewIntent(intent);
                }

            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        activityViewId = R.layout.activity_login;

        // The portal flag must be set before super.onCreate, which uses it to choose the page info
        // type.
        isPortal = getIntent().getBooleanExtra("INTENT_KEY_IS_PORTAL", false);

        if (isPortal) {
            EVLanguage.updatePortalConfiguration(this);
        } else {
            EVLanguage.updateConfiguration(this);
        }
        // Called only after activityViewId and isPortal are set and the language is updated, since
        // the base onCreate inflates the layout and builds the page from them.
        super.onCreate(savedInstanceState);
        // Holds null when the launching intent carries no nested intent under EXTRA_INTENT.
        nextIntent = (Intent) getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
