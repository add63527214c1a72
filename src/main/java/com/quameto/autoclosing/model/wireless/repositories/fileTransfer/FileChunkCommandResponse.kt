/*
 * Holds a reply that carries one WirelessFileHolder file chunk, which may be null.
 */
package com.quameto.autoclosing.model.wireless.repositories.fileTransfer

import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder

data class FileChunkCommandResponse(val fileChunk: WirelessFileHolder.FileChunk?) : BaseResponse()
