/*
 * Builds the Gson request body for finishing a maintenance work order. The scalar constructor
 * values are sent under their SerializedName keys. The equipments list is not stored: each item
 * becomes one SetupConfiguration in setup_configuration_list. Each SetupConfiguration works out in
 * its init block which device, accessory, port and provider ids to send. That choice depends on
 * whether the item is a MainEquipment or an accessory, and whether an exchange took place.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishMaintenanceWorkOrder

import com.quameto.autoclosing.model.domain.woState.equipments.IAccessoryEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.MainEquipment
import com.quameto.autoclosing.model.online.bases.BaseBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceResponse.Device
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FinishMaintenanceWorkOrderBody(
        woNumber: Int?,
        woSequenceNumber: Int?,
        @SerializedName("source_location")
        val sourceLocation: String?,
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?,
        @SerializedName("odometer")
        val odometer: Int?,
        @SerializedName("accuracy_in_meters")
        val accuracyInMeters: Double?,
        @SerializedName("comment")
        val comment: String?,
        @SerializedName("cpf_technical")
        val cpfTechnical: String?,
        @SerializedName("id_product_solution")
        val productSolutionId: Long?,
        @SerializedName("client_accompanied")
        val clientAccompanied: Boolean?,
        equipments: ArrayList<IEquipment>?

) : BaseBody(woNumber, woSequenceNumber) {

    /**
     * Never null after construction: it is an empty list when equipments is null.
     */
    @SerializedName("setup_configuration_list")
    var setupConfigurationList: ArrayList<SetupConfiguration>?

    class SetupConfiguration(equipment: IEquipment) : Serializable {

        @SerializedName("there_was_maintenance")
        var thereWasMaintenance: Boolean? = null

        @SerializedName("id_device_new")
        var exchangeDeviceId: Long? = null

        @SerializedName("id_accessory_or_device")
        var accessoryOrDeviceId: Long? = null

        @SerializedName("id_device_original")
        var deviceOriginalId: Long? = null

        @SerializedName("there_was_exchange")
        var thereWasExchange: Boolean? = null

        @SerializedName("id_local_installation")
        var localInstallationId: Long? = null

        @SerializedName("id_reason_local_exchange")
        var reasonLocalExchangeId: Long? = null

        @SerializedName("port_number")
        var  portNumber: Long? = null

        @SerializedName("type_port")
        var portType: Long? = null

        @SerializedName("tests_provider")
        var testsProvider: Int? = null

        // All values are computed into locals first and assigned at the end. The locals shadow the
        // property names, which is why the assignments below use this.
        init {
            var exchangeDeviceId: Long? = null
            var accessoryOrDeviceId: Long? = null
            var deviceOriginalId: Long? = null
            // The equipment's own exchange flag is always sent, even when the branches below do
            // not treat the item as exchanged.
            var thereWasExchange = equipment.thereWasExchange()
            var testsProvider: Int? = null
            var configuredPortNumber: Long? = null
            var configuredPortType: Long? = null

            when (equipment) {
                is MainEquipment -> {
                    // Exchanged main equipment sends its new id as id_device_new and the replaced
                    // device's id as id_device_original. Otherwise its own id is the original. Its
                    // accessory and port fields stay null.
                    if (thereWasExchange) {
                        exchangeDeviceId = equipment.id
                        // A null original gives a null id, and a non-null original that is not a
                        // Device throws ClassCastException.
                        deviceOriginalId = (equipment.originalEquipment as Device?)?.deviceId
                    } else {
                        deviceOriginalId = equipment.id
                        exchangeDeviceId = null
                    }
                    // Takes the first selected tests provider; it is null when the list is null or
                    // nothing is selected.
                    testsProvider = equipment.testsProviders?.firstOrNull { it.selected }?.provider
                }
                else -> {
                    // An exchange counts here only if the original is a Device. For example, an
                    // exchanged accessory with a non-Device original sends its own id as
                    // id_accessory_or_device, leaves id_device_new null, and still sends
                    // there_was_exchange true.
                    if (thereWasExchange && equipment.originalEquipment is Device) {
                        exchangeDeviceId = equipment.id
                        accessoryOrDeviceId = (equipment.originalEquipment as Device?)?.deviceId
                        if (equipment is IDeviceEquipment) {
                            testsProvider = equipment.testsProviders?.firstOrNull { it.selected }?.provider
                        }
                    } else {
                        accessoryOrDeviceId = equipment.id
                        exchangeDeviceId = null
                    }
                    // Any equipment that is not a MainEquipment must implement
                    // IAccessoryEquipment, or this cast throws ClassCastException.
                    val accessoryEquipment = equipment as IAccessoryEquipment
                    // Accessories report their bonded device as the original device
                    deviceOriginalId = accessoryEquipment.bondedEquipment?.id
                    // Ports are checked in the order input, output, RS-485, communication, and the
                    // first configured one wins. The type sent is always the accessory's typeId.
                    // For example, no input port and output port 3 give portNumber 3; no
                    // installation port gives null for both.
                    val (portNumber, portType) = accessoryEquipment.installationPort.run {
                        when {
                            this?.configuredInputPort != null -> this?.configuredInputPort!!.toLong() to accessoryEquipment.typeId
                            this?.configuredOutputPort != null -> this?.configuredOutputPort!!.toLong() to accessoryEquipment.typeId
                            this?.configuredRs485Port != null -> this!!.configuredRs485Port!!.toLong() to accessoryEquipment.typeId
                            this?.configuredCommunicationPort != null -> this!!.configuredCommunicationPort!!.toLong() to accessoryEquipment.typeId
                            else -> null to null
                        }
                    }
                    configuredPortNumber = portNumber
                    configuredPortType = portType
                }
            }

            // Location and exchange-reason ids are taken for every kind of equipment, and each is
            // null when the equipment has none.
            val installationLocationId = equipment.installationLocation?.id
            val reasonLocalExchangeId = equipment.exchangeLocalReason?.id

            this.exchangeDeviceId = exchangeDeviceId
            this.accessoryOrDeviceId = accessoryOrDeviceId
            this.deviceOriginalId = deviceOriginalId
            this.thereWasExchange = thereWasExchange
            this.localInstallationId = installationLocationId
            this.reasonLocalExchangeId = reasonLocalExchangeId
            this.portNumber = configuredPortNumber
            this.portType = configuredPortType
            this.testsProvider = testsProvider
        }
    }

    init {
        // The list keeps the iteration order of equipments, one entry per item, duplicates
        // included.
        val lSetupConfigurationBody = arrayListOf<SetupConfiguration>()
        if (equipments != null) {
            for (equipment in equipments) {
                lSetupConfigurationBody.add(SetupConfiguration(equipment))
            }
        }
        setupConfigurationList = lSetupConfigurationBody
    }
}
