/*
 * Contract for equipment that can be bonded to a device: a bond flag, the linked device, the port
 * it uses and a setter for the link.
 */
package com.quameto.autoclosing.model.domain.woState.equipments

import com.quameto.autoclosing.model.domain.woState.locations.InstallationPort

interface IAccessoryEquipment : IEquipment {
    override var modelId: Long?
    override var typeId: Long?

    var withBond: Boolean
    var bondedEquipment: IDeviceEquipment?

    var installationPort: InstallationPort?

    fun setDeviceEquipmentInfo(deviceEquipment: IDeviceEquipment?)
}
