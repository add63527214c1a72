/*
 * Flattens the success flag and message of either a technician-call or a technician-call-status
 * response into one Serializable result, which Gson maps to the keys isSuccess and message. Each
 * public constructor reads acPayloadResult from its response and copies success and message. A
 * null response or a null acPayloadResult leaves both fields null.
 */
package com.quameto.autoclosing.model.domain.woState.unproductiveVisit

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCall.TechnicianCallResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCallStatus.TechnicianCallStatusResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class TechnicianCallResult : Serializable {
    @SerializedName("isSuccess")
    var isSuccess: Boolean?

    @SerializedName("message")
    var message: String?

    /**
     * No-arg constructor for Gson
     */
    private constructor() {
        isSuccess = null
        message = null
    }

    /**
     * Both constructors apply the same null checks to different response types; for example, a
     * response whose acPayloadResult is null gives isSuccess = null, not false.
     */
    constructor(technicianCallPayload: TechnicianCallResponse?) {
        val acPayloadResult =
            if (technicianCallPayload != null) technicianCallPayload.acPayloadResult else null
        isSuccess = if (acPayloadResult != null) acPayloadResult.success else null
        message = if (acPayloadResult != null) acPayloadResult.message else null
    }

    constructor(technicianCallStatusPayload: TechnicianCallStatusResponse?) {
        val acPayloadResult =
            if (technicianCallStatusPayload != null) technicianCallStatusPayload.acPayloadResult else null
        isSuccess = if (acPayloadResult != null) acPayloadResult.success else null
        message = if (acPayloadResult != null) acPayloadResult.message else null
    }
}
