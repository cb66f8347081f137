// Stand-in for Google Play services Location (needs the Play services app, which no machine has): the answer of a settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
