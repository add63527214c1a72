/*
 * Request payload for finishing a trip, serialized by Gson, with technicianId sent under the JSON
 * key technicalId and the work order numbers passed to BaseBody.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.finishTrip

import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

class FinishTripBody(
    woNumber: Int?,
    woSequenceNumber: Int?,
    @SerializedName("technicalId") var technicianId: Int?,
    @SerializedName("latitude") var latitude: Double?,
    @SerializedName("longitude") var longitude: Double?
) : BaseBody(woNumber, woSequenceNumber)
