/*
 * Builds JSON log records stamped with the current Activation fields and this logger's settings,
 * and posts each one to /logs through Activation.request on a single worker thread. start creates
 * the worker and stop shuts it down. A record sent while no worker exists is dropped without
 * notice. Because one thread serves the queue, records are posted one at a time in the order they
 * were sent. streamMessageCounter counts successful posts across all start and stop cycles.
 */
package com.galdelia.aws;

import com.galdelia.JBCPManager;
import com.galdelia.service.BeaconEvent;
import com.galdelia.service.Event;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends log records to the API host (POST /logs), one record per request, on a background
 * thread. Records are taken only between start and stop; stop lets the records already taken be
 * sent. The listener gets 0 and the count of records sent so far, or -1 and the error.
 */
public class EventLog {
    public interface EventLogListener {
        /**
         * Called on the worker thread. It gets errcode 0 with the new count after a successful
         * post, or -1 with the count so far and the exception otherwise.
         */
        void onSend(int errcode, int streamMessageCounter, Exception errmsg);
    }

    private final JBCPManager jbcpManager;
    private final EventLogListener listener;
    private final String source;
    private ExecutorService executor = null;
    private String partitionKey = null;
    private String additionalLog = null;
    private int streamMessageCounter = 0;

    public EventLog(JBCPManager jbcpManager, EventLogListener listener, String source) {
        this.jbcpManager = jbcpManager;
        this.listener = listener;
        this.source = source;
    }

    public void start() {
        start(null);
    }

    /**
     * Calling start again while running keeps the current worker and only replaces the partition
     * key used for later records.
     */
    public synchronized void start(String partitionKey) {
        this.partitionKey = partitionKey;
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public synchronized void stop() {
        if (executor != null) {
            // shutdown still runs the posts already queued. Clearing the field makes later sends
            // drop their records, and the next start creates a fresh worker.
            executor.shutdown();
            executor = null;
        }
    }

    public void setAdditionalLog(String additionalLog) {
        this.additionalLog = additionalLog;
    }

    public String getAdditionalLog() {
        return additionalLog;
    }

    public void sdkInitLog() {
        send(record("sdk_init"));
    }

    public void customLog(String log) {
        JSONObject record = record("custom");
        try {
            record.put("log", log);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(record);
    }

    public void eventFireLog(BeaconEvent beaconEvent, Event event) {
        JSONObject record = record("event_fire");
        try {
            record.put("event_id", event.eventId);
            record.put("uuid", beaconEvent.uuid);
            record.put("major", beaconEvent.major);
            record.put("minor", beaconEvent.minor);
            record.put("rssi", beaconEvent.rssi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(record);
    }

    /**
     * partitionKey, source, additionalLog and the Activation fields are read when the record is
     * built, not when it is posted. org.json drops a key put with a null value, so unset values
     * are left out rather than sent as null.
     */
    private JSONObject record(String type) {
        JSONObject record = new JSONObject();
        Activation activation = Activation.getInstance();
        try {
            // Before Activation has been initialized, the identity and stream fields are left out
            // of the record.
            if (activation != null) {
                record.put("user_id", activation.user_id);
                record.put("request_token", activation.requestToken);
                record.put("kinesis_stream", activation.kinesis_stream);
                record.put("kinesis_hash", activation.kinesis_hash);
            }
            record.put("partition_key", partitionKey);
            record.put("source", source);
            record.put("additional_log", additionalLog);
            record.put("type", type);
            // Milliseconds since the epoch, taken on the calling thread rather than the worker.
            record.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return record;
    }

    private synchronized void send(final JSONObject record) {
        if (executor == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Activation.request("POST", "/logs", record);
                    int count;
                    // The count changes under the same lock that start and stop use, so each
                    // success gets a distinct number: three successful posts report 1, 2 and 3.
                    synchronized (EventLog.this) {
                        count = ++streamMessageCounter;
                    }
                    if (listener != null) {
                        listener.onSend(0, count, null);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onSend(-1, streamMessageCounter, e);
                    }
                }
            }
        });
    }
}
