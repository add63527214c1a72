/*
 * Holds the request body for finishing a removal work order, serialized by Gson through its
 * SerializedName keys. Besides location, odometer, comment and technician data, it takes a list of
 * equipment that the init block turns into one SetupConfiguration per item. The equipment list
 * itself is not kept as a field. SetupConfiguration's constructor fills device, accessory, port
 * and location ids from an IEquipment, and it handles MainEquipment and accessories differently.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishRemovalWorkOrder

import com.quameto.autoclosing.model.domain.woState.equipments.IAccessoryEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.MainEquipment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FinishRemovalWorkOrderBody(
    woNumber: Int?,
    woSequenceNumber: Int?,
    @field:SerializedName("source_location")
    val sourceLocation: String?,
    @field:SerializedName("latitude")
    val latitude: Double?,
    @field:SerializedName("longitude")
    val longitude: Double?,
    @field:SerializedName("odometer")
    val odometer: Int?,
    @field:SerializedName("accuracy_in_meters")
    val accuracyInMeters: Double?,
    @field:SerializedName("comment")
    val comment: String?,
    @field:SerializedName("cpf_technical")
    val cpfTechnical: String?,
    @field:SerializedName("id_product_solution")
    val productSolutionId: Long?,

    @field:SerializedName("client_accompanied")
    val clientAccompanied: Boolean?,

    equipments: ArrayList<IEquipment>?
) :
    com.quameto.autoclosing.model.online.bases.BaseBody(woNumber, woSequenceNumber) {
    /**
     * Starts as an empty list and is replaced in init. A null equipments argument leaves it empty,
     * not null.
     */
    @SerializedName("setup_configuration_list")
    var setupConfigurationList: ArrayList<SetupConfiguration>? = arrayListOf()

    init {
        val list = ArrayList<SetupConfiguration>()
        // Entries keep the order of the equipments list.
        equipments?.forEach { list.add(SetupConfiguration(it)) }
        setupConfigurationList = list
    }

    class SetupConfiguration : Serializable {
        @SerializedName("id_device")
        var deviceId: Long? = null

        @SerializedName("id_accessory_or_device")
        var accessoryOrDeviceId: Long? = null

        @SerializedName("id_local_installation")
        var localInstallationId: Long? = null

        @SerializedName("id_reason_local_exchange")
        var reasonLocalExchangeId: Long? = null

        @SerializedName("port_number")
        var portNumber: Long? = null

        @SerializedName("type_port")
        var portType: Long? = null

        /**
         * Anything that is not a MainEquipment is cast to IAccessoryEquipment, so any other
         * IEquipment type throws ClassCastException here.
         */
        constructor(equipment: IEquipment) {
            if (equipment is MainEquipment) {
                deviceId = equipment.id
                accessoryOrDeviceId = null
            } else {
                val accessoryEquipment = equipment as IAccessoryEquipment
                accessoryOrDeviceId = accessoryEquipment.id
                // An accessory without bonded equipment keeps deviceId, portNumber and portType
                // null and sends only its own id.
                if (accessoryEquipment.bondedEquipment != null) {
                    deviceId = accessoryEquipment.bondedEquipment?.id
                    accessoryEquipment.installationPort?.let {
                        // The first non-null port wins, in the order input, output, RS485,
                        // communication. For example, input null, output 3 and RS485 5 gives
                        // portNumber 3. portType is the accessory's typeId whichever port matched,
                        // and no match leaves both null.
                        when {
                            accessoryEquipment.installationPort?.configuredInputPort != null -> {
                                portNumber = accessoryEquipment.installationPort?.configuredInputPort!!.toLong()
                                portType = accessoryEquipment.typeId
                            }
                            accessoryEquipment.installationPort?.configuredOutputPort != null -> {
                                portNumber = accessoryEquipment.installationPort?.configuredOutputPort!!.toLong()
                                portType = accessoryEquipment.typeId
                            }
                            accessoryEquipment.installationPort?.configuredRs485Port != null -> {
                                portNumber = accessoryEquipment.installationPort?.configuredRs485Port!!.toLong()
                                portType = accessoryEquipment.typeId
                            }
                            accessoryEquipment.installationPort?.configuredCommunicationPort != null -> {
                                portNumber = accessoryEquipment.installationPort?.configuredCommunicationPort!!.toLong()
                                portType = accessoryEquipment.typeId
                            }
                        }
                    }
                }

            }
            // These apply to main and accessory equipment alike, and a missing location or reason
            // leaves its id null.
            localInstallationId = equipment.installationLocation?.id
            reasonLocalExchangeId = equipment.exchangeLocalReason?.id
        }
    }
}
