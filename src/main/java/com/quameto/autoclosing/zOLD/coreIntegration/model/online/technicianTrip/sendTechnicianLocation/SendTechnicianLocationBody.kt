/*
 * Request payload for a technician location update, serialized by Gson. technicianId is sent under
 * the JSON key technicalId, and the fields are read-only after construction.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.sendTechnicianLocation

import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

class SendTechnicianLocationBody(
    woNumber: Int?,
    woSequenceNumber: Int?,
    @SerializedName("technicalId") val technicianId: Int?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?
) : BaseBody(woNumber, woSequenceNumber)
