/*
 * Builds the save-activation-setup request from the work order's equipment list, turning each
 * configured item into a SaveActivationSetup entry of ids that Gson sends. Main equipment fills
 * only deviceId. Any other equipment counts as an accessory: its own id goes in
 * accessoryOrDeviceId, and its bonded device's id goes in deviceId. A port number and type are
 * added when a configured port exists.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.saveActivationSetup

import com.quameto.autoclosing.model.domain.woState.equipments.IAccessoryEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.IEquipment
import com.quameto.autoclosing.model.domain.woState.equipments.MainEquipment
import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

class SaveActivationSetupBody(
    woNumber : Int?,
    woSequenceNumber : Int?,
    val odometer:  Int?,
    val isCustomerMonitoredInstallation:  Boolean?,
    equipments: ArrayList<IEquipment>?
) : BaseBody(woNumber,woSequenceNumber)
{
    /**
     * Replaced in init; it stays empty when equipments is null or nothing is configured.
     */
    var saveActivationSetups: ArrayList<SaveActivationSetup> = ArrayList<SaveActivationSetup> ()

    init {
        val saveActPlans: ArrayList<SaveActivationSetup> = ArrayList<SaveActivationSetup>()
        equipments?.let {
            for (equip in it){
                // Unconfigured equipment is skipped, so the list can be shorter than the input.
                if(equip.configured){
                    saveActPlans.add(SaveActivationSetup(equip))
                }
            }
        }
        saveActivationSetups = saveActPlans
    }


    class SaveActivationSetup(equipment: IEquipment) {
        @SerializedName("id_product_service")
        var productServiceId: Long? = null
        @SerializedName("id_device")
        var deviceId: Long? = null
        @SerializedName("id_accessory_or_device")
        var accessoryOrDeviceId: Long? = null
        @SerializedName("id_local_installation")
        var installationLocationId: Long? = null
        @SerializedName("port_number")
        var portNumber: Long? = null
        @SerializedName("type_port")
        var typePort: Long? = null

        init {
            var deviceId: Long? = null
            var accessoryOrDeviceId: Long? = null
            var portNumber: Long? = null
            var typePort: Long? = null

            // With no installation location the location id is sent as null.
            val locationId = equipment.installationLocation?.id
            val productServiceId = equipment.productServiceId
            when(equipment){
                is MainEquipment -> {
                    // Main equipment sends its id as the device id and leaves the accessory and
                    // port fields null.
                    deviceId = equipment.id
                }
                else -> {
                    accessoryOrDeviceId = equipment.id
                    (equipment as IAccessoryEquipment).bondedEquipment?.let {
                        // Without a bonded equipment, deviceId, portNumber and typePort stay null,
                        // and only accessoryOrDeviceId is sent.
                        deviceId = it.id
                        equipment.installationPort?.let {
                            // The first configured port wins; the type is only sent along with a port
                            when {
                                // For example, input null and output 3 gives portNumber 3, while
                                // input 1 and output 3 gives 1.
                                it.configuredInputPort != null -> portNumber = it.configuredInputPort!!.toLong()
                                it.configuredOutputPort != null -> portNumber = it.configuredOutputPort!!.toLong()
                                it.configuredRs485Port != null -> portNumber = it.configuredRs485Port!!.toLong()
                                it.configuredCommunicationPort != null -> portNumber = it.configuredCommunicationPort!!.toLong()
                            }
                            if (portNumber != null) {
                                // The type comes from the accessory's typeId, not from the port
                                // object.
                                typePort = equipment.typeId
                            }
                        }
                    }
                }
            }
            // Locals are collected first and assigned together, so each field is written once.
            this.productServiceId = productServiceId
            this.deviceId = deviceId
            this.accessoryOrDeviceId = accessoryOrDeviceId
            this.installationLocationId = locationId
            this.portNumber = portNumber
            this.typePort = typePort
        }
    }
}
