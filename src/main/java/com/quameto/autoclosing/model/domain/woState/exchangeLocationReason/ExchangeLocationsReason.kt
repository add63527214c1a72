/*
 * List of exchange-location reasons that adds lookup by id, a shallow copy and a builder from the
 * switch-reason response.
 */
package com.quameto.autoclosing.model.domain.woState.exchangeLocationReason

import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.utils.java.NumberUtils

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocationSwitchReason.InstallationLocationSwitchReasonResponse

class ExchangeLocationsReason : ArrayList<ExchangeLocationReason>() {

	/**
	 * Returns the first entry whose id matches; a null id or an empty list returns null without
	 * scanning.
	 */
	fun getForId(id: Long?): ExchangeLocationReason? {
		if (id != null && ListUtils.isNotEmpty(this)) {
			this.forEach { if (NumberUtils.equals(id, it.id)) return it }
		}
		return null
	}

	/**
	 * The new list holds the same reason objects, so changing a reason through one list shows in
	 * both.
	 */
	fun copy(): ExchangeLocationsReason = ExchangeLocationsReason().apply {
		if (ListUtils.isNotEmpty(this@ExchangeLocationsReason))
			this@ExchangeLocationsReason.forEach { reason -> add(reason) }
		else ExchangeLocationsReason()
	}

	/**
	 * Reads only the response and never this list; a null response or null reason list gives an
	 * empty result.
	 */
	fun create(installations: InstallationLocationSwitchReasonResponse?): ExchangeLocationsReason {
		val exchangeLocationReasons = ExchangeLocationsReason()

		installations?.exchangeLocationReasons?.forEach {

			val reason = ExchangeLocationReason().apply {
				id = it.id
				reason = it.reason
			}

			exchangeLocationReasons.add(reason)
		}

		return exchangeLocationReasons
	}
}
