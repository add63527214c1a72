/*
 * Represents one accessory in a work-order state and rebuilds its settings from whichever response
 * object it was created with. clearConfiguration checks the runtime type of originalEquipment and
 * handles four cases: a solution accessory, a maintenance accessory, a removal accessory or an
 * installation item. Each case copies the relevant ids, names, bond flag, location and ports, and
 * then a common reset runs. setAvailableEquipmentInfo and setDeviceEquipmentInfo add the later
 * selections on top, and thereWasMaintenance compares the current ports and location against the
 * original maintenance data.
 */
package com.quameto.autoclosing.model.domain.woState.equipments

import br.com.calbetor.utils.java.NumberUtils

import com.quameto.autoclosing.model.domain.woState.exchangeLocationReason.ExchangeLocationReason
import com.quameto.autoclosing.model.domain.woState.locations.InstallationLocation
import com.quameto.autoclosing.model.domain.woState.locations.InstallationPort
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableAccessory
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableEquipment
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.availableTechnicalSolutions.AvailableTechnicalSolutionsResponse.ProductSolution.ProductSolutionSimpleAccessory
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation.WorkOrderItemsInstallationResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsRemoval.WorkOrderItemsRemovalResponse
import com.google.gson.annotations.SerializedName

/**
 * originalEquipment is typed Any?, so what it holds is only known at runtime. clearConfiguration
 * and thereWasMaintenance both branch on its type.
 */
class AccessoryEquipment(@SerializedName("originalEquipment") override var originalEquipment: Any?, @SerializedName("id") override var id: Long?, @SerializedName("modelName") override var modelName: String?): Equipment(originalEquipment, modelName) , IAccessoryEquipment {

    @SerializedName("modelId")
    override var modelId: Long? = null
    @SerializedName("productServiceName")
    override var productServiceName: String? = null
    @SerializedName("productServiceDescription")
    override var productServiceDescription: String? = null
    @SerializedName("withBond")
    override var withBond: Boolean = false
    @SerializedName("bondedEquipment")
    override var bondedEquipment: IDeviceEquipment? = null
    @SerializedName("productServiceId")
    override var productServiceId: Long? = null
    @SerializedName("blocker")
    override var blocker: Boolean? = null
    /**
     * Unlike the other flags this is not an override; callers read it through thereWasExchange().
     * clearConfiguration resets it to false.
     */
    @SerializedName("thereWasExchange")
    var thereWasExchange: Boolean = false
    @SerializedName("exchangeLocalReason")
    override var exchangeLocalReason: ExchangeLocationReason? = null
    @SerializedName("productServiceIdBonds")
    override var productServiceIdBonds: ArrayList<Long>? = null
    @SerializedName("tested")
    override var tested: Boolean = false
    @SerializedName("isRequired")
    override var isRequired: Boolean = false
    @SerializedName("installationPort")
    override var installationPort: InstallationPort? = null
    @SerializedName("typeId")
    override var typeId: Long? = null


    /**
     * Property initializers and init blocks run in declaration order, so this block replaces the
     * null blocker and the false isRequired set above. A new accessory therefore starts as
     * required and not blocking.
     */
    init {
        blocker = false
        isRequired = true
    }

    override fun setAvailableEquipmentInfo(exchange: Boolean, availableEquipment: AvailableEquipment?) {
        // Only an AvailableAccessory is applied, and it changes only id and modelName. A null or
        // any other AvailableEquipment leaves the object unchanged.
        if (availableEquipment != null && availableEquipment is AvailableAccessory) {
            id = availableEquipment.id
            modelName = availableEquipment.modelName
        }
    }

    override fun clearConfiguration() {
        if (originalEquipment != null) {
            if (originalEquipment is ProductSolutionSimpleAccessory) {
                val simpleAccessory: ProductSolutionSimpleAccessory = originalEquipment as ProductSolutionSimpleAccessory
                id = simpleAccessory.accessoryId
                modelName = simpleAccessory.accessoryName
                // A null hasConnection is treated as no bond.
                withBond = if (simpleAccessory.getHasConnection() == null) false else simpleAccessory.getHasConnection()!!
                installationLocation = null
                installationPort = null
            } else if (originalEquipment !is WorkOrderItemsInstallationResponse.Installation) {
                if (originalEquipment is WorkOrderItemsMaintenanceResponse.Accessory) {
                    val accessory = originalEquipment as WorkOrderItemsMaintenanceResponse.Accessory?
                    modelId = accessory!!.accessoryId
                    modelName = accessory!!.accessoryName
                    blocker = accessory!!.blocker
                    installationLocation = InstallationLocation(accessory!!.installationLocationId, accessory!!.installationLocationName)
                    val connectionProductsServices =
                        (originalEquipment as WorkOrderItemsMaintenanceResponse.Accessory).connectionProductsServices
                    // withBond is true only for a non-null, non-empty connection list. For
                    // example, an empty list gives false.
                    withBond = connectionProductsServices != null && !connectionProductsServices.isEmpty()
                    // Comparing with true maps a null isRequired to false.
                    isRequired = accessory!!.isRequired() == true
                    // The installed ports are copied into the configured ports. Right after
                    // clearConfiguration, thereWasMaintenance therefore reports no port
                    // difference, as long as every original port is non-null.
                    val port = InstallationPort()
                    port!!.configuredInputPort = accessory!!.installedInputPort
                    port!!.configuredOutputPort = accessory!!.installedOutputPort
                    port!!.configuredCommunicationPort = accessory!!.installedCommunicationPort
                    port!!.configuredRs485Port = accessory!!.installedRS485Port
                    installationPort = port
                } else if (originalEquipment is WorkOrderItemsRemovalResponse.Accessory) {
                    val accessory = originalEquipment as WorkOrderItemsRemovalResponse.Accessory?
                    modelId = accessory!!.accessoryId
                    modelName = accessory!!.accessoryName
                    // A null blocker becomes false. This path does not touch withBond or
                    // isRequired, so they keep their previous values.
                    blocker = if (accessory!!.getBlocker() == null) false else accessory!!.getBlocker()
                    installationLocation = InstallationLocation(accessory!!.installationLocationId, accessory!!.installationLocationName)
                    val port = InstallationPort()
                    port!!.configuredInputPort = accessory!!.installedInputPort
                    port!!.configuredOutputPort = accessory!!.installedOutputPort
                    port!!.configuredCommunicationPort = accessory!!.installedCommunicationPort
                    port!!.configuredRs485Port = accessory!!.installedRS485Port
                    installationPort = port
                }
            } else {
                // An installation item only carries product-service data. Model name, location,
                // port and the bonded device are all cleared here.
                val installation = originalEquipment as WorkOrderItemsInstallationResponse.Installation?
                productServiceDescription = installation!!.serviceDescription
                productServiceId = installation!!.productServiceId
                val connectionProductsServices = installation!!.connectionProductsServices
                withBond = connectionProductsServices != null && !connectionProductsServices.isEmpty()
                // The whole connection list is kept as the bond ids, alongside the boolean
                // withBond derived from it.
                productServiceIdBonds = installation!!.connectionProductsServices
                // A null isRequired becomes false.
                isRequired = installation!!.isRequired == true
                productServiceName = null
                bondedEquipment = null
                modelName = null
                installationLocation = null
                installationPort = null
            }
        }
        // These resets run for every type, including when originalEquipment is null. Clearing
        // always leaves the accessory unconfigured, unexchanged, not dummy and without a bonded
        // device.
        thereWasExchange = false
        configured = false
        dummy = false
        bondedEquipment = null
        exchangeLocalReason = null
    }

    override fun setDeviceEquipmentInfo(deviceEquipment: IDeviceEquipment?) {
        // A null device is ignored, so any earlier bond is kept.
        if (deviceEquipment == null) return
        bondedEquipment = deviceEquipment
    }

    override fun isTypeOneMasterTracker(): Boolean {
        // True only when typeId equals 1.
        return NumberUtils.equals(typeId, 1L)
    }

    override fun thereWasExchange(): Boolean {
        return thereWasExchange
    }

    // Compares the ports and location of the original maintenance item with the current configuration;
    // a missing original port counts as a difference.
    override fun thereWasMaintenance(): Boolean {
        if (originalEquipment != null && originalEquipment is WorkOrderItemsMaintenanceResponse.Accessory) {
            val accessory = originalEquipment as WorkOrderItemsMaintenanceResponse.Accessory?
            var communicationDiff = true
            if (accessory!!.installedCommunicationPort != null) {
                communicationDiff =
                    accessory!!.installedCommunicationPort != installationPort?.configuredCommunicationPort
            }

            var inputDiff = true
            if (!communicationDiff) {
                // Example: communication ports match (communicationDiff false), but the original
                // input port is null. inputDiff becomes true, outputDiff and rsDiff stay true, and
                // the method returns true.
                inputDiff = accessory!!.installedInputPort == null || accessory!!.installedInputPort != installationPort?.configuredInputPort
            }

            var outputDiff = true
            if (!inputDiff) {
                outputDiff = accessory!!.installedOutputPort == null || accessory!!.installedOutputPort !=
                    installationPort?.configuredOutputPort
            }

            var rsDiff = true
            if (!outputDiff) {
                rsDiff = accessory!!.installedRS485Port == null || accessory!!.installedRS485Port != installationPort?.configuredRs485Port
            }

            // A location id change counts as maintenance even when all ports match.
            // Non-maintenance originals never reach this line and return false below.
            return NumberUtils.notEquals(accessory!!.installationLocationId, installationLocation?.id) || rsDiff
        }

        return false
    }

}
