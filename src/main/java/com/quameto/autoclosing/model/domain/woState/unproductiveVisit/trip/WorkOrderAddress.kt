package com.quameto.autoclosing.model.domain.woState.unproductiveVisit.trip

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The work order's geofence: the point the technician travels to and the radius around it. Kept in
 * the work-order item and copied into the stored trip.
 */
class WorkOrderAddress : Serializable {

    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null

    @SerializedName("radius")
    var radius: Int? = null

    constructor(address: ListWorkOrdersResponse.WorkOrder.Address?) {
        latitude = address?.latitude
        longitude = address?.longitude
        radius = address?.radius
    }

    constructor(address: WorkOrderAddress?) {
        latitude = address?.latitude
        longitude = address?.longitude
        radius = address?.radius
    }
}
