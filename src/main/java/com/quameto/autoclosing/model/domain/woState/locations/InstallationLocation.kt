/*
 * Installation location mapped by Gson, built from an id and name, from all four fields, or from a
 * response entry.
 */
package com.quameto.autoclosing.model.domain.woState.locations

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocations.InstallationLocationsResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class InstallationLocation : Serializable {

	companion object {

		private const val DUMMY_VALUE = "- - - - -"

		/**
		 * Placeholder with the dashed name, productServiceId 0 and alternative false, so it heads
		 * lists built by copyForProductService.
		 */
		fun createDummy() = InstallationLocation(-11, DUMMY_VALUE, 0, false)

	}

	@SerializedName("id")
	var id: Long? = null

	@SerializedName("name")
	var name: String? = null

	@SerializedName("productServiceId")
	var productServiceId: Long? = null

	/**
	 * Nullable; copyForProductService and hasAlternative treat null the same as false.
	 */
	@SerializedName("alternative")
	var alternative: Boolean? = null

	constructor(id: Long?, name: String?) {
		this.id = id
		this.name = name
	}

	constructor(id: Long?, name: String?, productServiceId: Long?, alternative: Boolean) {
		this.id = id
		this.name = name
		this.productServiceId = productServiceId
		this.alternative = alternative
	}

	/**
	 * With a null entry all four fields stay null; otherwise id comes from installationLocationId
	 * and the other fields copy across under the same names.
	 */
	constructor(installationLocation: InstallationLocationsResponse.InstallationLocation?) {
		installationLocation?.apply {
			this@InstallationLocation.id = installationLocationId
			this@InstallationLocation.name = this.name
			this@InstallationLocation.productServiceId = this.productServiceId
			this@InstallationLocation.alternative = this.alternative
		}
	}

}
