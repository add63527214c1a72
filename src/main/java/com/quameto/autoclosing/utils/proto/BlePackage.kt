/*
 * Mutable holder pairing a received frame's message type with its payload bytes.
 */
package com.quameto.autoclosing.utils.proto

class BlePackage(
    var messageType: Int,
    var byteArray: ByteArray?
)
