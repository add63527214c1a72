/*
 * Holds a status reply: the ReportStatus, or null when the request failed.
 */
package com.quameto.autoclosing.model.wireless.repositories.status

import br.com.lantavex.LantavexReport
import com.quameto.autoclosing.model.bases.BaseResponse

data class StatusCommandResponse(
    val reportStatus: LantavexReport.ReportStatus?
) : BaseResponse()
