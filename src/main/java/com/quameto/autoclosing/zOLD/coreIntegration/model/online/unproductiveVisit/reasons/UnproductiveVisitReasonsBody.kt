/*
 * Request body for unproductive-visit reasons, passing the work order and sequence numbers to
 * BaseBody.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.reasons

import com.quameto.autoclosing.model.online.bases.BaseBody

class UnproductiveVisitReasonsBody(
    woNumber: Int?,
    woSequenceNumber: Int?
) :
    BaseBody(woNumber, woSequenceNumber)
