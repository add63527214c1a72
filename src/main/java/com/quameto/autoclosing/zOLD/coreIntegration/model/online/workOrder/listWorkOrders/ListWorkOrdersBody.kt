/*
 * Holds the creation date and technical representative id passed as arguments to the
 * list-work-orders web service call.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders

import com.quameto.autoclosing.model.online.bases.BaseBody

class ListWorkOrdersBody(val createDate: String?, val technicalRepresentativeId: Long?) : BaseBody(null, null)
