/*
 * Response type for this request, adding nothing to BaseResponse.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.selectPhoneNumber

import com.quameto.autoclosing.model.bases.BaseResponse

class SelectTechnicianPhoneNumberResponse : BaseResponse()
