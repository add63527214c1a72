/*
 * Request body for a technician call, holding only the work order numbers passed to BaseBody.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCall

import com.quameto.autoclosing.model.online.bases.BaseBody

class TechnicianCallBody(woNumber: Int?, woSequenceNumber: Int?) : BaseBody(woNumber, woSequenceNumber)
