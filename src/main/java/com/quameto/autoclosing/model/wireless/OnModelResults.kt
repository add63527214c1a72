package com.quameto.autoclosing.model.wireless

import androidx.annotation.MainThread
import androidx.annotation.StringRes

import com.quameto.autoclosing.model.wireless.utils.ConnectionState
import com.quameto.autoclosing.model.wireless.utils.ProtoValue

import java.io.Serializable

/**
 * This interface returns responses from proto and repositories models
 */

interface OnModelResults : Serializable {

    /**
     * Every callback here is expected on the main thread, so implementers may update views without
     * switching threads.
     */
    @MainThread
    fun onConnectionStateChanged(connectionState: ConnectionState)

    @MainThread
    fun isLoading(isLoading: Boolean)

    @MainThread
    fun onReceiveProtoValue(protoValue: ProtoValue)

    /**
     * Called when a message receive some kind of delay and is useful to show it for the user
     *
     * @param messageStringRes Nullable to hide all messages for the user
     */
    @MainThread
    fun onSlowlyConnectingMessage(@StringRes messageStringRes: Int?)
}
