/*
 * One activation test outcome, which Gson writes under the snake_case keys shown.
 */
package com.quameto.autoclosing.model.online.sendWirelessTests

import com.google.gson.annotations.SerializedName

/**
 * The date and the returned value stay plain strings, so this class enforces no format on them.
 */
data class WirelessTestResult(
    @SerializedName("activation_test_id") val activationTestId: Long,
    @SerializedName("activation_test_status") val activationTestStatus: Int,
    @SerializedName("date_time") val dateTime: String,
    @SerializedName("returned_value") val returnedValue: String
)
