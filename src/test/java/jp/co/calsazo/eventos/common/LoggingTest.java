package jp.co.calsazo.eventos.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.worker.GpsLogWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import stubserver.Store;

/** B4 GPS logging and B5 access logging, both started by the event root. */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    private Store store;

    @Before
    public void server() throws Exception {
        store = StubServerRule.start().store;
        TestSupport.grantPermissions();
    }

    @Test
    public void thePositionIsLoggedForTheLiveMapAndTheSentBatchDropped() throws Exception {
        // a position away from the venue (the area push fence is 200 m)
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.6901234);
        here.setLongitude(139.7001234);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);

        EventEntry.open();
        JsonObject[] sent = new JsonObject[1];
        assertTrue("position sent", TestSupport.idleUntil(() -> (sent[0] = gpsLog(35.6901234)) != null, 10000));
        // the live map (content 1046) has the GPS logger on
        assertEquals(1046, sent[0].get("content_id").getAsInt());
        assertEquals(EventEntry.EVENT_ID, sent[0].get("event_id").getAsInt());
        assertEquals(139.7001234, sent[0].get("longitude").getAsDouble(), 1e-9);
        assertTrue("batch deleted after sending", TestSupport.idleUntil(() -> new GpsLogWorker().getData().isEmpty(), 5000));
    }

    @Test
    public void viewsAreLoggedAndOnesMadeOfflineAreSentLater() throws Exception {
        int home = accessLogs("home"), news = accessLogs("information/list"), summary = accessLogs("summary");
        EventRootActivity root = EventEntry.open();
        assertTrue("home view sent", TestSupport.idleUntil(() -> accessLogs("home") == home + 1, 5000));

        // offline, the news page's view is kept
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        open(root, new PageInfo(Module.MODULE_ID_INFORMATION, 1038));
        assertTrue(TestSupport.shows(root, "Opening hours"));
        assertEquals("not sent offline", news, accessLogs("information/list"));

        // back online, the next view goes out together with the kept one
        shadowOf(cm).setActiveNetworkInfo(online);
        open(root, new PageInfo(Module.MODULE_ID_SUMMARY, 1053));
        assertTrue("both sent", TestSupport.idleUntil(() -> accessLogs("summary") == summary + 1 && accessLogs("information/list") == news + 1, 5000));
    }

    /** Opens a page through the event root's own pageChange, as a tap in a list does. */
    private static void open(EventRootActivity root, PageInfo page) {
        // pageChange drops taps that come within the multiple-activation window of the last one
        TestSupport.idleUntil(() -> false, 1000);
        root.pageChange(page, null, 0);
        TestSupport.idleUntil(() -> false, 1000);
    }

    /** The GPS log the tracking host received at this latitude, or null. */
    private JsonObject gpsLog(double latitude) {
        synchronized (store) {
            for (JsonElement e : store.gpsLogs) {
                if (e.getAsJsonObject().get("latitude").getAsDouble() == latitude) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** How many view logs of the sample event and this page the log host received. */
    private int accessLogs(String page) {
        int n = 0;
        synchronized (store) {
            for (JsonElement e : store.accessLogs) {
                JsonObject o = e.getAsJsonObject();
                if ("view".equals(o.get("action").getAsString()) && !o.get("page").isJsonNull() && page.equals(o.get("page").getAsString())
                        && !o.get("event_id").isJsonNull() && o.get("event_id").getAsInt() == EventEntry.EVENT_ID) n++;
            }
        }
        return n;
    }
}
