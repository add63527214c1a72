/*
 * Maps the work order items response onto Java objects through Gson's SerializedName keys: a work
 * order number, a change-devices flag, and four equipment lists (devices, device items,
 * accessories, accessory items). The nested equipment classes all extend BaseEquipment, so callers
 * can read one identifier through getEquipmentId, although each class takes that identifier from a
 * different field. Some Boolean getters turn a missing (null) JSON value into false, while others
 * hand back the raw value, so callers must know which kind they are using. getDevicesMaster picks
 * the master device items out of the parsed list, and the createDummy factories build placeholder
 * entries that are not parsed from JSON.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems;

import br.com.calbetor.utils.java.ListUtils;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BasePayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationPayload;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkOrderItemsPayload extends BasePayload {

    /**
     * Gson fills each field from the JSON key in its annotation and leaves a field null when its
     * key is absent from the response, which is why several getters below guard against null.
     */
    @SerializedName("os_numero")
    private Integer woNumber;
    /**
     * Devices and device items come from separate keys and are kept as separate lists; nothing in
     * this class links an entry of one list to an entry of the other.
     */
    @SerializedName("dispositivos")
    private ArrayList<Device> devices;
    @SerializedName("dispositivos_item")
    private ArrayList<DeviceItem> deviceItems;
    @SerializedName("acessorios")
    private ArrayList<Accessory> accessories;
    @SerializedName("acessorios_item")
    private ArrayList<AccessoryItem> accessoryItems;
    /**
     * Kept as a nullable Boolean so that an absent key can be told apart from false;
     * getChangeDevices hides that difference from callers.
     */
    @SerializedName("trocar_dispositivos")
    private Boolean changeDevices;

    /**
     * Builds a new list on every call, so adding to or removing from the result leaves deviceItems
     * unchanged, though the entries are the same objects. For items whose isMaster is true, null
     * and false, only the first is returned; if ListUtils reports the list as empty, the result is
     * an empty list rather than null.
     */
    public ArrayList<DeviceItem> getDevicesMaster(){
        ArrayList<DeviceItem> devicesMaster = new ArrayList<>();
        if (ListUtils.isNotEmpty(getDeviceItems())) {
            for (DeviceItem deviceItem : getDeviceItems()) {
                // isMaster() can return null when the key was missing; Boolean.TRUE.equals treats
                // that as not master, where unboxing would throw a NullPointerException.
                if (Boolean.TRUE.equals(deviceItem.isMaster())) {
                    devicesMaster.add(deviceItem);
                }
            }
        }
        return devicesMaster;
    }

    public ArrayList<Accessory> getAccessories() {
        return accessories;
    }

    public void setAccessories(ArrayList<Accessory> accessories) {
        this.accessories = accessories;
    }

    /**
     * Returns the stored list itself, typed as List, so changes a caller makes to it also change
     * this payload.
     */
    public List<AccessoryItem> getAccessoryItems() {
        return accessoryItems;
    }

    public void setAccessoryItems(ArrayList<AccessoryItem> accessoryItems) {
        this.accessoryItems = accessoryItems;
    }

    public ArrayList<Device> getDevices() {
        return devices;
    }

    public void setDevices(ArrayList<Device> devices) {
        this.devices = devices;
    }

    public List<DeviceItem> getDeviceItems() {
        return deviceItems;
    }

    public void setDeviceItems(ArrayList<DeviceItem> deviceItems) {
        this.deviceItems = deviceItems;
    }

    public Integer getWoNumber() {
        return woNumber;
    }

    public void setWoNumber(Integer woNumber) {
        this.woNumber = woNumber;
    }

    /**
     * A missing or null value reads as false, so this getter never returns null.
     */
    public Boolean getChangeDevices() {
        return changeDevices != null && changeDevices;
    }

    public void setChangeDevices(Boolean changeDevices) {
        this.changeDevices = changeDevices;
    }

    // <editor-fold defaultstate="collapsed" desc="Entities">

    public static abstract class BaseEquipment implements Serializable {
        /**
         * Each subclass chooses which of its own id fields serves as the equipment identifier.
         */
        public abstract Integer getEquipmentId();
    }

    /**
     * Shares the blocker, serial number, location and port keys with Accessory, but reads its id
     * from the key "id" instead of "id_acessorio", and adds a raw locations string and a
     * tracker-bond flag.
     */
    public static class AccessoryItem extends BaseEquipment {

        // <editor-fold defaultstate="collapsed" desc="Static">

        public static AccessoryItem createDummy() {
            // Placeholder entry whose name is dash text and whose id is -11; every other field
            // stays null, so getEquipmentId on it returns -11.
            AccessoryItem dummy = new AccessoryItem();
            dummy.setName("- - - - -");
            dummy.setId(-11);
            return dummy;
        }

        // </editor-fold>

        @SerializedName("id")
        private Integer id;
        @SerializedName("nome")
        private String name;
        @SerializedName("bloqueador")
        private Boolean blocker;
        @SerializedName("numero_serie")
        private String serialNumber;
        /**
         * Two separate keys: one kept as an unparsed string, the other parsed into an
         * InstallationLocationPayload; nothing here keeps the two consistent.
         */
        @SerializedName("locais_instalacao")
        private String installationLocations;
        @SerializedName("local_instalacao")
        private InstallationLocationPayload installationLocation;
        @SerializedName("porta_comunicacao_instalada")
        private Integer installedCommunicationPort;
        @SerializedName("porta_entrada_instalada")
        private Integer installedInputPort;
        @SerializedName("porta_saida_instalada")
        private Integer installedOutputPort;
        @SerializedName("sem_vinculo_rastreador")
        private Boolean withoutBondTracker;

        /**
         * Identified by the same value that getId returns.
         */
        @Override
        public Integer getEquipmentId() {
            return getId();
        }

        /**
         * Returns the raw value, which can be null, unlike isWithoutBondTracker.
         */
        public Boolean getBlocker() {
            return blocker;
        }

        public void setBlocker(Boolean blocker) {
            this.blocker = blocker;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getInstallationLocations() {
            return installationLocations;
        }

        public void setInstallationLocations(String installationLocations) {
            this.installationLocations = installationLocations;
        }

        public InstallationLocationPayload getInstallationLocation() {
            return installationLocation;
        }

        public void setInstallationLocation(InstallationLocationPayload installationLocation) {
            this.installationLocation = installationLocation;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public Integer getInstalledCommunicationPort() {
            return installedCommunicationPort;
        }

        public void setInstalledCommunicationPort(Integer installedCommunicationPort) {
            this.installedCommunicationPort = installedCommunicationPort;
        }

        public Integer getInstalledInputPort() {
            return installedInputPort;
        }

        public void setInstalledInputPort(Integer installedInputPort) {
            this.installedInputPort = installedInputPort;
        }

        public Integer getInstalledOutputPort() {
            return installedOutputPort;
        }

        public void setInstalledOutputPort(Integer installedOutputPort) {
            this.installedOutputPort = installedOutputPort;
        }

        /**
         * A missing or null value reads as false.
         */
        public Boolean isWithoutBondTracker() {
            return withoutBondTracker != null && withoutBondTracker;
        }

        public void setWithoutBondTracker(Boolean withoutBondTracker) {
            this.withoutBondTracker = withoutBondTracker;
        }
    }

    /**
     * Carries both a device id and an item id, but getEquipmentId uses only the device id; beyond
     * Device's fields it adds a type name, a locations string and two bond flags.
     */
    public static class DeviceItem extends BaseEquipment {

        // <editor-fold defaultstate="collapsed" desc="Static">

        public static DeviceItem createDummy() {
            // Placeholder whose type text is dashes and whose typeId is -11; deviceId stays null,
            // so getEquipmentId on a dummy returns null rather than -11.
            DeviceItem dummy = new DeviceItem();
            dummy.setType("- - - - -");
            dummy.setTypeId(-11);
            return dummy;
        }

        // </editor-fold>

        @SerializedName("id_dispositivo")
        private Integer deviceId;
        @SerializedName("id_modelo")
        private Integer modelId;
        @SerializedName("id_tipo")
        private Integer typeId;
        /**
         * Stays nullable; isMaster() returns it unchanged, and getDevicesMaster counts null as not
         * master.
         */
        @SerializedName("is_mestre")
        private Boolean isMaster;
        @SerializedName("locais_instalacao")
        private String installationLocations;
        @SerializedName("local_instalacao")
        private InstallationLocationPayload installationLocation;
        @SerializedName("modelo")
        private String model;
        @SerializedName("numero_serie")
        private String serialNumber;
        @SerializedName("faz_teste_fechamento")
        private Boolean doClosingTest;
        @SerializedName("dispositivo_modelo")
        private String deviceModel;
        @SerializedName("sem_vinculo")
        private Boolean withoutBond;
        @SerializedName("tipo")
        private String type;
        @SerializedName("id_item")
        private Integer itemId;
        /**
         * This key starts with a capital letter, and Gson matches key names exactly, so the
         * response must use that same casing for this field to be filled.
         */
        @SerializedName("Vinculavel")
        private Boolean activationBond;

        /**
         * Uses deviceId, not itemId, so two items that share a device id report the same equipment
         * id.
         */
        @Override
        public Integer getEquipmentId() {
            return getDeviceId();
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        /**
         * A missing or null value reads as false.
         */
        public Boolean isDoClosingTest() {
            return doClosingTest != null && doClosingTest;
        }

        public void setDoClosingTest(Boolean doClosingTest) {
            this.doClosingTest = doClosingTest;
        }

        public Integer getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(Integer deviceId) {
            this.deviceId = deviceId;
        }

        public Integer getModelId() {
            return modelId;
        }

        public void setModelId(Integer modelId) {
            this.modelId = modelId;
        }

        public Integer getTypeId() {
            return typeId;
        }

        public void setTypeId(Integer typeId) {
            this.typeId = typeId;
        }

        /**
         * Can return null, unlike isDoClosingTest and isWithoutBond; test it with
         * Boolean.TRUE.equals rather than unboxing it.
         */
        public Boolean isMaster() {
            return isMaster;
        }

        /**
         * Named setIsMaster here, while the matching setter on Device is setMaster.
         */
        public void setIsMaster(Boolean master) {
            isMaster = master;
        }

        public String getInstallationLocations() {
            return installationLocations;
        }

        public void setInstallationLocations(String installationLocations) {
            this.installationLocations = installationLocations;
        }

        public InstallationLocationPayload getInstallationLocation() {
            return installationLocation;
        }

        public void setInstallationLocation(InstallationLocationPayload installationLocation) {
            this.installationLocation = installationLocation;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public Boolean isWithoutBond() {
            return withoutBond != null && withoutBond;
        }

        public void setWithoutBond(Boolean withoutBond) {
            this.withoutBond = withoutBond;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Integer getItemId() {
            return itemId;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        /**
         * A missing or null value reads as false.
         */
        public Boolean getActivationBond() {
            return activationBond != null && activationBond;
        }

        public void setActivationBond(Boolean activationBond) {
            this.activationBond = activationBond;
        }
    }

    /**
     * Accessory entry identified by the id read from "id_acessorio"; its port fields use the same
     * JSON keys as AccessoryItem under different Java names.
     */
    public static class Accessory extends BaseEquipment {

        @SerializedName("id_acessorio")
        private Integer id;
        @SerializedName("nome_acessorio")
        private String name;
        @SerializedName("local_instalacao")
        private InstallationLocationPayload installationLocation;
        @SerializedName("bloqueador")
        private Boolean blocker;
        @SerializedName("numero_serie")
        private String serialNumber;
        @SerializedName("porta_comunicacao_instalada")
        private Integer communicationPortInstalled;
        @SerializedName("porta_entrada_instalada")
        private Integer inputPortInstalled;
        @SerializedName("porta_saida_instalada")
        private Integer outputPortInstalled;

        @Override
        public Integer getEquipmentId() {
            return getId();
        }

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

        public InstallationLocationPayload getInstallationLocation() {
            return installationLocation;
        }

        public void setInstallationLocation(InstallationLocationPayload installationLocation) {
            this.installationLocation = installationLocation;
        }

        public Boolean getBlocker() {
            return blocker;
        }

        public void setBlocker(Boolean blocker) {
            this.blocker = blocker;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public Integer getCommunicationPortInstalled() {
            return communicationPortInstalled;
        }

        public void setCommunicationPortInstalled(Integer communicationPortInstalled) {
            this.communicationPortInstalled = communicationPortInstalled;
        }

        public Integer getInputPortInstalled() {
            return inputPortInstalled;
        }

        public void setInputPortInstalled(Integer inputPortInstalled) {
            this.inputPortInstalled = inputPortInstalled;
        }

        public Integer getOutputPortInstalled() {
            return outputPortInstalled;
        }

        public void setOutputPortInstalled(Integer outputPortInstalled) {
            this.outputPortInstalled = outputPortInstalled;
        }
    }

    /**
     * Uses the same JSON keys as the matching fields of DeviceItem, but here the device id is
     * stored as id and returned by getEquipmentId.
     */
    public static class Device extends BaseEquipment {

        @SerializedName("id_dispositivo")
        private Integer id;
        @SerializedName("id_tipo")
        private Integer typeId;
        @SerializedName("id_modelo")
        private Integer modelId;
        @SerializedName("numero_serie")
        private String serialNumber;
        @SerializedName("dispositivo_modelo")
        private String deviceModel;
        @SerializedName("local_instalacao")
        private InstallationLocationPayload installationLocation;
        @SerializedName("is_mestre")
        private Boolean isMaster;
        @SerializedName("faz_teste_fechamento")
        private Boolean doClosingTest;

        @Override
        public Integer getEquipmentId() {
            return getId();
        }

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

        public InstallationLocationPayload getInstallationLocation() {
            return installationLocation;
        }

        public void setInstallationLocation(InstallationLocationPayload installationLocation) {
            this.installationLocation = installationLocation;
        }

        /**
         * Returns the raw value, which is null when the key was missing.
         */
        public Boolean isMaster() {
            return isMaster;
        }

        public void setMaster(Boolean master) {
            isMaster = master;
        }

        public Boolean isDoClosingTest() {
            return doClosingTest != null && doClosingTest;
        }

        public void setDoClosingTest(Boolean doClosingTest) {
            this.doClosingTest = doClosingTest;
        }
    }

    // </editor-fold>

}
