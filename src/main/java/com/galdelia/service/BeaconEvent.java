/*
 * Holds one iBeacon sighting: its identity, signal values, estimated distance and proximity class,
 * and the time it was seen. It is Parcelable so it can pass between the scan service and the app.
 * The eight fields are written and read in one fixed order, so a new field must be added at the
 * same position in both places.
 */
package com.galdelia.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One detected iBeacon. Carried across the binder, so the read order in the Parcel constructor
 * must match the write order in writeToParcel.
 */
public class BeaconEvent implements Parcelable {
    /**
     * When built by BeaconEventManager.parseBeacon, this is the uppercase, hyphenated form.
     */
    public String uuid;
    public int major;
    public int minor;
    /**
     * Received signal strength in dBm. txPower is the expected RSSI at 1 m, taken from the
     * advertisement or from JBCPManager.BASE_TX_POWER.
     */
    public int rssi;
    public int txPower;
    /**
     * Estimated distance in metres and the JBCPManager.PROXIMITY_* value derived from it.
     */
    public double distance;
    public int proximity;
    /**
     * Wall-clock milliseconds at parse time. BeaconEventManager compares these values to decide
     * when a beacon is lost.
     */
    public long timestamp;

    public BeaconEvent(String uuid, int major, int minor, int rssi, int txPower, double distance, int proximity, long timestamp) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.rssi = rssi;
        this.txPower = txPower;
        this.distance = distance;
        this.proximity = proximity;
        this.timestamp = timestamp;
    }

    protected BeaconEvent(Parcel in) {
        uuid = in.readString();
        major = in.readInt();
        minor = in.readInt();
        rssi = in.readInt();
        txPower = in.readInt();
        distance = in.readDouble();
        proximity = in.readInt();
        timestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeInt(major);
        dest.writeInt(minor);
        dest.writeInt(rssi);
        dest.writeInt(txPower);
        dest.writeDouble(distance);
        dest.writeInt(proximity);
        dest.writeLong(timestamp);
    }

    /**
     * Android looks up this field by name to rebuild instances and arrays after the binder call.
     */
    public static final Creator<BeaconEvent> CREATOR = new Creator<BeaconEvent>() {
        @Override
        public BeaconEvent createFromParcel(Parcel in) {
            return new BeaconEvent(in);
        }

        @Override
        public BeaconEvent[] newArray(int size) {
            return new BeaconEvent[size];
        }
    };
}
