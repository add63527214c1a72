/*
 * Turns the whole equipment response into typed device and accessory lists plus one combined list,
 * all built once in the constructor. A null response or a null sub-list leaves the matching list
 * empty rather than null.
 */
package com.quameto.autoclosing.model.domain.woState.setup.availableEquipments

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AvailableEquipments(availableEquipmentsPayload: AvailableEquipmentsResponse?) : Serializable {

    @SerializedName("allAvailableEquipments")
    var allAvailableEquipments = ArrayList<AvailableEquipment>()

    @SerializedName("availableDevices")
    var availableDevices: ArrayList<AvailableDevice> = ArrayList()

    @SerializedName("availableAccessories")
    var availableAccessories: ArrayList<AvailableAccessory> = ArrayList()

    init {
        availableEquipmentsPayload?.devicesAvailable?.let { devices ->
            for (device in devices) {
                availableDevices.add(AvailableDevice(device))
            }
        }
        availableEquipmentsPayload?.accessoriesAvailable?.let { accessories ->
            for (accessory in accessories) {
                availableAccessories.add(AvailableAccessory(accessory))
            }
        }
        // The combined list is filled only after both typed lists, so devices come first and then
        // accessories, each in response order. It holds the same objects as the typed lists.
        allAvailableEquipments.addAll(availableDevices)
        allAvailableEquipments.addAll(availableAccessories)

    }
}
