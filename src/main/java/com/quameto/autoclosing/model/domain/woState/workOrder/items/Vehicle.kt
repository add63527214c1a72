/*
 * Holds a work order vehicle's identifying and descriptive data in a serializable form whose JSON
 * keys match the property names. Two constructors copy the same nine fields one to one from either
 * of two source vehicle types. A third fills only the plate and chassis.
 */
package com.quameto.autoclosing.model.domain.woState.workOrder.items

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersResponse
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrderPayload
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Vehicle : Serializable {

    @SerializedName("brand")
    var brand: String? = null

    @SerializedName("chassis")
    var chassis: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("model")
    var model: String? = null

    @SerializedName("licensePlate")
    var licensePlate: String? = null

    @SerializedName("vehicleDescription")
    var vehicleDescription: String? = null

    @SerializedName("vehicleId")
    var vehicleId: Long? = null

    @SerializedName("manufactureYear")
    var manufactureYear: Int? = null

    @SerializedName("modelYear")
    var modelYear: Int? = null

    /**
     * A null source leaves every field null rather than failing.
     */
    constructor(vehicle: WorkOrderPayload.Vehicle?) {
        vehicle?.let {
            brand = it.brand
            chassis = it.chassis
            color = it.color
            model = it.model
            licensePlate = it.licensePlate
            vehicleDescription = it.vehicleDescription
            vehicleId = it.vehicleId
            manufactureYear = it.manufactureYear
            modelYear = it.modelYear
        }
    }

    /**
     * Only licensePlate and chassis are set; brand, model, years, vehicleId and the rest stay
     * null.
     */
    constructor(plate: String?, chassis: String?) {
        licensePlate = plate
        this.chassis = chassis
    }

    /**
     * Same field-by-field copy as the payload constructor, taken from the list response's vehicle;
     * a null argument yields a vehicle with every field null.
     */
    constructor(vehicle: ListWorkOrdersResponse.WorkOrder.Vehicle?) {
        vehicle?.let {
            brand = it.brand
            chassis = it.chassis
            color = it.color
            model = it.model
            licensePlate = it.licensePlate
            vehicleDescription = it.vehicleDescription
            vehicleId = it.vehicleId
            manufactureYear = it.manufactureYear
            modelYear = it.modelYear
        }
    }
}
