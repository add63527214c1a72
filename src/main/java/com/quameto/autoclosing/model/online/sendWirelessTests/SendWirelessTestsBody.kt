/*
 * Request body that Gson serializes to send per-device test results for one work order sequence.
 */
package com.quameto.autoclosing.model.online.sendWirelessTests

import com.google.gson.annotations.SerializedName

data class SendWirelessTestsBody(
    @SerializedName("id_work_order") val idWorkOrder: Int,
    @SerializedName("id_sequence") val idSequence: Int,
    @SerializedName("bluetooth_tests") val wirelessTests: List<WirelessTest>)
