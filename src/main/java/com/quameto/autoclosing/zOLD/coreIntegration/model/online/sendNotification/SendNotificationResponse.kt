/*
 * Adds to the base response one flag that Gson reads from the JSON key sendwhatsapp. It stays
 * false when the key is absent.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.sendNotification

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

class SendNotificationResponse : BaseResponse() {

    @SerializedName(value = "sendwhatsapp")
    var sendWhatsapp: Boolean? = false
}
