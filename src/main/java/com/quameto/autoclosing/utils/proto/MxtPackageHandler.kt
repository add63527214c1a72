/*
 * Rebuilds framed messages from a raw byte stream and turns each verified frame into a command
 * identifier id and a decoded protobuf message. handle feeds every byte to handleNewByte, a state
 * machine over a 4096-byte buffer that finds the magic, reads the 12-byte header, waits for the
 * whole frame, checks the CRC and emits a BlePackage. Only after the whole chunk is consumed does
 * handle decode those packages with parseProto and pass each result to its callback. The buffer,
 * byte count, state and header persist between calls, so a frame may span several handle calls and
 * one instance serves one stream. formatLantavex builds outgoing frames in the same layout.
 */
package com.quameto.autoclosing.utils.proto

import br.com.lantavex.LantavexCommands
import br.com.lantavex.LantavexConfig
import br.com.lantavex.LantavexFiletransfer
import br.com.lantavex.LantavexNetwork
import br.com.lantavex.LantavexReport
import br.com.calbetor.utils.android.devtools.LogsDroid

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import com.quameto.autoclosing.utils.test.Crc16MaxTrack

/**
 * MXT BLE package structure
 *
 * 0      4B    4 bytes ID
 * 4      2B    2 bytes size
 * 6      2B    2 bytes CRC16
 * 8      2B    2 bytes datatype
 * 10     2B    2 bytes dataformat
 * 12     *     datalength
 */

private const val RECEIVE_BUFFER_SIZE = 4096

class MxtPackageHandler {
    /**
     * Number of valid bytes at the front of uncompletedMessageByteArray; bytes past this count are
     * stale.
     */
    private var byteCount: Int = 0
    private val uncompletedMessageByteArray: ByteArray = ByteArray(RECEIVE_BUFFER_SIZE)
    /**
     * Current step of the receive state machine. It returns to CHECK_HEADER_MASK after each frame,
     * each rejected header and each buffer overflow.
     */
    private var state = ReceiveState.CHECK_HEADER_MASK
    /**
     * Reused for every frame; its fields are valid only from a successful parseFromRawData until
     * the next call.
     */
    private val maxTrackProtoHeader = MaxTrackProtoHeader()

    fun handle(
        bytes: ByteArray,
        finishBlock: (identifier: Long, any: Any) -> Unit,
    ) {
        // Frames are collected first and decoded afterwards, so decoding and finishBlock run only
        // after the whole chunk has passed through the buffer.
        val blePackages = mutableListOf<BlePackage>()

        bytes.forEach { byte ->
            handleNewByte(
                newByte = byte,
                finishBlock = { newBlePackage ->
                    blePackages.add(newBlePackage)
                }
            )
        }

        // Packages whose type is unknown, or whose payload fails to parse, give null and are
        // dropped; the only trace is the log written in parseProto.
        blePackages.forEach {
            parseProto(
                messageType = it.messageType,
                byteArray = it.byteArray,
            )?.also { pair ->
                finishBlock(pair.first, pair.second)
            }
        }
    }

    private fun handleNewByte(newByte: Byte, finishBlock: (blePackage: BlePackage) -> Unit) {
        // A full buffer that has not yielded a frame is discarded whole. A frame of at most 4096
        // bytes is processed as soon as its last byte arrives, before this check can trigger.
        if (byteCount >= uncompletedMessageByteArray.size) {
            byteCount = 0
            state = ReceiveState.CHECK_HEADER_MASK
        }
        uncompletedMessageByteArray[byteCount++] = newByte


        // Loops so that one byte can advance several steps. For example, a byte can confirm the
        // magic and, with 12 bytes already buffered, also let the header be parsed in the same
        // call. Each break waits for more input.
        while (true) {
            if (state == ReceiveState.CHECK_HEADER_MASK) {
                // Falls through to the GET_HEADER block below in the same pass.
                if (byteCount >= 4 && containsHeader()) {
                    state = ReceiveState.GET_HEADER
                } else {
                    // A mismatch in any of the first bytes discards one buffered byte and the
                    // check repeats, so resync may start at any later byte.
                    var removedBytes = false
                    for (i in 0 until minOf(byteCount, HEADER_BYTE_ARRAY.size)) {
                        if (uncompletedMessageByteArray[i] != HEADER_BYTE_ARRAY[i]) {
                            removeBytes(1)
                            removedBytes = true
                            break
                        }
                    }
                    if (removedBytes) {
                        continue
                    }
                    // Every buffered byte matches the start of the magic, for example the first
                    // two magic bytes with only two bytes buffered, so the bytes are kept while
                    // waiting for more.
                    break
                }
            }

            if (state == ReceiveState.GET_HEADER) {
                // All 12 header bytes must be buffered before parseFromRawData reads indices 0 to
                // 11.
                if (byteCount < MaxTrackProtoHeader.HEADER_SIZE) {
                    break
                }

                if (maxTrackProtoHeader.parseFromRawData(uncompletedMessageByteArray)) {
                    state = ReceiveState.GET_FULL_PACKAGE
                } else {
                    // An oversized size field rejects the header. All 12 bytes are dropped, and
                    // the search for the magic resumes after them.
                    state = ReceiveState.CHECK_HEADER_MASK
                    removeBytes(MaxTrackProtoHeader.HEADER_SIZE)
                    continue
                }
            }

            if (state == ReceiveState.GET_FULL_PACKAGE) {
                // The whole frame is size + 6 bytes, so size 9 waits for 15 buffered bytes.
                if (byteCount < (maxTrackProtoHeader.size + 6)) {
                    break
                }

                // Drops the magic, size and CRC, which leaves type and format at indices 0 to 3
                // with the payload after them.
                removeBytes(8)

                when {
                    // A size below 6 would give a negative payload length. The last 4 header bytes
                    // are dropped, so the frame is discarded.
                    maxTrackProtoHeader.size < 6 -> {
                        removeBytes(4)
                        state = ReceiveState.CHECK_HEADER_MASK
                        // Bytes already buffered after the discarded header are processed at once
                        // instead of waiting for the next input byte.
                        if (byteCount > 0) {
                            continue
                        }
                    }
                    else -> {
                        // Covers size - 2 bytes from index 0, which are the type, format and
                        // payload; for size 9 that is 7 bytes.
                        val checkSum = Crc16MaxTrack.calculate(
                            bytes = uncompletedMessageByteArray,
                            from = 0,
                            size = maxTrackProtoHeader.size - 2,
                        )

                        // Remove Header
                        removeBytes(4)
                        // On a mismatch the frame is still consumed below, so a bad CRC loses only
                        // that frame and not the ones after it.
                        if (checkSum == maxTrackProtoHeader.crc16) {

                            // Payload length is size - 6, for example 3 bytes for size 9. It is
                            // copied out of the shared buffer before that buffer is shifted.
                            val finalBytes = ByteArray(
                                maxTrackProtoHeader.size - 6
                            )

                            System.arraycopy(
                                uncompletedMessageByteArray,
                                0,
                                finalBytes,
                                0,
                                finalBytes.size,
                            )

                            finishBlock(
                                BlePackage(
                                    messageType = maxTrackProtoHeader.type,
                                    byteArray = finalBytes,
                                )
                            )
                        }

                        // Removing remaining msg
                        removeBytes(maxTrackProtoHeader.size - 6)
                        state = ReceiveState.CHECK_HEADER_MASK
                        // Bytes buffered after this frame are processed at once instead of waiting
                        // for the next input byte.
                        if (byteCount > 0) {
                            continue
                        }
                    }
                }
            }

            break
        }
    }

    /**
     * Maps a frame's message type to a pair of command identifier id and decoded message. It
     * returns null for types not listed and for any exception, which is logged first.
     */
    private fun parseProto(messageType: Int, byteArray: ByteArray?): Pair<Long, Any>? {
        return try {
            when (messageType) {
                MT.LANTAVEX_CMD_STATUS ->
                    Pair(CommandIdentifier.STATUS.id,
                        LantavexReport.ReportStatus.parseFrom(byteArray))
                MT.LANTAVEX_CMD_SETUP_DATA ->
                    Pair(CommandIdentifier.SETUP.id,
                        LantavexConfig.ReportMaxConfig.parseFrom(byteArray))
                MT.LANTAVEX_CMD_POSITION ->
                    Pair(CommandIdentifier.POSITION.id,
                        LantavexReport.MultipleReportData.parseFrom(byteArray))
                MT.LANTAVEX_CMD_FILE_REQUEST_DATA ->
                    Pair(CommandIdentifier.FILE_TRANSFER_CHUNK.id,
                        LantavexFiletransfer.FileTransfer.parseFrom(byteArray))
                // ACK and NACK take their identifier from the commandID inside the payload, so the
                // pair tells which command was answered.
                MT.LANTAVEX_CMD_ACK -> LantavexCommands.Ack.parseFrom(byteArray).let { ack ->
                    Pair(CommandIdentifier.getFor(ack.commandID).id,
                        ack)
                }
                MT.LANTAVEX_CMD_NACK -> LantavexCommands.Nack.parseFrom(byteArray).let { nack ->
                    Pair(CommandIdentifier.getFor(nack.commandID).id,
                        nack)
                }
                // The payload is not read; the pair carries a new Any() as its value.
                MT.LANTAVEX_CMD_KEEP_ALIVE ->
                    Pair(CommandIdentifier.KEEP_ALIVE.id,
                        Any())
                // The route payload holds another MXT frame. Its bytes go through a separate buffer
                // and state, and only the last frame they complete is parsed,
                // recursively, so routes may nest.
                MT.LANTAVEX_CMD_ROUTER -> {
                    var blePackage: BlePackage? = null
                    // A fresh handler is made for each route message, so an inner frame not
                    // completed within this payload is dropped and never enters this instance's
                    // buffer.
                    val routeHandler = MxtPackageHandler()
                    LantavexNetwork.RoutePack.parseFrom(byteArray)?.data?.toByteArray()?.also {
                        it.forEach { byte ->
                            routeHandler.handleNewByte(
                                newByte = byte,
                                finishBlock = { newBlePackage ->
                                    blePackage = newBlePackage
                                }
                            )
                        }
                    }

                    // If no inner frame completed, the result is null, the same as for an unknown
                    // type.
                    blePackage?.let {
                        parseProto(
                            messageType = it.messageType,
                            byteArray = it.byteArray,
                        )
                    }
                }
                else -> null
            }
        } catch (exception: Exception) {
            LogsDroid.error(exception.localizedMessage)
            null
        }
    }

    /**
     * True only when at least 4 bytes are buffered and they equal HEADER_BYTE_ARRAY in order.
     */
    private fun containsHeader(): Boolean {
        if (HEADER_BYTE_ARRAY.size > byteCount) {
            return false
        }

        for (i in HEADER_BYTE_ARRAY.indices) {
            if (HEADER_BYTE_ARRAY[i] != uncompletedMessageByteArray[i]) {
                return false
            }
        }

        return true
    }

    /**
     * Drops the first n buffered bytes by shifting the rest down to index 0, and an n at or above
     * byteCount just empties the buffer. For example, with 10 bytes buffered, n = 4 moves the
     * former bytes 4 to 9 to positions 0 to 5.
     */
    private fun removeBytes(n: Int) {
        if (n <= 0) {
            return
        }

        if (n >= byteCount) {
            byteCount = 0
            return
        }

        System.arraycopy(
            uncompletedMessageByteArray,
            n,
            uncompletedMessageByteArray,
            0,
            byteCount - n
        )
        byteCount -= n
    }

    /**
     * Decodes the fixed 12-byte header from buffer indices 0 to 11, reading every field low byte
     * first and as unsigned.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    private class MaxTrackProtoHeader {
        internal var header: Int = 0
        internal var size: Int = 0
        internal var crc16: Int = 0
        internal var type: Int = 0
        internal var format: Int = 0

        fun parseFromRawData(rawData: ByteArray?): Boolean {
            if (rawData != null) {
                header = (0xff and rawData[3].toInt() shl 24) or (
                        0xff0000 and (rawData[2].toInt() shl 16)) or (
                        0xff00 and (rawData[1].toInt() shl 8)) or (
                        0xff and rawData[0].toInt())

                // Bytes 4 = 0x09 and 5 = 0x00 give size 9. The masks stop sign-extended negative
                // bytes from leaking into higher bits.
                size = (0xff00 and (rawData[5].toInt() shl 8)) or (
                        0xff and rawData[4].toInt())
                crc16 = (0xff00 and (rawData[7].toInt() shl 8)) or (
                        0xff and rawData[6].toInt())
                type = (0xff00 and (rawData[9].toInt() shl 8)) or (
                        0xff and rawData[8].toInt())
                format = (0xff00 and (rawData[11].toInt() shl 8)) or (
                        0xff and rawData[10].toInt())

                // Caps size at 4090 so that the whole frame of size + 6 bytes fits in the
                // 4096-byte receive buffer; a null rawData also fails.
                return size <= RECEIVE_BUFFER_SIZE - 6
            }
            return false
        }

        companion object {
            const val HEADER_SIZE = 12
        }
    }

    companion object {
        /**
         * Four-byte magic that must start every frame; both the resync scan and containsHeader
         * compare against it.
         */
        val HEADER_BYTE_ARRAY = byteArrayOf(0x55.toByte(), 0xAA.toByte(), 0x55.toByte(), 0xAA.toByte())

        /**
         * Builds one frame: magic, little-endian size = 6 + payload length, CRC in bytes 6-7, type
         * in 8-9, format 0. Example: a 3-byte payload with commandCode 0x0102 gives size 9, bytes 8-9 = 02
         * 01, 15 bytes in all.
         */
        fun formatLantavex(payload: ByteArray, commandCode: Int): ByteArray {
            val payloadSize = payload.size

            // The header is always 12 bytes, so a 3-byte payload gives a 15-byte frame.
            val frame: ByteArray = ByteArray(MaxTrackProtoHeader.HEADER_SIZE + payloadSize)
            val headerBytes: ByteArray = byteArrayOf(
                0x55.toByte(), 0xAA.toByte(), 0x55.toByte(), 0xAA.toByte(),
                0.toByte(), 0.toByte(), 0.toByte(), 0.toByte(),
                0.toByte(), 0.toByte(), 0.toByte(), 0.toByte()
            )

            System.arraycopy(headerBytes, 0, frame, 0, headerBytes.size)
            // Type is written low byte first, matching how parseFromRawData reads bytes 8 and 9.
            frame[8] = (commandCode and 0xFF).toByte()
            frame[9] = ((commandCode shr 8) and 0xFF).toByte()

            System.arraycopy(payload, 0, frame, headerBytes.size, payloadSize)

            // Only the low 16 bits reach bytes 4 and 5, written low byte first.
            val uSize = (6 + payloadSize).toShort()
            frame[4] = uSize.toByte()
            frame[5] = (uSize.toInt() ushr 8).toByte()

            // Runs after the size, type and payload are in place, while bytes 6 and 7 are still
            // zero. The result is stored low byte first.
            val checkSum = Crc16MaxTrack.calculate(frame, 7)

            frame[6] = checkSum.toByte()
            frame[7] = (checkSum ushr 8).toByte()
            return frame
        }
    }
}
