package com.quameto.autoclosing.start;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start's stand-in for what the phone's devices and Google's servers give the app: the GPS, through Android's
 * GPS provider (Robolectric's LocationManager, which the location stand-ins of stubs/java hand on to), whose fixes
 * keep coming from the position set on the console until it is changed; and the push messages, handed to the app's
 * messaging service as the Firebase Messaging stand-in takes them.
 */
final class Phone {
    private final Application app;
    private final LocationManager locations;
    private Location here;

    Phone(Application app) {
        this.app = app;
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The phone is at this place from now on. */
    void position(double latitude, double longitude) {
        here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(8f);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fix();
    }

    /** A fix, now, from where the phone is; each listener takes it once its own interval has passed since its last. */
    void fix() {
        if (here == null) return;
        Location now = new Location(here);
        now.setTime(System.currentTimeMillis());
        now.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(now);
    }

    /** A push message (its data Body), delivered as Firebase Messaging delivers one: to the service that takes its event. */
    void push(String body) {
        app.startService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()).putExtra("Body", body));
    }
}
