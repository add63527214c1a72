/*
 * Serializable reason record mapped by Gson from "id" and "reason"; createDummy builds a
 * placeholder whose reason is the dashed text.
 */
package com.quameto.autoclosing.model.domain.woState.exchangeLocationReason

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ExchangeLocationReason : Serializable {

	companion object {

		private const val DUMMY_VALUE = "- - - - -"

		fun createDummy() = ExchangeLocationReason().apply {
			reason = DUMMY_VALUE
			id = -11
		}
	}

	@SerializedName("id")
	var id: Long? = null

	@SerializedName("reason")
	var reason: String? = null
}
