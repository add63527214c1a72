package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.finishUnproductiveVisitWorkOrder

import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

/**
 * The technician-call dialog's finish of an unproductive visit: position, notes and whether the
 * customer followed the service, under the keys of finishWorkOrders' FinishUnproductiveVisitWorkOrderBody.
 */
class FinishUnproductiveVisitWorkOrderBody(
    woNumber: Int?,
    woSequenceNumber: Int?,
    @SerializedName("latitude") var latitude: Double?,
    @SerializedName("longitude") var longitude: Double?,
    @SerializedName("comment") var notesText: String?,
    @SerializedName("client_accompanied") var customerFollowTheService: Boolean?
) : BaseBody(woNumber, woSequenceNumber)
