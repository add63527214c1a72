/*
 * Each public check gets the active network from getActiveNetworkInfo and returns false when that
 * is null, so a null context, a missing ConnectivityManager or no active network all read as
 * offline. The type checks also require isConnected, so a network that is still connecting counts
 * as neither Wi-Fi nor mobile.
 */
package br.com.calbetor.utils.android.androidtools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Connectivity checks on the active network, as reported by ConnectivityManager.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(final Context context) {
        final NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWiFiConnected(final Context context) {
        final NetworkInfo info = getActiveNetworkInfo(context);
        // Only TYPE_WIFI passes here, so another connected type such as Ethernet gives false,
        // while isNetworkAvailable still gives true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetworkConnected(final Context context) {
        final NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * True when the active connection is mobile data of a 2G type (GPRS, EDGE, CDMA, 1xRTT, iDEN).
     * Wi-Fi, faster mobile types and no connection give false.
     */
    public static boolean isBadNetworkQuality(final Context context) {
        final NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        // The subtype is a TelephonyManager network type; for example NETWORK_TYPE_LTE or
        // NETWORK_TYPE_UMTS falls to default and gives false.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return true;
            default:
                return false;
        }
    }

    /**
     * Null stands for no connection in every caller above.
     */
    private static NetworkInfo getActiveNetworkInfo(final Context context) {
        if (context == null) {
            return null;
        }
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
