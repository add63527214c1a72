/*
 * Gson model of the installation-items response: a list of Installation entries. Each entry
 * describes a product or service with its name, description, type, linked product-service IDs and
 * whether it is required.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsInstallation

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WorkOrderItemsInstallationResponse : BaseResponse() {

    @SerializedName("AC_OrdemServicoItemInstalacaoList")
    var installations : ArrayList<Installation>? = null

    class Installation : Serializable {

        @SerializedName("id_product_service")
        var productServiceId : Long? = null

        @SerializedName("product_Name")
        var productName : String? = null

        @SerializedName("service_description")
        var serviceDescription : String? = null

        @SerializedName("type")
        var type : Long? = null

        /**
         * IDs of other product-service entries linked to this one. It is null when the key is
         * absent.
         */
        @SerializedName("connection_id_product_service")
        var connectionProductsServices  : ArrayList<Long>? = null

        // Absent value reads as not required
        @SerializedName("is_required")
        var isRequired: Boolean? = null
            get() = field ?: false

    }

}
