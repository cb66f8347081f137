// Stand-in for delight-im SimpleLocation: the device position from Android's LocationManager (last
// known fix of the enabled providers, refreshed by updates between beginUpdates and endUpdates).
package im.delight.android.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

public class SimpleLocation {
    private final LocationManager manager;
    private Location position;
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            position = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public SimpleLocation(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean hasLocationEnabled() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void beginUpdates() {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (!manager.isProviderEnabled(provider)) continue;
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (position == null || last.getTime() > position.getTime())) position = last;
                manager.requestLocationUpdates(provider, 10000, 10, listener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException ignored) {
            }
        }
    }

    public void endUpdates() {
        manager.removeUpdates(listener);
    }

    public double getLatitude() {
        return position == null ? 0 : position.getLatitude();
    }

    public double getLongitude() {
        return position == null ? 0 : position.getLongitude();
    }
}
