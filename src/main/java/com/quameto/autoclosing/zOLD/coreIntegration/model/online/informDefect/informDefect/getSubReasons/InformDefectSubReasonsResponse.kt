/*
 * Gson model for the sub-reasons reply: the JSON key "reason" holds the list, and each entry
 * carries an id and a reason text, all left null when absent.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getSubReasons

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class InformDefectSubReasonsResponse : BaseResponse() {

    @SerializedName("reason")
    var defectSubReasons: ArrayList<DefectSubReason>? = null

    class DefectSubReason : Serializable {
        @SerializedName("id")
        var id: Long? = null

        @SerializedName("reason")
        var reason: String? = null
    }
}
