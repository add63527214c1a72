/*
 * Gson fills the nullable products list from the reply's "products" array, and each Product
 * carries a nullable id and name. Product is Serializable, so the list can go into a Bundle or an
 * Intent.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.newProducts

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The products a work order's product can be exchanged for.
 */
class AvailableNewProductsResponse : BaseResponse() {

    @SerializedName("products") var products: ArrayList<Product>? = null

    class Product : Serializable {
        @SerializedName("id") var id: Long? = null
        @SerializedName("name") var name: String? = null
    }
}
