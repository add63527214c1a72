/*
 * Obtains a single location fix accurate to 30 meters or better and reports it through two
 * callbacks: gpsUiHandler switches a progress indicator on or off, and gpsLocation receives either
 * the fix or an exception. Construction starts the search at once: when
 * AndroidUtils.isAndroid_4_x() is true it connects a GoogleApiClient and asks the fused provider
 * for high-accuracy updates, otherwise it registers a platform listener with LocationManager on a
 * network or GPS provider. Both paths keep asking until an accurate fix arrives, then remove their
 * updates and drop the client or manager. The isProgressShown flag is shared by both paths so the
 * progress callback is not switched off twice.
 */
package com.quameto.autoclosing.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle

import androidx.core.app.ActivityCompat

import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.GPSUtils
import br.com.calbetor.utils.android.androidtools.NetworkUtils
import br.com.calbetor.utils.android.devtools.LogsDroid
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.java.ExceptionUtils

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

import java.io.Serializable

/**
 * gpsLocation is always called with a location and null, or with null and an exception;
 * gpsUiHandler gets true when a search starts and false when it ends.
 */
class GPSTracker(private val gpsUiHandler: (Boolean) -> Unit, private val gpsLocation: (Location?, Exception?) -> Unit) : Serializable, LocationListener {

    companion object {

        //The minimum distance to change Location for updates, in meters
        private val MIN_DISTANCE_CHANGE_FOR_UPDATES = 10L

    }
    /**
     * Left out of serialization, so after deserialization the client is null, which updateLocation
     * treats as a reason to reconnect from attempt zero.
     */
    @Transient
    private var googleApiClient: GoogleApiClient? = null
    private var locationManagerOld: LocationManager? = null
    /**
     * Set once fused updates are removed, so fixes that arrive late are ignored.
     */
    private var requestStopped: Boolean = false
    /**
     * Starts true because the constructor begins a search at once.
     */
    private var isProgressShown = true

    private var locationListenerOld: android.location.LocationListener? = null

    init {
        if (AndroidUtils.isAndroid_4_x()) {
            startLocationListener(0)
        } else {
            locationListenerOld = getLocationListenerOld()
            updateLocationOld()
        }
    }

    /**
     * Each connection failure calls back in with attempts + 1, so attempts 0 through 5 give six
     * tries before the error is reported.
     */
    private fun startLocationListener(attempts: Int) {
        if (attempts > 5) {
            gpsUiHandler.invoke(false)
            gpsLocation.invoke(null, UserMessageException(QuametoApplication.getInstance().getString(R.string.location_searching_error)))
            return
        }
        if (!isLocationPermissionAllowed(QuametoApplication.getInstance())) {
            gpsUiHandler.invoke(false)
            gpsLocation.invoke(null, UserMessageException(QuametoApplication.getInstance().getString(R.string.permission_gps)))
            return
        }
        // The existing client is reused; the failure listener nulls it first so the retry builds a
        // fresh one.
        if (googleApiClient == null) {
            googleApiClient = GoogleApiClient.Builder(QuametoApplication.getInstance())
                    .addApi(LocationServices.API)
                    .addOnConnectionFailedListener {
                        googleApiClient = null
                        startLocationListener(attempts + 1)
                    }
                    .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                        override fun onConnected(bundle: Bundle?) {
                            updateLocation()
                        }

                        override fun onConnectionSuspended(cause: Int) {
                            gpsUiHandler.invoke(false)
                            gpsLocation.invoke(null, UserMessageException(QuametoApplication.getInstance().getString(R.string.location_searching_error)))
                        }
                    }).build()
        }
        if (googleApiClient?.isConnected != true) {
            googleApiClient?.connect()
        }
    }

    private fun stopLocationListener() {
        googleApiClient?.let { client ->
            LocationServices.FusedLocationApi.removeLocationUpdates(client, this)
            client.disconnect()
            googleApiClient = null
            requestStopped = true
        }
    }

    /**
     * Requests a fix every 6 seconds but accepts one every 2 seconds, at high accuracy. If
     * permission is missing, neither callback runs.
     */
    private fun updateLocation() {
        googleApiClient?.let { client ->
            val locationRequest = LocationRequest.create()
            locationRequest.interval = 6000
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            locationRequest.fastestInterval = 2000
            if (isLocationPermissionAllowed(QuametoApplication.getInstance())) {
                gpsUiHandler.invoke(true)
                LocationServices.FusedLocationApi.requestLocationUpdates(client, locationRequest, this)
            }
        } ?: run {
            // A null client (after a stop or deserialization) restarts the connection with a fresh
            // attempt count.
            startLocationListener(0)
        }
    }

    /**
     * Example: a fix with accuracy 45 m re-requests updates; one with 12 m stops the client and is
     * delivered.
     */
    override fun onLocationChanged(location: Location?) {
        if (requestStopped) {
            return
        }
        // Keep requesting until a fix with accuracy of 30 meters or better arrives
        if (location == null || !location.hasAccuracy() || location.accuracy > 30.0) {
            updateLocation()
            return
        }
        // Stopping before delivery sets requestStopped, so no second fix reaches gpsLocation.
        stopLocationListener()
        if (isProgressShown) {
            isProgressShown = false
            gpsUiHandler.invoke(false)
        }
        gpsLocation.invoke(location, null)
    }

    /**
     * Chooses a provider: Wi-Fi or mobile data use NETWORK_PROVIDER, otherwise GPS if enabled,
     * otherwise an error. Updates come at most every 500 ms and after 10 m of movement. The old
     * listener calls this again for each inaccurate fix, registering the same listener once more.
     */
    fun updateLocationOld() {
        QuametoApplication.getInstance()?.let { context ->
            try {
                // Turns progress back on if an earlier result had switched it off.
                if (!isProgressShown) {
                    isProgressShown = true
                    gpsUiHandler.invoke(true)
                }
                if (isLocationPermissionAllowed(QuametoApplication.getInstance())) {
                    // The manager is fetched again on each call because stopUsingGPSOld clears it.
                    locationManagerOld = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (locationListenerOld == null) {
                        locationListenerOld = getLocationListenerOld()
                    }
                    when {
                        NetworkUtils.isWiFiConnected(context) -> {
                            locationManagerOld?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), locationListenerOld!!)
                        }
                        NetworkUtils.isMobileNetworkConnected(context) -> {
                            locationManagerOld?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), locationListenerOld!!)
                        }
                        GPSUtils.isGPSEnabled(context) -> {
                            locationManagerOld?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), locationListenerOld!!)
                        }
                        else -> {
                            gpsUiHandler.invoke(false)
                            gpsLocation.invoke(null, UserMessageException(context.getString(R.string.no_network_founded)))
                        }
                    }
                } else {
                    if (isProgressShown) {
                        isProgressShown = false
                        gpsUiHandler.invoke(false)
                    }
                    gpsLocation.invoke(null, UserMessageException(context.getString(R.string.permission_gps)))
                }
            } catch (ex: Exception) {
                LogsDroid.error(ExceptionUtils.getMessage(ex))
                if (isProgressShown) {
                    isProgressShown = false
                    gpsUiHandler.invoke(false)
                }
                gpsLocation.invoke(null, ex)
            }
        } ?: run {
            if (isProgressShown) {
                isProgressShown = false
                gpsUiHandler.invoke(false)
            }
            gpsLocation.invoke(null, Exception())
        }
    }

    /**
     * An accurate fix is delivered only while isProgressShown is true, so it goes out at most once
     * per progress cycle. Updates are stopped in either case.
     */
    private fun getLocationListenerOld(): android.location.LocationListener {
        return object : android.location.LocationListener {
            override fun onLocationChanged(location: Location) {
                if (!location.hasAccuracy() || location.accuracy > 30.0) {
                    updateLocationOld()
                } else {
                    if (isProgressShown) {
                        isProgressShown = false
                        gpsUiHandler.invoke(false)
                        gpsLocation.invoke(location, null)
                    }
                    stopUsingGPSOld()
                }
            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
                LogsDroid.debug(provider)
            }

            override fun onProviderEnabled(provider: String) {
                LogsDroid.debug(provider)
            }

            override fun onProviderDisabled(provider: String) {
                LogsDroid.debug(provider)
            }
        }
    }

    /**
     * Acts only when both the manager and the listener are set. Clearing both makes repeat calls
     * do nothing, and a later updateLocationOld builds a new listener.
     */
    fun stopUsingGPSOld() {
        if (locationManagerOld != null && locationListenerOld != null) {
            locationManagerOld!!.removeUpdates(locationListenerOld!!)
            locationManagerOld = null
            locationListenerOld = null
        }
    }

    /**
     * Both fine and coarse permission must be granted. A null context gives false.
     */
    private fun isLocationPermissionAllowed(context: Context?): Boolean {
        return context != null && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

}
