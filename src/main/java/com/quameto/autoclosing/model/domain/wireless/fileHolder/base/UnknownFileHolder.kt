/*
 * Fallback holder pairing the UNKNOWN command with the FT_ALL file type and isLocal true. It
 * supplies no bytes of its own.
 */
package com.quameto.autoclosing.model.domain.wireless.fileHolder.base

import br.com.lantavex.LantavexFiletransfer

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier

class UnknownFileHolder : WirelessFileHolder(true) {
    override val fileType: LantavexFiletransfer.FileType
        get() = LantavexFiletransfer.FileType.FT_ALL
    override val command: CommandIdentifier
        get() = CommandIdentifier.UNKNOWN
}
