/*
 * Gson model for the defect-reasons reply: a nullable list of reasons, each with a nullable id and
 * text, plus the inherited BaseResponse fields the command checks.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getReasons

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InformDefectReasonsResponse : BaseResponse() {
    class DefectReason : Serializable {
        @SerializedName("id")
        var id: Long? = null

        @SerializedName("reason")
        var reason: String? = null
    }

    @SerializedName("id")
    var defectReasons: ArrayList<DefectReason>? = null
}
