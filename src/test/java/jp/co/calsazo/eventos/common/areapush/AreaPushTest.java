package jp.co.calsazo.eventos.common.areapush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.EventEntry;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.portal.activity.PortalRootActivity;

/**
 * B1 area push: the event's area pushes become geofences when the event root opens; entering one
 * posts a notification whose tap opens the page the area push names in its event, also in the
 * portal app after the visitor went back to the portal.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaPushTest {
    /** The sample event's area push 1: the venue, 200 m, message and information page 1038. */
    private static final String FENCE = "eventos.geofence.1";
    /** Area push 2 notifies only on 2031-01-01 from 10:00 to 18:00. */
    private static final String LATER_FENCE = "eventos.geofence.2";
    private static final String MESSAGE = "You are near the venue";

    @Before
    public void freshProcess() {
        // The job's running flag is process memory that outlives a test in Robolectric's shared
        // sandbox; a fresh process starts with no job.
        GeofenceJobService.stop();
        TestSupport.grantPermissions();
    }

    @Test
    public void enteringTheFenceNotifiesAndTheTapOpensThePage() throws Exception {
        // started from the launcher (the portal app), the visitor enters the event from the portal
        EventRootActivity root = EventEntry.openFromPortal();
        Geofence fence = GeofencingClient.getRegisteredGeofences().get(FENCE);
        assertNotNull("geofence registered", fence);
        // and the background location check is scheduled
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull("location check job", jobs.getPendingJob(10001));

        transition(FENCE, Geofence.GEOFENCE_TRANSITION_ENTER);
        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        assertEquals(MESSAGE, String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));

        // the visitor has gone back to the portal when tapping it: the portal root enters the
        // event, whose root opens the area push's page (information 1038)
        EventEntry.backToPortal(root);
        Activity tapped = TestSupport.launch(shadowOf(posted.get(0).contentIntent).getSavedIntent());
        assertTrue(tapped.toString(), tapped instanceof PortalRootActivity);
        Intent page = TestSupport.nextScreen(EventEntry.follow(tapped, EventRootActivity.class), 5000);
        assertNotNull("page opened", page);
        Activity modal = TestSupport.launch(page);
        TestSupport.idleUntil(() -> TestSupport.shows(modal, "Opening hours"), 5000);
        assertTrue(TestSupport.texts(modal).toString(), TestSupport.shows(modal, "Opening hours"));
    }

    @Test
    public void onlyEnteringNotifiesAndOnlyOnceADay() throws Exception {
        EventEntry.open();
        transition(FENCE, Geofence.GEOFENCE_TRANSITION_DWELL);
        assertEquals("dwell does not notify", 0, notifications().size());

        transition(FENCE, Geofence.GEOFENCE_TRANSITION_ENTER);
        assertEquals(1, notifications().size());

        // the user dismisses it and walks in again the same day
        notificationManager().cancelAll();
        transition(FENCE, Geofence.GEOFENCE_TRANSITION_ENTER);
        assertEquals("second entry the same day", 0, notifications().size());
    }

    @Test
    public void enteringOutsideItsHoursQueuesTheNotificationForTheirStart() throws Exception {
        EventEntry.open();
        transition(LATER_FENCE, Geofence.GEOFENCE_TRANSITION_ENTER);
        assertEquals("not yet", 0, notifications().size());
        List<WorkInfo> delayed = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("delayed_area_push_2").get();
        assertEquals(1, delayed.size());
        assertEquals(WorkInfo.State.ENQUEUED, delayed.get(0).getState());
    }

    @Test
    public void locationAllowedAfterAWhileButBackgroundRefusedIsReportedOnceAsNotGranted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> told = new ArrayList<>();
        GeofencePermission.requestPermissions(activity, new GeofencePermission.GeofencePermissionListener() {
            @Override
            public void permissionGrant() {
                told.add("granted");
            }

            @Override
            public void permissionNotGrant() {
                told.add("not granted");
            }
        });

        // the visitor reads the dialog for a while, then allows location (as BaseActivity passes it on)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        ShadowActivity.PermissionsRequest location = shadowOf(activity).getLastRequestedPermission();
        assertEquals(GeofencePermission.REQUEST_CODE_GEOFENCE_PERMISSIONS, location.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location.requestedPermissions);
        int[] allowed = new int[location.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        GeofencePermission.onRequestPermissionsResult(location.requestCode, allowed);
        shadowOf(Looper.getMainLooper()).idle();

        // and refuses background location
        ShadowActivity.PermissionsRequest background = shadowOf(activity).getLastRequestedPermission();
        assertEquals(GeofencePermission.REQUEST_CODE_GEOFENCE_PERMISSIONS_2ND, background.requestCode);
        GeofencePermission.onRequestPermissionsResult(background.requestCode, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("not granted"), told);
    }

    /** Play services delivers a transition by sending the fence's PendingIntent with the event extras. */
    private static void transition(String fence, int type) throws Exception {
        PendingIntent registered = GeofencingClient.getRegisteredIntent(fence);
        Intent event = new Intent();
        event.putExtra(GeofencingEvent.EXTRA_TRANSITION, type);
        event.putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, new ArrayList<>(Collections.singletonList(fence)));
        registered.send(RuntimeEnvironment.getApplication(), 0, event);
        TestSupport.idleUntil(() -> false, 500);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<Notification> notifications() {
        return shadowOf(notificationManager()).getAllNotifications();
    }
}
