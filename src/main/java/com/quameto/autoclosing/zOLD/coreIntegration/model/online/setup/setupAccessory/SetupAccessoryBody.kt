/*
 * Carries the work-order number and sequence, passed up to BaseBody, plus the device master model,
 * accessory and local installation ids for an accessory setup request.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupAccessory

import com.quameto.autoclosing.model.online.bases.BaseBody

class SetupAccessoryBody(
    woNumber: Int?, woSequenceNumber: Int?,
    val deviceMasterModelId: Long?,
    val accessoryId: Long?,
    val localInstallationId: Long?
) :
    BaseBody(woNumber, woSequenceNumber)
