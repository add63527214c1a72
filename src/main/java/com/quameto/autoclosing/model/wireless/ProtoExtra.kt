/*
 * Builds each extra key from this object's qualified class name plus a distinct suffix.
 */
package com.quameto.autoclosing.model.wireless

internal object ProtoExtra {

    val DEVICE_SERIAL_NUMBER = ProtoExtra::class.qualifiedName + "@DEVICE_SERIAL_NUMBER"

    val COMMAND_IDENTIFIER_ID = ProtoExtra::class.qualifiedName + "@COMMAND_IDENTIFIER_ID"

    val BYTE_ARRAY_TO_SEND = ProtoExtra::class.qualifiedName + "@BYTE_ARRAY_TO_SEND"

    val TIMEOUT_VALUE = ProtoExtra::class.qualifiedName + "@TIMEOUT_VALUE"

    val BLE_HIGH_PERFORMANCE = ProtoExtra::class.qualifiedName + "@BLE_HIGH_PERFORMANCE"

    val TESTS_PROVIDER = ProtoExtra::class.qualifiedName + "@TESTS_PROVIDER"

    /**
     * The keys are computed at initialization and so cannot be const, while INVALIDATE is a
     * compile-time Long constant.
     */
    const val INVALIDATE = -1L
}
