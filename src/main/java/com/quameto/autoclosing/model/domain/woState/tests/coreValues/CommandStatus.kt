/*
 * Copies the optional command of a test-by-configuration response into a serializable object with
 * Gson JSON names. A null argument leaves every field null, since each initializer reads through a
 * safe call.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues

import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CommandStatus(testByConfigurationCommand: CheckTestsByConfigurationResponse.TestByConfiguration.Command?): Serializable{
    /**
     * Serialized as id, but filled from the source command's activationProcedureId rather than
     * from a field of the same name.
     */
    @SerializedName("id")
    var id: Long? = testByConfigurationCommand?.activationProcedureId
    @SerializedName("description")
    var description: String? = testByConfigurationCommand?.description
    @SerializedName("enabled")
    var enabled: Boolean? = testByConfigurationCommand?.enabled
    @SerializedName("type")
    var type :Int? = testByConfigurationCommand?.type
    @SerializedName("assistantCommand1")
    var assistantCommand1: Long? = testByConfigurationCommand?.assistantCommand1
    @SerializedName("assistantCommand2")
    var assistantCommand2: Long? = testByConfigurationCommand?.assistantCommand2
}
