/*
 * Turns Bluetooth LE scan results into iBeacon sightings and tracks which target beacons are in
 * range. Each result is parsed, passed through the optional remote filter, classified by
 * EventManager.isTargetBeacon and reported through the abstract callbacks a subclass implements.
 * Stale entries are pruned only when a later beacon passes the filter, so a silent area reports no
 * loss until the next reception. The target map is guarded by its own lock, and every callback
 * runs after that lock is released. stop clears the map without reporting.
 */
package com.galdelia.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.RemoteException;

import com.galdelia.JBCPBeaconEventFilterAIDL;
import com.galdelia.JBCPException;
import com.galdelia.JBCPManager;
import com.galdelia.util.Util;
import com.galdelia.util.UtilMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Scans iBeacons with the Bluetooth LE scanner. Each received beacon passes the filter, then is
 * reported as a target (one that an event definition names) or a non-target. The target beacons
 * in range are kept, and the list is reported on every target reception and whenever a reception
 * finds a beacon that has not been received for BEACON_LOST_TIME ms (first without that beacon).
 */
public abstract class BeaconEventManager {
    private static final String TAG = "BeaconEventManager";
    /**
     * Company identifier whose manufacturer data carries the iBeacon layout that parseBeacon
     * reads.
     */
    private static final int APPLE_COMPANY_ID = 0x004C;
    /**
     * In milliseconds. A target is dropped when a reception arrives more than 10 s after that
     * target was last seen.
     */
    private static final long BEACON_LOST_TIME = 10000;

    private final EventManager eventManager;
    private JBCPBeaconEventFilterAIDL beaconEventFilterAIDL;
    private BluetoothLeScanner scanner;
    /**
     * Keyed "uuid_major_minor", so a beacon seen again replaces its entry and refreshes its
     * timestamp.
     */
    private final HashMap<String, BeaconEvent> targetBeacons = new HashMap<String, BeaconEvent>();

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onBeaconReceived(result);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // The scanner's error code is passed on as the exception code.
            catchBeaconEventManagerException(new JBCPException(errorCode, UtilMessage.START_SCAN_FAILED.getString()));
        }
    };

    public BeaconEventManager(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public abstract void onBeaconEventAreaChangeDetection(ArrayList<BeaconEvent> targetBeaconsList);

    public abstract void onTargetBeaconEventDetection(BeaconEvent beaconEvent);

    public abstract void onNonTargetBeaconEventDetection(BeaconEvent beaconEvent);

    public abstract void catchBeaconEventManagerException(JBCPException e);

    public void setJBCPBeaconEventFilterAIDL(JBCPBeaconEventFilterAIDL beaconEventFilterAIDL) {
        this.beaconEventFilterAIDL = beaconEventFilterAIDL;
    }

    public void start() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has no adapter, and getBluetoothLeScanner returns null while
        // Bluetooth is off. Both cases report BLUETOOTH_LE_NOT_ENABLED and start no scan.
        scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            catchBeaconEventManagerException(new JBCPException(
                    UtilMessage.BLUETOOTH_LE_NOT_ENABLED.getCode(),
                    UtilMessage.BLUETOOTH_LE_NOT_ENABLED.getString()));
            return;
        }
        // Scans with default settings and no scan filters, so every advertisement reaches
        // onBeaconReceived, and parseBeacon discards the ones that are not iBeacons.
        scanner.startScan(scanCallback);
        Util.logD(TAG, "started");
    }

    public void stop() {
        if (scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (IllegalStateException e) {
                // Bluetooth was turned off; the scan has already ended.
                e.printStackTrace();
            }
            scanner = null;
        }
        // Cleared so the next start begins with no beacons in range. No area-change callback is
        // made for the removed entries.
        synchronized (targetBeacons) {
            targetBeacons.clear();
        }
        Util.logD(TAG, "stopped");
    }

    private void onBeaconReceived(ScanResult result) {
        BeaconEvent beaconEvent = parseBeacon(result);
        if (beaconEvent == null) {
            return;
        }
        // Read once into a local so a concurrent setJBCPBeaconEventFilterAIDL cannot swap filters
        // between the null check and the call.
        JBCPBeaconEventFilterAIDL filter = beaconEventFilterAIDL;
        if (filter != null) {
            try {
                // A beacon the filter rejects is dropped before pruning, so it neither refreshes
                // nor ages out any entry.
                if (!filter.filterBeaconEvent(beaconEvent)) {
                    return;
                }
            } catch (RemoteException e) {
                catchBeaconEventManagerException(new JBCPException(
                        UtilMessage.REMOTE_EXCEPTION.getCode(),
                        UtilMessage.REMOTE_EXCEPTION.getString(),
                        e.getStackTrace()));
                return;
            }
        }

        boolean isTarget = eventManager.isTargetBeacon(beaconEvent);
        boolean changed = false;
        ArrayList<BeaconEvent> lostList = null;
        ArrayList<BeaconEvent> targetBeaconsList;
        synchronized (targetBeacons) {
            Iterator<BeaconEvent> iterator = targetBeacons.values().iterator();
            while (iterator.hasNext()) {
                // For example, a target last seen at t=1000 is removed by a reception at t=11001,
                // since 10001 > 10000; a reception at t=11000 keeps it. Receptions of non-target
                // beacons prune too.
                if (beaconEvent.timestamp - iterator.next().timestamp > BEACON_LOST_TIME) {
                    iterator.remove();
                    changed = true;
                }
            }
            // The list without the lost beacons is reported first, so that a lost beacon received
            // again counts as a new entry.
            if (changed && isTarget) {
                lostList = new ArrayList<BeaconEvent>(targetBeacons.values());
            }
            if (isTarget) {
                targetBeacons.put(beaconEvent.uuid + "_" + beaconEvent.major + "_" + beaconEvent.minor, beaconEvent);
                changed = true;
            }
            // Copies are taken inside the lock so the callbacks below run without holding it while
            // further scan results arrive.
            targetBeaconsList = new ArrayList<BeaconEvent>(targetBeacons.values());
        }

        if (isTarget) {
            onTargetBeaconEventDetection(beaconEvent);
        } else {
            onNonTargetBeaconEventDetection(beaconEvent);
        }
        // When a beacon is lost during a target reception, the area callback runs twice: first
        // without the lost beacons, then with the new one. A loss during a non-target reception
        // gives only the second call.
        if (lostList != null) {
            onBeaconEventAreaChangeDetection(lostList);
        }
        if (changed) {
            onBeaconEventAreaChangeDetection(targetBeaconsList);
        }
    }

    /**
     * Reads an iBeacon advertisement: Apple manufacturer data 0x02 0x15, a 16-byte UUID, major,
     * minor and the measured power at 1 m. Returns null for any other advertisement.
     */
    private BeaconEvent parseBeacon(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        byte[] data = record == null ? null : record.getManufacturerSpecificData(APPLE_COMPANY_ID);
        // Needs at least 23 bytes: type 0x02 and length 0x15, then the UUID in bytes 2–17, major
        // in 18–19, minor in 20–21 and power in 22.
        if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (int i = 2; i < 18; i++) {
            hex.append(String.format("%02X", data[i] & 0xff));
        }
        // The 32 uppercase hex digits are split 8-4-4-4-12.
        String uuid = hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16)
                + "-" + hex.substring(16, 20) + "-" + hex.substring(20);
        // Read as big-endian unsigned values, so bytes 0x01 0x02 give 258, and the range is 0 to
        // 65535.
        int major = ((data[18] & 0xff) << 8) | (data[19] & 0xff);
        int minor = ((data[20] & 0xff) << 8) | (data[21] & 0xff);
        // A non-zero BASE_TX_POWER overrides the advertised value. data[22] is a signed byte, so
        // 0xC5 reads as -59.
        int txPower = JBCPManager.BASE_TX_POWER != 0 ? JBCPManager.BASE_TX_POWER : data[22];
        int rssi = result.getRssi();

        // Log-distance path loss with exponent 2: txPower is the RSSI at 1 m.
        double distance = Math.pow(10, (txPower - rssi) / 20.0);
        // For example, txPower -59 and rssi -79 give 10^(20/20) = 10 m, and rssi -59 gives 1 m;
        // each 6 dB weaker roughly doubles the distance. The thresholds are checked from nearest
        // outward, and anything beyond DISTANCE_FAR becomes PROXIMITY_UNKNOWN.
        int proximity;
        if (distance <= JBCPManager.DISTANCE_IMMEDIATE) {
            proximity = JBCPManager.PROXIMITY_IMMEDIATE;
        } else if (distance <= JBCPManager.DISTANCE_NEAR) {
            proximity = JBCPManager.PROXIMITY_NEAR;
        } else if (distance <= JBCPManager.DISTANCE_FAR) {
            proximity = JBCPManager.PROXIMITY_FAR;
        } else {
            proximity = JBCPManager.PROXIMITY_UNKNOWN;
        }
        // The timestamp comes from the clock at parse time, not from the scan result.
        return new BeaconEvent(uuid, major, minor, rssi, txPower, distance, proximity, System.currentTimeMillis());
    }
}
