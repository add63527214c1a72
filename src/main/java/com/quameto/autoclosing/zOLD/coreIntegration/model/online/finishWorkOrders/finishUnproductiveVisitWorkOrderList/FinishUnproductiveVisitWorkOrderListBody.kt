/*
 * Holds the JSON request body for finishing several unproductive-visit work orders in one call.
 * Gson maps each property to the server's key, which often differs from the Kotlin name. Every
 * field defaults to null, so the caller sets only what it has. The nested classes describe each
 * order and each answered visit reason.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.finishWorkOrders.finishUnproductiveVisitWorkOrderList

import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FinishUnproductiveVisitWorkOrderListBody(

  @SerializedName("ListOrdensServico")
  var workOrdersList: ArrayList<UnproductiveVisitWorkOrderNumber>? = null,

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

  @SerializedName("date_time_scheduling")
  var date_time_scheduling : String? = null,

  @SerializedName("date_time_end_scheduling")
  var date_time_end_scheduling : String? = null,

  @SerializedName("ac_motivo_visita_improdutiva_list")
  var unproductiveVisitReasonList: ArrayList<UnproductiveVisitReason>? = null,

  ) : BaseBody(null, null) {

  /**
   * One work order to finish, identified by its os and sequence numbers; both are required
   * non-null Ints.
   */
  class UnproductiveVisitWorkOrderNumber(
    @SerializedName("os")
    val os: Int,
    @SerializedName("sequence")
    val sequence: Int) : Serializable

  /**
   * One answer to an unproductive-visit reason; either id or answer may be null.
   */
  class UnproductiveVisitReason(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("answer")
    val answer: String?) : Serializable
}
