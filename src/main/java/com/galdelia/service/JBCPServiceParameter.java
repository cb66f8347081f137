/*
 * Carries the scan, distance, GPS, proxy and log-storage settings that a client sends across the
 * AIDL boundary to setScanParameter. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so any field added must go in at the same position in both. CREATOR
 * lets Android rebuild the object on the service side, and setupScanParameter then copies each
 * field into JBCPManager.
 */
package com.galdelia.service;

import android.os.Parcel;
import android.os.Parcelable;

public class JBCPServiceParameter implements Parcelable {
    public int baseTxPower;
    public double distanceImmediate;
    public double distanceNear;
    public double distanceFar;
    public int scanMode;
    /**
     * Given in seconds, because GpsManager multiplies it by 1000 to get milliseconds.
     */
    public int gpsInterval;
    public int gpsDistance;
    public int distanceCalculationType;

    public String packageName;
    public String proxyUrl;
    public int proxyPort;
    /**
     * Both constructors assign these two fields, so the initial values are always overwritten.
     */
    public long maxStorageSize = 0;
    public String logStorageDirPath = null;

    /**
     * Reads in write order. A string field written as null reads back as null.
     */
    protected JBCPServiceParameter(Parcel in) {
        baseTxPower = in.readInt();
        distanceImmediate = in.readDouble();
        distanceNear = in.readDouble();
        distanceFar = in.readDouble();
        scanMode = in.readInt();
        gpsInterval = in.readInt();
        gpsDistance = in.readInt();
        distanceCalculationType = in.readInt();
        packageName = in.readString();
        proxyUrl = in.readString();
        proxyPort = in.readInt();
        maxStorageSize = in.readLong();
        logStorageDirPath = in.readString();
    }

    public JBCPServiceParameter(int baseTxPower,
                                double distanceImmediate,
                                double distanceNear,
                                double distanceFar,
                                int scanMode,
                                int gpsInterval,
                                int gpsDistance,
                                int distanceCalculationType,
                                String packageName,
                                String proxyUrl,
                                int proxyPort,
                                long maxStorageSize,
                                String logStorageDirPath ) {
        this.baseTxPower = baseTxPower;
        this.distanceImmediate = distanceImmediate;
        this.distanceNear = distanceNear;
        this.distanceFar = distanceFar;
        this.scanMode = scanMode;
        this.gpsInterval = gpsInterval;
        this.gpsDistance = gpsDistance;
        this.distanceCalculationType = distanceCalculationType;
        this.packageName = packageName;
        this.proxyUrl = proxyUrl;
        this.proxyPort = proxyPort;
        this.maxStorageSize = maxStorageSize;
        this.logStorageDirPath = logStorageDirPath;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without matching the Parcel constructor shifts every later field;
        // for example, an int read where a double was written.
        dest.writeInt(baseTxPower);
        dest.writeDouble(distanceImmediate);
        dest.writeDouble(distanceNear);
        dest.writeDouble(distanceFar);
        dest.writeInt(scanMode);
        dest.writeInt(gpsInterval);
        dest.writeInt(gpsDistance);
        dest.writeInt(distanceCalculationType);
        dest.writeString(packageName);
        dest.writeString(proxyUrl);
        dest.writeInt(proxyPort);
        dest.writeLong(maxStorageSize);
        dest.writeString(logStorageDirPath);
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels the type.
     */
    public static final Creator<JBCPServiceParameter> CREATOR = new Creator<JBCPServiceParameter>() {
        @Override
        public JBCPServiceParameter createFromParcel(Parcel in) {
            return new JBCPServiceParameter(in);
        }

        @Override
        public JBCPServiceParameter[] newArray(int size) {
            return new JBCPServiceParameter[size];
        }
    };
}
