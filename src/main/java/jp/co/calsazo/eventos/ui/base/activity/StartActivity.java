/*
 * Entry screen that creates the user agent and, when the network is up, signs in to Firebase. It
 * then opens the portal or event splash screen, depending on the app type, and finishes. Offline
 * it goes straight to the splash screen. A failed sign-in shows a dialog that cannot be cancelled
 * and whose only button restarts this screen. startRootActivity opens the passcode screen only
 * when a passcode is required and the user is not logged in; otherwise it opens the root screen.
 */
package jp.co.calsazo.eventos.ui.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.Firebase;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.common.util.UserAgentUtil;
import jp.co.calsazo.eventos.db.event.worker.PasscodeWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPasscodeWorker;
import jp.co.calsazo.eventos.ui.event.activity.EventPasscodeActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalPasscodeActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;

public class StartActivity extends BaseActivity {

    private static final String TAG = "StartActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);

        UserAgentUtil.create();

        final Context activity = this;

        // Offline launches skip sign-in entirely and move on at once.
        if (NetUtils.isConnected(getApplicationContext())) {
            Firebase.signIn(new Firebase.SignInListener() {
                @Override
                public void onSuccess(String fbToken) {
                    startNextActivity();
                }

                @Override
                public void onFail() {
                    // The context captured above is cast back to Activity for the dialog; it is
                    // not cancelable, so its restart button is the only way forward.
                    new AlertDialog.Builder((Activity) activity)
                            .setTitle(R.string.common_data_acquisition_failed)
                            .setMessage(R.string.common_data_acquisition_failed_message)
                            .setPositiveButton(R.string.common_connection_error_button_title, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    restart();
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();

                }
            });
        } else {
            startNextActivity();
        }
    }

    protected void startRootActivity() {
        Intent intent = null;
        if (ApplicationController.getInstance().isPortalApps()) {
            // With no passcode the root opens; with a passcode, a logged-in user gets the root and
            // anyone else the passcode screen; each check uses a new worker.
            intent = new PortalPasscodeWorker().isPasscode() ?
                    new PortalPasscodeWorker().isLoggedIn() ?
                            new Intent(getApplication(), PortalRootActivity.class) :
                            new Intent(getApplication(), PortalPasscodeActivity.class) :
                    new Intent(getApplication(), PortalRootActivity.class);
        } else {
            intent = new PasscodeWorker().isPasscode() ?
                    new PasscodeWorker().isLoggedIn() ?
                            new Intent(getApplication(), EventRootActivity.class) :
                            new Intent(getApplication(), EventPasscodeActivity.class) :
                    new Intent(getApplication(), EventRootActivity.class);
        }


        startActivity(intent);


        // Finishing removes this screen from the back stack, so back does not return to it.
        finish();

    }


    protected void startNextActivity() {

        Intent intent;
        if (ApplicationController.getInstance().isPortalApps()) {
            intent = new Intent(getApplication(), PortalSplashActivity.class);
        } else {
            DebugLog.d(TAG, "EventSplash startNextActivity");
            intent = new Intent(getApplication(), EventSplashActivity.class);
        }
        // a link the system opened the app with goes on to the root, which reads it
        intent.setData(getIntent().getData());

        startActivity(intent);
        finish();
    }

    /**
     * Launches a new StartActivity and finishes this one, so user agent creation and sign-in run
     * again from the start.
     */
    protected void restart() {
        Intent intent = new Intent(getApplication(), StartActivity.class);

        startActivity(intent);
        finish();

    }


}
