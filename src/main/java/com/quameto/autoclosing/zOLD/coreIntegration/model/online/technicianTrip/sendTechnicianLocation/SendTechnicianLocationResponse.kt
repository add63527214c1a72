/*
 * Adds nothing to BaseResponse; the command reads acPayloadResult and sets exception.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianTrip.sendTechnicianLocation

import com.quameto.autoclosing.model.bases.BaseResponse

class SendTechnicianLocationResponse : BaseResponse()
