/*
 * An image field whose validity comes from the upload flags kept on the object rather than from
 * answer.
 */
package com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields.UnproductiveVisitFieldsResponse.UnproductiveVisitFieldPayload
import com.google.gson.annotations.SerializedName

open class UnproductiveVisitFieldImage : UnproductiveVisitField {

    @SerializedName("uploaded")
    var uploaded = false

    @SerializedName("uploading")
    var uploading = false

    constructor(unproductiveVisitReasonPayloadPayload: UnproductiveVisitFieldPayload?) : super(unproductiveVisitReasonPayloadPayload)

    /**
     * Never valid while an upload is running. Otherwise it is valid if isMandatory is exactly
     * false or uploaded is set, so isMandatory null with uploaded false gives false.
     */
    override val isValid: Boolean
        get() = uploading == false && (isMandatory == false || uploaded)

}
