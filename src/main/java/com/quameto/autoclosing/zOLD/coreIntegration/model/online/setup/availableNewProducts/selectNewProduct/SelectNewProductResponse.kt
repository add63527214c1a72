package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.selectNewProduct

import com.quameto.autoclosing.model.bases.BaseResponse

/**
 * Declares no fields of its own; the outcome comes from BaseResponse.
 */
class SelectNewProductResponse : BaseResponse()
