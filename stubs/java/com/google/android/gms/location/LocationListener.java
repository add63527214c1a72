// Stand-in for Google Play services' LocationListener (play-services-location), whose host isn't
// here; it is not the SDK.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
