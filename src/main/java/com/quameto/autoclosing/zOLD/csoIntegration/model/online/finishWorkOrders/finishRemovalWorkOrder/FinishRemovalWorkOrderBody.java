/*
 * Builds the JSON request body sent when a removal work order is finished, with a Gson
 * @SerializedName key on every field. The static create factory fills it: it copies the work order
 * number, odometer, comments and technician CPF, adds the position fields only when an Android
 * Location is given, and wraps the device and accessory lists in a nested WorkOrderItems object
 * that carries the work order number a second time. Device and Accessory describe single entries
 * of those lists, and each nested class is Serializable so the tree can also go through Java
 * serialization.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder;

import android.location.Location;

import br.com.calbetor.utils.java.NumberUtils;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationPayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson also writes any fields that BaseBody declares into the same JSON object alongside these.
 */
public class FinishRemovalWorkOrderBody extends BaseBody {
    /**
     * Written twice in the JSON, here as numero and inside workOrderItems as os_numero; create
     * fills both from the same argument.
     */
    @SerializedName("numero")
    private Integer woNumber;
    @SerializedName("cpf_tecnico")
    private String technicianCpf;
    @SerializedName("odometro")
    private Integer odometer;
    /**
     * Location accuracy in meters; like latitude, longitude and locationSource, it stays null when
     * create gets no Location.
     */
    @SerializedName("precisao_em_metros")
    private Double precisionMeters;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    /**
     * Filled from the Location provider name, such as gps or network on Android.
     */
    @SerializedName("fonte_localizacao")
    private String locationSource;
    @SerializedName("comentario")
    private String comments;
    @SerializedName("ordens_servico_itens")
    private WorkOrderItems workOrderItems;

    /**
     * Private, so outside code builds instances through create; Gson can still instantiate the
     * class reflectively through this no-arg constructor.
     */
    private FinishRemovalWorkOrderBody() {
    }

    /**
     * No argument is validated and any may be null; the lists are stored by reference, so changes
     * the caller makes to them before serialization show up in the body.
     */
    public static FinishRemovalWorkOrderBody create(Integer woNumber, Integer odometer, String technicianCpf,
                                                    String comments, Location location,
                                                    ArrayList<WorkOrderItems.Device> devices,
                                                    ArrayList<WorkOrderItems.Accessory> accessories) {
        FinishRemovalWorkOrderBody payload = new FinishRemovalWorkOrderBody();
        payload.setWoNumber(woNumber);
        payload.setOdometer(odometer);
        payload.setComments(comments);
        payload.setTechnicianCpf(technicianCpf);

        // Without a location the four position fields are left unset instead of zeroed, so a
        // missing fix is not sent as latitude 0 and longitude 0.
        if (location != null) {
            payload.setLatitude(location.getLatitude());
            payload.setLongitude(location.getLongitude());
            // getAccuracy returns a float in meters, for example 12.5f, which lands in the Double
            // field as 12.5.
            payload.setPrecisionMeters(NumberUtils.toDouble(location.getAccuracy()));
            payload.setLocationSource(location.getProvider());
        }

        // The items object gets its own copy of woNumber; calling setWoNumber on the body
        // afterwards does not change the nested value.
        WorkOrderItems workOrderItems = new WorkOrderItems();
        workOrderItems.setDevices(devices);
        workOrderItems.setAccessories(accessories);
        workOrderItems.setWoNumber(woNumber);
        payload.setWorkOrderItems(workOrderItems);
        return payload;
    }

    public Integer getWoNumber() {
        return woNumber;
    }

    public void setWoNumber(Integer woNumber) {
        this.woNumber = woNumber;
    }

    public String getTechnicianCpf() {
        return technicianCpf;
    }

    public void setTechnicianCpf(String technicianCpf) {
        this.technicianCpf = technicianCpf;
    }

    public Integer getOdometer() {
        return odometer;
    }

    public void setOdometer(Integer odometer) {
        this.odometer = odometer;
    }

    public Double getPrecisionMeters() {
        return precisionMeters;
    }

    public void setPrecisionMeters(Double precisionMeters) {
        this.precisionMeters = precisionMeters;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getLocationSource() {
        return locationSource;
    }

    public void setLocationSource(String locationSource) {
        this.locationSource = locationSource;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public WorkOrderItems getWorkOrderItems() {
        return workOrderItems;
    }

    /**
     * Replaces the nested object wholesale, including its woNumber, which is never checked against
     * the outer one.
     */
    public void setWorkOrderItems(WorkOrderItems workOrderItems) {
        this.workOrderItems = workOrderItems;
    }

    /**
     * Groups the device and accessory lists sent under ordens_servico_itens; either list is null
     * when create receives null for it.
     */
    public static class WorkOrderItems implements Serializable {
        @SerializedName("os_numero")
        private Integer woNumber;
        @SerializedName("dispositivos")
        private ArrayList<Device> devices;
        @SerializedName("acessorios")
        private ArrayList<Accessory> accessories;

        public Integer getWoNumber() {
            return woNumber;
        }

        public void setWoNumber(Integer woNumber) {
            this.woNumber = woNumber;
        }

        public ArrayList<Device> getDevices() {
            return devices;
        }

        public void setDevices(ArrayList<Device> devices) {
            this.devices = devices;
        }

        public ArrayList<Accessory> getAccessories() {
            return accessories;
        }

        public void setAccessories(ArrayList<Accessory> accessories) {
            this.accessories = accessories;
        }

        /**
         * itemId and id are separate keys, id_item and id_dispositivo, and both are sent. Java
         * serialization of a Device also needs InstallationLocationPayload to be Serializable.
         */
        public static class Device implements Serializable {
            @SerializedName("id_item")
            private Integer itemId;
            @SerializedName("id_dispositivo")
            private Integer id;
            @SerializedName("id_tipo")
            private Integer typeId;
            @SerializedName("id_modelo")
            private Integer modelId;
            @SerializedName("dispositivo_modelo")
            private String deviceModel;
            @SerializedName("numero_serie")
            private String serialNumber;
            /**
             * Sent as a nested object under local_instalacao; Accessory uses the same key and
             * type.
             */
            @SerializedName("local_instalacao")
            private InstallationLocationPayload installLocation;
            @SerializedName("faz_teste_fechamento")
            private Boolean doClosingTest;
            /**
             * Holds an Integer id, not the reason object itself.
             */
            @SerializedName("motivo_troca_local")
            private Integer installationLocationSwitchReasonPayloadId;
            @SerializedName("is_mestre")
            private Boolean isMaster;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getTypeId() {
                return typeId;
            }

            public void setTypeId(Integer typeId) {
                this.typeId = typeId;
            }

            public Integer getModelId() {
                return modelId;
            }

            public void setModelId(Integer modelId) {
                this.modelId = modelId;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getDeviceModel() {
                return deviceModel;
            }

            public void setDeviceModel(String deviceModel) {
                this.deviceModel = deviceModel;
            }

            public InstallationLocationPayload getInstallLocation() {
                return installLocation;
            }

            public void setInstallLocation(InstallationLocationPayload installLocation) {
                this.installLocation = installLocation;
            }

            public boolean isMaster() {
                return isMaster;
            }

            /**
             * Takes a primitive, so once this is called the field cannot hold null again; before
             * that it is null.
             */
            public void setIsMaster(boolean isMaster) {
                this.isMaster = isMaster;
            }

            /**
             * Returns the wrapper, so callers must handle null when the flag was never set.
             */
            public Boolean isDoClosingTest() {
                return doClosingTest;
            }

            public void setDoClosingTest(Boolean doClosingTest) {
                this.doClosingTest = doClosingTest;
            }

            public Integer getInstallationLocationSwitchReasonPayloadId() {
                return installationLocationSwitchReasonPayloadId;
            }

            public void setInstallationLocationSwitchReasonPayloadId(Integer installationLocationSwitchReasonPayloadId) {
                this.installationLocationSwitchReasonPayloadId = installationLocationSwitchReasonPayloadId;
            }

            public Integer getItemId() {
                return itemId;
            }

            public void setItemId(Integer itemId) {
                this.itemId = itemId;
            }
        }

        /**
         * An accessory entry carries only its id, name and installation location.
         */
        public static class Accessory implements Serializable {
            @SerializedName("id_acessorio")
            private Integer id;
            @SerializedName("nome_acessorio")
            private String name;
            @SerializedName("local_instalacao")
            private InstallationLocationPayload installLocation;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public InstallationLocationPayload getInstallLocation() {
                return installLocation;
            }

            public void setInstallLocation(InstallationLocationPayload installLocation) {
                this.installLocation = installLocation;
            }
        }
    }
}
