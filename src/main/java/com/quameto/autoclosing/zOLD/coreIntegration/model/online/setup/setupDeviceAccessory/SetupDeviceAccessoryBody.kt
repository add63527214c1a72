/*
 * Carries the three model and installation ids for the accessory setup request, plus BaseBody's
 * work-order numbers.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupDeviceAccessory

import com.quameto.autoclosing.model.online.bases.BaseBody

class SetupDeviceAccessoryBody(
    woNumber: Int?,
    woSequenceNumber: Int?,
    val deviceMasterModelId: Long?,
    val deviceModelId: Long?,
    val localInstallationId: Long?
) : BaseBody(woNumber, woSequenceNumber)
