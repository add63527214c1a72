/*
 * A serializable single-method callback that StatusCommandRepository runs before delivering a
 * reply.
 */
package com.quameto.autoclosing.model.wireless.utils

import java.io.Serializable

fun interface OnRemoveCallback : Serializable {
    fun onExecute()
}
