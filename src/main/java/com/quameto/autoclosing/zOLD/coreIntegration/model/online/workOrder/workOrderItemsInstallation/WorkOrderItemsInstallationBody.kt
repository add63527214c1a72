/*
 * Request body for the installation-items call, which passes the work order number and sequence
 * number to BaseBody unchanged.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation

import com.quameto.autoclosing.model.online.bases.BaseBody

class WorkOrderItemsInstallationBody(woNumber: Int?, woSequenceNumber: Int?) : BaseBody(woNumber, woSequenceNumber)
