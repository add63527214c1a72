/*
 * Carries the work order number that the installation-location request sends. The private
 * constructor and package-private setter mean instances come only from create.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

public class InstallationLocationsBody extends BaseBody {

    private Integer woNumber;

    private InstallationLocationsBody() {
    }

    /**
     * The number is stored as given, null included.
     */
    public static InstallationLocationsBody create(Integer woNumber) {
        InstallationLocationsBody installationLocationsBody = new InstallationLocationsBody();
        installationLocationsBody.setWoNumber(woNumber);
        return installationLocationsBody;
    }

    public Integer getWoNumber() {
        return woNumber;
    }

    void setWoNumber(Integer woNumber) {
        this.woNumber = woNumber;
    }
}
