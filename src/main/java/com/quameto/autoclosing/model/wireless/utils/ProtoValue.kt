/*
 * A serializable pair of a command identifier and an untyped reply value, which receivers test
 * with is-checks such as ReportStatus or WirelessTimeoutException.
 */
package com.quameto.autoclosing.model.wireless.utils

import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier
import java.io.Serializable

data class ProtoValue(
    val commandIdentifier: CommandIdentifier,
    val value: Any
) : Serializable
