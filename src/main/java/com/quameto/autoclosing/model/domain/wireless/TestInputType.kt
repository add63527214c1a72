/*
 * Integer codes naming the kind of value a test input takes.
 */
package com.quameto.autoclosing.model.domain.wireless

object TestInputType {
    const val INT = 1
    const val DECIMAL = 2
    const val DATE = 3
}
