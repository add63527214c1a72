// Stand-in for Google Play services' FusedLocationProviderApi (play-services-location), whose host
// isn't here; it is not the SDK. The called members hand on to FusedLocationProviderClient, that is to
// Android's LocationManager.
package com.google.android.gms.location;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {

    private final Map<LocationListener, LocationCallback> callbacks = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        removeLocationUpdates(client, listener);
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                listener.onLocationChanged(result.getLastLocation());
            }
        };
        callbacks.put(listener, callback);
        LocationServices.getFusedLocationProviderClient(client.getContext()).requestLocationUpdates(request, callback, Looper.getMainLooper());
    }

    public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        LocationCallback callback = callbacks.remove(listener);
        if (callback != null) LocationServices.getFusedLocationProviderClient(client.getContext()).removeLocationUpdates(callback);
    }
}
