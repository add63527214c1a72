/*
 * Request body holding the work order number and sequence number, both nullable, passed straight
 * to BaseBody.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsRemoval

import com.quameto.autoclosing.model.online.bases.BaseBody

class WorkOrderItemsRemovalBody(
    woNumber: Int?,
    woSequenceNumber: Int?
) : BaseBody(woNumber, woSequenceNumber)
