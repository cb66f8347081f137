/*
 * Drives the beacon SDK end to end under Robolectric, against a stub server. Before each test the
 * stub server starts and BeaconRig resets the device. A test then activates a JBCPManager, updates
 * the event definitions, starts a scan and feeds it synthetic iBeacon advertisements, and counts
 * the events handed to the fire listener. After each test, BeaconRig.settle drains pending log
 * sends so that they cannot reach the statics the next test clears. Other tests cover refused
 * activation keys, a scan start failing on a thread without a Looper, and stopping GPS right after
 * it starts.
 */
package com.galdelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.galdelia.service.GpsManager;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import jp.co.calsazo.eventos.StubServerRule;
import jp.co.calsazo.eventos.TestSupport;

/**
 * The beacon SDK as the app drives it (common/module/Galdelia): activation and event definitions
 * from the beacon service (stubs/server/content/galdelia.json: events 101 and 102 on beacon
 * UUID/1/2 at -80 dBm), then a scan whose matching beacons fire the events.
 */
@RunWith(RobolectricTestRunner.class)
public class JBCPManagerTest {
    /**
     * Filled by the fire listener that scan() registers. JUnit makes a new test instance per test,
     * so each test starts with an empty list.
     */
    private final List<JSONObject> fired = new ArrayList<>();

    @Before
    public void device() throws Exception {
        // The stub server comes up first and the SDK singletons are cleared next, so every test
        // starts with no manager and no activation.
        StubServerRule.start();
        BeaconRig.prepare();
    }

    @After
    public void settle() throws Exception {
        // Runs even when a test fails, so a send still in flight never calls into statics that the
        // next prepare clears.
        BeaconRig.settle();
    }

    @Test
    public void anEventFiresOnceWhileItsBeaconStaysInRange() throws Exception {
        scan();
        BeaconRig.see(BeaconRig.UUID, 1, 2, -60);
        TestSupport.idleUntil(() -> fired.size() >= 2, 3000);
        // One advertisement fires both events defined on beacon 1/2. Which one arrives first is
        // not fixed, so the next line picks event 102 by its id.
        assertEquals(2, fired.size());
        JSONObject hit = fired.get(0).getInt("event_id") == 102 ? fired.get(0) : fired.get(1);
        assertEquals(102, hit.getInt("event_id"));
        assertEquals(2, hit.getInt("minor"));
        assertEquals("You are at booth A", hit.getJSONObject("action_data").getJSONObject("key_values").getString("message"));

        // A second sighting while the beacon is still in range must fire nothing. The condition
        // never holds, so the wait runs out its 300 ms before the count is checked.
        BeaconRig.see(BeaconRig.UUID, 1, 2, -60);
        TestSupport.idleUntil(() -> false, 300);
        assertEquals("still in range", 2, fired.size());
    }

    @Test
    public void anEventFiresAgainWhenItsBeaconComesBackAfterItWasLost() throws Exception {
        scan();
        BeaconRig.see(BeaconRig.UUID, 1, 2, -60);
        TestSupport.idleUntil(() -> fired.size() >= 2, 3000);
        assertEquals(2, fired.size());

        // nothing is received for longer than a beacon counts as in range (10 s), then it is back
        Thread.sleep(10500);
        // After the 10.5 s gap both events count as lost, so this sighting fires each of them
        // again: 2 + 2 = 4.
        BeaconRig.see(BeaconRig.UUID, 1, 2, -60);
        assertTrue("fired again", TestSupport.idleUntil(() -> fired.size() == 4, 3000));
    }

    @Test
    public void onlyTheEventsBeaconAtItsSignalOrStrongerFires() throws Exception {
        scan();
        // Minor 3 is not an event beacon, and -81 is one dBm under the -80 threshold, so neither
        // sighting fires.
        BeaconRig.see(BeaconRig.UUID, 1, 3, -60);
        BeaconRig.see(BeaconRig.UUID, 1, 2, -81);
        TestSupport.idleUntil(() -> false, 300);
        assertEquals("other minor or too weak", 0, fired.size());

        // Exactly -80 fires, so the threshold includes equality.
        BeaconRig.see(BeaconRig.UUID, 1, 2, -80);
        assertTrue("at the event's rssi", TestSupport.idleUntil(() -> fired.size() == 2, 3000));
    }

    @Test
    public void unknownKeysAreRefusedAtActivation() throws Exception {
        try {
            // Activation itself must throw; the catch block pins the exact error code.
            JBCPManager.getManager(RuntimeEnvironment.getApplication(), "GALDELIA-12868", "wrong-secret", null);
            fail("activated with a wrong secret");
        } catch (JBCPException e) {
            assertEquals(1003, e.getCode());
        }
    }

    @Test
    public void aScanThatCannotStartOnAThreadWithoutALooperLeavesTheNextStartFree() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JBCPManager manager = JBCPManager.getManager(app, "GALDELIA-12868", "galdelia-secret-12868", null);
        boolean[] updated = new boolean[1];
        // The update must finish before the start attempts; the flag is polled on the main looper
        // for up to 10 s.
        updateEvents(manager, e -> updated[0] = true);
        assertTrue("events updated", TestSupport.idleUntil(() -> updated[0], 10000));

        // a worker thread has no Looper for the service callbacks: that start fails
        int[] code = new int[1];
        Thread worker = new Thread(() -> {
            try {
                manager.startScan();
            } catch (JBCPException e) {
                code[0] = e.getCode();
            }
        });
        worker.start();
        worker.join(10000);
        // The worker stores the code of the failed start. A 0 left in place would mean startScan
        // threw nothing.
        assertEquals(1007, code[0]);

        // and the next start, from the main thread, scans
        manager.startScan();
        // A callback registered with the LE scanner shows that the failed start left nothing
        // blocking this one.
        assertTrue("scanning", TestSupport.idleUntil(() -> !BeaconRig.scans().isEmpty(), 10000));
    }

    @Test
    public void gpsStoppedRightAfterItsStartEnds() throws Exception {
        // Clears GpsManager's singleton so that initGpsManager builds a fresh one for this test.
        Field single = GpsManager.class.getDeclaredField("gpsManager");
        single.setAccessible(true);
        single.set(null, null);
        // each provider's listener thread waits at its first log line until stop() has asked the
        // listeners to quit, so stop() finds a listener without its handler
        CountDownLatch asked = new CountDownLatch(1);
        PrintStream log = ShadowLog.stream;
        // Robolectric writes log lines to this stream. The 5 s cap on await keeps a listener from
        // hanging the test if stop never logs the release line.
        ShadowLog.stream = new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                if (line.contains("listnerHandler is null")) {
                    asked.countDown();
                } else if (line.startsWith("D/GpsListner: run(")) {
                    try {
                        asked.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so that the listener thread can still see
                        // it.
                        Thread.currentThread().interrupt();
                    }
                }
                super.println(line);
            }
        };
        try {
            GpsManager gps = GpsManager.initGpsManager(RuntimeEnvironment.getApplication());
            gps.start();
            // stop runs on its own daemon thread, so a hang there shows up as a failed 10 s join,
            // and the thread cannot keep the JVM alive.
            Thread stopping = new Thread(gps::stop);
            stopping.setDaemon(true);
            stopping.start();
            stopping.join(10000);
            // A count of 0 means stop logged the missing-handler line, so the race this test sets
            // up really happened.
            assertEquals("a listener without its handler", 0, asked.getCount());
            assertFalse("stop() returned", stopping.isAlive());
        } finally {
            // Puts the original log stream back so that later tests log normally.
            ShadowLog.stream = log;
        }
    }

    /** Starts the SDK as Galdelia.start does (events updated, then the scan) and waits until it scans. */
    private void scan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JBCPManager manager = JBCPManager.getManager(app, "GALDELIA-12868", "galdelia-secret-12868", null);
        JBCPException[] finished = new JBCPException[1];
        // Registered before scanning starts, so no fired event is missed.
        manager.setFireEventListener(fired::add);
        // startScan is called from the finish callback, so the scan never starts before the
        // definitions are loaded; a thrown code fails the test.
        updateEvents(manager, e -> {
            finished[0] = e;
            try {
                manager.startScan();
            } catch (JBCPException x) {
                fail("startScan " + x.getCode());
            }
        });
        assertTrue("scanning", TestSupport.idleUntil(() -> !BeaconRig.scans().isEmpty(), 10000));
        // Safe to read here: the scan is running, and only onFinished starts it, so finished[0]
        // has already been set.
        assertEquals(0, finished[0].getCode());
    }

    /** Updates the events (every one accepted) and hands the outcome to onFinished. */
    private static void updateEvents(JBCPManager manager, Consumer<JBCPException> onFinished) throws JBCPException {
        // Accepting every definition keeps all of the stub server's events in play.
        manager.setShouldUpdateEventsListener(data -> true);
        manager.setUpdateEventsListener(new UpdateEventsListener() {
            @Override
            public void onProgress(int total, int current) {
            }

            @Override
            public void onFinished(JBCPException e) {
                onFinished.accept(e);
            }
        });
        // Only starts the update; the outcome arrives later through onFinished, which the callers
        // poll for on the main looper.
        manager.startUpdateEvents();
    }
}
