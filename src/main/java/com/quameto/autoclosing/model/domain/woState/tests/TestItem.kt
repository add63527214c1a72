/*
 * Serializable base for the Command and Event test items, carrying the id, description and
 * activation-test id they share.
 */
package com.quameto.autoclosing.model.domain.woState.tests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

abstract class TestItem : Serializable {
    @SerializedName("id")          var id: Long? = null
    @SerializedName("description") var description: String? = null
    @SerializedName("wocActivationTestId") var wocActivationTestId: Long? = null

    companion object {
        /**
         * Evaluates to 1,800,000 as an Int.
         */
        const val EXPIRE_TIME = (60 * 30 * 1000)
    }
}
