/*
 * Response model for the accessory configuration lookup. Gson fills it from the JSON keys named in
 * the SerializedName annotations, or mockParse fills it in mock mode. It extends BasePayload,
 * whose exception field the command sets on failure, so a payload carries either data or an error.
 * Any key absent from the JSON leaves its field null.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.setup.accessories_setup;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AccessoriesSetupPayload extends BasePayload implements Serializable {

    /**
     * The annotations bind JSON keys to fields. Renaming a Java field does not affect parsing, but
     * changing an annotation value changes which key is read from both server and mock responses.
     */
    @SerializedName("acessorio_id")
    private Long accessoryId;

    @SerializedName("dispositivo_acessorio_modelo_id")
    private String deviceAccessoryModelId;

    @SerializedName("dispositivo_mestre_modelo_id")
    private Long masterDeviceModelId;

    /**
     * The three port lists hold Integer values. A missing key leaves a list null rather than
     * empty, so readers must check for null before iterating.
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
