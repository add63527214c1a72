/*
 * Builds the request body sent when an installation work order is finished, with its JSON field
 * names taken from the @SerializedName annotations. The constructor passes the work order numbers
 * to BaseBody and keeps location, odometer, comment and the other flat values as fields. It turns
 * the equipment list into setupConfigurationList, one SetupConfiguration per equipment in list
 * order. Each SetupConfiguration derives its ids, port and tests provider from the equipment's
 * type, so one body can describe both main devices and their bonded accessories.
 */
package com.quameto.autoclosing.model.online.finishWorkOrder

import com.quameto.autoclosing.model.domain.woState.equipments.IAccessoryEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.MainEquipment
import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FinishInstallationWorkOrderBody(
    woNumber: Int?,
    woSequenceNumber: Int?,
    @SerializedName("source_location") val sourceLocation: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("odometer") val odometer: Int?,
    @SerializedName("accuracy_in_meters") val accuracyInMeters: Double?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("cpf_technical") val technicianCPF: String?,
    @SerializedName("product_solution_id") val productSolutionId: Long?,
    @SerializedName("client_accompanied") val customerFollowService: Boolean?,
    equipments: ArrayList<IEquipment>?,

    ) : BaseBody(woNumber, woSequenceNumber) {
    /**
     * equipments is only a constructor parameter, so the body carries equipment solely through
     * this list; a null equipments list yields an empty list rather than null.
     */
    @SerializedName("setup_configuration_list")
    var setupConfigurationList: ArrayList<SetupConfiguration>

    init {
        setupConfigurationList = arrayListOf()
        equipments?.forEach { setupConfigurationList.add(SetupConfiguration(it)) }
    }

    class SetupConfiguration(equipment: IEquipment) : Serializable {
        @SerializedName("id_device")
        var deviceId: Long?

        @SerializedName("id_accessory_or_device")
        var accessoryOrDeviceId: Long?

        @SerializedName("id_local_installation")
        var localInstallationId: Long?

        @SerializedName("id_reason_local_exchange")
        var reasonLocalExchangeId: Long?

        @SerializedName("port_number")
        var portNumber: Long?

        @SerializedName("type_port")
        var typePort: Long?

        @SerializedName("test_provider")
        var testsProvider: Int?

        init {
            // Values are gathered in locals and assigned together at the end, so every property
            // receives exactly one value on each branch; any not set on a branch stays null.
            var localDeviceId: Long? = null
            var localAccessoryOrDeviceId: Long? = null
            var localPortNumber: Long? = null
            var localTypePort: Long? = null
            var localTestsProvider: Int?

            val localInstallationId = equipment.installationLocation?.id
            val reasonLocalExchangeId = equipment.exchangeLocalReason?.id
            // A MainEquipment fills deviceId with its own id and leaves accessoryOrDeviceId, port
            // number and port type null; its tests provider is the first provider marked selected,
            // or null if none is.
            if (equipment is MainEquipment) {
                localDeviceId = equipment.id

                // get Tests provider
                localTestsProvider =
                    (equipment.testsProviders?.find { testsProvider -> testsProvider.selected }
                        ?.provider)
            } else {
                // For any other equipment its own id goes to accessoryOrDeviceId; a tests provider
                // is recorded only when it is also an IDeviceEquipment, taken from the first
                // selected provider.
                localAccessoryOrDeviceId = equipment.id
                // Any equipment that is not a MainEquipment must implement IAccessoryEquipment,
                // otherwise the cast throws ClassCastException; after the cast, equipment is
                // smart-cast, which is why installationPort and typeId are reachable below.
                val bondedEquipment = (equipment as IAccessoryEquipment).bondedEquipment
                // Without a bonded equipment, deviceId stays null and no port is recorded, even if
                // the accessory has a configured port.
                if (bondedEquipment != null) {
                    localDeviceId = bondedEquipment.id
                    // The first configured port wins, in the order input, output, RS485,
                    // communication. For example, input null and output 3 gives portNumber 3 with
                    // typePort set to the accessory's typeId. If all four are null, both values
                    // stay null.
                    when {
                        equipment.installationPort?.configuredInputPort != null -> {
                            localPortNumber =
                                equipment.installationPort?.configuredInputPort!!.toLong()
                            localTypePort = equipment.typeId
                        }
                        equipment.installationPort?.configuredOutputPort != null -> {
                            localPortNumber =
                                equipment.installationPort?.configuredOutputPort!!.toLong()
                            localTypePort = equipment.typeId
                        }
                        equipment.installationPort?.configuredRs485Port != null -> {
                            localPortNumber =
                                equipment.installationPort?.configuredRs485Port!!.toLong()
                            localTypePort = equipment.typeId
                        }
                        equipment.installationPort?.configuredCommunicationPort != null -> {
                            localPortNumber =
                                equipment.installationPort?.configuredCommunicationPort!!.toLong()
                            localTypePort = equipment.typeId
                        }
                    }
                }

                // get Tests provider
                localTestsProvider = if (equipment is IDeviceEquipment) {
                    (equipment.testsProviders?.find { testsProvider -> testsProvider.selected }
                        ?.provider)
                } else
                    null
            }

            this.deviceId = localDeviceId
            this.accessoryOrDeviceId = localAccessoryOrDeviceId
            this.localInstallationId = localInstallationId
            this.reasonLocalExchangeId = reasonLocalExchangeId
            this.portNumber = localPortNumber
            this.typePort = localTypePort
            this.testsProvider = localTestsProvider
        }
    }
}
