/*
 * Carries deviceId, commandSentId and commandValueId alongside the work-order number and sequence
 * that BaseBody holds.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.sendCommand

import com.quameto.autoclosing.model.online.bases.BaseBody

class SendCommandBody(woNumber: Int?, woSequenceNumber: Int?, var deviceId : Long?,
                      var commandSentId : Int?, var commandValueId : Long?) :
    BaseBody(woNumber, woSequenceNumber) {
}
