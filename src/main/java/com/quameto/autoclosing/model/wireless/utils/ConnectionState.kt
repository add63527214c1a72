/*
 * Connected or disconnected; the mutable fields are shared, since each constant is a singleton.
 */
package com.quameto.autoclosing.model.wireless.utils

enum class ConnectionState(var description: String? = null, var reconnect: Boolean = false) {
    CONNECTED,
    DISCONNECTED,
}
