/*
 * Empty request body for the installation-location decode call; it can only be obtained through
 * create() because the constructor is private.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.decode_installation_locations;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

public class DecodeInstallationLocationsBody extends BaseBody {

    private DecodeInstallationLocationsBody() {
    }

    public static DecodeInstallationLocationsBody create() {
        return new DecodeInstallationLocationsBody();
    }

}
