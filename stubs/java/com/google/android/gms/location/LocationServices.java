// Stand-in for Google Play services' LocationServices (play-services-location), whose host, Google
// Play services, isn't here; it is not the SDK. It holds only the members the app calls; the fused
// location provider hands on to Android's LocationManager (GPS provider).
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api<Void> API = new Api<>();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
