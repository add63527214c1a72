/*
 * Copies an optional core file entry from the test-by-configuration response into a serializable
 * object with Gson JSON names. A null entry leaves all fields null.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues

import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CoreFile(coreFile: CheckTestsByConfigurationResponse.TestByConfiguration.TestGroup.Test.CoreFile?): Serializable{
    @SerializedName("version")
    var version: String? = coreFile?.version
    @SerializedName("id")
    var id: Long? = coreFile?.id
    @SerializedName("crc")
    var crc: Long? = coreFile?.crc
    @SerializedName("type")
    var type: String? = coreFile?.type
}
