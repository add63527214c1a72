/*
 * Builds each action name from this object's qualified class name plus a distinct suffix.
 */
package com.quameto.autoclosing.model.wireless

internal object ProtoAction {

    val BLUETOOTH_START = ProtoAction::class.qualifiedName + "@BLUETOOTH_START"
    val BLUETOOTH_STOP = ProtoAction::class.qualifiedName + "@BLUETOOTH_STOP"

    val BLUETOOTH_SEND = ProtoAction::class.qualifiedName + "@BLUETOOTH_SEND"

    val BLUETOOTH_SCAN = ProtoAction::class.qualifiedName + "@BLUETOOTH_SCAN"
}
