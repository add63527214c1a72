/*
 * Converts a configuration response into a serializable domain object, wrapping each group as a
 * TestGroup and each ignition type as an IgnitionTypes.Type; a null response leaves both lists
 * empty.
 */
package com.quameto.autoclosing.model.domain.woState.tests

import com.quameto.autoclosing.model.domain.woState.tests.coreValues.CommandStatus
import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TestsByConfiguration(testsByConfiguration: CheckTestsByConfigurationResponse.TestByConfiguration?) : Serializable {
        @SerializedName("deviceId") var deviceId: Long? = testsByConfiguration?.deviceId
        /**
         * Built even when the response command is null, so a null response still yields a non-null
         * status.
         */
        @SerializedName("command") var commandStatus: CommandStatus? = CommandStatus(testsByConfiguration?.command)
        @SerializedName("testGroups") var testGroups: ArrayList<TestGroup>? = ArrayList()
        @SerializedName("ignitionTypes") var ignitionTypes: IgnitionTypes? = IgnitionTypes()

        init {
                testsByConfiguration?.testGroups?.forEach { group -> testGroups?.add(TestGroup(group)) }
                testsByConfiguration?.ignitionTypes?.forEach { type -> ignitionTypes?.add(IgnitionTypes.Type(type)) }
        }

        /**
         * Elvis binds tighter than !=, so a null deviceId becomes -1 and fails the check; an empty
         * testGroups list also fails.
         */
        fun isValid() = commandStatus != null && deviceId?:-1 != -1.toLong() && ignitionTypes != null && testGroups != null && testGroups?.isNotEmpty() == true
}
