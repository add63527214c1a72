/*
 * Builds a list of WorkOrderItem from a raw list of response objects. The static factory checks
 * each element's runtime type and calls the matching WorkOrderItem constructor. The list itself
 * adds no behaviour beyond ArrayList, so callers use it like any list of items.
 */
package com.quameto.autoclosing.model.domain.woState.workOrder.items

import br.com.calbetor.utils.java.ListUtils

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrdersByTechnicalRepresentative.ListWorkOrdersByTechnicalRepresentativeResponse
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrderPayload

import kotlin.jvm.JvmStatic

class WorkOrderItems : ArrayList<WorkOrderItem>() {
    companion object {
        //region Methods
        @JvmStatic
        fun createFrom(workOrders: ArrayList<*>): WorkOrderItems {
            val workOrderItems = WorkOrderItems()

            if (ListUtils.isNotEmpty(workOrders)) {
                for (workOrder in workOrders) {
                    if (workOrder != null) {
                        if (workOrder is WorkOrderPayload) {
                            workOrderItems.add(WorkOrderItem(workOrder))
                        } else if (workOrder is ListWorkOrdersResponse.WorkOrder) {
                            workOrderItems.add(WorkOrderItem(workOrder))
                        } else if (workOrder is ListWorkOrdersByTechnicalRepresentativeResponse.WorkOrder) {
                            workOrderItems.add(WorkOrderItem(workOrder))
                        }
                    }
                }
            }

            return workOrderItems
        }
        //endregion
    }
}
