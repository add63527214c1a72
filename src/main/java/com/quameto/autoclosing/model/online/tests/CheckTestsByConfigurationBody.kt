/*
 * Request body that passes the nullable work order numbers to BaseBody and adds an optional device
 * list for Gson.
 */
package com.quameto.autoclosing.model.online.tests

import com.quameto.autoclosing.model.online.bases.BaseBody
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CheckTestsByConfigurationBody (woNumber: Int?, woSequenceNumber: Int?,
                                     @SerializedName("deviceList") val deviceList: List<Device>?): BaseBody(woNumber, woSequenceNumber){

    /**
     * Every field is nullable, and Device is Serializable so it can be put into Java-serialized
     * containers such as Bundles.
     */
    data class Device(
        @SerializedName("device_Id") val deviceId: Long?,
        @SerializedName("tests_provider") val testsProvider: Int?
    ): Serializable

}
