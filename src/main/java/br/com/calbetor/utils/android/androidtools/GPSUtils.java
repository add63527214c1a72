package br.com.calbetor.utils.android.androidtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GPSUtils {

    /**
     * Whether the GPS provider is switched on; false without a context or location service.
     */
    public static boolean isGPSEnabled(final Context context) {
        if (context == null) {
            return false;
        }
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens the system location settings screen.
     */
    public static void openGPSSettings(final Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
