/*
 * Adds nothing to the base body; the repository sends only its work order number and sequence
 * number.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.availableTechnicalSolutions

import com.quameto.autoclosing.model.online.bases.BaseBody

class AvailableTechnicalSolutionsBody(woNumber: Int?, woSequenceNumber: Int?) : BaseBody(woNumber, woSequenceNumber) {
}
