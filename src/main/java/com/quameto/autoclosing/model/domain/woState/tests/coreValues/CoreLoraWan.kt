/*
 * Copies optional LoRaWAN settings from the test-by-configuration response into a serializable
 * object with Gson JSON names. A null source leaves every field null.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues

import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CoreLoraWan(loraWan: CheckTestsByConfigurationResponse.TestByConfiguration.TestGroup.Test.LoraWan?): Serializable{
    @SerializedName("devEUI")
    var devEUI: String? = loraWan?.devEUI
    @SerializedName("loraId")
    var loraId: Long? = loraWan?.loraId
    /**
     * Both key strings are copied exactly as received, with no check or conversion.
     */
    @SerializedName("networkKey")
    var networkKey: String? = loraWan?.networkKey
    @SerializedName("applicationKey")
    var applicationKey: String? = loraWan?.applicationKey
}
