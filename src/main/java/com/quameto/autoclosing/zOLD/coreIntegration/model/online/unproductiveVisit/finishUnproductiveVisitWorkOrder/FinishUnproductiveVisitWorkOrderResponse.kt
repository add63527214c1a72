package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.finishUnproductiveVisitWorkOrder

import com.quameto.autoclosing.model.bases.BaseResponse

/**
 * Declares no fields of its own; the outcome comes from BaseResponse.
 */
class FinishUnproductiveVisitWorkOrderResponse : BaseResponse()
