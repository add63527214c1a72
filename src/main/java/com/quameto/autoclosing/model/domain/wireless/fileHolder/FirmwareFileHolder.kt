/*
 * Holder for firmware uploads, sent as FT_FIRMWARE_APP under the FIRMWARE command, with an
 * optional dotted version string.
 */
package com.quameto.autoclosing.model.domain.wireless.fileHolder

import br.com.lantavex.LantavexFiletransfer

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder

class FirmwareFileHolder : WirelessFileHolder(false) {

    override val command: CommandIdentifier get() {
        return CommandIdentifier.FIRMWARE
    }

    override val fileType: LantavexFiletransfer.FileType get() {
        return LantavexFiletransfer.FileType.FT_FIRMWARE_APP
    }

    var version: String? = null

    /**
     * Splits version on dots and drops trailing empty parts, so "1.2.3" gives [1, 2, 3] and "1.2."
     * gives [1, 2]. A null version gives ["0", "0", "0"].
     */
    fun getVersionArray(): Array<String> {
        if (this.version != null) {
            return this.version!!.split(".").dropLastWhile { it.isEmpty() }.toTypedArray()
        }
        return arrayOf("0", "0", "0")
    }

    companion object {
        const val MAX_TRIES = 15
    }
}
