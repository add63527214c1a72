/*
 * Obtains a location fix with an accuracy of 30 meters or better and passes it to a
 * ReturnGPSLocation receiver, with showProgress and goneProgress calls around the search. The
 * constructor starts the search on one of two paths. One uses the fused provider through
 * GoogleApiClient, which the user can retry up to a limit. The other uses the platform
 * LocationManager, with a provider chosen from the network state. On both paths a weak fix leads
 * to another request, and a good fix stops updates and clears the receiver. On the LocationManager
 * path, a missing activity, a missing permission or an exception gives the receiver null instead.
 * Both paths share isProgressShown, so each show of progress is matched by one hide.
 */
package com.quameto.autoclosing.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import br.com.calbetor.utils.android.androidtools.AndroidUtils;
import br.com.calbetor.utils.android.androidtools.GPSUtils;
import br.com.calbetor.utils.android.androidtools.NetworkUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.ExceptionUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;
import br.com.calbetor.viewcontroller.ProjectViewHelper;

import com.quameto.autoclosing.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.io.Serializable;

/**
 * Essa classe realiza o controle para realizar melhor acurácia na precisão da localização do usuário.
 */
public final class GPSResponseTracker implements Serializable, LocationListener {


    public static final String TAG = GPSResponseTracker.class.getSimpleName();
    /**
     * Minimum movement in meters between LocationManager updates, passed with a 500 ms minimum
     * interval.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters
    public static final String FAKE_LOCATION_DISABLED = "0";

    /**
     * Java serialization skips transient fields, so a deserialized tracker has no activity,
     * client, attempt count or retry flag.
     */
    private transient ProjectActivity activity;
    private boolean displayToast;

    private LocationManager locationManagerOld;
    private transient GoogleApiClient googleApiClient;
    private transient int connectionAttempts;
    /**
     * True only while a weak-fix callback runs updateLocationOld again; it stops the enable-GPS
     * dialog from showing for that re-request.
     */
    private transient boolean retryingOld;

    /**
     * Responsável por avisar ao receiver a location obtida
     */
    private ReturnGPSLocation returnGPSLocation;

    private android.location.LocationListener locationListenerOld;

    /**
     * Ensures each showProgress is matched by exactly one goneProgress, however many requests a
     * search makes.
     */
    private boolean isProgressShown;

    public GPSResponseTracker(ProjectActivity activity, ReturnGPSLocation returnGPSLocation) {
        this(activity, true, returnGPSLocation);
    }

    /**
     * Construtor onde já dispara o start da location
     * @param activity - Activity de Trabalho (exceto quem não possui activity). Null já retorna o location
     * @param returnGPSLocation - Receiver com a interface de retorno de location
     */
    public GPSResponseTracker(ProjectActivity activity, boolean displayToast, ReturnGPSLocation returnGPSLocation) {
        this.activity = activity;
        this.displayToast = displayToast;
        this.returnGPSLocation = returnGPSLocation;


        // The constructor starts the search at once. isAndroid_4_x with an activity selects the
        // fused provider; otherwise LocationManager is used.
        if(AndroidUtils.isAndroid_4_x() && activity != null){
            // startLocationListener uses activity directly, and this condition keeps it non-null
            // on that path.
            startLocationListener(0);
        }
        else {
            // The listener has to exist before updateLocationOld registers it.
            locationListenerOld = getLocationListenerOld();
            updateLocationOld();
        }
    }

    private void startLocationListener(final int attempts){

        // Stored so the retry button can pass connectionAttempts + 1. Counting from 0, attempts 0
        // through 5 connect, and attempt 6 only shows the error toast.
        connectionAttempts = attempts;
        if(attempts > 5) {
            activity.toast(R.string.location_searching_error);
            return;
        }

        // Both fine and coarse permission are needed. Without them only a toast is shown and the
        // receiver is never called.
        if (!locationPermissionGranted()) {
            activity.toast(R.string.permission_gps);
            return;
        }

        // The client is built once and kept until stopLocationListener clears it, so a retry
        // reuses it and only reconnects.
        if(googleApiClient == null) {

            googleApiClient = new GoogleApiClient.Builder(activity)
                    .addApi(LocationServices.API)
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            if (activity == null)
                                return;

                            activity.createDialogWithMsgWith2Buttons(
                                    activity.getStringFromId(R.string.main_location_error),
                                    activity.getStringFromId(R.string.main_provider_connection_error),
                                    activity.getStringFromId(R.string.main_dialog_try_again),
                                    activity.getStringFromId(R.string.main_dialog_cancel), new ProjectViewHelper.AlertDialogTwoButtonsResult() {
                                        @Override
                                        public void onButton1Click() {
                                            // A retry from the dialog counts as one more attempt
                                            // against the limit above.
                                            startLocationListener(connectionAttempts+1);
                                        }

                                        @Override
                                        public void onButton2Click() {
                                            if (returnGPSLocation != null) {
                                                returnGPSLocation.goneProgress();
                                            }
                                        }
                                    });
                        }
                    })
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            // activity is used without a check here, so it must still be set when
                            // the client connects.
                            if (displayToast)
                                activity.toast(R.string.location_searching);

                            // Updates are requested only after connecting because FusedLocationApi
                            // needs a connected client.
                            updateLocation();
                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            // The search is not resumed here; only the progress is hidden.
                            if (returnGPSLocation != null) {
                                returnGPSLocation.goneProgress();
                            }
                        }
                    }).build();
        }

        if(!googleApiClient.isConnected()){
            googleApiClient.connect();
        }

    }

    private void stopLocationListener(){

        if(googleApiClient != null){
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
            googleApiClient = null;
            requestStopped = true;
        }
    }

    private boolean requestStopped;

    private void updateLocation() {

        // Without a client the connect sequence restarts from attempt 0, and onConnected later
        // calls back into this method.
        if(googleApiClient == null) {
            startLocationListener(0);
            return;
        }

        // Asks for high-accuracy updates every 6000 ms, and accepts them as often as every 2000
        // ms.
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(6000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setFastestInterval(2000);

        if (locationPermissionGranted()) {

            if(!isProgressShown && returnGPSLocation != null){
                isProgressShown = true;
                returnGPSLocation.showProgress();
            }

            // Runs again on each weak fix with the same listener. The fused API replaces that
            // listener's earlier request, so the listener is not registered twice.
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    googleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Ignora atualizações recebidas depois que o listener foi parado
        if(requestStopped)
            return;

        // Accuracy is an estimated radius in meters. A fix reporting 45 is rejected and updates
        // are requested again; one reporting 12 is accepted. A fix with no accuracy value counts
        // as weak.
        if(location == null || !location.hasAccuracy() || location.getAccuracy() > 30d){
            updateLocation();
            return;
        }

        // Stopped before the receiver is notified, so no later update reaches it.
        stopLocationListener();

        if(returnGPSLocation != null) {

            if(isProgressShown) {
                isProgressShown = false;
                returnGPSLocation.goneProgress();
            }

            returnGPSLocation.onLocation(location);
            // Cleared so later steps that check returnGPSLocation skip this receiver.
            returnGPSLocation = null;
        }

    }

    /**
     * Case o Provider esteja desabilitado você deverá chamar este método para reabilitar e fazer as perguntas
     */
    public void updateLocationOld() {

        // Shows progress once; a toast comes with it only when there is an activity.
        if(!isProgressShown && returnGPSLocation != null){
            isProgressShown = true;
            returnGPSLocation.showProgress();
            if (activity != null)
                activity.toast(R.string.location_searching);
        }

        // With no activity no service can be queried, so the receiver gets null at once.
        if (activity == null){

            if(returnGPSLocation != null) {
                if(isProgressShown) {
                    isProgressShown = false;
                    returnGPSLocation.goneProgress();
                }
                returnGPSLocation.onLocation(null);
            }
            return;
        }

        try {
            if (locationPermissionGranted()) {

                locationManagerOld = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

                // Provider order: Wi-Fi uses the network provider; mobile data uses the network
                // provider and also shows the enable-GPS dialog (not on re-requests after a weak
                // fix); otherwise GPS if it is enabled;
                // otherwise only a toast, and no updates are requested.
                if (NetworkUtils.isWiFiConnected(activity)) {
                    // Network updates come at most every 500 ms and 10 meters apart.
                    locationManagerOld.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, MIN_DISTANCE_CHANGE_FOR_UPDATES, locationListenerOld);

                } else if(NetworkUtils.isMobileNetworkConnected(activity)){
                    if (!retryingOld)
                        this.activity.alertDialogNoTitle(activity.getString(R.string.enable_gps_msg));
                    locationManagerOld.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, MIN_DISTANCE_CHANGE_FOR_UPDATES, locationListenerOld);

                //Case não exista internet habilitado usa o provider de GPS
                } else if(GPSUtils.isGPSEnabled(activity)){
                    locationManagerOld.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, MIN_DISTANCE_CHANGE_FOR_UPDATES, locationListenerOld);

                } else {
                    // No updates are registered and the progress stays shown. Calling
                    // updateLocationOld again after the user enables a provider runs the provider
                    // choice again.
                    this.activity.toast(activity.getString(R.string.no_network_founded));
                }
            } else {

                // A missing permission ends the search with a null location, unlike the fused
                // path, which only shows a toast.
                if(returnGPSLocation != null){
                    if(isProgressShown){
                        isProgressShown = false;
                        returnGPSLocation.goneProgress();
                    }
                    returnGPSLocation.onLocation(null);
                }

                activity.toast(activity.getString(R.string.permission_gps));
            }
        } catch (Exception e) {
            // Exceptions are logged and the receiver gets a null location.
            LogsDroid.INSTANCE.error(ExceptionUtils.getMessage(e), true);
            if(returnGPSLocation != null){
                if(isProgressShown){
                    isProgressShown = false;
                    returnGPSLocation.goneProgress();
                }
                returnGPSLocation.onLocation(null);
            }
        }
    }

    private android.location.LocationListener getLocationListenerOld(){
        return  new android.location.LocationListener() {


            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                LogsDroid.INSTANCE.debug(provider, true);
            }

            @Override
            public void onProviderEnabled(String provider) {
                LogsDroid.INSTANCE.debug(provider, true);
            }

            @Override
            public void onProviderDisabled(String provider) {
                LogsDroid.INSTANCE.debug(provider, true);
            }

            @Override
            public void onLocationChanged(Location location) {

                // Weak fix: retryingOld is set only around the nested call, so that call asks
                // again without the dialog. It is cleared afterwards for the next full search.
                if(location == null || !location.hasAccuracy() || location.getAccuracy() > 30d){
                    retryingOld = true;
                    updateLocationOld();
                    retryingOld = false;
                    return;
                }

                if(returnGPSLocation != null){

                    if(isProgressShown) {
                        isProgressShown = false;
                        returnGPSLocation.goneProgress();
                    }

                    returnGPSLocation.onLocation(location);
                }

                // Removes updates and clears the receiver, but only after the receiver has been
                // notified.
                stopUsingGPSOld();
            }
        };
    }


    public void stopUsingGPSOld(){
        // Does nothing unless both the manager and the listener exist, so a second call has no
        // effect.
        if(locationManagerOld != null && locationListenerOld != null){
            locationManagerOld.removeUpdates(locationListenerOld);
            locationListenerOld = null;
            locationManagerOld= null;
            returnGPSLocation = null;
        }
    }

    private boolean isMockLocationEnable(){
        return !FAKE_LOCATION_DISABLED.equals(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION));
    }


    /**
     * Receiver contract: showProgress and goneProgress surround a search, and onLocation gets the
     * accepted fix, or null when the LocationManager path cannot search.
     */
    public static interface ReturnGPSLocation extends Serializable {
        void onLocation(Location location);
        void showProgress();
        void goneProgress();
    }

    private boolean locationPermissionGranted(){
        // Both permissions must be granted; if either one is missing, the result is false.
        return ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
