/*
 * Keeps the most recent location fix for the app by running one listener thread per enabled
 * location provider. start() reads the interval and distance settings from JBCPManager, then
 * starts a thread per provider; each thread registers itself with the LocationManager on its own
 * looper, so fixes arrive on that thread. Every fix overwrites one shared lastGpsLocation, which
 * the static getter returns. stop() raises the shared isStopping flag, sends each thread a stop
 * message that unregisters it and quits its looper, then joins them all; it does nothing unless
 * start() has run.
 */
package com.galdelia.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.galdelia.JBCPManager;
import com.galdelia.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GpsManager {
    private static final String TAG = "GpsManager";

    /**
     * Single shared instance, created lazily by initGpsManager; the instance methods go through
     * this field rather than through this.
     */
    private static GpsManager gpsManager;

    private Context context;
    public LocationManager locationManager;

    /**
     * One thread per provider that was enabled when start() ran. It is null before start() and
     * after stop(), and stop() uses that to tell whether there is anything to stop.
     */
    private ArrayList<GpsListner> listnerThreads;
    /**
     * Volatile because the caller's thread writes it while the listener threads read it in run()
     * and onLocationChanged.
     */
    private volatile boolean isStopping;
    private int minUpdateTime;
    private int minUpdateDistance;
    /**
     * Holds whichever provider reported last. Fixes are not compared by accuracy or age.
     */
    private Location lastGpsLocation;

    private GpsManager(Context context) {
        this.context = context;
        this.locationManager = null;
        this.listnerThreads = null;
        this.isStopping = false;

        // Placeholder values; start() replaces both with the JBCPManager settings.
        this.minUpdateTime = 10000;
        this.minUpdateDistance = 20;

        this.lastGpsLocation = null;
    }

    /**
     * Only the first call builds the instance and keeps its context; later calls return that
     * instance and ignore their argument.
     */
    public static GpsManager initGpsManager(Context context) {
        if (GpsManager.gpsManager == null) {
            GpsManager.gpsManager = new GpsManager(context);
        }
        return GpsManager.gpsManager;
    }

    public void start() {
        gpsManager.isStopping = false;

        // GPS_INTERVAL is in seconds and LocationManager wants milliseconds, so a setting of 15
        // becomes 15000 ms.
        gpsManager.minUpdateTime = JBCPManager.GPS_INTERVAL * 1000;
        gpsManager.minUpdateDistance = JBCPManager.GPS_DISTANCE;

        //---use the LocationManager
        //---class to obtain locations data---
        gpsManager.locationManager =
                (LocationManager) gpsManager.context.getSystemService(
                        Context.LOCATION_SERVICE);

        //---get a list of all the providers in this device---
        List<String> providers = gpsManager.locationManager.getProviders(true);

        // getProviders(true) lists only enabled providers. If there are none, this list stays
        // empty and stop() returns without doing anything.
        gpsManager.listnerThreads = new ArrayList<GpsListner>();
        for(int i = 0; i < providers.size(); i++) {
            String provider = providers.get(i);
            //---start a listener thread for this provider---
            GpsListner listner = gpsManager.new GpsListner(provider);
            // The thread is started before it is added to the list, so its run() may already be
            // executing while the loop continues.
            listner.start();
            gpsManager.listnerThreads.add(listner);
        }
        Util.logD(TAG, "started");
    }

    public void stop() {
        if(null != gpsManager && null != gpsManager.listnerThreads && gpsManager.listnerThreads.size() > 0) {
            // Set before any message is sent, so a thread that has not yet reached
            // requestLocationUpdates returns from run() instead of registering.
            gpsManager.isStopping = true;

            // Every stop request is sent before any join, so the threads shut down in parallel. If
            // a join is interrupted, the exception is printed and the remaining joins still run.
            for(GpsListner listner : gpsManager.listnerThreads) {
                listner.stopListner();
            }

            for(GpsListner listner : gpsManager.listnerThreads) {
                try {
                    listner.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Clearing the list makes a second stop() return at the guard above, and the next
            // start() builds a new list.
            gpsManager.listnerThreads = null;
            Util.logD(TAG, "stoped");
            Log.i("JBCPService", "GpsListner was stopped");

        }
    }

    public static Location getlastGpsLocation() {
        // Returns null before initGpsManager has run and before the first fix arrives.
        return (null == gpsManager) ? null : gpsManager.lastGpsLocation;
    }

    /**
     * Synchronized because several listener threads can deliver fixes concurrently.
     */
    public synchronized void onLocationchanged(Location location) {
        gpsManager.lastGpsLocation = location;
    }

    /**
     * The thread is named after its provider. listnerHandler is created on this thread inside
     * run(), so until then stopListner finds it null and only logs an error; run() then sees
     * isStopping and ends without looping.
     */
    private class GpsListner extends HandlerThread implements LocationListener
    {
        private final static String TAG = "GpsListner";

        private String provider;
        private volatile Handler listnerHandler;

        /**
         * The HandlerThread is named after its provider.
         */
        private GpsListner(String provider) {
            super(provider);
            Util.logD(TAG, "GpsListner(" + provider + ")");
            Log.i("JBCPService", "GpsListner(" + provider + ") was started");

            this.provider = provider;
        }

        private void stopListner() {
            // Code 900 is the case GpsListnerHandler handles as a stop. The listener travels in
            // obj because the static handler has no other reference to it for removeUpdates.
            Message message = new Message();
            message.what = 900;
            message.obj = this;
            if(null != listnerHandler) {
                listnerHandler.sendMessage(message);
            }
            else {
                Log.e(TAG, "listnerHandler is null");
            }
        }

        public void run() {
            Util.logD(TAG, "run(" + provider + ")");
            Looper.prepare();
            // Must follow Looper.prepare(), because a Handler created with no arguments binds to
            // the current thread's looper.
            listnerHandler = new GpsListnerHandler();
            if (isStopping) {
                return;
            }

            //---request for location updates---
            if (gpsManager.context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0 && gpsManager.context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0) {
                return;
            }
            // Passing this thread's looper delivers onLocationChanged on this thread rather than
            // on the main thread.
            locationManager.requestLocationUpdates(
                    provider,
                    minUpdateTime,
                    minUpdateDistance,
                    this, Looper.myLooper());

            // Blocks until the handler quits the looper. The thread then ends, which lets stop()'s
            // join return.
            Looper.loop();
        }

        @Override
        public void onLocationChanged(Location location) {
            // Drops fixes that arrive between the stop request and removeUpdates.
            if(isStopping) return;

            Util.logD(TAG, "onLocationChanged(" + provider + ")");
            String longitude = String.valueOf(location.getLongitude());
            String latitude = String.valueOf(location.getLatitude());
            // getTime() is epoch milliseconds, rendered here in the default locale and time zone.
            String date = new Date(location.getTime()).toString();
            Log.i(TAG, "LocationChanged:" + date + ":" + latitude + "," + longitude);
            Util.logD(TAG, "LocationChanged:" + date + ":" + latitude + "," + longitude);

            GpsManager.gpsManager.onLocationchanged(location);
        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status,
                                    Bundle extras) {}
    }

    /**
     * Static, so it reaches the manager through the static field and the listener through
     * message.obj.
     */
    private static class GpsListnerHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            GpsListner listner = (GpsListner) message.obj;
            switch (message.what)
            {
                case 900:
                    if(null != gpsManager.locationManager) {
                        try {
                            if (gpsManager.context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0 && gpsManager.context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0) {
                                return;
                            }
                            gpsManager.locationManager.removeUpdates(listner);
                        }
                        catch (Exception e) { e.printStackTrace();}
                    }

                    // Quitting the looper makes Looper.loop() in run() return, ending the listener
                    // thread.
                    Looper.myLooper().quit();
                    break;
            }
        }
    }
}
