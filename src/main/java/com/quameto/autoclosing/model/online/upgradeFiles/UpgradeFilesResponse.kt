/*
 * Holds the downloaded bytes, which are null on failure, together with the status fields inherited
 * from BaseResponse.
 */
package com.quameto.autoclosing.model.online.upgradeFiles

import com.quameto.autoclosing.model.bases.BaseResponse

data class UpgradeFilesResponse(val fileBytes : ByteArray?) : BaseResponse() {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UpgradeFilesResponse

        // Equal when both byte arrays are null or both have the same content; the inherited status
        // fields are ignored by both equals and hashCode, and null hashes to 0.
        if (fileBytes != null) {
            if (other.fileBytes == null) return false
            if (!fileBytes.contentEquals(other.fileBytes)) return false
        } else if (other.fileBytes != null) return false

        return true
    }

    override fun hashCode(): Int {
        return fileBytes?.contentHashCode() ?: 0
    }
}
