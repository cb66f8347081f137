/*
 * Flattens the credential strings, tokens and API host into a Parcel so they can pass to the scan
 * service, and rebuilds them on the other side through CREATOR. The nine fields are written and
 * read as strings in one fixed order. A new field must be added at the same position in both
 * writeToParcel and the Parcel constructor, or every later field is read into the wrong slot.
 */
package com.galdelia.aws;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries the Activation credentials and the API host to the scan service. The read order in the
 * Parcel constructor must match the write order in writeToParcel.
 */
public class ActivationInfo implements Parcelable {
    public String awsAccessKeyId;
    public String awsSecretAccessKey;
    public String awsSessionToken;
    public String userId;
    public String kinesisStream;
    public String kinesisHash;
    public String requestToken;
    public String secretToken;
    public String apiHostUrl;

    /**
     * Stores the values as given. Any of them may be null, and writeString and readString carry
     * null through unchanged.
     */
    public ActivationInfo(String awsAccessKeyId, String awsSecretAccessKey, String awsSessionToken,
                          String userId, String kinesisStream, String kinesisHash,
                          String requestToken, String secretToken, String apiHostUrl) {
        this.awsAccessKeyId = awsAccessKeyId;
        this.awsSecretAccessKey = awsSecretAccessKey;
        this.awsSessionToken = awsSessionToken;
        this.userId = userId;
        this.kinesisStream = kinesisStream;
        this.kinesisHash = kinesisHash;
        this.requestToken = requestToken;
        this.secretToken = secretToken;
        this.apiHostUrl = apiHostUrl;
    }

    protected ActivationInfo(Parcel in) {
        awsAccessKeyId = in.readString();
        awsSecretAccessKey = in.readString();
        awsSessionToken = in.readString();
        userId = in.readString();
        kinesisStream = in.readString();
        kinesisHash = in.readString();
        requestToken = in.readString();
        secretToken = in.readString();
        apiHostUrl = in.readString();
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(awsAccessKeyId);
        dest.writeString(awsSecretAccessKey);
        dest.writeString(awsSessionToken);
        dest.writeString(userId);
        dest.writeString(kinesisStream);
        dest.writeString(kinesisHash);
        dest.writeString(requestToken);
        dest.writeString(secretToken);
        dest.writeString(apiHostUrl);
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field by name to rebuild
     * single instances and arrays.
     */
    public static final Creator<ActivationInfo> CREATOR = new Creator<ActivationInfo>() {
        @Override
        public ActivationInfo createFromParcel(Parcel in) {
            return new ActivationInfo(in);
        }

        @Override
        public ActivationInfo[] newArray(int size) {
            return new ActivationInfo[size];
        }
    };
}
