/*
 * Location list that makes filtered copies per product service and alternative flag, finds entries
 * by id and is built from the locations response.
 */
package com.quameto.autoclosing.model.domain.woState.locations

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocations.InstallationLocationsResponse

class InstallationLocations : ArrayList<InstallationLocation>() {

	/**
	 * An entry passes only if its productServiceId equals the argument (null matches null) and its
	 * alternative flag fits: alternative=false keeps entries flagged false or null,
	 * alternative=true keeps only those flagged true. The kept entries are the same objects.
	 */
	fun copyForProductService(productServiceId: Long?, alternative: Boolean = false): InstallationLocations {
		val locations = InstallationLocations().apply {
			this@InstallationLocations.forEach { location ->
				if (productServiceId == location.productServiceId && ((alternative && location.alternative == true)
						|| (!alternative && location.alternative != true))
				) {
					add(location)
				}
			}
		}

		// A dummy entry always heads the list
		locations.add(0, InstallationLocation.createDummy())

		return locations
	}

	fun hasAlternative(): Boolean {
		forEach { if (it.alternative == true) return true }
		return false
	}

	/**
	 * Returns the first entry with an equal id, so a null argument matches the first entry whose
	 * id is null.
	 */
	fun getInstallationLocationPayloadById(installationLocationPayloadId: Long?): InstallationLocation? {
		forEach {
			if (it.id == installationLocationPayloadId) {
				return it
			}
		}
		return null
	}

	companion object {

		fun parse(installationLocationsPayload: InstallationLocationsResponse?): InstallationLocations {
			val locations = InstallationLocations()
			// A null payload or null localList leaves the list empty.
			installationLocationsPayload?.localList?.forEach { location ->
				locations.add(InstallationLocation(location))
			}

			return locations
		}

	}

}
