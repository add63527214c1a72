/*
 * Holds the ReportMaxConfig from a SETUP reply, or null when the request failed.
 */
package com.quameto.autoclosing.model.wireless.repositories.setup

import br.com.lantavex.LantavexConfig
import com.quameto.autoclosing.model.bases.BaseResponse

data class SetupCommandResponse(val reportMaxConfig: LantavexConfig.ReportMaxConfig?) : BaseResponse()
