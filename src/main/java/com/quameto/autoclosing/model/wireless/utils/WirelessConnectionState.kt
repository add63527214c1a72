/*
 * An observable holder for the connection state, a loading flag and a message number. Each
 * assignment calls onChanged, except that setting slowlyConnectingMessage to null stores it
 * without notifying.
 */
package com.quameto.autoclosing.model.wireless.utils

import com.quameto.autoclosing.model.wireless.bases.SuperObservable

class WirelessConnectionState : SuperObservable() {
    var connectionState: ConnectionState? = null
        set(value) {
            field = value
            onChanged()
        }

    var isLoading = false
        set(value) {
            field = value
            onChanged()
        }

    var slowlyConnectingMessage: Int? = null
        set(value) {
            field = value
            field?.let {
                onChanged()
            }
        }
}
