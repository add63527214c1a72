package com.quameto.autoclosing.model.domain.wireless.fileHolder

import br.com.lantavex.LantavexFiletransfer

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder

/**
 * Sends any file type under GENERIC_SEND_FILE; the caller picks the type in the constructor.
 */
class GenericFileHolder(private val fileType: LantavexFiletransfer.FileType) : WirelessFileHolder(false) {

    override fun getCommand(): CommandIdentifier {
        return CommandIdentifier.GENERIC_SEND_FILE
    }

    override fun getFileType(): LantavexFiletransfer.FileType {
        return fileType
    }
}
