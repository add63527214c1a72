// Stand-in for the Fabric Crashlytics SDK (com.crashlytics.android.Crashlytics), which Maven Central
// doesn't serve; it is not the SDK. It holds only the members the app calls: it keeps the reported
// user and keys and writes every report to android.util.Log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private static String userIdentifier;
    private static String userName;

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
        Log.i(TAG, "user identifier: " + identifier);
    }

    public static void setUserName(String name) {
        userName = name;
        Log.i(TAG, "user name: " + name);
    }

    public static void setString(String key, String value) {
        Log.i(TAG, key + ": " + value);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exception (user " + userIdentifier + ", " + userName + ")", throwable);
    }
}
