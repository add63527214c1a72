/*
 * Holds the three identifiers that AccessoriesSetupRepository.fromWS reads through its getters and
 * passes as arguments of the accessory configuration request. Instances come only from create,
 * because the constructor is private. Every value, null included, is stored as given.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.accessories_setup;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

public class AccessoriesSetupBody extends BaseBody {

    private Integer masterDeviceModelId;

    private Integer accessoryTypeId;

    private Integer installationLocationId;

    /**
     * Private so that callers go through create. The setters still allow the fields to change
     * afterwards.
     */
    private AccessoriesSetupBody(){}

    /**
     * Fills all three fields in one call without checking them, so a null id reaches the request
     * exactly as passed.
     */
    public static AccessoriesSetupBody create(Integer masterDeviceModelId, Integer accessoryTypeId, Integer installationLocationId ) {
        AccessoriesSetupBody body = new AccessoriesSetupBody();
        body.setMasterDeviceModelId(masterDeviceModelId);
        body.setAccessoryTypeId(accessoryTypeId);
        body.setInstallationLocationId(installationLocationId);
        return body;
    }

    public Integer getMasterDeviceModelId() {
        return masterDeviceModelId;
    }

    public void setMasterDeviceModelId(Integer masterDeviceModelId) {
        this.masterDeviceModelId = masterDeviceModelId;
    }

    public Integer getAccessoryTypeId() {
        return accessoryTypeId;
    }

    public void setAccessoryTypeId(Integer accessoryTypeId) {
        this.accessoryTypeId = accessoryTypeId;
    }

    public Integer getInstallationLocationId() {
        return installationLocationId;
    }

    public void setInstallationLocationId(Integer installationLocationId) {
        this.installationLocationId = installationLocationId;
    }
}
