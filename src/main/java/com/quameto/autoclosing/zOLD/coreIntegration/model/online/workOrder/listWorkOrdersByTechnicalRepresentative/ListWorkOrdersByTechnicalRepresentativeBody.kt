/*
 * Request body holding the creation date and the technical representative id, plus the order and
 * sequence numbers that go to BaseBody.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrdersByTechnicalRepresentative

import com.quameto.autoclosing.model.online.bases.BaseBody

class ListWorkOrdersByTechnicalRepresentativeBody(
	woNumber: Int?, woSequenceNumber: Int?,
	val createDate: String?,
	val technicalRepresentativeId: Long?
	) : BaseBody(woNumber, woSequenceNumber)
