/*
 * Base for all file holders. Each subclass fixes a command and a file type, and callers assign
 * fileBytes, whose setter recomputes fileSize and crc32 together. FileChunk carries one slice of a
 * file with its size, offset, a percent value and a last-chunk flag.
 */
package com.quameto.autoclosing.model.domain.wireless.fileHolder.base

import br.com.lantavex.LantavexFiletransfer

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier

import java.io.Serializable
import java.util.zip.CRC32

abstract class WirelessFileHolder(val isLocal: Boolean) : Serializable {

    /**
     * The setter is private, so only the fileBytes setter changes this. That keeps the checksum
     * tied to the current bytes.
     */
    var crc32: Long = 0
        private set

    var fileSize: Int = 0
        private set

    // Setting the bytes also refreshes the size and the CRC32 checksum
    var fileBytes: ByteArray? = null
        set(value) {
            field = value
            // Null gives size 0. An empty array also gives size 0 and crc32 0, the same as null,
            // but fileBytesIsInitialized still returns true for it.
            fileSize = value?.size ?: 0
            val crc = CRC32()
            if (value != null) {
                crc.update(value, 0, fileSize)
            }
            // A CRC32 with no update returns 0, so clearing the bytes to null also resets the
            // checksum to 0.
            crc32 = crc.value
        }

    fun fileBytesIsInitialized(): Boolean = fileBytes != null

    abstract val command: CommandIdentifier

    abstract val fileType: LantavexFiletransfer.FileType


    data class FileChunk(
        val size: Int,
        val offset: Int,
        val bytesChunk: ByteArray,
        val percentValue: Double,
        val isLastFileChunk: Boolean
    ) : Serializable {

        // Offset and last-chunk flag are not part of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FileChunk

            // Offset and isLastFileChunk are skipped, so two chunks with the same size, bytes and
            // percent compare equal even at different offsets. hashCode uses the same three fields
            // to stay consistent.
            if (size != other.size) return false
            if (!bytesChunk.contentEquals(other.bytesChunk)) return false
            return percentValue == other.percentValue
        }

        override fun hashCode(): Int {
            var result = size
            // contentHashCode hashes the array contents rather than its identity, matching the
            // contentEquals check in equals.
            result = 31 * result + bytesChunk.contentHashCode()
            result = 31 * result + percentValue.hashCode()
            return result
        }
    }
}
