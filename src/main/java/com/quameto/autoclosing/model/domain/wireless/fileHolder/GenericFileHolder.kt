/*
 * Holder for the GENERIC_SEND_FILE command, where the caller supplies the file type.
 */
package com.quameto.autoclosing.model.domain.wireless.fileHolder

import br.com.lantavex.LantavexFiletransfer

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder

/**
 * Passes false to the base constructor, as FirmwareFileHolder does.
 */
class GenericFileHolder(override val fileType: LantavexFiletransfer.FileType) : WirelessFileHolder(false) {

    override val command: CommandIdentifier get() {
        return CommandIdentifier.GENERIC_SEND_FILE
    }
}
