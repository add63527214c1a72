/*
 * Models a server reply that lists product solutions, each with its devices and simple
 * accessories, read from JSON by Gson using the SerializedName keys. Every field is nullable and
 * starts as null, so a key missing from the JSON stays null. Only the accessory's connection flag
 * is private and has explicit accessors, which turn a missing value into false.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.availableTechnicalSolutions

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class AvailableTechnicalSolutionsResponse : BaseResponse() {

    @SerializedName("product_solution_list")
    var productSolutionList: ArrayList<ProductSolution>? = null

    class ProductSolution : Serializable {

        @SerializedName("id_product_solution")
        var productSolutionId: Long? = null

        @SerializedName("name_product_solution")
        var nameProductSolution: String? = null

        @SerializedName("product_solution_devices_list")
        var productSolutionDevicesList: ArrayList<ProductSolutionDevice>? = null

        @SerializedName("product_solution_simple_accessories_list")
        var productSolutionSimpleAccessoriesList: ArrayList<ProductSolutionSimpleAccessory>? = null

        class ProductSolutionDevice : Serializable {
            @SerializedName("id_model")
            var modelId: Long? = null
            @SerializedName("name_model")
            var modelName: String? = null

            @SerializedName("has_connection")
            var hasConnection: Boolean? = null

            /**
             * The Kotlin name differs from the JSON key; Gson matches on the annotation, so
             * renaming this property does not change parsing.
             */
            @SerializedName("master")
            var main: Boolean? = null
        }

        class ProductSolutionSimpleAccessory: Serializable {

            @SerializedName("id_accessory")
            var accessoryId: Long? = null
            @SerializedName("name_accessory")
            var accessoryName: String? = null

            /**
             * Gson fills this field directly by reflection, so parsing does not go through the
             * setter below.
             */
            @SerializedName("has_connection")
            private var hasConnection: Boolean? = null

            fun setHasConnection(hasConnection: Boolean?) {
                this.hasConnection = hasConnection
            }

            /**
             * Returns false both when the key was absent and when the JSON held null, so callers
             * never get null even though the return type allows it.
             */
            fun getHasConnection(): Boolean? {
                if (this.hasConnection != null) {
                    return this.hasConnection!!
                } else {
                    return false
                }
            }
        }
    }


}
