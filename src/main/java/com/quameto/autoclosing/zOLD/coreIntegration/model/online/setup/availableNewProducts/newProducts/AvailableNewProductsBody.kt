/*
 * Request body whose work order number and sequence number are passed unchanged to BaseBody.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableNewProducts.newProducts

import com.quameto.autoclosing.model.online.bases.BaseBody

class AvailableNewProductsBody(woNumber: Int?, woSequenceNumber: Int?) :
    BaseBody(woNumber, woSequenceNumber)
