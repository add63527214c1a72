/*
 * Models a JSON response with Gson: the "ac_payload_result" object carries a success flag and a
 * message, and toJson serializes the whole response back to a string, returning an empty string if
 * Gson throws.
 */
package com.quameto.autoclosing.model.bases

import br.com.calbetor.infra.designpatterns.base.ProjectPayloadVO

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class BaseResponse : ProjectPayloadVO {


    @SerializedName("ac_payload_result")
    var acPayloadResult: AcPayloadResult? = null

    var webserviceMethod: String? = null

    var exception: Exception? = null

    val toJson: String
        get() = try {
            Gson().toJson(this)
        } catch (e: Exception) {
            ""
        }

    class AcPayloadResult : Serializable {
        /**
         * Reading never yields null: both the getter and the setter turn null into false, so only
         * a stored true reads as true.
         */
        @SerializedName("success")
        var success: Boolean? = null
            get() = field == true
            set(value) {
                field = value != null && value
            }

        @SerializedName("message")
        var message: String? = null
    }
}
