/*
 * Turns a work-order payload plus its work-order item into an in-memory model of the equipment and
 * photos used while closing that order. The constructor splits payload devices into masters and
 * non-master device accessories, adds accessories, then builds two combined lists (non-master
 * equipment, and everything) that hold the same object references. The nested Equipment hierarchy
 * keeps each item's editable configuration next to the payload object it came from, so
 * clearConfiguration can restore it. The get...ToFinishOrder and get...ToFinishRemovalOrder
 * methods turn that state into request bodies. Picture tracks each photo's upload flags and builds
 * its upload file name.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.domain;

import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.utils.java.StringUtils;

import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments.AvailableEquipmentsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder.FinishRemovalWorkOrderBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.finishWorkOrders.finishWorkOrder.FinishWorkOrderBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.installationLocations.installation_locations.InstallationLocationPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test.InfoTestPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrderItems.WorkOrderItemsPayload;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serializable like every nested class here, so each object stored in a field (payloads,
 * installation locations, pictures) must also be Serializable or serialization fails with
 * NotSerializableException once that field is non-null.
 */
public class WOConfig implements Serializable {
    /**
     * Masters first, then the non-master items, filled once at the end of the constructor; later
     * changes to masters or equipmentDeviceAccessories are not copied into it, but the elements
     * are the same objects.
     */
    private ArrayList<Equipment> allEquipments = new ArrayList<>();
    private ArrayList<MasterDevice> masters = new ArrayList<>();
    /**
     * Non-master devices, from either deviceItems or devices of the payload.
     */
    private ArrayList<DeviceAccessory> deviceAccessories = new ArrayList<>();
    /**
     * Accessories from either accessoryItems or accessories of the payload.
     */
    private ArrayList<Accessory> accessories = new ArrayList<>();
    /**
     * Device accessories followed by accessories, built in the constructor from the two lists
     * above.
     */
    private ArrayList<EquipmentDeviceAccessory> equipmentDeviceAccessories = new ArrayList<>();

    /**
     * Set before the payload null check, so it is never null after construction; an item with no
     * pictures gives an empty list.
     */
    private ArrayList<Picture> pictures;

    /**
     * Read from the payload, unlike the picture file names, which use the woNumber of the
     * work-order item; stays null when the payload is null.
     */
    private Integer woNumber;
    private Integer odometerValue;

    /**
     * Read from the work-order item, not the payload; isMaintenance tests it for the value 2.
     */
    private Integer workOrderType;
    private boolean changeDevices;

    /**
     * Boxed so it can stay null until setCustomerFollowInstallation is called; nothing in the
     * constructor sets it.
     */
    private Boolean customerFollowInstallation;

    /**
     * workOrderItem must be non-null because it is dereferenced on the first line, while a null
     * payload is allowed and leaves every equipment list empty and the numbers null.
     */
    public WOConfig(WorkOrderItemsPayload workOrderItemsPayload, WorkOrderItem workOrderItem) {
        pictures = Picture.convertWorkOrderPicturesToPictures(workOrderItem.getWoNumber(), workOrderItem.getPictures());

        // Early return that still leaves pictures filled, so photo handling works with no payload.
        if (workOrderItemsPayload == null) return;

        woNumber = workOrderItemsPayload.getWoNumber();
        workOrderType = workOrderItem.getWoType();
        changeDevices = workOrderItemsPayload.getChangeDevices();

        // The newer deviceItems list wins; the older devices list is read only when deviceItems is
        // empty, so the two sources are never merged.
        if (ListUtils.isNotEmpty(workOrderItemsPayload.getDeviceItems())) {
            for (WorkOrderItemsPayload.DeviceItem device : workOrderItemsPayload.getDeviceItems()) {
                // Each device goes to exactly one list by its master flag, e.g. three items with
                // flags true, false, false give one MasterDevice and two DeviceAccessory objects.
                if (device.isMaster())
                    masters.add(new MasterDevice(device));
                else
                    deviceAccessories.add(new DeviceAccessory(device));
            }
        } else if (ListUtils.isNotEmpty(workOrderItemsPayload.getDevices())) {
            for (WorkOrderItemsPayload.Device device : workOrderItemsPayload.getDevices()) {
                if (device.isMaster())
                    masters.add(new MasterDevice(device));
                else
                    deviceAccessories.add(new DeviceAccessory(device));
            }
        }

        // Same preference as for devices: accessoryItems first, accessories only as a fallback.
        if (ListUtils.isNotEmpty(workOrderItemsPayload.getAccessoryItems())) {
            for (WorkOrderItemsPayload.AccessoryItem accessory : workOrderItemsPayload.getAccessoryItems()) {
                accessories.add(new Accessory(accessory));
            }
        } else if (ListUtils.isNotEmpty(workOrderItemsPayload.getAccessories())) {
            for (WorkOrderItemsPayload.Accessory accessory : workOrderItemsPayload.getAccessories()) {
                accessories.add(new Accessory(accessory));
            }
        }

        // Order matters for callers that index these lists: device accessories come before
        // accessories, and in allEquipments masters come before both.
        if (ListUtils.isNotEmpty(deviceAccessories))
            equipmentDeviceAccessories.addAll(deviceAccessories);
        if (ListUtils.isNotEmpty(accessories))
            equipmentDeviceAccessories.addAll(accessories);

        // With 1 master, 2 device accessories and 1 accessory, allEquipments ends as [master,
        // devAcc1, devAcc2, acc1].
        if (ListUtils.isNotEmpty(masters))
            allEquipments.addAll(masters);
        if (ListUtils.isNotEmpty(equipmentDeviceAccessories))
            allEquipments.addAll(equipmentDeviceAccessories);
    }

    /**
     * Returns false as soon as a master is neither configured nor marked as a compatible model;
     * having no masters counts as true.
     */
    public boolean isAllMastersConfiguredOrCompatibleModel() {
        if (ListUtils.isNotEmpty(getMasters())) {
            for (MasterDevice masterDevice : getMasters()) {
                if (!masterDevice.isConfigured() && !masterDevice.isCompatibleModel())
                    return false;
            }
        }
        return true;
    }

    /**
     * Looks only at the combined list, so it reflects what the constructor found, not later
     * additions to deviceAccessories or accessories.
     */
    public boolean hasAnyDeviceAccesoriesOrAccessories() {
        return ListUtils.isNotEmpty(getEquipmentDeviceAccessories());
    }

    /**
     * Builds a fresh list of id and file-name pairs each call; an empty picture list gives an
     * empty result rather than null.
     */
    public ArrayList<FinishWorkOrderBody.Picture> getFinishWorkOrderPictures() {
        if (ListUtils.isEmpty(pictures))
            return new ArrayList<>();
        return Picture.convertFinishWorkOrderToPicture(pictures);
    }

    /**
     * The null check comes first because comparing a null Integer with == 2 would unbox it and
     * throw NullPointerException.
     */
    public boolean isMaintenance() {
        return getWorkOrderType() != null && getWorkOrderType() == 2;
    }

    /**
     * Resets the local URIs and the in-progress flag of each picture but keeps sentAWS, so
     * pictures already counted as uploaded stay uploaded for isAllUploaded.
     */
    public void clearPictures() {
        if (ListUtils.isEmpty(pictures)) return;

        for (Picture picture : pictures) {
            picture.setUriString(null);
            picture.setTempUriString(null);
            picture.setSendingAWS(false);
        }
    }

    public ArrayList<MasterDevice> getMasters() {
        return masters;
    }

    public ArrayList<DeviceAccessory> getDeviceAccessories() {
        return deviceAccessories;
    }

    public ArrayList<Accessory> getAccessories() {
        return accessories;
    }

    public ArrayList<EquipmentDeviceAccessory> getEquipmentDeviceAccessories() {
        return equipmentDeviceAccessories;
    }

    public Integer getWoNumber() {
        return woNumber;
    }

    public void setWoNumber(Integer woNumber) {
        this.woNumber = woNumber;
    }

    public Integer getOdometerValue() {
        return odometerValue;
    }

    public void setOdometerValue(Integer odometerValue) {
        this.odometerValue = odometerValue;
    }

    public boolean isChangeDevices() {
        return changeDevices;
    }

    public Integer getWorkOrderType() {
        return workOrderType;
    }

    public Boolean isCustomerFollowInstallation() {
        return customerFollowInstallation;
    }

    public void setCustomerFollowInstallation(Boolean customerFollowInstallation) {
        this.customerFollowInstallation = customerFollowInstallation;
    }

    public ArrayList<Picture> getPictures() {
        return pictures;
    }

    public ArrayList<Equipment> getAllEquipments() {
        return allEquipments;
    }

    /**
     * One photo of the work order; equality uses only woNumber and id, and the file name sent in
     * the finish body is derived from the same two values.
     */
    public static class Picture implements Serializable {
        private String name;
        private Integer id;
        private String description;
        private String uriString;
        private String tempUriString;
        /**
         * sendingAWS marks an upload in progress and sentAWS a finished one; isUploaded reads only
         * sentAWS.
         */
        private boolean sendingAWS;
        private boolean sentAWS;
        private Integer woNumber;

        /**
         * A null source picture leaves every field unset, woNumber included, so the converted list
         * can hold blank pictures.
         */
        public Picture(Integer woNumber, com.quameto.autoclosing.model.domain.woState.workOrder.items.pictures.Picture workOrderPicture) {
            if (workOrderPicture == null) return;

            this.setWoNumber(woNumber);
            this.setId(workOrderPicture.getId());
            this.setName(workOrderPicture.getName());
            this.setDescription(workOrderPicture.getDescription());
        }

        /**
         * Every source element gives one Picture, including nulls, so the result has the same size
         * as the input.
         */
        public static ArrayList<Picture> convertWorkOrderPicturesToPictures(Integer woNumber, ArrayList<com.quameto.autoclosing.model.domain.woState.workOrder.items.pictures.Picture> workOrderPictures) {
            if (ListUtils.isEmpty(workOrderPictures)) return new ArrayList<>();

            ArrayList<Picture> pictures = new ArrayList<>();
            for (com.quameto.autoclosing.model.domain.woState.workOrder.items.pictures.Picture workOrderPicture : workOrderPictures)
                pictures.add(new Picture(woNumber, workOrderPicture));
            return pictures;
        }

        /**
         * Maps each picture to a body entry with its id and generateFilename result, keeping list
         * order.
         */
        public static ArrayList<FinishWorkOrderBody.Picture> convertFinishWorkOrderToPicture(ArrayList<WOConfig.Picture> pictures) {
            if (ListUtils.isEmpty(pictures)) return new ArrayList<>();

            ArrayList<FinishWorkOrderBody.Picture> finishWorkOrderPictures = new ArrayList<>();
            FinishWorkOrderBody.Picture finishWorkOrderPicture;
            for (WOConfig.Picture picture : pictures) {
                finishWorkOrderPicture = new FinishWorkOrderBody.Picture();
                finishWorkOrderPicture.setId(picture.getId());
                finishWorkOrderPicture.setFilename(picture.generateFilename());
                finishWorkOrderPictures.add(finishWorkOrderPicture);
            }
            return finishWorkOrderPictures;
        }

        /**
         * An empty or null list returns false, so "all uploaded" needs at least one picture.
         */
        public static boolean isAllUploaded(ArrayList<Picture> pictures) {
            if (ListUtils.isEmpty(pictures)) return false;
            for (Picture picture : pictures) {
                if (!picture.isUploaded())
                    return false;
            }
            return true;
        }

        public boolean isUploaded() {
            return sentAWS;
        }

        /**
         * For woNumber 1234 and id 7 this gives "1234_7.jpg"; by Java string concatenation a null
         * part appears as the text "null".
         */
        public String generateFilename() {
            return woNumber + "_" + id + ".jpg";
        }

        /**
         * Moves the temporary URI into uriString, overwriting it even when the temporary one is
         * null.
         */
        public void setTempUriStringToUriString() {
            this.uriString = getTempUriString();
        }

        @Override
        public boolean equals(Object obj) {
            // Two pictures are equal when both woNumber and id match through NumberUtils.equals;
            // name, description and upload state are ignored.
            if (obj == null || !(obj instanceof WOConfig.Picture)) return false;
            if (NumberUtils.equals(getWoNumber(), ((WOConfig.Picture) obj).getWoNumber()) && NumberUtils.equals(getId(), ((WOConfig.Picture) obj).getId()))
                return true;

            return false;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUriString() {
            return uriString;
        }

        public void setUriString(String uriString) {
            this.uriString = uriString;
        }

        public boolean isSendingAWS() {
            return sendingAWS;
        }

        public void setSendingAWS(boolean sendingAWS) {
            this.sendingAWS = sendingAWS;
        }

        public void setWoNumber(Integer woNumber) {
            this.woNumber = woNumber;
        }

        public Integer getWoNumber() {
            return woNumber;
        }

        public String getTempUriString() {
            return tempUriString;
        }

        public void setTempUriString(String tempUriString) {
            this.tempUriString = tempUriString;
        }

        public boolean isSentAWS() {
            return sentAWS;
        }

        public void setSentAWS(boolean sentAWS) {
            this.sentAWS = sentAWS;
        }
    }

    /**
     * Accessory built from either payload form; the form kept in originalEquipment decides which
     * finish-body converter returns non-null and what clearConfiguration restores.
     */
    public static class Accessory extends EquipmentDeviceAccessory {
        private String name;

        // Versão recebida na working order
        public Accessory(WorkOrderItemsPayload.AccessoryItem accessoryItem) {
            if (accessoryItem == null) return;

            setId(accessoryItem.getId());
            setName(accessoryItem.getName());
            setInstallationLocation(accessoryItem.getInstallationLocation());
            // The description is filled from the accessory name, so both hold the same text.
            setDescription(accessoryItem.getName());
            try {
                // The semicolon-separated text becomes the list of allowed location ids, e.g.
                // "3;5;9" gives ["3", "5", "9"]; copying into a new ArrayList makes the list
                // growable, which the fixed-size Arrays.asList view is not.
                String locations = accessoryItem.getInstallationLocations();
                if (StringUtils.isNotEmptyOrNull(locations)) {
                    setInstallationLocationIds(new ArrayList<>(Arrays.asList(locations.split(";"))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // setWithBond stores the inverse of what it receives, so withBond ends as the opposite
            // of the payload's withoutBondTracker flag.
            setWithBond(accessoryItem.isWithoutBondTracker());

            // Kept so clearConfiguration and the finish-body converters can tell which payload
            // type this came from.
            this.originalEquipment = accessoryItem;
        }

        /**
         * The older accessory form: the name is also used as the model, and no location ids,
         * description or bond flag are set, so withBond keeps its default false.
         */
        public Accessory(WorkOrderItemsPayload.Accessory accessory) {
            if (accessory == null) return;

            setId(accessory.getId());
            setName(accessory.getName());
            setModel(accessory.getName());
            setInstallationLocation(accessory.getInstallationLocation());
            this.originalEquipment = accessory;
        }

        /**
         * Overwrites id, model and model id with the chosen available device, so the finish bodies
         * send the new id; a null device changes nothing.
         */
        public void setAvailableEquipmentInfo(AvailableEquipmentsPayload.Device device) {
            if (device == null) return;
            setId(device.getId());
            setModel(device.getDeviceModel());
            setModelId(device.getModelId());
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Non-master device; the device finish bodies mark it as non-master with the closing test
     * always off.
     */
    public static class DeviceAccessory extends EquipmentDeviceAccessory {
        private String serialNumber;
        /**
         * Only set through the setter; it is copied into both device finish bodies.
         */
        private Integer installationLocationSwitchReasonPayloadId;
        private Integer itemId;

        // Versão recebida na working order
        public DeviceAccessory(WorkOrderItemsPayload.DeviceItem deviceItem) {
            if (deviceItem == null) return;

            // The id comes from the item's device id, while itemId keeps the separate work-order
            // item id.
            setId(deviceItem.getDeviceId());
            setItemId(deviceItem.getItemId());
            setDescription(deviceItem.getType());
            setSerialNumber(deviceItem.getSerialNumber());
            setInstallationLocation(deviceItem.getInstallationLocation());
            setModel(deviceItem.getModel());
            setModelId(deviceItem.getModelId());
            // Inverted by setWithBond, as for accessories.
            setWithBond(deviceItem.isWithoutBond());
            setTypeId(deviceItem.getTypeId());

            try {
                String locations = deviceItem.getInstallationLocations();
                if (StringUtils.isNotEmptyOrNull(locations)) {
                    setInstallationLocationIds(new ArrayList<>(Arrays.asList(locations.split(";"))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.originalEquipment = deviceItem;
        }

        /**
         * The older device form: no itemId, description, bond flag or location ids are read.
         */
        public DeviceAccessory(WorkOrderItemsPayload.Device device) {
            if (device == null) return;

            setId(device.getId());
            setSerialNumber(device.getSerialNumber());
            setInstallationLocation(device.getInstallationLocation());
            setModel(device.getDeviceModel());
            setModelId(device.getModelId());
            setTypeId(device.getTypeId());
            this.originalEquipment = device;
        }

        /**
         * Replaces id, serial number, model and model id with the chosen available device;
         * location and type are kept.
         */
        public void setAvailableEquipmentInfo(AvailableEquipmentsPayload.Device device) {
            if (device == null) return;
            setId(device.getId());
            setSerialNumber(device.getSerialNumber());
            setModel(device.getDeviceModel());
            setModelId(device.getModelId());
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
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
     * Shared base for the non-master device and the accessory, holding description, type id and
     * the bond flag.
     */
    public static class EquipmentDeviceAccessory extends Equipment {
        private String description;
        private Integer typeId;
        private boolean withBond;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Integer getTypeId() {
            return typeId;
        }

        public void setTypeId(Integer typeId) {
            this.typeId = typeId;
        }

        public boolean isWithBond() {
            return withBond;
        }

        /**
         * The parameter means "without bond", so passing true stores false and passing false
         * stores true.
         */
        public void setWithBond(boolean withoutBond) {
            this.withBond = !withoutBond;
        }

        /**
         * Integer constants grouped in an annotation that is kept only in source, so it is not
         * present at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface EquipmentType {
            int DEVICE = 0;
            int ACCESSORY = 1;
        }
    }

    /**
     * Master device, which also carries test state, a replacement serial number and the list of
     * compatible models from the available-equipment data.
     */
    public static class MasterDevice extends Equipment {
        /**
         * The type id that isTypeOneMasterTracker compares against.
         */
        public static final int MAIN_TRACKER = 1;

        private String serialNumber;
        private String newSerialNumber;

        private Integer typeId;
        private String type;
        private boolean tested;
        private boolean doClosingTest;
        private Integer installationLocationSwitchReasonPayloadId;
        private Integer itemId;
        private boolean erbMovel;

        /**
         * Filled only by setAvailableEquipmentInfo; null for masters that were never matched to an
         * available device.
         */
        private ArrayList<Integer> compatibleModels;

        /**
         * True only for the placeholder built by createMasterDevicesWithDummy.
         */
        private boolean isDummy;

        private InfoTestPayload infoTestPayload;

        // Versão recebida na working order
        public MasterDevice(WorkOrderItemsPayload.DeviceItem deviceItem) {
            if (deviceItem == null) return;

            setId(deviceItem.getDeviceId());
            setItemId(deviceItem.getItemId());
            setSerialNumber(deviceItem.getSerialNumber());
            setInstallationLocation(deviceItem.getInstallationLocation());
            setModel(deviceItem.getModel());
            setModelId(deviceItem.getModelId());
            setTypeId(deviceItem.getTypeId());
            setType(deviceItem.getType());
            setDoClosingTest(deviceItem.isDoClosingTest());
            // Only the deviceItem form sets the activation bond and type text; the older device
            // form leaves them at defaults.
            setActivationBond(deviceItem.getActivationBond());

            try {
                String locations = deviceItem.getInstallationLocations();
                if (StringUtils.isNotEmptyOrNull(locations)) {
                    setInstallationLocationIds(new ArrayList<>(Arrays.asList(locations.split(";"))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.originalEquipment = deviceItem;
        }

        public MasterDevice(WorkOrderItemsPayload.Device device) {
            if (device == null) return;

            setId(device.getId());
            setSerialNumber(device.getSerialNumber());
            setInstallationLocation(device.getInstallationLocation());
            setModel(device.getDeviceModel());
            setModelId(device.getModelId());
            setTypeId(device.getTypeId());
            setDoClosingTest(device.isDoClosingTest());
            this.originalEquipment = device;
        }

        /**
         * Returns a new list with a placeholder master in front, for example [A, B] becomes
         * [dummy, A, B]; an empty or null input gives an empty list with no placeholder.
         */
        public static ArrayList<MasterDevice> createMasterDevicesWithDummy(ArrayList<MasterDevice> tmpList) {
            ArrayList<MasterDevice> masterDevices = new ArrayList<>();
            if (ListUtils.isEmpty(tmpList))
                return masterDevices;

            MasterDevice dummyMasterDevice = new MasterDevice();
            dummyMasterDevice.setType("- - - - -");
            dummyMasterDevice.setDummy(true);

            masterDevices = new ArrayList<>(tmpList);
            // The placeholder is added only when the first element's type differs from the
            // placeholder text, so passing in a list that already starts with it does not add a
            // second one.
            if (StringUtils.notEquals(tmpList.get(0).getType(), dummyMasterDevice.getType()))
                masterDevices.add(0, dummyMasterDevice);
            return masterDevices;
        }

        /**
         * Private, so the only object made without a payload is the placeholder built above.
         */
        private MasterDevice() {
        }

        /**
         * Copies serial, model, closing-test flag, compatible models and the mobile flag from the
         * chosen available device; a null device changes nothing.
         */
        public void setAvailableEquipmentInfo(AvailableEquipmentsPayload.Device device) {
            if (device == null) return;
            setId(device.getId());
            setSerialNumber(device.getSerialNumber());
            setModel(device.getDeviceModel());
            setModelId(device.getModelId());
            setDoClosingTest(device.isDoClosingTest());
            setCompatibleModels(device.getCompatibleModels());

            setErbMovel(device.isERBMovel());
        }

        /**
         * Compares typeId with MAIN_TRACKER (1) through NumberUtils.equals.
         */
        public boolean isTypeOneMasterTracker() {
            return NumberUtils.equals(typeId, MAIN_TRACKER);
        }

        /**
         * Same comparison as above against the literal 8.
         */
        public boolean isERBMovelMasterTracker() {
            return NumberUtils.equals(typeId, 8);
        }

        /**
         * The base reset runs first; the master then clears both serial numbers and, only for a
         * deviceItem source, restores serial, model, model id and closing-test flag, so a master
         * built from the older device form ends with a null serial number.
         */
        @Override
        public void clearConfiguration() {
            super.clearConfiguration();
            setSerialNumber(null);
            setNewSerialNumber(null);
            if (originalEquipment != null && originalEquipment instanceof WorkOrderItemsPayload.DeviceItem) {
                WorkOrderItemsPayload.DeviceItem deviceItem = (WorkOrderItemsPayload.DeviceItem) this.originalEquipment;
                setSerialNumber(deviceItem.getSerialNumber());
                setModel(deviceItem.getDeviceModel());
                setModelId(deviceItem.getModelId());
                setDoClosingTest(deviceItem.isDoClosingTest());
            }
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getNewSerialNumber() {
            return newSerialNumber;
        }

        public void setNewSerialNumber(String newSerialNumber) {
            this.newSerialNumber = newSerialNumber;
        }

        public Integer getTypeId() {
            return typeId;
        }

        public void setTypeId(Integer typeId) {
            this.typeId = typeId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isTested() {
            return tested;
        }

        public void setTested(boolean tested) {
            this.tested = tested;
        }

        public boolean isDoClosingTest() {
            return doClosingTest;
        }

        public void setDoClosingTest(boolean doClosingTest) {
            this.doClosingTest = doClosingTest;
        }

        public void setInfoTestPayload(InfoTestPayload infoTestPayload) {
            this.infoTestPayload = infoTestPayload;
        }

        public InfoTestPayload getInfoTestPayload() {
            return infoTestPayload;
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

        public boolean isErbMovel() {
            return erbMovel;
        }

        public void setErbMovel(Boolean erbMovel) {
            // A null argument is stored as false, so the primitive field never receives a null.
            this.erbMovel = erbMovel != null && erbMovel;
        }

        public ArrayList<Integer> getCompatibleModels() {
            return compatibleModels;
        }

        public void setCompatibleModels(ArrayList<Integer> compatibleModels) {
            this.compatibleModels = compatibleModels;
        }

        public boolean isDummy() {
            return isDummy;
        }

        public void setDummy(boolean dummy) {
            isDummy = dummy;
        }
    }

    /**
     * Base equipment with the editable state (ids, ports, location, flags) and the payload object
     * it was built from.
     */
    public static class Equipment implements Serializable {
        private Integer id;
        private Integer modelId;
        private String model;
        private Integer inputPort;
        private Integer outputPort;
        private Integer communicationPort;
        private InstallationLocationPayload installationLocation;
        private Integer masterInstallationLocationId;
        private boolean configured;
        /**
         * Package-private so the subclass constructors can set it directly; null when no location
         * text was given or splitting failed.
         */
        ArrayList<String> installationLocationIds;
        /**
         * The payload object this equipment came from; its runtime type picks which branch
         * clearConfiguration and the finish converters take.
         */
        WorkOrderItemsPayload.BaseEquipment originalEquipment;
        private boolean removed;
        /**
         * Read by isAllMastersConfiguredOrCompatibleModel together with configured.
         */
        private boolean compatibleModel = false;
        private Integer bondedDeviceId;

        private ArrayList<Integer> inputPorts;
        private ArrayList<Integer> outputPorts;
        private ArrayList<Integer> communicationPorts;
        private Integer masterModelId;
        private boolean activationBond;

        public Equipment() {
        }

        /**
         * Wipes id, configured flag, chosen ports, location and bonded device, then restores what
         * the source payload provides; for the older device and accessory forms nothing is
         * restored, so id and location stay null.
         */
        public void clearConfiguration() {
            setId(null);
            setConfigured(false);
            setInputPort(null);
            setOutputPort(null);
            setCommunicationPort(null);
            setInstallationLocation(null);
            setBondedDeviceId(null);
            // A deviceItem source gets back its device id, model, model id and location.
            if (originalEquipment != null && originalEquipment instanceof WorkOrderItemsPayload.DeviceItem) {
                WorkOrderItemsPayload.DeviceItem deviceItem = (WorkOrderItemsPayload.DeviceItem) this.originalEquipment;
                setId(deviceItem.getDeviceId());
                setModel(deviceItem.getDeviceModel());
                setModelId(deviceItem.getModelId());
                setInstallationLocation(deviceItem.getInstallationLocation());
            } else if (originalEquipment != null && originalEquipment instanceof WorkOrderItemsPayload.AccessoryItem) {
                WorkOrderItemsPayload.AccessoryItem accessoryItem = (WorkOrderItemsPayload.AccessoryItem) this.originalEquipment;
                setId(accessoryItem.getId());
                setInputPort(accessoryItem.getInstalledInputPort());
                setOutputPort(accessoryItem.getInstalledOutputPort());
                setCommunicationPort(accessoryItem.getInstalledCommunicationPort());
                setInstallationLocation(accessoryItem.getInstallationLocation());
            }

            // The lists of port choices are always cleared last, whatever the source.
            setInputPorts(null);
            setOutputPorts(null);
            setCommunicationPorts(null);
        }

        /**
         * Returns null unless the source was one of the two device forms; the body uses the
         * current, possibly reconfigured, values rather than those in the payload.
         */
        public FinishWorkOrderBody.Device getDeviceAccessoryToFinishOrder() {
            if (originalEquipment != null && (originalEquipment instanceof WorkOrderItemsPayload.DeviceItem || originalEquipment instanceof WorkOrderItemsPayload.Device)) {
                FinishWorkOrderBody.Device device = new FinishWorkOrderBody.Device();
                device.setId(getId());
                device.setModelId(getModelId());
                // A non-master is always sent with isMaster false and the closing test off, while
                // a master sends its own flag; any other subclass fills only the shared fields.
                if (this instanceof DeviceAccessory) {
                    DeviceAccessory deviceAccessory = (DeviceAccessory) this;
                    device.setItemId(deviceAccessory.getItemId());
                    device.setTypeId(deviceAccessory.getTypeId());
                    device.setSerialNumber(deviceAccessory.getSerialNumber());
                    device.setIsMaster(false);
                    device.setDoClosingTest(false);
                    device.setInstallationLocationSwitchReasonPayloadId(deviceAccessory.getInstallationLocationSwitchReasonPayloadId());
                } else if (this instanceof MasterDevice) {
                    MasterDevice master = (MasterDevice) this;
                    device.setItemId(master.getItemId());
                    device.setTypeId(master.getTypeId());
                    device.setSerialNumber(master.getSerialNumber());
                    device.setIsMaster(true);
                    device.setDoClosingTest(master.isDoClosingTest());
                    device.setInstallationLocationSwitchReasonPayloadId(master.getInstallationLocationSwitchReasonPayloadId());
                }

                // Model and location are filled for both kinds after the type-specific fields.
                device.setDeviceModel(getModel());
                device.setInstallLocation(getInstallationLocation());
                return device;
            }

            return null;
        }

        /**
         * Returns null unless the source was one of the two accessory forms; the name is filled
         * only when this is an Accessory.
         */
        public FinishWorkOrderBody.Accessory getAccessoryToFinishOrder() {
            if (originalEquipment != null && (originalEquipment instanceof WorkOrderItemsPayload.AccessoryItem || originalEquipment instanceof WorkOrderItemsPayload.Accessory)) {
                FinishWorkOrderBody.Accessory accessory = new FinishWorkOrderBody.Accessory();
                accessory.setId(getId());
                if (this instanceof Accessory)
                    accessory.setName(((Accessory) this).getName());
                accessory.setInstallLocation(getInstallationLocation());
                return accessory;
            }

            return null;
        }

        /**
         * Same mapping as getDeviceAccessoryToFinishOrder but building the removal request's
         * device type; a non-device source returns null.
         */
        public FinishRemovalWorkOrderBody.WorkOrderItems.Device getDeviceAccessoryToFinishRemovalOrder() {
            if (originalEquipment != null && (originalEquipment instanceof WorkOrderItemsPayload.DeviceItem || originalEquipment instanceof WorkOrderItemsPayload.Device)) {
                FinishRemovalWorkOrderBody.WorkOrderItems.Device device = new FinishRemovalWorkOrderBody.WorkOrderItems.Device();
                device.setId(getId());
                device.setModelId(getModelId());
                if (this instanceof DeviceAccessory) {
                    DeviceAccessory deviceAccessory = (DeviceAccessory) this;
                    device.setItemId(deviceAccessory.getItemId());
                    device.setTypeId(deviceAccessory.getTypeId());
                    device.setSerialNumber(deviceAccessory.getSerialNumber());
                    device.setIsMaster(false);
                    device.setDoClosingTest(false);
                    device.setInstallationLocationSwitchReasonPayloadId(deviceAccessory.getInstallationLocationSwitchReasonPayloadId());
                } else if (this instanceof MasterDevice) {
                    MasterDevice master = (MasterDevice) this;
                    device.setItemId(master.getItemId());
                    device.setTypeId(master.getTypeId());
                    device.setSerialNumber(master.getSerialNumber());
                    device.setIsMaster(true);
                    device.setDoClosingTest(master.isDoClosingTest());
                    device.setInstallationLocationSwitchReasonPayloadId(master.getInstallationLocationSwitchReasonPayloadId());
                }

                device.setDeviceModel(getModel());
                device.setInstallLocation(getInstallationLocation());
                return device;
            }

            return null;
        }

        /**
         * Same mapping as getAccessoryToFinishOrder for the removal request; a non-accessory
         * source returns null.
         */
        public FinishRemovalWorkOrderBody.WorkOrderItems.Accessory getAccessoryToFinishRemovalOrder() {
            if (originalEquipment != null && (originalEquipment instanceof WorkOrderItemsPayload.AccessoryItem || originalEquipment instanceof WorkOrderItemsPayload.Accessory)) {
                FinishRemovalWorkOrderBody.WorkOrderItems.Accessory accessory = new FinishRemovalWorkOrderBody.WorkOrderItems.Accessory();
                accessory.setId(getId());
                if (this instanceof Accessory)
                    accessory.setName(((Accessory) this).getName());
                accessory.setInstallLocation(getInstallationLocation());
                return accessory;
            }

            return null;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getModelId() {
            return modelId;
        }

        public void setModelId(Integer modelId) {
            this.modelId = modelId;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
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

        public InstallationLocationPayload getInstallationLocation() {
            return installationLocation;
        }

        public void setInstallationLocation(InstallationLocationPayload installationLocation) {
            this.installationLocation = installationLocation;
        }

        public Integer getMasterInstallationLocationId() {
            return masterInstallationLocationId;
        }

        public void setMasterInstallationLocationId(Integer masterInstallationLocationId) {
            this.masterInstallationLocationId = masterInstallationLocationId;
        }

        public boolean isConfigured() {
            return configured;
        }

        public void setConfigured(boolean configured) {
            this.configured = configured;
        }

        public WorkOrderItemsPayload.BaseEquipment getOriginalEquipment() {
            return originalEquipment;
        }

        public boolean isRemoved() {
            return removed;
        }

        public void setRemoved(boolean removed) {
            this.removed = removed;
        }

        public ArrayList<String> getInstallationLocationIds() {
            return installationLocationIds;
        }

        public void setInstallationLocationIds(ArrayList<String> installationLocationIds) {
            this.installationLocationIds = installationLocationIds;
        }

        public boolean isCompatibleModel() {
            return compatibleModel;
        }

        public void setCompatibleModel(boolean compatibleModel) {
            this.compatibleModel = compatibleModel;
        }

        public Integer getBondedDeviceId() {
            return bondedDeviceId;
        }

        public void setBondedDeviceId(Integer bondedDeviceId) {
            this.bondedDeviceId = bondedDeviceId;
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

        public ArrayList<Integer> getCommunicationPorts() {
            return communicationPorts;
        }

        public void setCommunicationPorts(ArrayList<Integer> communicationPorts) {
            this.communicationPorts = communicationPorts;
        }

        public Integer getMasterModelId() {
            return masterModelId;
        }

        public void setMasterModelId(Integer masterModelId) {
            this.masterModelId = masterModelId;
        }

        public boolean isActivationBond() {
            return activationBond;
        }

        public void setActivationBond(boolean activationBond) {
            this.activationBond = activationBond;
        }
    }

    /**
     * Port-kind constants (input 0, output 1, communication 2) grouped in an annotation that is
     * kept only in source, matching the three port fields and port lists of Equipment.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PortType {
        int INPUT = 0;
        int OUTPUT = 1;
        int COMMUNICATION = 2;
    }
}
