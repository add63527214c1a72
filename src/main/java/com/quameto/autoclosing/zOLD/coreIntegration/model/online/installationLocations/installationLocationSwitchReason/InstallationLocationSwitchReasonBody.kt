/*
 * Adds no fields or behavior of its own; its two nullable numbers, woNumber and woSequenceNumber,
 * go straight to BaseBody's constructor.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.installationLocationSwitchReason

import com.quameto.autoclosing.model.online.bases.BaseBody

class InstallationLocationSwitchReasonBody(woNumber: Int?, woSequenceNumber: Int?) : BaseBody(woNumber, woSequenceNumber)
