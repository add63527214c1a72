// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which Maven
// Central doesn't serve; it is not the SDK. It holds only the members the app calls: each logged
// event is written to android.util.Log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_NAME = "item_name";
    }
}
