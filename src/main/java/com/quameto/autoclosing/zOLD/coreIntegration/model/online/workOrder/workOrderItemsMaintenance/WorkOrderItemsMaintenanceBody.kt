/*
 * Carries the work order number and sequence number as the request body for the items-maintenance
 * call.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance

import com.quameto.autoclosing.model.online.bases.BaseBody

class WorkOrderItemsMaintenanceBody(woNumber: Int?, woSequenceNumber: Int?) : BaseBody(woNumber, woSequenceNumber)
