/*
 * Response that carries a nullable Ack and a nullable Nack, extending BaseResponse.
 */
package com.quameto.autoclosing.model.wireless.bases

import br.com.lantavex.LantavexCommands

import com.quameto.autoclosing.model.bases.BaseResponse

class AckNackCommandResponse(
    val ack: LantavexCommands.Ack?,
    val nack: LantavexCommands.Nack?,
) : BaseResponse()
