/*
 * Response model parsed by Gson, with a list of phone numbers under telephones; each entry has the
 * number text, a numeric id and a selected flag, all nullable.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.phoneNumbers

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TechnicianPhoneNumberResponse : BaseResponse() {

    @SerializedName("telephones")
    var phoneNumbers: ArrayList<PhoneNumber>? = null

    class PhoneNumber: Serializable {
        @SerializedName("telephone")
        var phoneNumber: String? = null

        @SerializedName("telephone_id")
        var phoneNumberId: Long? = null

        @SerializedName("selected")
        var selected: Boolean? = null
    }
}
