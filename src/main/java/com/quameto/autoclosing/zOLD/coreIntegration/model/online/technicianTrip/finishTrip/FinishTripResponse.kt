/*
 * Adds nothing to BaseResponse; the command reads acPayloadResult and sets exception.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.finishTrip

import com.quameto.autoclosing.model.bases.BaseResponse

class FinishTripResponse : BaseResponse()
