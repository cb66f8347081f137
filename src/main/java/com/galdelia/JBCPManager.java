/*
 * Keeps one process-wide manager that checks the device for Bluetooth LE and location permission,
 * activates credentials through Activation, and drives a bound JBCPScanService over AIDL.
 * getManager with credentials must run first, because every guarded call checks that they are
 * present. Event data must exist in DynamoDbAccess before the service can start, and
 * startUpdateEvents fetches it on a background task and hands the result to the service through
 * onFinishEventsRead. startScan binds the service when needed, registers callbacks, the filter and
 * credentials once connected, and then starts scanning with parameters built from the static
 * tuning fields. Service callbacks are posted to a Handler and passed on to the app's listeners. A
 * shared startStopInProgress flag lets only one start, stop or update run at a time.
 */
package com.galdelia;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.galdelia.aws.Activation;
import com.galdelia.aws.ActivationInfo;
import com.galdelia.aws.DynamoDbAccess;
import com.galdelia.aws.EventLog;
import com.galdelia.service.BeaconEvent;
import com.galdelia.service.Event;
import com.galdelia.service.JBCPScanService;
import com.galdelia.service.JBCPServiceParameter;
import com.galdelia.util.UtilMessage;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The single instance lives in the static jbcpManager field. Anonymous tasks and callbacks in this
 * class act on that singleton rather than on a captured instance.
 */
public class JBCPManager {
    private static final String TAG = "JBCPManager";
    private static final String SERVICE_NAME = JBCPScanService.class.getCanonicalName();

    public static final int PROXIMITY_NOSIGNAL = -1;
    public static final int PROXIMITY_UNKNOWN = 0;
    public static final int PROXIMITY_FAR = 1;
    public static final int PROXIMITY_NEAR = 2;
    public static final int PROXIMITY_IMMEDIATE = 3;

    public static final int ENTER_REGION = 1;
    public static final int EXIT_REGION = 2;

    /**
     * Scan tuning values are copied into a JBCPServiceParameter only when a scan starts, so a
     * change made while scanning takes effect at the next start. The default of 0 lies outside the
     * range that setMeasuredPower accepts.
     */
    public static int BASE_TX_POWER = 0;
    /**
     * The three distance thresholds are passed to the service in this order, immediate then near
     * then far, with ascending defaults of 0.5, 5 and 30.
     */
    public static double DISTANCE_IMMEDIATE = 0.5;
    public static double DISTANCE_NEAR = 5;
    public static double DISTANCE_FAR = 30;
    public static int SCAN_MODE = 0;
    /**
     * A value above zero makes checkEnvironment require a location permission. Zero or a negative
     * value skips that check.
     */
    public static int GPS_INTERVAL = 30;
    public static int GPS_DISTANCE = 10;
    public static int DISTANCE_CALCULATION_TYPE = 0;

    /**
     * These are static, so they apply to every scan in the process whatever instance set them.
     * makeParameter forwards them to the service.
     */
    private static String packageName = "";
    private static String proxyUrl = "";
    private static int proxyPort = 0;

    /**
     * Holds the application context from initInstance, or null for the instance made by the
     * no-argument getManager.
     */
    public Context context;
    public String requestToken;
    public String secretKey;
    public Map<String, Object> options;
    private FireEventListener fireEventListener;
    private UpdateEventsListener updateEventsListener;
    private UpdateContentsListener updateContentsListener;
    private ShouldUpdateEventsListener shouldUpdateEventsListener;
    private ShouldUpdateContentsListener shouldUpdateContentsListener;
    private BeaconEventListener beaconEventListener;
    private LogEventListener logEventListener;
    private ServiceNotificationListener serviceNotificationListener;
    private JBCPExceptionListener jbcpExceptionListener;

    /**
     * Non-null only from onServiceConnected until onServiceDisconnected or stopJbcpService clears
     * it. Most service calls check for null before using it.
     */
    private JBCPServiceAIDL jbcpService;
    private ServiceConnection serviceConnection;
    /**
     * Created in startJbcpServiceWithOption and handed to the service on connect. Disconnect and
     * stopJbcpService null the main callback and the handler again.
     */
    private static JBCPServiceCallbackAIDL serviceCallback;
    private static JBCPScanServiceExceptionCallbackAIDL jbcpScanServiceExceptionCallback;
    private static Handler serviceCallbackHandler;
    private EventLog eventLog;
    private BeaconEventFilter beaconEventFilter;

    /**
     * Gates delivery of fire events and target-beacon events. Non-target beacons, notifications
     * and log results are delivered whether or not it is set.
     */
    private static boolean scanStarted;
    /**
     * True when startScan had to bind the service itself. onServiceConnected then starts the scan,
     * and stopScan also unbinds the service afterwards.
     */
    private boolean isServiceStartWithScanStarting;
    /**
     * The constructor sets this to 5*1024*1024-400 = 5242480. makeParameter passes it to the
     * service at each scan start.
     */
    private long maxStorageSize = 0;
    private File logStorageDir = null;

    /**
     * Time in milliseconds of the last accepted customLog. It drives the one-second rate limit.
     */
    private long lastCustomLogTime;
    /**
     * Set true when startUpdateEvents, startUpdateContents, startJbcpService, startScan or
     * stopScan begins. Any of those called while it is true returns silently without doing
     * anything. It is reset by every early exit and when the work completes: in onPostExecute, at
     * the end of onServiceConnected, in onServiceDisconnected, or in stopScan's finally block.
     */
    private Boolean startStopInProgress;
    /**
     * Result of the last startScanServicing call: 0 means the scan started, and -1 means none has
     * run yet.
     */
    private static int startScanServicingResult;

    /**
     * Sent to the service just before each scan start.
     */
    private String partitionKey;

    public long getMaxStorageSize() { return maxStorageSize; }
    public void setMaxStorageSize(long maxStorageSize) { this.maxStorageSize = maxStorageSize; }

    public File getLogStorageDir() { return logStorageDir; }
    /**
     * makeParameter reads the absolute path of this directory, so it must be non-null whenever a
     * scan starts.
     */
    public void setLogStorageDir(File logStorageDir) { this.logStorageDir = logStorageDir; }

    /**
     * Delegates to Activation's static host URL, which is also sent to the service inside
     * ActivationInfo.
     */
    @Deprecated
    public static String getApiHostUrl() { return Activation.getHostUrl(); }

    @Deprecated
    public static void setApiHostUrl(String url) {Activation.setHostUrl(url);}

    /**
     * Stores the credentials through initInstance, then defaults log storage to the app cache
     * directory with a 5242480-byte limit.
     */
    private JBCPManager(Context context, String requestToken, String secretKey, Map<String, Object> options) {
        initInstance(context, requestToken, secretKey, options);

        this.logStorageDir = this.context.getCacheDir();
        this.maxStorageSize = 5 * 1024 * 1024 - 400;
    }

    /**
     * Leaves the context and credentials null, so checkSdkStatus rejects every guarded call made
     * on this instance with code 1001.
     */
    private JBCPManager() {initInstance(null, null, null, null);}

    /**
     * scanStarted, the service callbacks and the handler are static, so building any new instance
     * also clears them for the whole process. The context is reduced to the application context.
     */
    private void initInstance(Context context, String requestToken, String secretKey, Map<String, Object> options) {
        this.context = context == null ? null : context.getApplicationContext();
        this.requestToken = requestToken;
        this.secretKey = secretKey;
        this.options = options;
        this.jbcpService = null;
        this.serviceConnection = null;
        this.fireEventListener = null;
        this.updateEventsListener = null;
        this.updateContentsListener = null;
        this.shouldUpdateEventsListener = null;
        this.shouldUpdateContentsListener = null;
        this.beaconEventListener = null;
        this.jbcpExceptionListener = null;

        eventLog = null;
        scanStarted = false;
        isServiceStartWithScanStarting = false;
        serviceCallback = null;
        jbcpScanServiceExceptionCallback = null;
        serviceCallbackHandler = null;
        lastCustomLogTime = 0L;
        startStopInProgress = false;
        startScanServicingResult = -1;
    }

    /**
     * Same as the five-argument form with newToken false.
     */
    public static JBCPManager getManager(
            Context context, String requestToken, String secretKey, Map<String, Object> options)
            throws JBCPException {

        return getManager(context, requestToken, secretKey, options, false);
    }

    /**
     * checkEnvironment runs on every call, even when the singleton already exists. For an existing
     * singleton, the new credentials reach only Activation.execute, and only when newToken is
     * true; the instance keeps its original token and secret. On a first call, the manager is
     * activated and records an init log, and it is published as the singleton only at the end.
     */
    public static JBCPManager getManager(
            Context context, String requestToken, String secretKey, Map<String, Object> options, boolean newToken)
            throws JBCPException {

        checkEnvironment(context);

        if (jbcpManager != null) {
            if (newToken) {
                Activation.execute(context, requestToken, secretKey, newToken);
            }
            return jbcpManager;
        }

        JBCPManager jbcpManager = new JBCPManager(context, requestToken, secretKey, options);

        Activation.execute(context, requestToken, secretKey, newToken);

        // The listener is read from the manager each time a send completes, so a listener set
        // after initialization still hears about later sends. Error code 0 maps to onLogSend and
        // anything else to onLogError.
        jbcpManager.eventLog = new EventLog(jbcpManager, new EventLog.EventLogListener() {
            @Override
            public void onSend(int errcode, int streamMessageCounter, Exception errmsg) {
                LogEventListener logEventListener = jbcpManager.logEventListener;
                if (logEventListener != null) {
                    if (errcode == 0) {
                        logEventListener.onLogSend();
                    } else {
                        logEventListener.onLogError(errmsg);
                    }
                }
            }
        }, "App");

        // Each log entry is bracketed by start and stop; customLog follows the same sequence.
        jbcpManager.eventLog.start();
        jbcpManager.eventLog.sdkInitLog();
        jbcpManager.eventLog.stop();
        Log.i(TAG, "Galdelia SDK was initialized");

        JBCPManager.jbcpManager = jbcpManager;
        return jbcpManager;
    }

    //端末・パーミッションの有効性を確認しエラーを投げる
    private static void checkEnvironment(Context context) throws JBCPException {
        // Checks run in this order and throw at the first failure: 1005 when the device lacks the
        // Bluetooth LE feature or has no default adapter, 1006 when the adapter is off, and 1008
        // for location permission.
        boolean support = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);

        if (!support) {
            throw new JBCPException(
                    1005,
                    UtilMessage.BLUETOOTH_LE_NOT_SUPPORTED.getString());
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new JBCPException(
                    1005,
                    UtilMessage.BLUETOOTH_LE_NOT_SUPPORTED.getString());
        }

        boolean isEnabled = adapter.isEnabled();
        if (!isEnabled) {
            throw new JBCPException(
                    1006,
                    UtilMessage.BLUETOOTH_LE_NOT_ENABLED.getString());
        }
        if (GPS_INTERVAL > 0) {
            int result1 = context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
            int result2 = context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            // A result of 0 is PERMISSION_GRANTED. The check fails only when neither fine nor
            // coarse location is granted, so holding coarse alone passes.
            if (result1 != 0 && result2 != 0) {
                throw new JBCPException(
                        1008,
                        UtilMessage.GPS_NOT_AUTHORIZED.getString());
            }
        }

    }

    /**
     * Creates a credential-less instance if none exists. Guarded calls on it throw 1001 until a
     * manager with credentials exists.
     */
    public static JBCPManager getManager() {
        if (jbcpManager == null) {
            jbcpManager = new JBCPManager();
        }
        return jbcpManager;
    }

    public static void setPackageName(String pkgName){
        packageName = pkgName;
    }

    public static String getPackageName(){
        return packageName;
    }

    /**
     * Stored statically and sent to the service with the scan parameters. It has no effect on a
     * scan that is already running.
     */
    public static void setProxy(String pxyURL, int pxyPort){
        proxyUrl = pxyURL;
        proxyPort = pxyPort;
    }

    public static String getProxyUrl(){
        return proxyUrl;
    }

    public static int getProxyPort(){
        return proxyPort;
    }

    /**
     * Runs the read on an AsyncTask background thread. DynamoDbAccess is opened with the current
     * Activation, updateEventData returns an error or null, and the store is closed again. The
     * result reaches onFinishEventsRead on the main thread.
     */
    public void startUpdateEvents() throws JBCPException {
        checkSdkStatus();

        synchronized (startStopInProgress) {
            if (startStopInProgress) {
                return;
            }
            startStopInProgress = true;
        }

        new AsyncTask<Void, Void, Integer>() {
            JBCPException error = null;

            @Override
            protected Integer doInBackground(Void... args) {
                DynamoDbAccess.open(
                        jbcpManager.context,
                        jbcpManager,
                        Activation.getInstance());
                error = DynamoDbAccess.updateEventData();
                DynamoDbAccess.close();
                return 0;
            }

            @Override
            protected void onPostExecute(Integer errcode) {
                // The flag is cleared before the listener runs, so the listener's onFinished can
                // start another guarded operation such as startScan.
                startStopInProgress = false;
                jbcpManager.onFinishEventsRead(error);
            }
        }.execute();
    }

    /**
     * Shares the startStopInProgress guard. A call made while another start, stop or update is
     * running is ignored, and the flag is cleared in onPostExecute.
     */
    public void startUpdateContents() throws JBCPException {
        checkSdkStatus();

        synchronized (startStopInProgress) {
            if (startStopInProgress) {
                return;
            }
            startStopInProgress = true;
        }

        new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... args) {
                DynamoDbAccess.open(
                        jbcpManager.context,
                        jbcpManager,
                        Activation.getInstance());
                DynamoDbAccess.close();
                return 0;
            }

            @Override
            protected void onPostExecute(Integer errcode) {
                startStopInProgress = false;
            }
        }.execute();
    }

    /**
     * Like the other listener setters below, this requires a valid SDK status and replaces any
     * earlier listener. Passing null stops delivery of that kind of callback.
     */
    public void setFireEventListener(FireEventListener listener) throws JBCPException {
        checkSdkStatus();
        fireEventListener = listener;
    }

    public void setUpdateEventsListener(UpdateEventsListener listener) throws JBCPException {
        checkSdkStatus();
        updateEventsListener = listener;
    }

    public void setUpdateContentsListener(UpdateContentsListener listener) throws JBCPException {
        checkSdkStatus();
        updateContentsListener = listener;
    }

    public void setShouldUpdateEventsListener(ShouldUpdateEventsListener listener) throws JBCPException {
        checkSdkStatus();
        shouldUpdateEventsListener = listener;
    }

    public void setShouldUpdateContentsListener(ShouldUpdateContentsListener listener) throws JBCPException {
        checkSdkStatus();
        shouldUpdateContentsListener = listener;
    }

    public void setLogEventListener(LogEventListener listener) throws JBCPException {
        checkSdkStatus();
        logEventListener = listener;
    }

    public void setBeaconEventListener(BeaconEventListener listener) throws JBCPException {
        checkSdkStatus();
        beaconEventListener = listener;
    }

    public void setServiceNotificationListener(ServiceNotificationListener listener) throws JBCPException {
        checkSdkStatus();
        serviceNotificationListener = listener;
    }

    public void setJBCPExceptionListener(JBCPExceptionListener listener) throws JBCPException {
        checkSdkStatus();
        jbcpExceptionListener = listener;
    }

    /**
     * The filter is kept locally so onServiceConnected can install it on a later bind. If the
     * service is already bound, it is pushed right away, and null removes the filter on the
     * service side. A binder failure becomes code 1013.
     */
    public void setBeaconEventFilter(BeaconEventFilter filter) throws JBCPException {
        checkSdkStatus();
        beaconEventFilter = filter;

        final JBCPServiceAIDL exService = jbcpService;
        if (exService != null) {
            try {
                if (filter != null) {
                    exService.setBeaconEventFilter(new JBCPBeaconEventFilterAIDL.Stub() {
                        @Override
                        public boolean filterBeaconEvent(BeaconEvent variable) throws RemoteException {
                            // The stub reads the field at call time, so the service always
                            // consults whichever filter was set most recently.
                            return beaconEventFilter.filterBeaconEvent(variable);
                        }
                    });
                } else {
                    exService.setBeaconEventFilter(null);
                }
            } catch (RemoteException ex) {
                ex.printStackTrace();
                throw new JBCPException(
                        1013,
                        UtilMessage.REMOTE_EXCEPTION.getString(),
                        ex.getStackTrace());
            }
        }
    }

    /**
     * Accepts values from -120 to -20 inclusive and ignores anything else without error. For
     * example, -60 is stored, while -10 or -130 leave the previous value. The value reaches the
     * service only at the next scan start.
     */
    public void setMeasuredPower(int txPower) {
        if (-20 >= txPower && -120 <= txPower) {
            BASE_TX_POWER = txPower;
        }
    }

    /**
     * No SDK status check is made here; the key is sent to the service at the next scan start.
     */
    public void setPartitionKey(String key) {
        partitionKey = key;
    }

    /**
     * Throws 1001 with an empty message when no singleton exists or this instance lacks a context,
     * token or secret.
     */
    private void checkSdkStatus() throws JBCPException {
        if (jbcpManager == null
                || context == null
                || requestToken == null
                || secretKey == null) {
            throw new JBCPException(1001, "");
        }
    }

    /**
     * Forwards event-read progress to the update-events listener when one is set.
     */
    public void onProgressEventsRead(int total, int current) {
        if (updateEventsListener != null) {
            updateEventsListener.onProgress(total, current);
        }
    }

    /**
     * After a successful read with the service bound, the environment is checked again and the
     * service is told to reload events. An environment failure replaces the error, and a
     * RemoteException becomes 1002 with the cause attached. The listener always receives an
     * exception object, where code 0 means success. For example, a successful read with no service
     * bound reports code 0.
     */
    public void onFinishEventsRead(JBCPException error) {
        try {
            if (error == null && jbcpService != null) {
                checkEnvironment(jbcpManager.context);
                jbcpService.updateEvent();
            }
        } catch (JBCPException e) {
            error = e;
        } catch (RemoteException e) {
            error = new JBCPException(1002, "");
            error.initCause(e);
        }

        if (updateEventsListener != null) {
            if (error == null) {
                error = new JBCPException(0, "");
            }
            updateEventsListener.onFinished(error);
        }
    }

    /**
     * Does nothing when no Activation instance exists.
     */
    @Deprecated
    public void refreshCredentials(boolean newTokenFlg) throws JBCPException {

        Activation activation = Activation.getInstance();
        if(activation != null)
            activation.refresh(newTokenFlg);
    }

    public Map<String, List<Event>> getLatestBeaconEventMap() throws JBCPException {
        return DynamoDbAccess.getLatestBeaconEventMap();
    }

    /**
     * Returns the user_id held by the current Activation.
     */
    public String getDeviceIdentifier() {
        Activation activation = Activation.getInstance();
        return activation.user_id;
    }

    public FireEventListener getFireEventListener() {
        return fireEventListener;
    }

    public UpdateEventsListener getUpdateEventsListener() {
        return updateEventsListener;
    }

    public UpdateContentsListener getUpdateContentsListener() {
        return updateContentsListener;
    }

    public ShouldUpdateEventsListener getShouldUpdateEventsListener() {
        return shouldUpdateEventsListener;
    }

    public ShouldUpdateContentsListener getShouldUpdateContentsListener() {
        return shouldUpdateContentsListener;
    }

    public JBCPExceptionListener getJbcpExceptionListener() {
        return jbcpExceptionListener;
    }

    public BeaconEventListener getTargetBeaconEventListener() {
        return beaconEventListener;
    }

    /**
     * Binds the service without starting a scan. If a service is already bound or a bind is
     * already pending, the flag is cleared and nothing else happens. Otherwise the flag stays set
     * until the asynchronous connect or disconnect callback clears it.
     */
    public synchronized void startJbcpService() throws JBCPException {
        checkSdkStatus();
        checkEnvironment(jbcpManager.context);

        synchronized (startStopInProgress) {
            if (startStopInProgress) {
                return;
            }
            startStopInProgress = true;
        }

        if (jbcpService == null && serviceConnection == null) {
            isServiceStartWithScanStarting = false;
            startJbcpServiceWithOption();
        } else {
            //既にjbcpServiceが起動しているため何もしない
            startStopInProgress = false;
        }
    }

    private synchronized void startJbcpServiceWithOption()throws JBCPException {
        Log.i(TAG, "JBCPService is starting");

        //イベント未取得の場合はエラー
        DynamoDbAccess.open(
                jbcpManager.context,
                jbcpManager,
                Activation.getInstance());
        DynamoDbAccess.getInstance();

        if (!DynamoDbAccess.isEventExists()) {
            DynamoDbAccess.close();
            // The flag is cleared before throwing, so the caller can run startUpdateEvents and
            // then retry.
            startStopInProgress = false;
            throw new JBCPException(1001, "イベント情報が取得されていない可能性があります");
        }
        DynamoDbAccess.close();

        try {
            // new Handler() binds to the calling thread's Looper, so every service callback below
            // is delivered on the thread that started the service. A thread without a Looper
            // throws here, and that failure surfaces as code 1007 from the catch below.
            serviceCallbackHandler = new Handler();
            // Each binder method runs on a binder thread and only posts a Runnable. Listener
            // fields are read when the Runnable runs, not when the event arrives.
            serviceCallback = new JBCPServiceCallbackAIDL.Stub() {
                @Override
                public void onFireEvent(final String jsonStrEvent) throws RemoteException {
                    serviceCallbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Fire events arriving before the scan is marked started, or with no
                            // listener set, are dropped. A payload that fails to parse as JSON is
                            // reported to the exception listener as 1014.
                            if (!scanStarted || fireEventListener == null) {
                                return;
                            }
                            try {
                                JSONObject baseJsonObject = new JSONObject(jsonStrEvent);
                                fireEventListener.fireEvent(baseJsonObject);
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                                JBCPException error = new JBCPException(
                                        1014,
                                        UtilMessage.JSON_EXCEPTION.getString(),
                                        ex.getStackTrace());
                                if (jbcpExceptionListener != null) {
                                    jbcpExceptionListener.catchException(error);
                                }
                            }

                        }
                    });
                }

                @Override
                public void targetBeaconDetected(final BeaconEvent event) throws RemoteException {
                    serviceCallbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Target beacons are gated by scanStarted, unlike non-target beacons
                            // below.
                            if (!scanStarted || beaconEventListener == null) {
                                return;
                            }
                            beaconEventListener.targetBeaconDetected(event);
                        }
                    });
                }

                @Override
                public void nonTargetBeaconDetected(final BeaconEvent event) throws RemoteException {
                    serviceCallbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (beaconEventListener != null) {
                                beaconEventListener.nonTargetBeaconDetected(event);
                            }
                        }
                    });
                }

                @Override
                public void serviceNotification(final String message) throws RemoteException {
                    serviceCallbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (serviceNotificationListener != null) {
                                serviceNotificationListener.onNotification(message);
                            }
                        }
                    });
                }

                @Override
                public void onLogSend(final int errcode, final int streamMessageCounter, final String errmsg) {
                    serviceCallbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (jbcpManager.logEventListener != null) {
                                if (errcode == 0) {
                                    jbcpManager.logEventListener.onLogSend();
                                } else {
                                    // A failed send from the service is wrapped with code 500 and
                                    // the service's message before reaching onLogError.
                                    Exception logEception = new JBCPLogException(500, errmsg);
                                    jbcpManager.logEventListener.onLogError(logEception);
                                }
                            }
                        }
                    });
                }
                };
            // Scan failures that the service hits on its own are reported asynchronously as 1007,
            // with the service's code appended to the message, for example ", code:3".
            jbcpScanServiceExceptionCallback = new JBCPScanServiceExceptionCallbackAIDL.Stub() {
                @Override
                public void onCatchException(final int errCode, String errorMessage) {
                    serviceCallbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (jbcpExceptionListener != null) {
                                jbcpExceptionListener.catchException(new JBCPException(
                                        1007,
                                        UtilMessage.START_SCAN_FAILED.getString() + ", code:" + errCode));
                            }
                        }
                    });
                }
            };

            // On connect, the steps run in this order: callbacks, filter, credentials, fetching
            // events if none are stored, the additional log, and finally the scan if one was
            // requested. The callbacks are registered before scanning starts so that anything the
            // service reports can reach the listeners.
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    Log.i(TAG, "JBCPService was started");
                    jbcpService = JBCPServiceAIDL.Stub.asInterface(iBinder);

                    try {
                        jbcpService.setCallback(serviceCallback);
                        jbcpService.setExceptionCallback(jbcpScanServiceExceptionCallback);

                        // filter
                        if (beaconEventFilter != null) {
                            jbcpService.setBeaconEventFilter(new JBCPBeaconEventFilterAIDL.Stub() {
                                @Override
                                public boolean filterBeaconEvent(BeaconEvent variable) throws RemoteException {
                                    return beaconEventFilter.filterBeaconEvent(variable);
                                }
                            });
                        } else {
                            jbcpService.setBeaconEventFilter(null);
                        }
                        // send activation info
                        Activation activation = Activation.getInstance();
                        // The service receives the credentials over the binder as one
                        // ActivationInfo.
                        ActivationInfo activationInfo = new ActivationInfo(
                                activation.aws_access_key_id,
                                activation.aws_secret_access_key,
                                activation.aws_session_token,
                                activation.user_id,
                                activation.kinesis_stream,
                                activation.kinesis_hash,
                                activation.requestToken,
                                activation.secretToken,
                                Activation.getHostUrl());
                        jbcpService.sendActivationInfo(activationInfo);

                        // イベントが登録されていなければサービスを通して取得する
                        DynamoDbAccess.getInstance();
                        if (!DynamoDbAccess.isEventExists()) {
                            jbcpService.updateEvent();
                        }

                        // 追加ログ
                        jbcpService.setAdditionalLog(eventLog.getAdditionalLog());

                        // Only a startScan-triggered bind starts scanning here. startScan has
                        // already returned by this point, so a nonzero result is reported through
                        // the exception listener rather than thrown.
                        if (isServiceStartWithScanStarting) {
                            // start scan after service start
                            startScanServicingResult = startScanServicing();
                            if (startScanServicingResult == 0) {
                                scanStarted = true;
                            } else {
                                scanStarted = false;
                                Log.e(TAG, "startScanServicingResult: " + startScanServicingResult);
                            }

                            //スキャン開始に失敗した場合はここで通知する
                            if (!scanStarted) {
                                if (jbcpExceptionListener != null) {
                                    jbcpExceptionListener.catchException(new JBCPException(
                                            1007,
                                            UtilMessage.START_SCAN_FAILED.getString() + ", " + startScanServicingResult));
                                }
                            }

                            Log.i(TAG, "scan service is ready");
                        }
                    } catch (RemoteException ex) {
                        ex.printStackTrace();
                        if (jbcpExceptionListener != null) {
                            JBCPException error = new JBCPException(
                                    1013,
                                    UtilMessage.REMOTE_EXCEPTION.getString(),
                                    ex.getStackTrace());
                            jbcpExceptionListener.catchException(error);
                        }
                    } catch (Exception e) {
                        if (jbcpExceptionListener != null) {
                            JBCPException exception = new JBCPException(
                                    1007,
                                    UtilMessage.START_SCAN_FAILED.getString(),
                                    e.getStackTrace());
                            jbcpExceptionListener.catchException(exception);
                        }
                    }
                    // Reached after both success and caught failure, so the guard is always
                    // released once the connection is handled.
                    startStopInProgress = false;
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    Log.i(TAG, "JBCPService was disconnected");
                    context.unbindService(serviceConnection);

                    scanStarted = false;
                    serviceCallback = null;
                    serviceCallbackHandler = null;
                    serviceConnection = null;
                    jbcpService = null;

                    startStopInProgress = false;
                }
            };

            Intent serviceIntent = new Intent(context, JBCPScanService.class);
            // BIND_AUTO_CREATE creates the service if it is not running. The connection arrives
            // later through onServiceConnected, which is why the flag stays set after this
            // returns.
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        } catch (Exception ex) {
            startStopInProgress = false;
            JBCPException error = new JBCPException(1007, ex.getMessage());
            error.initCause(ex);
            throw error;
        }
    }

    /**
     * Returns quietly when a scan is already marked started or another guarded operation is
     * running. With no service bound, it binds and the scan starts asynchronously in
     * onServiceConnected, with failures reported to the exception listener. With a bound service,
     * the scan starts synchronously and a nonzero result is thrown as 1007.
     */
    public synchronized void startScan() throws JBCPException {
        Log.i(TAG, "scan service is starting");
        checkSdkStatus();
        checkEnvironment(jbcpManager.context);

        synchronized (startStopInProgress) {
            if (startStopInProgress) {
                return;
            }
            startStopInProgress = true;
        }

        if (scanStarted) {
            startStopInProgress = false;
            return;
        }

        if (jbcpService == null) {
            isServiceStartWithScanStarting = true;
            startJbcpServiceWithOption();
        } else {
            //start scan if jbcpService is started
            startScanServicingResult = startScanServicing();
            if (startScanServicingResult == 0) {
                scanStarted = true;
            } else {
                scanStarted = false;
                Log.e(TAG, "startScanServicingResult: " + startScanServicingResult);
            }

            startStopInProgress = false;
            // 既にjbcpServiceが起動され、startScan時にエラーになった場合はエラーを投げる
            if (!scanStarted) {
                throw new JBCPException(
                        1007,
                        UtilMessage.START_SCAN_FAILED.getString() + ", " + startScanServicingResult);
            }

            Log.i(TAG, "scan service is ready");
        }
    }



    /**
     * Returns 0 on success, or the service's own startScan code. The parameters and partition key
     * are sent first, so the scan uses the current static settings. An unbound service or a binder
     * failure yields the matching UtilMessage code instead of throwing.
     */
    private synchronized int startScanServicing() {

        if (jbcpService == null) {
            return UtilMessage.JBCPSERVICE_IS_NULL.getCode();
        }

        try {
            jbcpService.setScanParameter(makeParameter());
            jbcpService.setPartitionKey(partitionKey);

            return jbcpService.startScan();
        } catch (RemoteException ex) {
            ex.printStackTrace();
            return UtilMessage.REMOTE_EXCEPTION.getCode();
        }
    }

    /**
     * Takes a snapshot of the static tuning fields and this instance's storage settings at the
     * moment the scan starts.
     */
    private JBCPServiceParameter makeParameter() {
        JBCPServiceParameter param = new JBCPServiceParameter(
                BASE_TX_POWER, DISTANCE_IMMEDIATE, DISTANCE_NEAR, DISTANCE_FAR, SCAN_MODE,
                GPS_INTERVAL, GPS_DISTANCE, DISTANCE_CALCULATION_TYPE,
                packageName, proxyUrl, proxyPort, maxStorageSize, logStorageDir.getAbsolutePath());
        return param;
    }

    /**
     * Stops a running scan first, then removes the callbacks and unbinds. Android does not call
     * onServiceDisconnected for an explicit unbind, so the connection fields are cleared here.
     * When no service is bound, only the scan stop can happen.
     */
    public synchronized void stopJbcpService() throws JBCPException {
        Log.i(TAG, "JBCPService is stopping");

        if (scanStarted) {
            stopScan();
        }

        if (jbcpService != null) {
            try {
                jbcpService.removeCallback();
            } catch (RemoteException ex) {
                ex.printStackTrace();
                throw new JBCPException(
                        1013,
                        UtilMessage.REMOTE_EXCEPTION.getString(),
                        ex.getStackTrace());
            }

            // The fixed "JBCPScanService was stopped" message goes to the notification listener
            // directly, not through the service callback.
            context.unbindService(serviceConnection);
            if (jbcpManager.serviceNotificationListener != null) {
                jbcpManager.serviceNotificationListener.onNotification("JBCPScanService was stopped");
            }

            serviceCallback = null;
            serviceCallbackHandler = null;
            serviceConnection = null;
            jbcpService = null;
        }
    }

    /**
     * Ignored while another guarded operation runs. The finally block marks the scan stopped and
     * releases the guard even when the environment check or the binder call fails. In that case
     * the service is never told to stop, and the exception still propagates.
     */
    public synchronized void stopScan() throws JBCPException {
        Log.i(TAG, "scan service is stopping");
        checkSdkStatus();

        synchronized (startStopInProgress) {
            if (startStopInProgress) {
                return;
            }
            startStopInProgress = true;
        }

        try {
            checkEnvironment(jbcpManager.context);

            if (jbcpService != null) {
                jbcpService.stopScan();
            }
        } catch (RemoteException ex) {
            ex.printStackTrace();
            throw new JBCPException(
                    1013,
                    UtilMessage.REMOTE_EXCEPTION.getString(),
                    ex.getStackTrace());
        } catch (JBCPException e) {
            e.printStackTrace();
            throw e;
        } finally {
            Log.i(TAG, "scan service was stopped");
            scanStarted = false;
            startStopInProgress = false;

            // When startScan bound the service itself, stopping the scan also unbinds it.
            // scanStarted is already false here, so stopJbcpService does not call back into
            // stopScan.
            if (isServiceStartWithScanStarting) {
                stopJbcpService();
                isServiceStartWithScanStarting = false;
            }
        }
    }


    /**
     * Looks for a running service whose class name matches JBCPScanService's canonical name, and
     * returns false for a null context.
     */
    public static boolean isServiceRunning(Context context){
        if (context == null){
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(SERVICE_NAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same check using this instance's stored context.
     */
    public boolean isServiceRunning() {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(SERVICE_NAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * After validation, the log is stored in eventLog so onServiceConnected can replay it on a
     * later bind, and it is pushed to the service if one is bound. A binder failure becomes 1013,
     * carrying the binder's stack trace.
     */
    public void setAdditonalLog(String log) throws JBCPException {
        checkSdkStatus();
        checkLogValue(log);
        eventLog.setAdditionalLog(log);
        if (jbcpService != null) {
            try {
                jbcpService.setAdditionalLog(log);
            } catch (RemoteException ex) {
                ex.printStackTrace();
                JBCPException error = new JBCPException(
                        1013,
                        UtilMessage.REMOTE_EXCEPTION.getString());
                error.setStackTrace(ex.getStackTrace());
                throw error;
            }
        }
    }

    /**
     * Validation runs before the rate check, so a rejected string does not use up the one-second
     * slot.
     */
    public void customLog(final String log) throws JBCPException {
        checkSdkStatus();
        checkLogValue(log);

        long thisTime = System.currentTimeMillis();
        // Rejects a call made less than 1000 ms after the last accepted one. With the last at
        // 10000, a call at 10999 fails because 11000 > 10999, and a call at 11000 passes. Rejected
        // calls leave the timestamp unchanged.
        if (lastCustomLogTime + 1000 > thisTime) {
            throw new JBCPException(
                    1010,
                    UtilMessage.TOO_FREQUENT_LOG.getString());
        }

        lastCustomLogTime = thisTime;

        jbcpManager.eventLog.start();
        jbcpManager.eventLog.customLog(log);
        jbcpManager.eventLog.stop();
    }

    private static boolean checkLog(String log) throws UnsupportedEncodingException {
        // The character class rejects any of \ | < > ! " # $ % & ' ( ) - ^ ~ [ ] { } ` @ * : ; _ ?
        // anywhere in the string, across line breaks too because of DOTALL. So "order-123" fails,
        // while "shop A, floor 2." passes.
        if (Pattern.compile(
                ".*[\\\\|<|>|!|\\|\"|#|\\$|%|&|'|\\(|\\)|\\-|\\^|~|\\||\\[|\\]|\\{|\\}|`|@|\\*|:|;|_|\\?|>|<].*",
                Pattern.MULTILINE | Pattern.DOTALL).matcher(log).matches()) {
            return false;
        }
        // The limit counts bytes, not characters. For example, 400 Japanese characters at three
        // UTF-8 bytes each come to 1200 bytes and are rejected.
        if (log.getBytes("UTF-8").length > 1000) {
            return false;
        }
        return true;
    }

    /**
     * Both a failed check and an encoding failure surface as 1009; the encoding failure keeps its
     * cause.
     */
    private void checkLogValue(String log) throws JBCPException {
        try {
            if (!checkLog(log)) {
                throw new JBCPException(
                        1009,
                        UtilMessage.ILLEGAL_LOG_DATA.getString());
            }
        } catch (UnsupportedEncodingException ex) {
            JBCPException error = new JBCPException(
                    1009,
                    UtilMessage.ILLEGAL_LOG_DATA.getString());
            error.initCause(ex);
            throw error;
        }
    }


    /**
     * Returns null when no service is bound, since the NullPointerException is swallowed, or when
     * the binder call fails.
     */
    public Location getLastLocationOnManager() {
        Location ret = null;
        try {
            ret = jbcpService.getLastLocation();
        } catch (RemoteException e) {
        } catch (NullPointerException e) {
        }
        return ret;
    }

    /**
     * Written only by the getManager variants. Instance methods, AsyncTasks and AIDL callbacks all
     * read it, so they act on the singleton.
     */
    private static JBCPManager jbcpManager = null;


}
