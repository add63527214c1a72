/*
 * Request body extending BaseBody with a nullable reason id; the repository's web call sends only
 * that id.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.unproductiveVisit.fields

import com.quameto.autoclosing.model.online.bases.BaseBody

class UnproductiveVisitFieldsBody(
    woNumber: Int?,
    woSeqNo: Int?,
    var unproductiveVisitReasonId: Int? = null
) : BaseBody(woNumber, woSeqNo)
