/*
 * Declares a response type that adds nothing to BaseResponse.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCallStatus

import com.quameto.autoclosing.model.bases.BaseResponse

class TechnicianCallStatusResponse : BaseResponse()
