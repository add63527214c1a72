/*
 * Start-trip reply that adds the travel time in seconds, read from the travel_time_seconds key and
 * null when that key is absent.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.startTrip

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

class StartTripResponse : BaseResponse() {

    @SerializedName("travel_time_seconds")
    var travelTotalTimeSeconds: Long? = null
}
