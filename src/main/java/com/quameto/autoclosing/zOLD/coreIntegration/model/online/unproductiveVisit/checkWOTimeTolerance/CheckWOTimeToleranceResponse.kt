/*
 * Gson-mapped response holding the server's current time text and the on-time flag, both null
 * unless present in the JSON.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.checkWOTimeTolerance

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

class CheckWOTimeToleranceResponse : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: String? = null

    @SerializedName("is_on_time")
    var isRightInTime: Boolean? = null
}
