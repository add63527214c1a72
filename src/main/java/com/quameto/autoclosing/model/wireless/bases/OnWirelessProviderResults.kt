/*
 * Serializable contract that a provider reports into, holding scan and loading flags, connection
 * state, a message resource id and the latest ProtoValue, which WirelessProvider overwrites on a
 * command timeout.
 */
package com.quameto.autoclosing.model.wireless.bases

import com.quameto.autoclosing.model.wireless.utils.ConnectionState
import com.quameto.autoclosing.model.wireless.utils.ProtoValue

import java.io.Serializable

interface OnWirelessProviderResults : Serializable {

    var isScanning: Boolean

    fun scan()

    var isLoading: Boolean
    var connectionState: ConnectionState

    var messageStringRes: Int?
    var protoValue: ProtoValue
    fun updateConnectAttempts()
}
