/*
 * Models one device on a work order, built around a source record kept in originalEquipment and
 * then filled in as the order is worked. clearConfiguration resets the state from that record,
 * choosing by the record's runtime type. setAvailableEquipmentInfo copies a chosen stock device
 * in, and setDeviceEquipmentInfo links a bonded device. thereWasExchange and thereWasMaintenance
 * then compare the filled-in state against the record to tell what changed. Each field carries a
 * Gson name, so the state can round-trip as JSON.
 */
package com.quameto.autoclosing.model.domain.woState.equipments

import br.com.calbetor.utils.java.NumberUtils

import com.quameto.autoclosing.model.domain.woState.exchangeLocationReason.ExchangeLocationReason
import com.quameto.autoclosing.model.domain.woState.locations.InstallationLocation
import com.quameto.autoclosing.model.domain.woState.locations.InstallationPort
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableDevice
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableEquipment
import com.quameto.autoclosing.model.domain.woState.tests.TestsByConfiguration
import com.quameto.autoclosing.model.domain.woState.tests.TestsProvider
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.availableTechnicalSolutions.AvailableTechnicalSolutionsResponse.ProductSolution
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation.WorkOrderItemsInstallationResponse.Installation
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceResponse.Device as MaintenanceDevice
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsRemoval.WorkOrderItemsRemovalResponse.Device as RemovalDevice
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Implements both IDeviceEquipment and IAccessoryEquipment, so one object holds the device's own
 * serials and tests as well as its bond to another device and its port.
 */
class DeviceEquipment(originalEquipment: Any?, modelId: Long?, modelName: String?) : Equipment(originalEquipment, modelName), IDeviceEquipment, IAccessoryEquipment {

    @SerializedName("productServiceId")
    override var productServiceId: Long? = null
    @SerializedName("productServiceName")
    override var productServiceName: String? = null
    @SerializedName("productServiceDescription")
    override var productServiceDescription: String? = null
    @SerializedName("productServiceIdBonds")
    override var productServiceIdBonds: ArrayList<Long>? = null

    @SerializedName("blocker")
    override var blocker: Boolean? = null

    @SerializedName("originalEquipment")
    override var originalEquipment: Any? = null

    @SerializedName("id")
    override var id: Long? = null
    @SerializedName("typeId")
    override var typeId: Long? = null
    @SerializedName("serialNumber")
    override var serialNumber: String? = null
    @SerializedName("newSerialNumber")
    override var newSerialNumber: String? = null
    @SerializedName("modelId")
    override var modelId: Long? = null
    @SerializedName("modelName")
    override var modelName: String? = null

    /**
     * Defaults to true, but clearConfiguration sets it to false for Installation and
     * MaintenanceDevice sources whose flag is null.
     */
    @SerializedName("isRequired")
    override var isRequired: Boolean = true

    @SerializedName("exchangeLocalReason")
    override var exchangeLocalReason: ExchangeLocationReason? = null

    @SerializedName("testsByConfiguration")
    override var testsByConfiguration: TestsByConfiguration? = null

    @SerializedName("installationPort")
    override var installationPort: InstallationPort? = null
    @SerializedName("bondedEquipment")
    override var bondedEquipment: IDeviceEquipment? = null
    @SerializedName("withBond")
    override var withBond: Boolean = false

    @SerializedName("executeFinishTest")
    override var executeFinishTest: Boolean = false
    @SerializedName("tested")
    override var tested: Boolean = false
    @SerializedName("mobileERB")
    override var mobileERB: Boolean? = false
        get() {
            // A stored null, for example from setAvailableEquipmentInfo or a JSON null, reads as
            // false, so callers get only true or false.
            return if(field != null) field!! else false
        }
    /**
     * Marked transient, so Gson and Java serialization leave the providers out;
     * setAvailableEquipmentInfo fills the list again.
     */
    @Transient
    override var testsProviders: ArrayList<TestsProvider>? = ArrayList()

    /**
     * Needed because originalEquipment, modelId and modelName are overridden here, each with its
     * own backing field that starts null; the values passed to Equipment's constructor land in the
     * base fields, which these overrides hide. The other assignments repeat the declared defaults.
     */
    init {
        this.originalEquipment = originalEquipment
        this.modelId = modelId
        this.modelName = modelName
        blocker = false
        mobileERB = false
        isRequired = true
        testsProviders = ArrayList()
    }

    /**
     * Returns the device to its unconfigured state. The branch matching the source record's type
     * reloads what that record holds and blanks what is set later; the shared resets at the end
     * run in every case, including a null or unmatched source.
     */
    override fun clearConfiguration() {
        if (originalEquipment != null) {
            if (originalEquipment is ProductSolution.ProductSolutionDevice) {
                (originalEquipment as ProductSolution.ProductSolutionDevice).also {
                    modelName = it.modelName
                    modelId = it.modelId
                    // A null hasConnection counts as no bond.
                    withBond = it.hasConnection ?: false
                    serialNumber = null
                    newSerialNumber = null
                    typeId = null
                    executeFinishTest = false
                    installationLocation = null
                }
            } else if (originalEquipment is Installation) {
                (originalEquipment as Installation).also {
                    // An installation record supplies service data and bond ids, while model,
                    // serials, type, location, port and the bonded device are cleared; an empty or
                    // null connection list means no bond.
                    productServiceDescription = it.serviceDescription
                    productServiceId = it.productServiceId
                    withBond = it.connectionProductsServices?.isNotEmpty() ?: false
                    productServiceIdBonds = it.connectionProductsServices
                    isRequired = it.isRequired ?: false

                    productServiceName = null
                    bondedEquipment = null

                    modelName = null
                    serialNumber = null
                    newSerialNumber = null
                    typeId = null
                    executeFinishTest = false
                    installationLocation = null
                    installationPort = null
                }
            } else if (originalEquipment is MaintenanceDevice) {
                (originalEquipment as MaintenanceDevice).also {
                    // For maintenance the installed device is restored from the record: model,
                    // serial and location. installationPort keeps its current value, which
                    // thereWasMaintenance later compares with the installed ports.
                    modelId = it.modelId
                    modelName = it.modelName
                    serialNumber = it.serialNumber
                    executeFinishTest = it.executeFinishTest ?: false
                    isRequired = it.isRequired() ?: false
                    installationLocation = InstallationLocation(
                        it.installationLocationId,
                        it.installationLocationName
                    )
                    withBond = it.connectionProductsServices?.isNotEmpty() ?: false
                }
            } else if (originalEquipment is RemovalDevice) {
                (originalEquipment as RemovalDevice).also {
                    // Removal also restores typeId, which isTypeOneMasterTracker reads; withBond
                    // and isRequired keep their current values.
                    modelId = it.modelId
                    modelName = it.modelName
                    serialNumber = it.serialNumber
                    typeId = it.typeId
                    executeFinishTest = it.executeFinishTest ?: false
                    installationLocation = InstallationLocation(
                        it.installationLocationId,
                        it.installationLocationName
                    )
                }
            }
        }

        // These resets run whatever the source type, so after any call configured is false and
        // thereWasExchange returns false.
        mobileERB = false
        newSerialNumber = null
        exchangeLocalReason = null
        testsByConfiguration = null
        configured = false
        dummy = false
    }

    override fun setDeviceEquipmentInfo(
        deviceEquipment: IDeviceEquipment?
    ) {
        // A null argument returns early and keeps any current bonded device, so this call can set
        // a bond but not remove one.
        bondedEquipment = deviceEquipment ?: return
    }

    override fun setAvailableEquipmentInfo(exchange: Boolean, availableEquipment: AvailableEquipment?) {
        // Ignores null and any AvailableEquipment that is not an AvailableDevice.
        if (availableEquipment == null || availableEquipment !is AvailableDevice) {
            return
        }
        id = availableEquipment.id
        // On exchange the stock serial goes to newSerialNumber and the old serialNumber is kept,
        // which makes thereWasExchange true. Example: with serialNumber X, exchange true and stock
        // serial ABC leave X and set newSerialNumber to ABC; exchange false replaces X with ABC.
        if (exchange) {
            newSerialNumber = availableEquipment.serialNumber
        } else {
            serialNumber = availableEquipment.serialNumber
        }
        modelName = availableEquipment.modelName
        modelId = availableEquipment.modelId
        executeFinishTest = availableEquipment.executeFinishTest ?: false
        mobileERB = availableEquipment.mobileERB
        testsProviders = availableEquipment.testsProviders
    }

    override fun isTypeOneMasterTracker(): Boolean {
        // True when typeId equals 1 as judged by NumberUtils.equals; of the shown code, only the
        // Removal branch of clearConfiguration assigns a non-null typeId.
        return NumberUtils.equals(typeId, 1L)
    }

    override fun thereWasExchange(): Boolean {
        // Needs a non-null, non-empty replacement serial, which setAvailableEquipmentInfo sets
        // when exchange is true and clearConfiguration clears.
        return newSerialNumber != null && newSerialNumber!!.isNotEmpty()
    }

    override fun thereWasMaintenance(): Boolean {
        var result = false
        // Only a maintenance source can report maintenance; for any other source the result stays
        // false. It is true when the location id differs or any of the four ports fails to match.
        // Example: installed location 5 and current location 5 with all four ports equal gives
        // false; changing only the input port gives true.
        if (originalEquipment != null && originalEquipment is MaintenanceDevice) {
            val maintenanceDevice: MaintenanceDevice = originalEquipment as MaintenanceDevice
            // A port that was never installed counts as changed
            result = NumberUtils.notEquals(
                maintenanceDevice.installationLocationId,
                installationLocation?.id
            ) || !(maintenanceDevice.installedCommunicationPort?.equals(installationPort?.configuredCommunicationPort) == true &&
                   maintenanceDevice.installedInputPort?.equals(installationPort?.configuredInputPort) == true &&
                   maintenanceDevice.installedOutputPort?.equals(installationPort?.configuredOutputPort) == true &&
                   maintenanceDevice.installedRS485Port?.equals(installationPort?.configuredRs485Port) == true)
        }
        return result
    }
}
