/*
 * Gson model of the installation locations reply: the BaseResponse fields plus a list of
 * serializable locations, each mapped from snake_case JSON keys.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocations

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class InstallationLocationsResponse : BaseResponse() {

    @SerializedName("local_list")
    var localList: ArrayList<InstallationLocation>? = null

    class InstallationLocation : Serializable {

        /**
         * A missing or null value is read back as false, though the backing field itself stays
         * null.
         */
        @SerializedName("alternative")
        var alternative: Boolean? = null
            get() = field ?: false

        @SerializedName("id_local_installation")
        var installationLocationId: Long? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("id_product_service")
        var productServiceId: Long? = null
    }
}
