/*
 * Builds the work-order state object for one of three job kinds (installation, maintenance or
 * removal) by turning a server response into equipment models sorted into main, device and
 * accessory lists. Each public constructor delegates to the private no-arg one, sets woType, fills
 * the three typed lists, then appends them to allEquipments in the order main, device, accessory.
 * Later code reads the typed lists through derived views and configuration checks. Gson field
 * annotations give the JSON keys used when the state is serialized.
 */
package com.quameto.autoclosing.model.domain.woState

import br.com.calbetor.utils.java.ListUtils

import com.quameto.autoclosing.model.domain.woState.equipments.AccessoryEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.DeviceEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IAccessoryEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.MainEquipment
import com.quameto.autoclosing.model.domain.woState.exchangeLocationReason.ExchangeLocationsReason
import com.quameto.autoclosing.model.domain.woState.locations.InstallationLocation
import com.quameto.autoclosing.model.domain.woState.locations.InstallationLocations
import com.quameto.autoclosing.model.domain.woState.locations.InstallationPort
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableEquipments
import com.quameto.autoclosing.model.domain.woState.tests.TestsProvider
import com.quameto.autoclosing.model.domain.woState.workOrder.FinishWorkOrderPicture
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.availableTechnicalSolutions.AvailableTechnicalSolutionsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation.WorkOrderItemsInstallationResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsRemoval.WorkOrderItemsRemovalResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The private no-arg constructor runs every property initializer, including those declared further
 * down, before any secondary constructor body runs. So defaults such as isOdometerEnabled = true
 * hold unless a constructor overwrites them.
 */
class WOState private constructor() : Serializable {

    /**
     * Stays null until assigned from outside; no constructor sets it.
     */
    @SerializedName("availableEquipments")
    var availableEquipments: AvailableEquipments? = null

    @SerializedName("customerFollowTheService")
    var customerFollowTheService: Boolean = false

    @SerializedName("exchangeLocationsReason")
    var exchangeLocationsReason: ExchangeLocationsReason? = null

    @SerializedName("installationLocations")
    var installationLocations: InstallationLocations? = null

    /**
     * Stays null after construction; no constructor sets an odometer reading, only whether one is
     * enabled.
     */
    @SerializedName("odometerValue")
    var odometerValue: Int? = null

    /**
     * Installation constructor (woType 1). It is the only constructor that sets
     * allowsProductExchange; the others leave it false. Items come with no model id or name, so
     * each equipment is built with null for both.
     */
    constructor(
        woNumber: Int?,
        woSequenceNumber: Int?,
        isOdometerEnabled: Boolean,
        allowsProductExchange: Boolean,
        workOrderInstallation: WorkOrderItemsInstallationResponse?
    ) : this() {
        this.woNumber = woNumber
        this.woSequenceNumber = woSequenceNumber
        this.woType = 1
        this.isOdometerEnabled = isOdometerEnabled
        this.allowsProductExchange = allowsProductExchange

        // These lists are reassigned here even though the initializers already created empty ones,
        // so the list objects are always new.
        allEquipments = arrayListOf()
        mainEquipments = arrayListOf()
        deviceEquipments = arrayListOf()
        accessoryEquipments = arrayListOf()

        // A null response or a null installations list leaves all four lists empty. Items whose
        // type is not 1, 2 or 3, including a null type, are dropped silently.
        workOrderInstallation?.let { info ->
            info.installations?.forEach {
                // Item type: 1 = main, 2 = device, 3 = accessory
                when (it.type) {
                    // A null isRequired counts as false for main, device and accessory items alike.
                    1L -> {
                        val model = MainEquipment(it, null, null)
                        model.productServiceId = it.productServiceId
                        model.productServiceDescription = it.serviceDescription
                        model.productServiceIdBonds = it.connectionProductsServices
                        model.isRequired = it.isRequired ?: false
                        mainEquipments.add(model)
                    }

                    2L -> deviceEquipments.add(
                        DeviceEquipment(it, null, null).apply {
                            productServiceId = it.productServiceId
                            productServiceDescription = it.serviceDescription
                            productServiceIdBonds = it.connectionProductsServices
                            // withBond is true only when the bond list has at least one entry. For
                            // example, [42] gives true, while null or [] gives false. The main
                            // branch above never sets withBond.
                            withBond = !it.connectionProductsServices.isNullOrEmpty()
                            isRequired = it.isRequired ?: false
                        }
                    )

                    3L -> {
                        val model = AccessoryEquipment(it, null, null)
                        model.productServiceId = it.productServiceId
                        model.productServiceDescription = it.serviceDescription
                        model.productServiceIdBonds = it.connectionProductsServices
                        model.withBond = !it.connectionProductsServices.isNullOrEmpty()
                        model.isRequired = it.isRequired ?: false
                        accessoryEquipments.add(model)
                    }

                    else -> {}
                }
            }
        }

        // allEquipments holds the same model objects as the typed lists but is a separate
        // ArrayList. Adding to or removing from a typed list later will not change it.
        allEquipments.addAll(mainEquipments)
        allEquipments.addAll(deviceEquipments)
        allEquipments.addAll(accessoryEquipments)
    }

    /**
     * Maintenance constructor (woType 2). Unlike installation, items carry a device id, serial
     * number, location and test providers taken from the response.
     */
    constructor(
        woNumber: Int?,
        woSequenceNumber: Int?,
        isOdometerEnabled: Boolean,
        workOrderMaintenance: WorkOrderItemsMaintenanceResponse?
    ) : this() {
        this.woNumber = woNumber
        this.woSequenceNumber = woSequenceNumber
        this.woType = 2
        this.isOdometerEnabled = isOdometerEnabled
        mainEquipments = arrayListOf()
        deviceEquipments = arrayListOf()
        accessoryEquipments = arrayListOf()
        allEquipments = arrayListOf()

        workOrderMaintenance?.devices?.forEach {
            // Only type 1 becomes a main equipment. Every other value, including a null type,
            // lands in the device branch, so nothing is dropped, unlike the installation and
            // removal constructors.
            when (it.type) {
                1L -> {
                    val model = MainEquipment(it, it.modelId, it.modelName)
                    model.productServiceId = it.productServiceId
                    model.productServiceDescription = it.serviceDescription
                    model.productServiceIdBonds = it.connectionProductsServices
                    model.id = it.deviceId
                    model.serialNumber = it.serialNumber
                    model.installationLocation =
                        InstallationLocation(it.installationLocationId, it.installationLocationName)
                    // A null executeFinishTest or isRequired becomes false through the == true
                    // comparison.
                    model.executeFinishTest = it.executeFinishTest == true
                    model.isRequired = it.isRequired() == true
                    model.testsProviders =
                        TestsProvider.fromMaintenanceDeviceTestProviderToTestProvider(it.testProviders)
                    mainEquipments.add(model)
                }

                else -> {
                    val model = DeviceEquipment(it, it.modelId, it.modelName)
                    model.productServiceId = it.productServiceId
                    model.productServiceDescription = it.serviceDescription
                    model.productServiceIdBonds = it.connectionProductsServices
                    model.withBond = !it.connectionProductsServices.isNullOrEmpty()
                    model.id = it.deviceId
                    model.serialNumber = it.serialNumber
                    model.installationLocation =
                        InstallationLocation(it.installationLocationId, it.installationLocationName)
                    model.executeFinishTest = it.executeFinishTest == true
                    model.isRequired = it.isRequired() == true
                    model.testsProviders =
                        TestsProvider.fromMaintenanceDeviceTestProviderToTestProvider(it.testProviders)
                    // Only devices and accessories get a port record. It copies the installed
                    // input, output, communication and RS485 ports into the configured slots.
                    model.installationPort = InstallationPort().apply {
                        configuredInputPort = it.installedInputPort
                        configuredOutputPort = it.installedOutputPort
                        configuredCommunicationPort = it.installedCommunicationPort
                        configuredRs485Port = it.installedRS485Port
                    }

                    deviceEquipments.add(model)
                }
            }
        }

        // Accessories come from a separate list in the response. Each is built from its accessory
        // id and name rather than a model.
        workOrderMaintenance?.accessories?.forEach {
            accessoryEquipments.add(
                AccessoryEquipment(it, it.accessoryId, it.accessoryName).apply {
                    productServiceId = it.productServiceId
                    productServiceDescription = it.serviceDescription
                    productServiceIdBonds = it.connectionProductsServices
                    withBond = !it.connectionProductsServices.isNullOrEmpty()
                    installationLocation = InstallationLocation(it.installationLocationId, it.installationLocationName)
                    // Unlike the removal constructor, blocker is taken directly from the response
                    // value here, with no null-to-false mapping.
                    blocker = it.blocker
                    isRequired = it.isRequired() == true
                    installationPort = InstallationPort().apply {
                        configuredInputPort = it.installedInputPort
                        configuredOutputPort = it.installedOutputPort
                        configuredCommunicationPort = it.installedCommunicationPort
                        configuredRs485Port = it.installedRS485Port
                    }
                }
            )
        }

        allEquipments.addAll(mainEquipments)
        allEquipments.addAll(deviceEquipments)
        allEquipments.addAll(accessoryEquipments)
    }

    /**
     * Removal constructor (woType 3). It sets neither isOdometerEnabled nor allowsProductExchange,
     * so they keep their defaults of true and false. Items get no product-service id or required
     * flag here.
     */
    constructor(
        woNumber: Int?,
        woSequenceNumber: Int?,
        workOrderRemovalPayload: WorkOrderItemsRemovalResponse?
    ) : this() {
        this.woNumber = woNumber
        this.woSequenceNumber = woSequenceNumber
        this.woType = 3
        mainEquipments = arrayListOf()
        deviceEquipments = arrayListOf()
        accessoryEquipments = arrayListOf()
        allEquipments = arrayListOf()

        workOrderRemovalPayload?.devices?.forEach {
            // Sorting uses typeId rather than type. Only 1 and 2 are kept, so accessories must
            // arrive through the separate accessories list.
            when (it.typeId) {
                1L -> {
                    val model = MainEquipment(it, it.modelId, it.modelName)
                    model.id = it.deviceId
                    model.serialNumber = it.serialNumber
                    model.typeId = it.typeId
                    // Only main equipment records the response's main flag in mobileERB.
                    model.mobileERB = it.main
                    model.installationLocation =
                        InstallationLocation(it.installationLocationId, it.installationLocationName)
                    model.executeFinishTest = it.executeFinishTest == true
                    mainEquipments.add(model)
                }

                2L -> {
                    val model = DeviceEquipment(it, it.modelId, it.modelName)
                    model.id = it.deviceId
                    model.serialNumber = it.serialNumber
                    model.typeId = it.typeId
                    model.installationLocation =
                        InstallationLocation(it.installationLocationId, it.installationLocationName)
                    model.executeFinishTest = it.executeFinishTest == true
                    deviceEquipments.add(model)
                }

                else -> {}
            }
        }

        workOrderRemovalPayload?.accessories?.let { accessories ->
            if (ListUtils.isNotEmpty(accessories)) {
                accessories.forEach {
                    val model = AccessoryEquipment(it, it.accessoryId, it.accessoryName)
                    model.installationLocation =
                        InstallationLocation(it.installationLocationId, it.installationLocationName)
                    // A null blocker value is read as false.
                    model.blocker = it.getBlocker() == true
                    model.installationPort = InstallationPort().apply {
                        configuredInputPort = it.installedInputPort
                        configuredOutputPort = it.installedOutputPort
                        configuredCommunicationPort = it.installedCommunicationPort
                        configuredRs485Port = it.installedRS485Port
                    }

                    accessoryEquipments.add(model)
                }
            }
        }

        allEquipments.addAll(mainEquipments)
        allEquipments.addAll(deviceEquipments)
        allEquipments.addAll(accessoryEquipments)
    }

    /**
     * Product-solution constructor. It also reports woType 1, so isInstallation is true for states
     * built here as well as for the installation constructor.
     */
    constructor(
        woNumber: Int?,
        woSequenceNumber: Int?,
        isOdometerEnabled: Boolean,
        productSolution: AvailableTechnicalSolutionsResponse.ProductSolution?
    ) : this() {
        this.woNumber = woNumber
        this.woSequenceNumber = woSequenceNumber
        this.woType = 1
        this.isOdometerEnabled = isOdometerEnabled

        // productSolutionId and name stay null when no solution is given.
        productSolution?.let {
            productSolutionId = it.productSolutionId
            name = it.nameProductSolution
        }

        allEquipments = arrayListOf()
        mainEquipments = arrayListOf()
        deviceEquipments = arrayListOf()
        accessoryEquipments = arrayListOf()

        if (ListUtils.isNotEmpty(productSolution?.productSolutionDevicesList)) {
            productSolution?.productSolutionDevicesList?.forEach {
                // The main flag decides placement: true gives a main equipment, while false or
                // null gives a device equipment.
                if (it.main == true) {
                    mainEquipments.add(MainEquipment(it, it.modelId, it.modelName))
                } else {
                    deviceEquipments.add(DeviceEquipment(it, it.modelId, it.modelName))
                }
            }
        }

        if (ListUtils.isNotEmpty(productSolution?.productSolutionSimpleAccessoriesList)) {
            productSolution?.productSolutionSimpleAccessoriesList?.forEach {
                accessoryEquipments.add(AccessoryEquipment(it, it.accessoryId, it.accessoryName))
            }
        }

        allEquipments.addAll(mainEquipments)
        allEquipments.addAll(deviceEquipments)
        allEquipments.addAll(accessoryEquipments)
    }

    /**
     * Both flags are false for removal states (woType 3) and for a null woType.
     */
    val isInstallation get() = woType == 1

    val isMaintenance get() = woType == 2

    /**
     * Only required main equipment blocks the result. An optional unconfigured item is ignored,
     * and an empty list gives true. For example, with [required+configured, optional+unconfigured]
     * the getter returns true, but adding one required+unconfigured item makes it false.
     */
    val isAllMastersConfigured: Boolean get() {
        mainEquipments.forEach {
            if (it.isRequired && !it.configured) {
                return false
            }
        }

        return true
    }

    /**
     * Applies the same rule as isAllMastersConfigured to devices and accessories combined. Main
     * equipment is not checked here.
     */
    val isAllDeviceAccessoryConfigured: Boolean get() {
        val list = arrayListOf<IEquipment>()
        list.addAll(deviceEquipments)
        list.addAll(accessoryEquipments)
        list.forEach {
            if (it.isRequired && !it.configured) {
                return false
            }
        }
        return true
    }

    /**
     * Clears each picture's content but keeps the entries themselves in the list.
     */
    fun clearPictures() = finishWorkOrderPictures.forEach { it.clear() }

    /**
     * A new list is built on each access, so adding to it does not change the stored lists.
     * Devices come before accessories, and main equipment is left out.
     */
    val allDeviceAccessoryEquipments: ArrayList<IAccessoryEquipment> get() {
        val list = arrayListOf<IAccessoryEquipment>()
        list.addAll(deviceEquipments)
        list.addAll(accessoryEquipments)
        return list
    }

    /**
     * Main and device equipment, main first, in a list newly built on each access. Accessories are
     * left out.
     */
    val allDeviceEquipments: ArrayList<IDeviceEquipment> get() {
        val list = arrayListOf<IDeviceEquipment>()
        list.addAll(mainEquipments)
        list.addAll(deviceEquipments)
        return list
    }

    /**
     * Searches main equipment before devices and returns the first item whose productServiceId
     * matches. If two share an id, the main one wins. It returns null when nothing matches, and
     * accessories are never searched.
     */
    fun getConfiguredEquipment(id: Long): IDeviceEquipment? {
        return allDeviceEquipments.firstOrNull { it.productServiceId == id }
    }

    /**
     * Filled by each constructor after the typed lists, as main, then device, then accessory.
     */
    @SerializedName("allEquipments")
    var allEquipments: ArrayList<IEquipment> = arrayListOf()

    @SerializedName("mainEquipments")
    var mainEquipments: ArrayList<MainEquipment> = arrayListOf()

    @SerializedName("deviceEquipments")
    var deviceEquipments: ArrayList<DeviceEquipment> = arrayListOf()

    @SerializedName("accessoryEquipments")
    var accessoryEquipments: ArrayList<AccessoryEquipment> = arrayListOf()

    @SerializedName("finishWorkOrderPictures")
    var finishWorkOrderPictures: ArrayList<FinishWorkOrderPicture> = arrayListOf()

    /**
     * Defaults to true. Only the installation, maintenance and product-solution constructors
     * overwrite it.
     */
    @SerializedName("isOdometerEnabled")
    var isOdometerEnabled = true

    @SerializedName("woNumber")
    var woNumber: Int? = null

    @SerializedName("woSequenceNumber")
    var woSequenceNumber: Int? = null

    /**
     * 1 means installation, 2 maintenance and 3 removal, as set by the constructors.
     * isInstallation and isMaintenance read this value.
     */
    @SerializedName("woType")
    var woType: Int? = null

    /**
     * Set only by the product-solution constructor, and only when a solution was passed.
     */
    @SerializedName("productSolutionId")
    var productSolutionId: Long? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Set only by the installation constructor; every other path leaves it false.
     */
    @SerializedName("allowsProductExchange")
    var allowsProductExchange: Boolean = false

}
