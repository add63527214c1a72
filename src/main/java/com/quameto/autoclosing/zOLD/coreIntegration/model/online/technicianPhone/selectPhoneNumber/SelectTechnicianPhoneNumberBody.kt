/*
 * Request payload for choosing a technician's phone number, serialized under the technical_id and
 * telephone_id JSON keys.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.selectPhoneNumber

import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

class SelectTechnicianPhoneNumberBody(
    @SerializedName("technical_id")
    var technicianId: Int?,
    @SerializedName("telephone_id")
    var technicianPhoneNumberId: Long?
) : BaseBody(null, null)
