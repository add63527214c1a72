/*
 * Runs as the app's Application singleton. The base onCreate stores this as the instance, then
 * vector resources are enabled, Crashlytics is started through Fabric and MethodVersionUtils is
 * initialised. After start-up it is a process-wide holder: it creates the FirebaseAnalytics handle
 * lazily, loads the current UserVO from preferences on first access, and caches two lists,
 * installation locations and switch reasons, that callers set and then look up by id.
 */
package com.quameto.autoclosing;

import androidx.appcompat.app.AppCompatDelegate;

import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.viewcontroller.ProjectMultidexApplicationAmbient;

import com.quameto.autoclosing.model.local.vo.UserVO;
import com.quameto.autoclosing.utils.MethodVersionUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_location_switch_reason.InstallationLocationSwitchReasonPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_location_switch_reason.InstallationLocationSwitchReasonsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationsPayload;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class QuametoApplication extends ProjectMultidexApplicationAmbient {

    public final static String FORMATO_DATA_ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * Built once with the default locale, so it formats in the device's default time zone, and the
     * Z letter appends that zone's offset, such as -0300.
     */
    private static DateFormat DF_ISO_8601 = new SimpleDateFormat(FORMATO_DATA_ISO_8601, Locale.getDefault());

    private FirebaseAnalytics firebaseAnalyticsInstance;

    private UserVO user;

    private InstallationLocationsPayload oldInstallationLocationsPayload;

    private InstallationLocationSwitchReasonsPayload oldInstallationLocationSwitchReasonsPayload;

    /**
     * Casts the instance stored by the base onCreate; before onCreate has run this returns null
     * instead of throwing as the base getInstance does.
     */
    public static QuametoApplication getInstance(){
        return (QuametoApplication) instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        Fabric.with(this, new Crashlytics());
        MethodVersionUtils.init(this);

    }

    public FirebaseAnalytics getFirebaseAnalyticsInstance(){
        // Created on first request and then reused, so all callers share one handle.
        if(firebaseAnalyticsInstance == null){
            firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(this);
        }
        return firebaseAnalyticsInstance;
    }

    public UserVO getUser_2() {
        // Storage is read only while the cached field is null; after setUser or a successful load
        // the cached object is returned directly. If load returns null, the field stays null and
        // the next call tries again.
        if(user == null){
            try {
                user = new UserVO().load();

            }catch (Exception e){
                // On failure the error is logged and an empty UserVO is cached, so later calls
                // return that empty user, whose isValid is false, without retrying.
                logError(e);
                user = new UserVO();
            }
        }
        return user;
    }

    public void setUser(UserVO user) {
        this.user = user;
    }

    public InstallationLocationsPayload getOldInstallationLocationsPayload() {
        // Keeps a dummy entry at index 0: [A, B] becomes [dummy, A, B], and a second call finds
        // the dummy first and adds nothing. A null or empty list is replaced by a new list holding
        // only the dummy. The stored list itself is changed.
        if(ListUtils.isNotEmpty(oldInstallationLocationsPayload)){

            if(!oldInstallationLocationsPayload.get(0).isDummy())
                oldInstallationLocationsPayload.add(0, InstallationLocationPayload.createDummy());
        }
        else{
            oldInstallationLocationsPayload = new InstallationLocationsPayload();
            oldInstallationLocationsPayload.add(0, InstallationLocationPayload.createDummy());
        }
        return oldInstallationLocationsPayload;
    }

    public InstallationLocationPayload getOldInstallationLocationPayloadById(Integer id){
        // Linear scan that returns the first entry whose id NumberUtils.equals the argument, or
        // null for a null or empty list or when nothing matches.
        if(ListUtils.isEmpty(oldInstallationLocationsPayload))
            return null;

        for (int index = 0; index < oldInstallationLocationsPayload.size(); index++){
            if(NumberUtils.equals(oldInstallationLocationsPayload.get(index).getId(), id)){
                return oldInstallationLocationsPayload.get(index);
            }
        }

        return null;
    }

    public void setOldInstallationLocationsPayload(InstallationLocationsPayload oldInstallationLocationsPayload) {
        this.oldInstallationLocationsPayload = oldInstallationLocationsPayload;
    }

    public InstallationLocationSwitchReasonsPayload getOldInstallationLocationSwitchReasonsPayload() {
        return oldInstallationLocationSwitchReasonsPayload;
    }

    public InstallationLocationSwitchReasonPayload getOldInstallationLocationSwitchReasonPayload(Integer id){
        // Same first-match scan as for locations, but no dummy entry is added to this list.
        if(ListUtils.isEmpty(oldInstallationLocationSwitchReasonsPayload))
            return null;

        for (int index = 0; index < oldInstallationLocationSwitchReasonsPayload.size(); index++){
            if(NumberUtils.equals(oldInstallationLocationSwitchReasonsPayload.get(index).getId(), id)){
                return oldInstallationLocationSwitchReasonsPayload.get(index);
            }
        }

        return null;
    }

    public void setOldInstallationLocationSwitchReasonsPayload(InstallationLocationSwitchReasonsPayload oldInstallationLocationSwitchReasonsPayload) {
        this.oldInstallationLocationSwitchReasonsPayload = oldInstallationLocationSwitchReasonsPayload;
    }

    @Override
    public boolean isLogOn() {
        // Logging follows the build's DEBUG flag, which is false in the release BuildConfig.
        return BuildConfig.DEBUG;
    }

    @Override
    public String getPreferencesTag() {
        return "QUAMETOAutoClosingApplication";
    }

    public static String nowUTC(){
        return DF_ISO_8601.format(new Date());
    }
}
