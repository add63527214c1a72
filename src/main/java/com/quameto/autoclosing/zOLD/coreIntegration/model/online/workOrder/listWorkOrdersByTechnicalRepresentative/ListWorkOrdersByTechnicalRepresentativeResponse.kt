/*
 * Gson model for the list of work orders returned for a technical representative. Each WorkOrder
 * holds its number, chassis, plate and scheduling times as raw strings, plus a local selection
 * flag.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrdersByTechnicalRepresentative

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ListWorkOrdersByTechnicalRepresentativeResponse : BaseResponse() {

    @SerializedName("work_order_list")
    var acWorkOrderList : ArrayList<WorkOrder>? = null

    class WorkOrder : Serializable {

        @SerializedName("number")
        var number : String? = null

        @SerializedName("chassis")
        var chassis : String? = null

        @SerializedName("plate")
        var plate : String? = null

        @SerializedName("date_time_scheduling")
        var dateTimeSchedule : String? = null

        @SerializedName("date_time_end_scheduling")
        var dateTimeEndScheduling : String? = null

        /**
         * Has no SerializedName, so Gson maps it by the field name "selected". It stays false when
         * the JSON omits it.
         */
        var selected : Boolean = false

    }

}
