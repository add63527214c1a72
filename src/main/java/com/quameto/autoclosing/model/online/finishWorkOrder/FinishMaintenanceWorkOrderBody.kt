/*
 * Builds the request body for closing a maintenance work order. The constructor takes location,
 * odometer, note, technician and product data plus a list of equipments, and passes the work-order
 * number pair to BaseBody. Each equipment becomes a SetupConfiguration, and Gson writes every
 * field under its SerializedName key.
 */
package com.quameto.autoclosing.model.online.finishWorkOrder

import com.quameto.autoclosing.model.domain.woState.equipments.IAccessoryEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.MainEquipment
import com.quameto.autoclosing.model.online.bases.BaseBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FinishMaintenanceWorkOrderBody(
    woNumber: Int?, woSequenceNumber: Int?,
    @SerializedName("source_location") var sourceLocation: String?,
    @SerializedName("latitude") var latitude: Double?,
    @SerializedName("longitude") var longitude: Double?,
    @SerializedName("odometer") var odometer: Int?,
    @SerializedName("accuracy_in_meters") var accuracyInMeters: Double?,
    @SerializedName("comment") var noteText: String?,
    @SerializedName("cpf_technical") var technicianCPF: String?,
    @SerializedName("product_solution_id") var productSolutionId: Long?,
    @SerializedName("client_accompanied") var customerFollowService: Boolean?,
    equipments: ArrayList<IEquipment>?
) : BaseBody(woNumber, woSequenceNumber) {


    /**
     * Built once at construction with one entry per equipment, in list order; a null equipments
     * list gives an empty list, not null.
     */
    @SerializedName("setup_configuration_list")
    var setupConfigurationList: ArrayList<SetupConfiguration>? = ArrayList<SetupConfiguration>().also { setupConfigurationList ->
        equipments?.forEach { equipment ->
            setupConfigurationList.add(
                SetupConfiguration(
                    equipment
                )
            )
        }
    }

    /**
     * Flattens one equipment into the ids, flags and port fields the server expects; all fields
     * are set in init and stay null when there is no value.
     */
    class SetupConfiguration(equipment: IEquipment) : Serializable {

        @SerializedName("id_device_new")
        var exchangeDeviceId: Long? = null

        @SerializedName("id_accessory_or_device")
        var accessoryOrDeviceId: Long? = null

        @SerializedName("id_device_original")
        var deviceOriginalId: Long? = null

        @SerializedName("there_was_exchange")
        var thereWasExchange: Boolean? = null

        @SerializedName("there_was_maintenance")
        var thereWasMaintenance: Boolean? = null

        @SerializedName("id_local_installation")
        var localInstallationId: Long? = null

        @SerializedName("id_reason_local_exchange")
        var reasonLocalExchangeId: Long? = null

        @SerializedName("port_number")
        var portNumber: Long? = null

        @SerializedName("type_port")
        var typePort: Long? = null

        @SerializedName("test_provider")
        var testsProvider: Int? = null

        init {
            // Determine exchangeDeviceId, accessoryOrDeviceId, and deviceOriginalId
            var exchangeDeviceId: Long? = null
            var accessoryOrDeviceId: Long? = null
            var deviceOriginalId: Long? = null
            var portNumber: Long? = null
            var typePort: Long? = null
            var testProvider: Int? = null

            val thereWasExchange = equipment.thereWasExchange()

            // For the main equipment with an exchange, equipment.id is the new device and the
            // original id is read from originalEquipment as a Device; without an exchange,
            // equipment.id is the original.
            if (equipment is MainEquipment) {
                if (thereWasExchange) {
                    exchangeDeviceId = equipment.id
                    deviceOriginalId = (equipment.originalEquipment as WorkOrderItemsMaintenanceResponse.Device?)?.deviceId
                } else {
                    deviceOriginalId = equipment.id
                }

                // Only the first provider marked selected is sent; with none selected,
                // testsProvider stays null.
                equipment.testsProviders?.find { it.selected }?.provider?.let {
                    testProvider = it
                }

            } else {
                // An exchange is recorded here only when the replaced item was a Device: new id 20
                // replacing device 7 gives exchangeDeviceId 20 and accessoryOrDeviceId 7;
                // otherwise accessoryOrDeviceId is the equipment's own id.
                if (thereWasExchange && equipment.originalEquipment is WorkOrderItemsMaintenanceResponse.Device) {
                    exchangeDeviceId = equipment.id
                    accessoryOrDeviceId = (equipment.originalEquipment as WorkOrderItemsMaintenanceResponse.Device?)?.deviceId
                    testProvider = (equipment as? IDeviceEquipment)?.testsProviders?.find { it.selected }?.provider
                } else {
                    accessoryOrDeviceId = equipment.id
                }

                // Every equipment other than the main one is handled as an accessory
                equipment as IAccessoryEquipment

                // Non-main equipments must implement IAccessoryEquipment or the cast above throws
                // ClassCastException; deviceOriginalId here is the bonded equipment's id.
                deviceOriginalId = equipment.bondedEquipment?.id

                // Ports are tried in the order input, output, RS485, communication, and the first
                // non-null one wins: its number is widened to Long and typePort comes from typeId,
                // so input null and output 3 give portNumber 3. Each let returns Unit, which is
                // non-null, so the elvis chain stops at the first match.
                equipment.installationPort?.configuredInputPort?.takeIf { equipment.installationPort?.configuredInputPort != null }
                    ?.let {
                        portNumber = it.toLong()
                        typePort = equipment.typeId
                    } ?: equipment.installationPort?.configuredOutputPort?.takeIf { equipment.installationPort?.configuredOutputPort != null }
                    ?.let {
                        portNumber = it.toLong()
                        typePort = equipment.typeId
                    } ?: equipment.installationPort?.configuredRs485Port?.takeIf { equipment.installationPort?.configuredRs485Port != null }
                    ?.let {
                        portNumber = it.toLong()
                        typePort = equipment.typeId
                    }
                    ?: equipment.installationPort?.configuredCommunicationPort?.takeIf {
                        equipment.installationPort?.configuredCommunicationPort != null
                    }?.let {
                        portNumber = it.toLong()
                        typePort = equipment.typeId
                    } ?: let {
                        // With no configured port, both port fields stay null.
                        portNumber = null
                        typePort = null
                    }
            }

            this.exchangeDeviceId = exchangeDeviceId
            this.accessoryOrDeviceId = accessoryOrDeviceId
            this.deviceOriginalId = deviceOriginalId

            this.thereWasExchange = thereWasExchange

            // Location and exchange-reason ids are set for every equipment kind and are null when
            // absent.
            localInstallationId = equipment.installationLocation?.id
            reasonLocalExchangeId = equipment.exchangeLocalReason?.id

            this.portNumber = portNumber

            this.typePort = typePort

            this.testsProvider = testProvider

        }


    }
}
