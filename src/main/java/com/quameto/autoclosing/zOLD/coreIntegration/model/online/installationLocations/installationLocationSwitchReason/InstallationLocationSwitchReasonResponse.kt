/*
 * Deserialized reply holding the list under reason_exchange_local_list. Each entry pairs a numeric
 * id with a reason text, and all fields stay null when the JSON omits them.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocationSwitchReason

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class InstallationLocationSwitchReasonResponse : BaseResponse() {
    @SerializedName("reason_exchange_local_list")
    var exchangeLocationReasons: ArrayList<ExchangeLocationReason>? = null

    class ExchangeLocationReason : Serializable {
        @SerializedName("id")
        var id: Long? = null

        @SerializedName("reason")
        var reason: String? = null
    }
}
