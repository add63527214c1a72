/*
 * A text or text-area field that counts as valid once it has an answer, unless it is explicitly
 * optional.
 */
package com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields

import br.com.calbetor.utils.java.StringUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields.UnproductiveVisitFieldsResponse.UnproductiveVisitFieldPayload

open class UnproductiveVisitFieldText : UnproductiveVisitField {

    constructor(unproductiveVisitReasonPayloadPayload: UnproductiveVisitFieldPayload?) : super(unproductiveVisitReasonPayloadPayload)

    /**
     * A null isMandatory fails the first test, so an empty or null answer then makes the field
     * invalid.
     */
    override val isValid: Boolean
        get() = isMandatory == false ||  StringUtils.isNotEmpty(answer)
}
