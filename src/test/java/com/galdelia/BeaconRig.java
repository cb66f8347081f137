package com.galdelia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.galdelia.aws.Activation;
import com.galdelia.aws.EventLog;
import com.galdelia.service.JBCPScanService;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * A device with Bluetooth LE for the beacon tests: the adapter on, the SDK's scan service bindable,
 * and iBeacon advertisements handed to the scan callbacks the SDK registered.
 */
public final class BeaconRig {
    /** The beacon of the sample event definitions (stubs/server/content/galdelia.json). */
    public static final String UUID = "E2C56DB5-DFFB-48D2-B060-D0F5A71096E0";

    private static ServiceController<JBCPScanService> service;

    private BeaconRig() {
    }

    /** Sets up the device; the SDK's process-wide singletons start empty, as in a fresh process. */
    public static void prepare() throws Exception {
        clearStatic(JBCPManager.class, "jbcpManager");
        clearStatic(Activation.class, "activation");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        // BIND_AUTO_CREATE: the system creates the service when the SDK first binds it, after the
        // SDK's manager exists (the service's onCreate looks the manager up)
        service = Robolectric.buildService(JBCPScanService.class);
        IBinder binder = new Binder() {
            private IBinder created;

            @Override
            public IInterface queryLocalInterface(String descriptor) {
                if (created == null) created = service.create().get().onBind(new Intent());
                return created.queryLocalInterface(descriptor);
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, JBCPScanService.class), binder);
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /**
     * Lets the log sends still in flight from the scan service's event log finish within the test:
     * each calls back through JBCPManager's statics, which the next test's prepare clears.
     */
    public static void settle() throws Exception {
        Field log = JBCPScanService.class.getDeclaredField("eventLog");
        log.setAccessible(true);
        Object eventLog = service != null ? log.get(service.get()) : null;
        if (eventLog == null) return;
        Field executor = EventLog.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ExecutorService sends = (ExecutorService) executor.get(eventLog);
        if (sends == null) return;
        sends.shutdown();
        sends.awaitTermination(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The scan callbacks registered with the LE scanner (empty while nothing scans). */
    public static Set<ScanCallback> scans() {
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks();
    }

    /** The device receives one iBeacon advertisement of the given beacon at the given RSSI. */
    public static void see(String uuid, int major, int minor, int rssi) throws Exception {
        String hex = uuid.replace("-", "");
        byte[] adv = new byte[30];
        byte[] head = {2, 1, 6, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, adv, 0, head.length);
        for (int i = 0; i < 16; i++) adv[9 + i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        adv[25] = (byte) (major >> 8);
        adv[26] = (byte) major;
        adv[27] = (byte) (minor >> 8);
        adv[28] = (byte) minor;
        adv[29] = (byte) 0xC5; // measured power at 1 m: -59 dBm
        // ScanRecord.parseFromBytes is hidden API
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, adv);
        ScanResult result = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), record, rssi, 0);
        for (ScanCallback callback : scans()) callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
    }
}
