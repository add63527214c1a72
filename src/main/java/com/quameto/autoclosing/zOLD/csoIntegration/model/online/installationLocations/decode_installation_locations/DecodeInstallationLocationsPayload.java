/*
 * Holds the installation-location hints the back end returns, as a list payload of
 * InstallationLocation entries read by Gson. The decode dialog copies each entry field by field
 * into an AlternativeInstallationLocation and filters those, so these getters feed that copy.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.decode_installation_locations;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseListPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.google.gson.annotations.SerializedName;

/**
 * Where to install the device in a vehicle: one hint per vehicle model and year range, with the
 * same keys as the core's cached AlternativeInstallationLocation.
 */
public class DecodeInstallationLocationsPayload extends BaseListPayload<DecodeInstallationLocationsPayload.InstallationLocation> {

    public static class InstallationLocation extends BasePayload {
        /**
         * Base64 text that the dialog decodes into a bitmap; a blank or undecodable value hides
         * the picture.
         */
        @SerializedName("imagem")
        private String imageBase64;
        @SerializedName("mensagem")
        private String message;
        /**
         * A blank model matches any vehicle; otherwise it is compared trimmed, ignoring case.
         */
        @SerializedName("modelo")
        private String vehicleModel;
        /**
         * Null leaves that bound open. With anoModelo 2015 and anoFabricacao 2020, a vehicle of
         * model year 2017 made in 2016 matches, but model year 2014 does not.
         */
        @SerializedName("anoModelo")
        private Integer modelYear;
        @SerializedName("anoFabricacao")
        private Integer manufactureYear;
        @SerializedName("modeloDispositivo")
        private String deviceModel;

        public String getImageBase64() {
            return imageBase64;
        }

        public String getMessage() {
            return message;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public Integer getModelYear() {
            return modelYear;
        }

        public Integer getManufactureYear() {
            return manufactureYear;
        }

        public String getDeviceModel() {
            return deviceModel;
        }
    }
}
