/*
 * Serializable callback that receives a serializable response of type T.
 */
package com.quameto.autoclosing.model.domain.wireless

import java.io.Serializable

interface OnCommandResponse<T : Serializable> : Serializable {
    fun onResponse(response: T)
}
