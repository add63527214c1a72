/*
 * Holds the reply to a cancel command, where either an Ack or a Nack may be present.
 */
package com.quameto.autoclosing.model.wireless.repositories.fileTransfer

import br.com.lantavex.LantavexCommands

import com.quameto.autoclosing.model.bases.BaseResponse

data class CancelCommandResponse(val ack: LantavexCommands.Ack?,
                                 val nack: LantavexCommands.Nack?) : BaseResponse()
