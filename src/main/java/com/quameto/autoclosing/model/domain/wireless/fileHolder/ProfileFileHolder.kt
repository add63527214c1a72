/*
 * Profile file holder that passes isLocal false, unlike the config holders. It has no byte
 * builder, so callers must assign fileBytes themselves.
 */
package com.quameto.autoclosing.model.domain.wireless.fileHolder

import br.com.lantavex.LantavexFiletransfer

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder

class ProfileFileHolder : WirelessFileHolder(isLocal = false) {
    override val fileType: LantavexFiletransfer.FileType
        get() = LantavexFiletransfer.FileType.FT_PROFILE
    override val command: CommandIdentifier
        get() = CommandIdentifier.PROFILE
}
