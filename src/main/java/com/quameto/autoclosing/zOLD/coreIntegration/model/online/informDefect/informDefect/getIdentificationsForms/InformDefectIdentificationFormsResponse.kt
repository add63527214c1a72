package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefect.getIdentificationsForms

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson model for the identification-forms reply: a nullable list of entries, each with a nullable
 * id and reason, plus the inherited BaseResponse fields the command checks and fills.
 */
class InformDefectIdentificationFormsResponse : BaseResponse() {
    class DefectIdentificationForms : Serializable {
        @SerializedName("id")
        var id: Long? = null

        @SerializedName("reason")
        var reason: String? = null
    }

    @SerializedName("id")
    var defectIdentificationForms: ArrayList<DefectIdentificationForms>? = null
}
