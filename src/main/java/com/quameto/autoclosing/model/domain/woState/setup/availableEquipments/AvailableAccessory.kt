/*
 * Copies one accessory entry from the equipment response into the shared equipment fields, and
 * accepts a null entry.
 */
package com.quameto.autoclosing.model.domain.woState.setup.availableEquipments

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsResponse

class AvailableAccessory(accessory: AvailableEquipmentsResponse.AccessoryAvailable?) : AvailableEquipment() {

    init {
        this.id = accessory?.accessoryId
        this.modelName = accessory?.accessoryName
        this.bonded = accessory?.hasConnection
        // A missing entry or missing flag counts as required.
        this.required = accessory?.isRequired ?: true
    }
}
