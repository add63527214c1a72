/*
 * Request body whose work order numbers go to BaseBody, while productServiceId is sent as the
 * third call argument and suffixes the mock file name.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments

import com.quameto.autoclosing.model.online.bases.BaseBody

class AvailableEquipmentsBody(
    woNumber: Int?,
    woSequenceNumber: Int?,
    val productServiceId: Long?
) : BaseBody(woNumber, woSequenceNumber)
