/*
 * Gson fills one work order, its Vehicle and its list of Pictures from a server reply, matching
 * each field to the Portuguese key in its @SerializedName. The outer class has only getters, so
 * its values are fixed once parsing ends. Any key missing from the reply leaves its field null,
 * including the boxed Booleans and numbers, and callers must allow for that before unboxing. Dates
 * and times arrive as plain strings and are returned exactly as received, with no parsing or time
 * zone handling here.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One work order of the CSO list, as Gson parses it; WorkOrderItem reads it into the app's
 * work-order item.
 */
public class WorkOrderPayload extends BasePayload {

    @SerializedName("numero")
    private Integer woNumber;
    @SerializedName("tipo")
    private Integer woType;
    /**
     * Opening date and time in whatever text format the server sends; no parsing happens here.
     */
    @SerializedName("data_abertura")
    private String openingDatetime;
    /**
     * A server-supplied current date and time, kept as text like the order's own dates.
     */
    @SerializedName("data_hora_atual")
    private String currentTime;
    @SerializedName("data_agendamento")
    private String schedulingDatetime;
    /**
     * Boxed, so it is null when the key is absent; isOdometerEnable() returns it as is, and
     * unboxing a null throws NullPointerException.
     */
    @SerializedName("odometro_habilitado")
    private Boolean odometerEnable;
    /**
     * A Long, unlike the Integer order number and type.
     */
    @SerializedName("id_solucao")
    private Long solutionId;
    @SerializedName("nome_solucao")
    private String solutionName;
    /**
     * Reasons arrive as a single string, not a list.
     */
    @SerializedName("motivos")
    private String reasons;
    @SerializedName("trocar_dispositivos")
    private Boolean exchangeDevices;
    /**
     * Read through hasInstallationLocationSwitch(), which returns the boxed value and so can also
     * be null.
     */
    @SerializedName("troca_local_instalacao")
    private Boolean installationLocationSwitch;
    @SerializedName("veiculo")
    private Vehicle vehicle;
    /**
     * Null when the reply has no fotos key, as opposed to an empty list when the key holds [].
     */
    @SerializedName("fotos")
    private ArrayList<Picture> pictures;

    public Integer getWoNumber() {
        return woNumber;
    }

    public Integer getWoType() {
        return woType;
    }

    public String getOpeningDatetime() {
        return openingDatetime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getSchedulingDatetime() {
        return schedulingDatetime;
    }

    /**
     * Returns Boolean rather than boolean, so a missing key yields null instead of false.
     */
    public Boolean isOdometerEnable() {
        return odometerEnable;
    }

    public Long getSolutionId() {
        return solutionId;
    }

    public String getSolutionName() {
        return solutionName;
    }

    public String getReasons() {
        return reasons;
    }

    public Boolean getExchangeDevices() {
        return exchangeDevices;
    }

    public Boolean hasInstallationLocationSwitch() {
        return installationLocationSwitch;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public ArrayList<Picture> getPictures() {
        return pictures;
    }

    /**
     * The order's vehicle; its id is a Long and both years are Integers, all null when their keys
     * are absent.
     */
    public static class Vehicle implements Serializable {
        @SerializedName("id_veiculo")
        private Long vehicleId;
        @SerializedName("marca")
        private String brand;
        @SerializedName("modelo")
        private String model;
        @SerializedName("cor")
        private String color;
        @SerializedName("chassi")
        private String chassis;
        @SerializedName("placa")
        private String licensePlate;
        @SerializedName("descricao")
        private String vehicleDescription;
        /**
         * Manufacture year and model year come from separate keys and may differ.
         */
        @SerializedName("ano_fabricacao")
        private Integer manufactureYear;
        @SerializedName("ano_modelo")
        private Integer modelYear;

        public Long getVehicleId() {
            return vehicleId;
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getColor() {
            return color;
        }

        public String getChassis() {
            return chassis;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getVehicleDescription() {
            return vehicleDescription;
        }

        public Integer getManufactureYear() {
            return manufactureYear;
        }

        public Integer getModelYear() {
            return modelYear;
        }
    }

    /**
     * A picture the technician must take before finishing the order.
     */
    public static class Picture implements Serializable {
        /**
         * The only field whose JSON key equals its Java name.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("nome")
        private String name;
        @SerializedName("descricao")
        private String description;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
