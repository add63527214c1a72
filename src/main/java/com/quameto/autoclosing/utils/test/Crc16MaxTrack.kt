package com.quameto.autoclosing.utils.test

/**
 * The frame CRC of MxtPackageHandler: CRC-16/XMODEM (polynomial 0x1021, initial value 0, no
 * reflection, no final XOR) over size bytes of bytes from index from. With a zero initial value
 * leading 0x00 bytes leave the CRC unchanged, so the encoder's calculate(frame, 7), which starts
 * on the still-empty byte 7, gives the same value as the decoder's run from the type field.
 */
object Crc16MaxTrack {
    private const val POLYNOMIAL = 0x1021

    fun calculate(bytes: ByteArray, from: Int = 0, size: Int = bytes.size - from): Int {
        var crc = 0
        for (i in from until from + size) {
            crc = crc xor ((bytes[i].toInt() and 0xFF) shl 8)
            repeat(8) {
                crc = if ((crc and 0x8000) != 0) (crc shl 1) xor POLYNOMIAL else crc shl 1
            }
            crc = crc and 0xFFFF
        }
        return crc
    }
}
