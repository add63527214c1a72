/*
 * Request body for the device token update; Gson writes technicianId under the key technicalId,
 * and both base fields are null.
 */
package com.quameto.autoclosing.model.online.updateNotificationToken

import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

data class UpdateNotificationTokenBody(
    @SerializedName(value = "technicalId")
    var technicianId: Int? = null,
    @SerializedName(value = "deviceToken")
    var deviceToken: String? = null,
) : BaseBody(null, null)
