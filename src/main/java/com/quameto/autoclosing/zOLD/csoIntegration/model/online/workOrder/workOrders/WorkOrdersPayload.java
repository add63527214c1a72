/*
 * List payload of work-order entries returned by the work-order list request.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders;

import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.BaseListPayload;

public class WorkOrdersPayload extends BaseListPayload<WorkOrderPayload> {

}
