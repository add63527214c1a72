/*
 * Request body for the configuration test check: the two work-order numbers go to BaseBody, and
 * devicesIds carries the device ids sent with them.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.checkTestByConfiguration

import com.quameto.autoclosing.model.online.bases.BaseBody

import java.util.ArrayList

class CheckTestsByConfigurationBody(
    woNumber: Int?,
    woSequenceNumber: Int?,
    val devicesIds: ArrayList<Long>
) : BaseBody(
    woNumber, woSequenceNumber
)
