/*
 * Request body for the device lookup: serialNumber and technicianCpf, plus the work-order fields
 * passed to BaseBody.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefectDeviceLocation

import com.quameto.autoclosing.model.online.bases.BaseBody

class InformDefectDeviceLocationBody(
        woNumber: Int?,
        woSequenceNumber: Int?,
        val serialNumber: String
        , val technicianCpf: String
) : BaseBody(woNumber, woSequenceNumber)
