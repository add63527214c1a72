/*
 * Request body sent to finish a work order as an unproductive visit, serialized by Gson under the
 * JSON key named in each @SerializedName. The work order number and sequence number go to
 * BaseBody. Every other field is nullable and defaults to null, so a caller can set only what it
 * has, including the list of reason entries.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrder

import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class FinishUnproductiveVisitWorkOrderBody(
    woNumber: Int?,
    woSequenceNumber: Int?,

    @SerializedName("source_location")
    var sourceLocation: String? = null,

    @SerializedName("latitude")
    var latitude: Double? = null,

    @SerializedName("longitude")
    var longitude: Double? = null,

    @SerializedName("accuracy_in_meters")
    var accuracyInMeters: Float? = null,

    @SerializedName("is_inside_radius")
    var isInsideRadius: Boolean? = null,

    @SerializedName("comment")
    var comment: String? = null,

    @SerializedName("cpf_technical")
    var technicianDocumentNumber: String? = null,

    @SerializedName("client_accompanied")
    var clientFollowServiceExecution: Boolean? = null,

    @SerializedName("tipo_improdutiva")
    var unproductiveType: Int? = null,

    @SerializedName("ac_motivo_visita_improdutiva_list")
    var unproductiveVisitReasonList: ArrayList<UnproductiveVisitReason>? = null

) : BaseBody(woNumber, woSequenceNumber) {

    /**
     * One reason entry, serialized with the JSON keys id and answer. It implements Serializable so
     * it can go through Java serialization.
     */
    class UnproductiveVisitReason(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("answer")
        val answer: String?,
    ) : Serializable

}
