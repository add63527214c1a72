/*
 * Common contract for each piece of equipment on a work order: the source record it came from,
 * model and product-service data, setup and test flags, and where it is installed. Because it
 * extends Serializable, implementations can be written as Java objects. The methods reset setup,
 * copy in chosen stock and report whether an exchange or a maintenance happened.
 */
package com.quameto.autoclosing.model.domain.woState.equipments

import com.quameto.autoclosing.model.domain.woState.exchangeLocationReason.ExchangeLocationReason
import com.quameto.autoclosing.model.domain.woState.locations.InstallationLocation
import com.quameto.autoclosing.model.domain.woState.setup.availableEquipments.AvailableEquipment

import java.io.Serializable
import java.util.ArrayList

interface IEquipment : Serializable {
    var configured: Boolean

    fun clearConfiguration()
    var originalEquipment : Any?
    var modelName: String?

    var productServiceId: Long?
    var productServiceIdBonds: ArrayList<Long>?
    var productServiceName: String?
    var productServiceDescription: String?

    var blocker: Boolean?
    var id: Long?

    var modelId: Long?
    var typeId: Long?

    var isRequired: Boolean

    var dummy: Boolean
    var tested: Boolean

    var installationLocation: InstallationLocation?
    var exchangeLocalReason: ExchangeLocationReason?

    fun isTypeOneMasterTracker(): Boolean
    fun setAvailableEquipmentInfo(exchange: Boolean, availableEquipment: AvailableEquipment?)
    fun thereWasExchange(): Boolean
    fun thereWasMaintenance(): Boolean

}
