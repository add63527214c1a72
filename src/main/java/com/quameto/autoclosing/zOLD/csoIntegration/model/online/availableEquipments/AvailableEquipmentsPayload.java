/*
 * Holds the CSO back end's list of devices the technician may install, read by Gson: each
 * @SerializedName maps a JSON key onto a field, the outer payload holding the "dispositivos" array
 * and each Device one entry of it. There are getters and no setters, so the values come from the
 * parsed JSON.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Equipment the technician may install on a CSO work order.
 */
public class AvailableEquipmentsPayload extends BasePayload implements Serializable {

    @SerializedName("dispositivos")
    private ArrayList<Device> devices;

    public ArrayList<Device> getDevices() {
        return devices;
    }

    /**
     * One available device; WOConfig copies it into the equipment it replaces.
     */
    public static class Device implements Serializable {
        @SerializedName("id_dispositivo")
        private Integer id;
        @SerializedName("id_modelo")
        private Integer modelId;
        @SerializedName("dispositivo_modelo")
        private String deviceModel;
        @SerializedName("numero_serie")
        private String serialNumber;
        /**
         * A primitive, so a response without this key reads as false, never null.
         */
        @SerializedName("faz_teste_fechamento")
        private boolean doClosingTest;
        @SerializedName("modelos_compativeis")
        private ArrayList<Integer> compatibleModels;
        /**
         * Boxed, unlike doClosingTest, so an absent key stays null; a caller of isERBMovel must
         * handle null before unboxing.
         */
        @SerializedName("erb_movel")
        private Boolean erbMovel;

        public Integer getId() {
            return id;
        }

        public Integer getModelId() {
            return modelId;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public boolean isDoClosingTest() {
            return doClosingTest;
        }

        public ArrayList<Integer> getCompatibleModels() {
            return compatibleModels;
        }

        public Boolean isERBMovel() {
            return erbMovel;
        }
    }
}
