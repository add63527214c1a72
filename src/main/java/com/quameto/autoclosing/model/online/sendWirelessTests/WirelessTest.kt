/*
 * Pairs one device id with its test results inside the send body.
 */
package com.quameto.autoclosing.model.online.sendWirelessTests

import com.google.gson.annotations.SerializedName

data class WirelessTest(
    @SerializedName("id_device") val deviceId: Long,
    @SerializedName("test_bluetooth_list") var wirelessTestResults: ArrayList<WirelessTestResult>)
