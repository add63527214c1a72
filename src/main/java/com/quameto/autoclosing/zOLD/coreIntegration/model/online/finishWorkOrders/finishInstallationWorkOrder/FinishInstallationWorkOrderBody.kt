/*
 * Request body for finishing an installation work order, with JSON names given by @SerializedName.
 * The constructor passes the work order numbers to BaseBody, copies the location, odometer,
 * comment and technician fields, and turns each equipment into one SetupConfiguration.
 * SetupConfiguration reads a MainEquipment directly. Any other equipment is treated as an
 * accessory whose bonded equipment, configured port and, when it is also a device, selected tests
 * provider fill the remaining ids.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishInstallationWorkOrder

import com.quameto.autoclosing.model.domain.woState.equipments.IAccessoryEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.MainEquipment
import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FinishInstallationWorkOrderBody : BaseBody {

    @SerializedName("source_location")
    val sourceLocation: String?

    @SerializedName("latitude")
    val latitude: Double?

    @SerializedName("longitude")
    val longitude: Double?

    @SerializedName("odometer")
    val odometer: Int?

    @SerializedName("accuracy_in_meters")
    val accuracyInMeters: Double?

    @SerializedName("comment")
    val comment: String?

    @SerializedName("cpf_technical")
    val cpfTechnical: String?

    @SerializedName("id_product_solution")
    val productSolutionId: Long?

    @SerializedName("client_accompanied")
    val customerAccompanied: Boolean?

    @SerializedName("setup_configuration_list")
    var setupConfigurationList: ArrayList<SetupConfiguration> = java.util.ArrayList()

    constructor(
        woNumber:  Int?,
        woSequenceNumber: Int?,
        sourceLocation: String?,
        latitude: Double?,
        longitude: Double?,
        odometer: Int?,
        accuracyInMeters: Double?,
        comment: String?,
        cpfTechnical: String?,
        productSolutionId: Long?,
        customerAccompanied: Boolean?,
        equipments: ArrayList<IEquipment>?
    ) : super(woNumber, woSequenceNumber) {
        this.sourceLocation = sourceLocation
        this.latitude = latitude
        this.longitude = longitude
        this.odometer = odometer
        this.accuracyInMeters = accuracyInMeters
        this.comment = comment
        this.cpfTechnical = cpfTechnical
        this.productSolutionId = productSolutionId
        this.customerAccompanied = customerAccompanied
        // A null equipment list leaves the configuration list empty. Otherwise each item, in input
        // order, adds one entry, so duplicate equipments give duplicate entries.
        equipments?.forEach {
            setupConfigurationList.add(SetupConfiguration(it))
        }
    }

    class SetupConfiguration : Serializable {

        constructor(equipment : IEquipment?) {

            // Each id starts as null in a local because the branches below set only some of them;
            // the read-only fields are assigned once at the end.
            var deviceId: Long? = null
            var accessoryOrDeviceId: Long? = null
            var productServiceId: Long? = null
            var exchangeReasonId: Long? = null
            var portNumber: Long? = null
            var portType: Long? = null
            var testsProvider: Int? = null

            when (equipment) {
                is MainEquipment -> {
                    // For the main unit, id_device is its own id and id_accessory_or_device stays
                    // null.
                    deviceId = equipment.id
                    productServiceId = equipment.productServiceId
                    // Only the first provider marked selected counts; when none is selected, the
                    // value is null.
                    testsProvider = equipment.testsProviders?.firstOrNull { x -> x.selected }?.provider
                }

                else -> {
                    accessoryOrDeviceId = equipment?.id
                    // Any non-null equipment reaching this branch must implement
                    // IAccessoryEquipment, or this cast throws ClassCastException; a null
                    // equipment stays null.
                    val accessory = equipment as IAccessoryEquipment?
                    accessory?.bondedEquipment?.let {
                        // The product service and device id are filled only when the accessory is
                        // bonded to an equipment, and the device id is then that bonded
                        // equipment's id.
                        productServiceId = equipment?.productServiceId
                        deviceId = it.id

                        accessory.installationPort?.let { port ->
                            when {
                                // Ports are checked in a fixed order: input, output, RS-485,
                                // communication. The first non-null one wins, so an accessory with
                                // input 2 and output 5 reports port 2. Every branch takes portType
                                // from the accessory's typeId.
                                port.configuredInputPort != null -> {
                                    portNumber = port.configuredInputPort?.toLong()
                                    portType = accessory.typeId
                                }
                                port.configuredOutputPort != null -> {
                                    portNumber = port.configuredOutputPort?.toLong()
                                    portType = accessory.typeId
                                }
                                port.configuredRs485Port!= null -> {
                                    portNumber = port.configuredRs485Port?.toLong()
                                    portType = accessory.typeId
                                }
                                port.configuredCommunicationPort != null -> {
                                    portNumber = port.configuredCommunicationPort?.toLong()
                                    portType = accessory.typeId
                                }
                            }
                        }
                    }
                    /**
                     * if equipment is kind of device, read the tests providers
                     */
                    (equipment as? IDeviceEquipment)?.let {
                        // This runs even for an unbonded accessory, so such a device still reports
                        // its selected provider.
                        testsProvider = it.testsProviders?.firstOrNull { x -> x.selected }?.provider
                    }
                }
            }

            // The installation location and exchange reason are read for every kind of equipment,
            // main or accessory.
            val localInstallationId = equipment?.installationLocation?.id
            exchangeReasonId = equipment?.exchangeLocalReason?.id

            this.deviceId = deviceId
            this.accessoryOrDeviceId = accessoryOrDeviceId
            this.localInstallationId = localInstallationId
            this.reasonLocalExchangeId = exchangeReasonId
            this.portNumber = portNumber
            this.portType = portType
            this.productServiceId = productServiceId
            this.testsProvider = testsProvider
        }

        /**
         * Holds the main equipment's own id or, for an accessory, its bonded equipment's id.
         * id_accessory_or_device is set only for non-main equipment.
         */
        @SerializedName("id_device")
        val deviceId: Long?

        @SerializedName("id_accessory_or_device")
        val accessoryOrDeviceId: Long?

        @SerializedName("id_local_installation")
        val localInstallationId: Long?

        @SerializedName("id_reason_local_exchange")
        val reasonLocalExchangeId: Long?

        @SerializedName("port_number")
        val portNumber: Long?

        @SerializedName("type_port")
        val portType: Long?

        @SerializedName("id_product_service")
        val productServiceId: Long?

        @SerializedName("tests_provider")
        val  testsProvider: Int?
    }
}
