/*
 * Response model for the device accessory configuration lookup, filled by Gson from the keys in
 * the SerializedName annotations or by mockParse in mock mode. It has the same JSON shape as
 * AccessoriesSetupPayload. Through BasePayload it also carries the exception that the command sets
 * when the request fails. Keys missing from the JSON leave their fields null.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.device_accessories_setup;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceAccessoriesSetupPayload extends BasePayload implements Serializable {

    /**
     * The annotation values are the JSON keys. Renaming a Java field leaves parsing unchanged,
     * while editing an annotation changes which key is read.
     */
    @SerializedName("acessorio_id")
    private Long accessoryId;

    /**
     * Kept as a String, even though the request body sends this id as an Integer.
     */
    @SerializedName("dispositivo_acessorio_modelo_id")
    private String deviceAccessoryModelId;

    @SerializedName("dispositivo_mestre_modelo_id")
    private Long masterDeviceModelId;

    /**
     * Each port list is null, not empty, when its key is absent, so callers should check before
     * iterating.
     */
    @SerializedName("portas_comunicacao")
    private ArrayList<Integer> communicationPorts;

    @SerializedName("portas_entrada")
    private ArrayList<Integer> inputPorts;

    @SerializedName("portas_saida")
    private ArrayList<Integer> outputPorts;

    public Long getAccessoryId() {
        return accessoryId;
    }

    public void setAccessoryId(Long accessoryId) {
        this.accessoryId = accessoryId;
    }

    public String getDeviceAccessoryModelId() {
        return deviceAccessoryModelId;
    }

    public void setDeviceAccessoryModelId(String deviceAccessoryModelId) {
        this.deviceAccessoryModelId = deviceAccessoryModelId;
    }

    public Long getMasterDeviceModelId() {
        return masterDeviceModelId;
    }

    public void setMasterDeviceModelId(Long masterDeviceModelId) {
        this.masterDeviceModelId = masterDeviceModelId;
    }

    public ArrayList<Integer> getCommunicationPorts() {
        return communicationPorts;
    }

    public void setCommunicationPorts(ArrayList<Integer> communicationPorts) {
        this.communicationPorts = communicationPorts;
    }

    public ArrayList<Integer> getInputPorts() {
        return inputPorts;
    }

    public void setInputPorts(ArrayList<Integer> inputPorts) {
        this.inputPorts = inputPorts;
    }

    public ArrayList<Integer> getOutputPorts() {
        return outputPorts;
    }

    public void setOutputPorts(ArrayList<Integer> outputPorts) {
        this.outputPorts = outputPorts;
    }
}
