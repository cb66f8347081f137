/*
 * Android bound service that runs a Bluetooth LE beacon scan for a client in another process and
 * reports results through AIDL callbacks. A client binds, sets callbacks, parameters, the
 * partition key and optionally a filter, then calls startScan. Starting checks Bluetooth, opens an
 * EventLog, decrypts and parses the event definitions file into the long-lived EventManager, and
 * builds a BeaconEventManager whose hooks pass detections to the EventManager and to the client.
 * When an event fires, the EventManager listener logs it and sends its hit JSON to the client. The
 * GPS manager starts with the service and stops with it, and lockObject serialises the binder
 * calls that change scan state or callbacks.
 */
package com.galdelia.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.galdelia.JBCPBeaconEventFilterAIDL;
import com.galdelia.JBCPException;
import com.galdelia.JBCPManager;
import com.galdelia.JBCPScanServiceExceptionCallbackAIDL;
import com.galdelia.JBCPServiceAIDL;
import com.galdelia.JBCPServiceCallbackAIDL;
import com.galdelia.aws.Activation;
import com.galdelia.aws.ActivationInfo;
import com.galdelia.aws.EventLog;
import com.galdelia.util.Util;
import com.galdelia.util.UtilMessage;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class JBCPScanService extends Service
{
    private final static String TAG = "JBCPScanService";

    ///scan service members
    private final Object lockObject = new Object();

    private JBCPManager jbcpManager;
    /**
     * True only after startBeaconScan has passed every check. startScan and updateJsonEvent use it
     * to decide whether to stop a running scan first.
     */
    private boolean scanStarted;
    private BeaconEventManager beaconEventManager;
    private EventManager eventManager;
    private JBCPServiceCallbackAIDL jbcpServiceCallback;
    private JBCPScanServiceExceptionCallbackAIDL jbcpScanServiceExceptionCallback;
    /**
     * Remembered so that a filter set before a scan starts is applied when the BeaconEventManager
     * is built.
     */
    private JBCPBeaconEventFilterAIDL beaconEventFilterAIDL = null;

    private GpsManager gpsManager;

    /**
     * Non-null only while a scan is running. Callbacks read it without the lock, so they copy it
     * to a local first.
     */
    private EventLog eventLog;
    /**
     * Read only when a scan starts, so a new key reaches the log at the next startScan.
     */
    private String partitionKey;
    private String additionalLog;

    public JBCPScanService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The shared JBCPManager is passed to each EventLog this service creates.
        jbcpManager = JBCPManager.getManager();

        // Built once per service instance and reused by every scan; each start and each
        // updateEvent parses definitions into this same object.
        eventManager = new EventManager( new FireEventListener()
        {
            @Override
            public void onEvent(BeaconEvent beaconEvent, Event event)
            {
                // Local copy because stopBeaconScan can null the field on another thread between
                // the check and the call.
                EventLog currentLog = eventLog;
                if(null != currentLog) {
                    currentLog.eventFireLog(beaconEvent, event);
                }
                //make hit json
                JSONObject object = event.makeHitEvent();
                // When makeHitEvent returns null, the event is logged but not sent to the client.
                if( object != null ) {
                    // Holding the lock keeps setCallback or removeCallback from swapping the
                    // callback during the remote call.
                    synchronized (lockObject) {
                        //notify
                        if( null != jbcpServiceCallback ) {
                            try {
                                Util.logV(TAG, object.toString());
                                jbcpServiceCallback.onFireEvent(object.toString());
                            }
                            catch (RemoteException e) {
                                Log.e(TAG, "fireEvent RemoteException", e);
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        scanStarted = false;

        //service start
        jbcpServiceCallback = null;

        beaconEventManager = null;

        // GPS starts only if GPS_INTERVAL is positive at this moment. Nothing else in this service
        // starts it, so a gpsInterval set later through setScanParameter does not start GPS for
        // this instance.
        gpsManager = GpsManager.initGpsManager(this.getApplicationContext());
        if(JBCPManager.GPS_INTERVAL > 0) {
            gpsManager.start();
        }

        additionalLog = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Util.logD(TAG, "JBCPScanService onBind");
        // Every bind receives the same stub object.
        return bleServiceStub;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Util.logD(TAG, "JBCPScanService onUnbind");
        super.onUnbind(intent);
        // Returning false means Android calls onBind again, not onRebind, on the next bind.
        return false;
    }

    @Override
    public void onDestroy() {
        // GPS and the scan are stopped under the lock so that no binder call can start a scan in
        // between.
        synchronized (lockObject)
        {
            if (null != gpsManager) {
                gpsManager.stop();
                gpsManager = null;
            }
            stopBeaconScan();
        }
        Log.i(TAG, "JBCPScanService was stopped");
        super.onDestroy();
    }

    ///------------------------------------------------------------------------------------
    ////Scan service
    ///------------------------------------------------------------------------------------

    private int startBeaconScan() {
        // Returns 0 on success or a UtilMessage code. Every caller holds lockObject, and on any
        // failure scanStarted keeps its previous value.
        Util.logD(TAG,"startBeaconScan()");

        //check bluetooth
        BluetoothManager btManager = (BluetoothManager) getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing system service and a missing default adapter both produce the same
        // not-supported code.
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if( btManager == null || btAdapter == null) {
            Log.e(TAG, "bluetooth not supported");
            return UtilMessage.BLUETOOTH_LE_NOT_SUPPORTED.getCode();
        }

        //enable
        if ( !btAdapter.isEnabled() ) {
            Log.e(TAG, "bluetooth adapter is not available");
            return UtilMessage.BLUETOOTH_LE_NOT_ENABLED.getCode();
        }

        // event log start
        eventLog = new EventLog(jbcpManager, new EventLog.EventLogListener() {
            @Override
            public void onSend(int type, int result, Exception e) {
                try {
                    JBCPServiceCallbackAIDL callback = jbcpServiceCallback;
                    if (null != callback) {
                        // Reports each send result to the client, with the exception message or
                        // null.
                        callback.onLogSend(type, result, e != null ? e.getMessage() : null);
                    }
                } catch (RemoteException e1) {
                    Log.e(TAG, "onSend RemoteException", e1);
                    e1.printStackTrace();
                }
            }
        },"Service");
        // The partition key set through setPartitionKey is applied only here, at scan start.
        eventLog.start(partitionKey);

        // Reapplies the latest additionalLog, because setAdditionalLog may have run while no log
        // existed.
        eventLog.setAdditionalLog(additionalLog);

        // event設定ファイル読み込み (暗号化)
        String jsonStr = Util.decrypt( Util.readFile( getApplicationContext(), "jbcp_events_data"));
        // A null result means the file could not be read or decrypted. The new EventLog is stopped
        // and cleared so that no log is left running without a scan.
        if( jsonStr == null ) {
            Log.e(TAG, "illegal Event file");
            eventLog.stop();
            eventLog = null;
            return UtilMessage.ILLEGAL_EVENT_DATA.getCode();
        }

        boolean success;

        // event解析
        success = eventManager.parseJsonEvents(jsonStr);
        // Same cleanup as above when the decrypted text does not parse into event definitions.
        if( !success ) {
            Log.e(TAG, "Event parse failed");
            eventLog.stop();
            eventLog = null;
            return UtilMessage.ILLEGAL_EVENT_DATA.getCode();
        }

        // Area changes go to EventManager.scanEventDefinition, which can fire the
        // FireEventListener set up in onCreate.
        beaconEventManager = new BeaconEventManager(eventManager) {
            @Override
            public void onBeaconEventAreaChangeDetection(ArrayList<BeaconEvent> targetBeaconsList) {
                if( eventManager != null ) {
                    eventManager.scanEventDefinition(targetBeaconsList);
                }
            }

            @Override
            public void onTargetBeaconEventDetection(BeaconEvent beaconEvent) {
                // SCAN_MODE 1 or 2 forwards target detections, and only 2 also forwards non-target
                // ones. With any other value, for example 0, the client receives fired events
                // only.
                if( JBCPManager.SCAN_MODE == 1 || JBCPManager.SCAN_MODE == 2) {
                    notifyTargetBeaconEvent(beaconEvent);
                }
            }

            @Override
            public void onNonTargetBeaconEventDetection(BeaconEvent beaconEvent) {
                if( JBCPManager.SCAN_MODE == 2) {
                    notifyNonTargetBeaconEvent(beaconEvent);
                }
            }
            @Override
            public void catchBeaconEventManagerException(JBCPException e) {
                // The exception callback is read without lockObject, and a RemoteException while
                // reporting is only logged.
                try {
                    if( null != jbcpScanServiceExceptionCallback ) {
                        jbcpScanServiceExceptionCallback.onCatchException(e.getCode(), e.getMessage());
                    }
                }
                catch (RemoteException e1) {
                    Log.e(TAG, "catchBeaconEventManagerException RemoteException", e1);
                    e1.printStackTrace();
                }
            }
        };
        //set filter
        beaconEventManager.setJBCPBeaconEventFilterAIDL(beaconEventFilterAIDL);
        //start
        beaconEventManager.start();

        //notify
        notification("beacon scan was started");
        // Set after the notification, so the "started" message reaches the client while
        // scanStarted is still false.
        scanStarted = true;
        Log.i(TAG, "beacon scan started");
        return 0;
    }

    /**
     * Tolerates being called with no scan running, as onDestroy does: each part is null-checked
     * and the "stopped" notification is still sent.
     */
    private void stopBeaconScan() {
        if( beaconEventManager != null ) {
            beaconEventManager.stop();
            beaconEventManager = null;
            Log.i(TAG, "beacon scan stopped");
        }

        if(null != eventLog) {
            eventLog.stop();
            eventLog = null;
        }

        //notify
        notification("beacon scan was stopped");

        scanStarted = false;
    }

    /**
     * Callers are BeaconEventManager hooks, so this takes the lock itself before using the
     * callback.
     */
    private void notifyTargetBeaconEvent(BeaconEvent beaconEvent) {
        synchronized (lockObject) {
            try {
                if( null == jbcpServiceCallback || null == beaconEvent ) {
                    return;
                }
                jbcpServiceCallback.targetBeaconDetected(beaconEvent);
            } catch (RemoteException e) {
                Log.e(TAG, "notifyTargetBeaconEvent RemoteException", e);
                e.printStackTrace();
            }
        }
    }

    private void notifyNonTargetBeaconEvent(BeaconEvent beaconEvent) {
        synchronized (lockObject) {
            try {
                if( null == jbcpServiceCallback || null == beaconEvent ) {
                    return;
                }
                jbcpServiceCallback.nonTargetBeaconDetected(beaconEvent);
            } catch (RemoteException e) {
                Log.e(TAG, "notifyNonTargetBeaconEvent RemoteException", e);
                e.printStackTrace();
            }
        }
    }

    /**
     * The file is read before any scan is stopped, so a failed read leaves a running scan
     * untouched. If parsing fails after a stop, the scan stays stopped. Once parsing succeeds it
     * returns true, whatever code the restart returns. The restart itself reads and parses the
     * file again.
     */
    private boolean updateJsonEvent() {
        // event設定ファイル読み込み (暗号化)
        String jsonStr = Util.decrypt( Util.readFile( getApplicationContext(), "jbcp_events_data"));
        if( jsonStr == null ) {
            return false;
        }

        //stop scan if started
        boolean isScanStarted = false;
        if( scanStarted ) {
            stopBeaconScan();
            isScanStarted = true;
        }

        // event解析
        boolean success = eventManager.parseJsonEvents(jsonStr);
        if( !success ) {
            return false;
        }

        //restart scan if started
        if( isScanStarted ) {
            startBeaconScan();
        }

        return true;
    }

    //------------------------------------------------------------------------------------
    //callback implementation
    //------------------------------------------------------------------------------------
    private synchronized void notification(String message)
    {
        // Synchronized on the service instance, not lockObject. Callers in this class already hold
        // lockObject when they reach it.
        if( jbcpServiceCallback != null ) {
            try {
                jbcpServiceCallback.serviceNotification(message);
            }
            catch (RemoteException e) {
                Log.e(TAG, "notification RemoteException", e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes process-wide static settings in JBCPManager without taking lockObject. The scan
     * values take effect at the next startBeaconScan, and the GPS values only matter when
     * GpsManager.start runs.
     */
    private void setupScanParameter(JBCPServiceParameter parameter) {
        JBCPManager.BASE_TX_POWER = parameter.baseTxPower;
        JBCPManager.DISTANCE_IMMEDIATE = parameter.distanceImmediate;
        JBCPManager.DISTANCE_NEAR = parameter.distanceNear;
        JBCPManager.DISTANCE_FAR = parameter.distanceFar;
        JBCPManager.SCAN_MODE = parameter.scanMode;
        JBCPManager.GPS_INTERVAL = parameter.gpsInterval;
        JBCPManager.GPS_DISTANCE = parameter.gpsDistance;
        JBCPManager.DISTANCE_CALCULATION_TYPE = parameter.distanceCalculationType;
        JBCPManager.setPackageName(parameter.packageName);
        JBCPManager.setProxy(parameter.proxyUrl, parameter.proxyPort);
        JBCPManager jbcpManager = JBCPManager.getManager();
        jbcpManager.setMaxStorageSize(parameter.maxStorageSize);
        jbcpManager.setLogStorageDir(new File(parameter.logStorageDirPath));
    }

    //----------------------------------------------------------------------------------------
    //BleService implementation
    //----------------------------------------------------------------------------------------
    private JBCPServiceAIDL.Stub bleServiceStub = new JBCPServiceAIDL.Stub(){
        // Binder calls arrive on binder threads. Apart from setScanParameter, setAdditionalLog,
        // getLastLocation and setPartitionKey, each takes lockObject.
        @Override
        public void setBeaconEventFilter(JBCPBeaconEventFilterAIDL beaconEventFilterAIDL) throws RemoteException
        {
            Util.logD(TAG,"setBeaconFilter()");
            synchronized (lockObject) {
                JBCPScanService.this.beaconEventFilterAIDL = beaconEventFilterAIDL;
                if( JBCPScanService.this.beaconEventManager != null ) {
                    JBCPScanService.this.beaconEventManager.setJBCPBeaconEventFilterAIDL(beaconEventFilterAIDL);
                }
            }
        }

        @Override
        public void setCallback(JBCPServiceCallbackAIDL jbcpServiceCallback) throws RemoteException
        {
            Util.logD(TAG,"setCallback()");
            synchronized (lockObject) {
                JBCPScanService.this.jbcpServiceCallback = jbcpServiceCallback;
                // The new callback immediately receives a "started" message.
                JBCPScanService.this.notification("JBCPScanService was started");
            }
        }

        @Override
        public void setExceptionCallback(JBCPScanServiceExceptionCallbackAIDL jbcpScanServiceExceptionCallback) throws RemoteException {
            Util.logD(TAG, "setExceptionCallback()");
            synchronized (lockObject) {
                JBCPScanService.this.jbcpScanServiceExceptionCallback = jbcpScanServiceExceptionCallback;
            }
        }

        @Override
        public void removeCallback() throws RemoteException
        {
            Util.logD(TAG,"removeCallback()");
            synchronized (lockObject) {
                JBCPScanService.this.jbcpServiceCallback = null;
            }
        }

        @Override
        public void setScanParameter(JBCPServiceParameter parameter) throws RemoteException
        {
            Util.logD(TAG,"setParameter()");
            // Not locked, so parameters changed during a running scan are seen only as far as the
            // running managers reread JBCPManager.
            JBCPScanService.this.setupScanParameter(parameter);
        }

        @Override
        public int startScan() throws RemoteException
        {
            Util.logD(TAG,"startScan()");
            synchronized (lockObject) {
                // A running scan is torn down first, so every startScan builds a new EventLog and
                // BeaconEventManager. The return value is startBeaconScan's code.
                if( JBCPScanService.this.scanStarted ) {
                    JBCPScanService.this.stopBeaconScan();
                }
                return JBCPScanService.this.startBeaconScan();
            }
        }

        @Override
        public void stopScan() throws RemoteException
        {
            Util.logD(TAG,"stopScan()");
            synchronized (lockObject) {
                JBCPScanService.this.stopBeaconScan();
            }
        }

        @Override
        public boolean updateEvent() throws RemoteException
        {
            Util.logD(TAG,"updateEvent()");
            synchronized (lockObject) {
                return JBCPScanService.this.updateJsonEvent();
            }
        }
        @Override
        public void sendActivationInfo( ActivationInfo info ) throws RemoteException {
            synchronized (lockObject) {
                // Writes the received values into the object returned by Activation.initialize,
                // replacing what any earlier call set.
                Activation activation = Activation.initialize(JBCPScanService.this.getApplicationContext());
                activation.aws_access_key_id = info.awsAccessKeyId;
                activation.aws_secret_access_key = info.awsSecretAccessKey;
                activation.aws_session_token = info.awsSessionToken;
                activation.user_id = info.userId;
                activation.kinesis_stream = info.kinesisStream;
                activation.kinesis_hash = info.kinesisHash;
                activation.requestToken = info.requestToken;
                activation.secretToken = info.secretToken;
                Activation.setHostUrl(info.apiHostUrl);
            }
        }

        @Override
        public void setAdditionalLog(String log) throws RemoteException
        {
            // Not locked. The value is kept for the next scan and also pushed into the current log
            // if one exists.
            JBCPScanService.this.additionalLog = log;

            EventLog currentLog = JBCPScanService.this.eventLog;
            if(currentLog != null) {
                currentLog.setAdditionalLog(log);
            }
        }

        @Override
        public Location getLastLocation() {
            // Null until a fix arrives, and also whenever GPS was never started.
            return GpsManager.getlastGpsLocation();
        }

        @Override
        public void setPartitionKey(String partitionKey) throws RemoteException {
            // Not locked. It affects only the next scan start, and a running EventLog keeps the
            // key it started with.
            JBCPScanService.this.partitionKey = partitionKey;
        }

    };
}
