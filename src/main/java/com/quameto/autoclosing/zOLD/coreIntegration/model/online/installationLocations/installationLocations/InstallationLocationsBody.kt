/*
 * Carries the work order number and sequence number for the installation locations request into
 * BaseBody.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocations

import com.quameto.autoclosing.model.online.bases.BaseBody

class InstallationLocationsBody(
    woNumber: Int?,
    woSequenceNumber: Int?
) : BaseBody(woNumber, woSequenceNumber)
