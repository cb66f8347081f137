package jp.co.calsazo.eventos.common.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.ui.event.activity.EventSplashActivity;

/**
 * B6: a v1 request that fails starts DialogTimerIntentService, which after 3 s broadcasts
 * TIMER_FINISHED; DialogTimerReceiver then opens ErrorDialogActivity with the error's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aFailedLanguageRequestEndsInTheDataErrorDialog() throws Exception {
        StubServerRule.start();
        TestSupport.signIn();
        // the user enters an event the server does not know (as BaseActivity.moveEvent does)
        TrayPreference.putCurrentEventId(app, 99999);
        EVPreference.putLoggedIn(app, false);
        Robolectric.buildActivity(EventSplashActivity.class, new Intent(app, EventSplashActivity.class)).setup();

        // the language request's 404 reply has no user_event: the API starts the dialog service
        Intent[] service = new Intent[1];
        assertTrue("service started", TestSupport.idleUntil(() -> (service[0] = shadowOf(app).getNextStartedService()) != null, 10000));
        assertEquals(DialogTimerIntentService.class.getName(), service[0].getComponent().getClassName());
        assertEquals(400, service[0].getIntExtra("error_code", -1));

        Activity dialogActivity = runServiceAndOpenDialog(service[0]);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Failed to get data", String.valueOf(shadowOf(dialog).getTitle()));
        assertEquals("Could not get the data. Please try again later.", String.valueOf(shadowOf(dialog).getMessage()));

        // OK closes the dialog and the activity that shows it
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(dialogActivity::isFinishing, 2000);
        assertTrue(dialogActivity.isFinishing());
    }

    @Test
    public void aRequestThatGotNoReplyShowsTheConnectionError() throws Exception {
        // what EventLanguageApi / PortalEventsApi / PortalLanguageApi start on a transport error
        Intent service = new Intent(app, DialogTimerIntentService.class).putExtra("error_code", 404);
        runServiceAndOpenDialog(service);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Connection error", String.valueOf(shadowOf(dialog).getTitle()));
    }

    /** Runs the service as the system would, then opens the activity its broadcast leads to. */
    private Activity runServiceAndOpenDialog(Intent service) throws Exception {
        Robolectric.buildIntentService(DialogTimerIntentService.class, service).create().startCommand(0, 1);
        Intent[] next = new Intent[1];
        assertTrue("dialog activity started", TestSupport.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(ErrorDialogActivity.class.getName()), 10000));
        Activity activity = TestSupport.launch(next[0]);
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 2000);
        assertNotNull("dialog shown", ShadowDialog.getLatestDialog());
        return activity;
    }
}
