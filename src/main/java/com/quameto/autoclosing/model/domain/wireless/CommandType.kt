/*
 * Numeric codes for the two command transport types, GSM and RF.
 */
package com.quameto.autoclosing.model.domain.wireless

object CommandType {
    const val GSM: Long = 1
    const val RF: Long = 2
}
