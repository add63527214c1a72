/*
 * Serializable wrapper that holds a device of any type as Any.
 */
package com.quameto.autoclosing.model.wireless.bases

import java.io.Serializable

data class WirelessDeviceHolder(val device: Any) : Serializable
