/*
 * Gson model of the reasons reply: a list of reasons, each with an id, a name and a missing-client
 * flag read from the annotated JSON keys. The list, its entries and every field are nullable.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.reasons

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UnproductiveVisitReasonsResponse : BaseResponse() {

    @SerializedName("co_ac_buscar_visita_improdutiva_motivos")
    var unproductiveVisitReasonPayloads: ArrayList<UnproductiveVisitReasonPayload?>? = null

    class UnproductiveVisitReasonPayload : Serializable {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("is_missing_client")
        var isMissingClient: Boolean? = null
    }
}
