/*
 * Request body for a technician call status check: the work order numbers plus an optional callId,
 * which is null by default.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.technicianCallStatus

import com.quameto.autoclosing.model.online.bases.BaseBody

class TechnicianCallStatusBody(woNumber: Int?, woSequenceNumber: Int?, var callId: String? = null) : BaseBody(woNumber, woSequenceNumber)
