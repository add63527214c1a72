/*
 * MainEquipment holds the editable state of one device in a work order, with every field mapped to
 * a Gson name. The untyped originalEquipment keeps the response the device came from.
 * clearConfiguration rebuilds the fields from that source, whichever of four response types it is,
 * and then clears the settings that all types share. setAvailableEquipmentInfo copies a chosen
 * AvailableDevice in. thereWasExchange and thereWasMaintenance work out their answers by comparing
 * the current serial and location with the source.
 */
package com.quameto.autoclosing.model.domain.woState.equipments

import br.com.calbetor.utils.java.NumberUtils

import com.quameto.autoclosing.model.domain.woState.exchangeLocationReason.ExchangeLocationReason
import com.quameto.autoclosing.model.domain.woState.locations.InstallationLocation
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableDevice
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableEquipment
import com.quameto.autoclosing.model.domain.woState.tests.TestsByConfiguration
import com.quameto.autoclosing.model.domain.woState.tests.TestsProvider
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.availableTechnicalSolutions.AvailableTechnicalSolutionsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation.WorkOrderItemsInstallationResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsRemoval.WorkOrderItemsRemovalResponse
import com.google.gson.annotations.SerializedName

/**
 * Only originalEquipment and modelName go to the Equipment constructor, and modelId is kept only
 * in this class.
 */
class MainEquipment(
    @SerializedName("originalEquipment")
    override var originalEquipment: Any?,
    @SerializedName("modelId")
    override var modelId: Long?,
    @SerializedName("modelName")
    override var modelName: String?
) : Equipment(originalEquipment, modelName), IDeviceEquipment {

    /**
     * Gets its value only from the id of the AvailableDevice chosen in setAvailableEquipmentInfo.
     */
    @SerializedName("id")
    override var id: Long? = null

    @SerializedName("testsByConfiguration")
    override var testsByConfiguration: TestsByConfiguration? = null

    @SerializedName("productServiceName")
    override var productServiceName: String? = null

    @SerializedName("productServiceDescription")
    override var productServiceDescription: String? = null

    @SerializedName("productServiceId")
    override var productServiceId: Long? = null

    @SerializedName("productServiceIdBonds")
    override var productServiceIdBonds: ArrayList<Long> ? = null

    @SerializedName("isRequired")
    override var isRequired = false

    @SerializedName("serialNumber")
    override var serialNumber: String? = null

    /**
     * A non-empty value here is the only sign that thereWasExchange looks for.
     */
    @SerializedName("newSerialNumber")
    override var newSerialNumber: String? = null

    /**
     * A value of 1 makes isTypeOneMasterTracker true. clearConfiguration reloads this value only
     * from a removal device and nulls it for solution and installation sources.
     */
    @SerializedName("typeId")
    override var typeId: Long? = null


    @SerializedName("configured")
    override var configured = false

    @SerializedName("exchangeLocalReason")
    override var exchangeLocalReason: ExchangeLocationReason? = null

    /**
     * The getter turns a null backing field into false, so reads never give null. For example,
     * after setAvailableEquipmentInfo stores a null mobileERB, reading it gives false.
     */
    @SerializedName("mobileERB")
    override var mobileERB: Boolean? = false
        get() = field == true

    @SerializedName("blocker")
    override var blocker: Boolean? = false


    @SerializedName("executeFinishTest")
    override var executeFinishTest: Boolean = false

    @SerializedName("tested")
    override var tested: Boolean = false

    /**
     * The field is transient, so Gson leaves it out. It is filled only by
     * setAvailableEquipmentInfo.
     */
    @Transient
    override var testsProviders: ArrayList<TestsProvider>? = arrayListOf()


    override fun clearConfiguration() {
        // With no source, as for the dummy from createDeviceDummy, only the shared resets at the
        // end of the method are applied.
        if (this.originalEquipment != null) {

            // At most one branch runs, chosen by the runtime type of the source. A solution device
            // gets back its catalogue model and loses its serials, type and location.
            if (this.originalEquipment is AvailableTechnicalSolutionsResponse.ProductSolution.ProductSolutionDevice) {
                (this.originalEquipment as? AvailableTechnicalSolutionsResponse.ProductSolution.ProductSolutionDevice)
                    ?.let {
                        modelName = it.modelName
                        modelId = it.modelId
                        serialNumber = null
                        newSerialNumber = null
                        typeId = null
                        executeFinishTest = false
                        installationLocation = null
                    }
            }
            else if (this.originalEquipment is WorkOrderItemsInstallationResponse.Installation) {

                (this.originalEquipment as? WorkOrderItemsInstallationResponse.Installation)
                    ?.let { installation ->
                        productServiceDescription = installation.serviceDescription
                        // An installation item gets back its product-service data and loses any
                        // chosen model or serial, leaving the slot empty for a new pick.
                        productServiceId = installation.productServiceId
                        productServiceIdBonds = installation.connectionProductsServices
                        isRequired = installation.isRequired == true

                        productServiceName = null
                        modelName = null
                        modelId = null
                        serialNumber = null
                        newSerialNumber = null
                        typeId = null
                        executeFinishTest = false
                        installationLocation = null
                    }

            } else if (originalEquipment is WorkOrderItemsMaintenanceResponse.Device) {
                (this.originalEquipment as? WorkOrderItemsMaintenanceResponse.Device)
                    ?.let {
                        // A maintenance device gets back its installed serial and location. typeId
                        // is left as it was, and newSerialNumber is cleared further down.
                        modelId = it.modelId
                        modelName = it.modelName
                        serialNumber = it.serialNumber
                        executeFinishTest = it.executeFinishTest == true
                        isRequired = it.isRequired() == true
                        installationLocation = InstallationLocation(
                            it.installationLocationId,
                            it.installationLocationName
                        )
                    }
            } else if (originalEquipment is WorkOrderItemsRemovalResponse.Device) {
                (this.originalEquipment as? WorkOrderItemsRemovalResponse.Device)
                    ?.let {
                        // A removal device also gets back typeId. isRequired is left as it was in
                        // this branch.
                        modelId = it.modelId
                        modelName = it.modelName
                        serialNumber = it.serialNumber
                        typeId = it.typeId
                        executeFinishTest = it.executeFinishTest == true
                        installationLocation = InstallationLocation(
                            it.installationLocationId,
                            it.installationLocationName
                        )
                    }
            }
        }
        // These resets run for every source, including a null one.
        mobileERB = false
        newSerialNumber = null
        exchangeLocalReason = null
        testsByConfiguration = null
        configured = false
        dummy = false
    }

    override fun setAvailableEquipmentInfo(
        exchange: Boolean,
        availableEquipment: AvailableEquipment?
    ) {
        // A null equipment or any type other than AvailableDevice leaves the object unchanged.
        if (availableEquipment != null && availableEquipment is AvailableDevice) {
            id = availableEquipment.id
            // In an exchange the old serial stays in serialNumber, and the picked serial goes to
            // newSerialNumber. That is what thereWasExchange later detects.
            if (exchange) {
                newSerialNumber = availableEquipment.serialNumber
            } else {
                serialNumber = availableEquipment.serialNumber
            }
            modelName = availableEquipment.modelName

            modelId = availableEquipment.modelId
            executeFinishTest = availableEquipment.executeFinishTest == true
            mobileERB = availableEquipment.mobileERB
            testsProviders = availableEquipment.testsProviders
        }
    }

    override fun isTypeOneMasterTracker(): Boolean = NumberUtils.equals(typeId, 1L)


    /**
     * Both null and "" count as no exchange. A value such as "A1" counts as one.
     */
    override fun thereWasExchange(): Boolean = newSerialNumber != null && newSerialNumber.orEmpty().count() > 0

    /**
     * Only a maintenance source can give true, and an exchange is enough. If the source location
     * id is 5 and installationLocation has id 7, the result is true.
     */
    override fun thereWasMaintenance(): Boolean =
        if (this.originalEquipment != null && this.originalEquipment is WorkOrderItemsMaintenanceResponse.Device) {
            if (thereWasExchange()) {
                true
            } else {
                //entendemos que houve um remanejamento se o rel de origem for diferente do rel atual
                val originalInstallationLocationId =
                    (this.originalEquipment as WorkOrderItemsMaintenanceResponse.Device).installationLocationId
                NumberUtils.notEquals(originalInstallationLocationId, installationLocation?.id)
            }
        } else {
            false
        }

    companion object {
        /**
         * Placeholder text shown as the service description of a dummy.
         */
        private const val DUMMY_VALUE = "- - - - -"

        /**
         * The dummy has no source, so calling clearConfiguration on it resets only the shared
         * fields and also sets dummy back to false.
         */
        fun createDeviceDummy(): MainEquipment =
            MainEquipment(null, null, null).also {
                it.productServiceDescription = DUMMY_VALUE
                it.dummy = true
            }
    }

}
