/*
 * Maps one WOConfig equipment onto one item of the activation-setup save request, using the Gson
 * serialized names as the server's JSON keys. Which identifier fields are filled depends on the
 * equipment's kind and its bond flag. Ports and installation locations are copied for every kind.
 * Instances come only from the static factory, since the constructor is private.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.save_activation_setup;

import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;
import com.google.gson.annotations.SerializedName;

public class SaveActivationSetupBodyItem extends BaseBody {
    @SerializedName("id_dispositivo")
    private Integer deviceId;
    @SerializedName("id_acessorio")
    private Integer accessoryId;
    @SerializedName("id_dispositivo_acessorio")
    private Integer deviceAccesoryId;
    @SerializedName("local_instalacao")
    private Integer installationLocationId;
    @SerializedName("local_instalacao_dispositivo")
    private Integer installationLocationIdMaster;
    @SerializedName("porta_entrada")
    private Integer inputPort;
    @SerializedName("porta_saida")
    private Integer outputPort;
    @SerializedName("porta_comunicacao")
    private Integer communicationPort;

    private SaveActivationSetupBodyItem() {
    }

    /**
     * Returns null for a null equipment. Otherwise it returns a new item whose unset identifier
     * fields stay null, and Gson by default leaves null fields out of the JSON.
     */
    public static SaveActivationSetupBodyItem create(WOConfig.Equipment equipment) {
        if (equipment == null) {
            return null;
        }
        SaveActivationSetupBodyItem body = new SaveActivationSetupBodyItem();
        // A bonded master is sent as a device-accessory link: the device it is bonded to goes in
        // deviceId and its own id goes in deviceAccesoryId. An unbonded master is sent as the
        // device itself, with only deviceId set.
        if (equipment instanceof WOConfig.MasterDevice) {
            if (equipment.isActivationBond()) {
                body.setDeviceId(equipment.getBondedDeviceId());
                body.setDeviceAccesoryId(equipment.getId());
            } else {
                body.setDeviceId(equipment.getId());
            }
        } else if (equipment instanceof WOConfig.DeviceAccessory) {
            body.setDeviceAccesoryId(equipment.getId());
            body.setDeviceId(equipment.getBondedDeviceId());
        } else {
            body.setAccessoryId(equipment.getId());
            body.setDeviceId(equipment.getBondedDeviceId());
        }
        // Ports and the master's installation location are copied the same way for every kind,
        // null values included.
        body.setInputPort(equipment.getInputPort());
        body.setOutputPort(equipment.getOutputPort());
        body.setCommunicationPort(equipment.getCommunicationPort());
        body.setInstallationLocationIdMaster(equipment.getMasterInstallationLocationId());
        // The installation location is an object on the equipment, and only its id is sent; a
        // missing location gives null.
        body.setInstallationLocationId(equipment.getInstallationLocation() != null ? equipment.getInstallationLocation().getId() : null);
        return body;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getAccessoryId() {
        return accessoryId;
    }

    public void setAccessoryId(Integer accessoryId) {
        this.accessoryId = accessoryId;
    }

    public Integer getDeviceAccesoryId() {
        return deviceAccesoryId;
    }

    public void setDeviceAccesoryId(Integer deviceAccesoryId) {
        this.deviceAccesoryId = deviceAccesoryId;
    }

    public Integer getInstallationLocationId() {
        return installationLocationId;
    }

    public void setInstallationLocationId(Integer installationLocationId) {
        this.installationLocationId = installationLocationId;
    }

    public Integer getInstallationLocationIdMaster() {
        return installationLocationIdMaster;
    }

    public void setInstallationLocationIdMaster(Integer installationLocationIdMaster) {
        this.installationLocationIdMaster = installationLocationIdMaster;
    }

    public Integer getInputPort() {
        return inputPort;
    }

    public void setInputPort(Integer inputPort) {
        this.inputPort = inputPort;
    }

    public Integer getOutputPort() {
        return outputPort;
    }

    public void setOutputPort(Integer outputPort) {
        this.outputPort = outputPort;
    }

    public Integer getCommunicationPort() {
        return communicationPort;
    }

    public void setCommunicationPort(Integer communicationPort) {
        this.communicationPort = communicationPort;
    }
}
