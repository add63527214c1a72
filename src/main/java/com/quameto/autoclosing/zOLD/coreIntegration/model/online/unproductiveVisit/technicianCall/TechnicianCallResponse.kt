/*
 * Response type for a technician call, with nothing added to BaseResponse.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCall

import com.quameto.autoclosing.model.bases.BaseResponse

class TechnicianCallResponse : BaseResponse()
