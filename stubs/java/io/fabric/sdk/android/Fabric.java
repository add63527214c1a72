// Stand-in for the Fabric SDK (io.fabric.sdk.android.Fabric), which Maven Central doesn't serve;
// it is not the SDK. It holds only the member the app calls: starting the crash reporter, which
// here only notes that it started.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static void with(Context context, Crashlytics crashlytics) {
        Log.i("Fabric", "crash reporting started for " + context.getPackageName());
    }
}
