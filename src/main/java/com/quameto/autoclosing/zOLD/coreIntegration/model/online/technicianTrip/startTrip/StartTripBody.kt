package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.startTrip

import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

/**
 * Starts the trip to a work order from the technician's position; the push token lets the server
 * reach this device while the trip runs. Keys as FinishTripBody and UpdateNotificationTokenBody.
 */
class StartTripBody(
    woNumber: Int?,
    woSequenceNumber: Int?,
    @SerializedName("technicalId") var technicianId: Int?,
    @SerializedName("latitude") var latitude: Double?,
    @SerializedName("longitude") var longitude: Double?,
    @SerializedName("deviceToken") var deviceToken: String?
) : BaseBody(woNumber, woSequenceNumber)
