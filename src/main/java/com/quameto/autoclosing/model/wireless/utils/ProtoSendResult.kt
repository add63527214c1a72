/*
 * A serializable single-method handler that receives a reply value together with an
 * OnRemoveCallback.
 */
package com.quameto.autoclosing.model.wireless.utils

import java.io.Serializable

fun interface ProtoSendResult : Serializable {
    fun onResult(protoValue: ProtoValue, onRemoveCallback: OnRemoveCallback)
}
