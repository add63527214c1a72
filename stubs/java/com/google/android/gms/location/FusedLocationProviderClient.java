// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location), whose
// host isn't here; it is not the SDK. Updates come from Android's LocationManager (GPS provider) at
// the request's fastest interval.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;

public class FusedLocationProviderClient {

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        callback.bridge = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getFastestInterval(), 0f, callback.bridge,
                looper != null ? looper : Looper.getMainLooper());
    }

    public void removeLocationUpdates(LocationCallback callback) {
        if (callback != null && callback.bridge != null) {
            manager.removeUpdates(callback.bridge);
            callback.bridge = null;
        }
    }
}
