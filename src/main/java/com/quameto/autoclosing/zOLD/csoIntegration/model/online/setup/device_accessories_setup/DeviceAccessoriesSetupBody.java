/*
 * Holds the master device model, device accessory model and installation location ids.
 * DeviceAccessoriesSetupRepository.fromWS reads them through these getters and passes them as
 * arguments of the device accessory configuration request. Instances come only from create,
 * because the constructor is private, and values are stored as given, nulls included.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.device_accessories_setup;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;

public class DeviceAccessoriesSetupBody extends BaseBody {

    private Integer masterDeviceModelId;

    private Integer deviceAccessoryModelId;

    private Integer installationLocationId;

    /**
     * Private so that construction goes through create; the setters remain public.
     */
    private DeviceAccessoriesSetupBody(){}

    /**
     * Sets all three ids in one step without validation. Unlike the payload, this model types
     * deviceAccessoryModelId as Integer.
     */
    public static DeviceAccessoriesSetupBody create(Integer masterDeviceModelId, Integer deviceAccessoryModelId, Integer installationLocationId ) {
        DeviceAccessoriesSetupBody body = new DeviceAccessoriesSetupBody();
        body.setMasterDeviceModelId(masterDeviceModelId);
        body.setDeviceAccessoryModelId(deviceAccessoryModelId);
        body.setInstallationLocationId(installationLocationId);
        return body;
    }

    public Integer getMasterDeviceModelId() {
        return masterDeviceModelId;
    }

    public void setMasterDeviceModelId(Integer masterDeviceModelId) {
        this.masterDeviceModelId = masterDeviceModelId;
    }

    public Integer getDeviceAccessoryModelId() {
        return deviceAccessoryModelId;
    }

    public void setDeviceAccessoryModelId(Integer deviceAccessoryModelId) {
        this.deviceAccessoryModelId = deviceAccessoryModelId;
    }

    public Integer getInstallationLocationId() {
        return installationLocationId;
    }

    public void setInstallationLocationId(Integer installationLocationId) {
        this.installationLocationId = installationLocationId;
    }
}
