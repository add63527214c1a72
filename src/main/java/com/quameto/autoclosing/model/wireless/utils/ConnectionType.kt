/*
 * Distinguishes a secure connection mode from an insecure one.
 */
package com.quameto.autoclosing.model.wireless.utils

enum class ConnectionType {
    SECURE, INSECURE
}
