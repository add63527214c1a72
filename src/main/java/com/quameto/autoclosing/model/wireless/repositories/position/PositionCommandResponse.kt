/*
 * Carries a POSITION reply's report data, null on timeout or unexpected replies, plus inherited
 * result fields.
 */
package com.quameto.autoclosing.model.wireless.repositories.position

import br.com.lantavex.LantavexReport
import com.quameto.autoclosing.model.bases.BaseResponse

data class PositionCommandResponse(
        val multipleReportData: LantavexReport.MultipleReportData?
) : BaseResponse()
