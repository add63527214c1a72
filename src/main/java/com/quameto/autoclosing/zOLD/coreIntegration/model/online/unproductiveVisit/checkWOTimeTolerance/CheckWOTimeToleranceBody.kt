/*
 * Adds nothing to BaseBody and carries only the work-order number and sequence number.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.checkWOTimeTolerance

import com.quameto.autoclosing.model.online.bases.BaseBody

class CheckWOTimeToleranceBody(woNumber: Int?, woSequenceNumber: Int?) :
    BaseBody(woNumber, woSequenceNumber)
