// Stand-in for Google Play services' LocationCallback (play-services-location), whose host isn't
// here; it is not the SDK.
package com.google.android.gms.location;

public abstract class LocationCallback {

    /** The LocationManager listener that FusedLocationProviderClient registered for this callback. */
    android.location.LocationListener bridge;

    public void onLocationResult(LocationResult result) {
    }
}
