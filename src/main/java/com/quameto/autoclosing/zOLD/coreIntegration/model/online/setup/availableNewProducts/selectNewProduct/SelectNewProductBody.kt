/*
 * Request body that adds a product id and technician CPF, serialized by Gson as new_product and
 * cpf_technical, to the work-order fields BaseBody holds.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.selectNewProduct

import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

class SelectNewProductBody(
    woNumber: Int?,
    woSequenceNumber: Int?,
    @field:SerializedName("new_product")
    var productId: Long?,
    @field:SerializedName("cpf_technical")
    var technicianCPF: String?,
) : BaseBody(woNumber, woSequenceNumber)
