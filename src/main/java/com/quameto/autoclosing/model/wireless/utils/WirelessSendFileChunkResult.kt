/*
 * A serializable listener for a FileChunkCommandResponse; unlike ProtoSendResult, it is not a fun
 * interface.
 */
package com.quameto.autoclosing.model.wireless.utils

import com.quameto.autoclosing.model.wireless.repositories.fileTransfer.FileChunkCommandResponse
import java.io.Serializable

interface WirelessSendFileChunkResult : Serializable {

    fun onResult(response: FileChunkCommandResponse)
}
