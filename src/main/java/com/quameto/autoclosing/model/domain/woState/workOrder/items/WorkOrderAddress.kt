package com.quameto.autoclosing.model.domain.woState.workOrder.items

/**
 * The work-order item and the trip hold the same geofence point.
 */
typealias WorkOrderAddress = com.quameto.autoclosing.model.domain.woState.unproductiveVisit.trip.WorkOrderAddress
