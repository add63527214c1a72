/*
 * Empty request body for the installation-location switch-reason call; it can only be obtained
 * through create() because the constructor is private.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_location_switch_reason;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

public class InstallationLocationSwitchReasonBody extends BaseBody {

    private InstallationLocationSwitchReasonBody() {
    }

    public static InstallationLocationSwitchReasonBody create() {
        return new InstallationLocationSwitchReasonBody();
    }

}
