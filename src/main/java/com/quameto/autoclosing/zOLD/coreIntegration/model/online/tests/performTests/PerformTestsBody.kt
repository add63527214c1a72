/*
 * Request body for running tests: Gson serializes the constructor fields under snake_case keys.
 * The work order number and sequence go to BaseBody and are also copied into idWorkOrder and
 * idSequence, so they serialize as id_work_order and id_sequence.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.performTests

import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName

class PerformTestsBody(woNumber: Int?, woSequenceNumber: Int?, @field:SerializedName("id_command") val commandId: Long?, @field:SerializedName("id_device") val deviceId: Long?, @field:SerializedName("id_type_ignition") val typeIgnitionId: Long?, @field:SerializedName("value_periodicity") val valuePeriodicity: Long?,
                       @field:SerializedName("ids_commands_state") val commandsStateIdList: ArrayList<Long?>?, @field:SerializedName("ids_events_test") val eventsTestingIdList: ArrayList<Long?>?)
    : BaseBody(woNumber, woSequenceNumber) {
    @SerializedName("id_work_order")
    var idWorkOrder: Int?
    @SerializedName("id_sequence")
    var idSequence: Int?

    init {
        // Assigned in init because both properties are declared without initializers.
        idWorkOrder = woNumber
        idSequence = woSequenceNumber
    }
}
