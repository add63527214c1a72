// Stand-in for FirebaseJobDispatcher's GooglePlayDriver (com.firebase:firebase-jobdispatcher), which
// Maven Central doesn't serve; it is not the library. Google Play services isn't here: the
// dispatcher runs jobs itself (see FirebaseJobDispatcher).
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver {

    final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }
}
