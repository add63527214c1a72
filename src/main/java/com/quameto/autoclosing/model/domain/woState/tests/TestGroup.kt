/*
 * Builds a serializable test group from a configuration response group, mapping each raw test to a
 * Command or an Event by its command flag.
 */
package com.quameto.autoclosing.model.domain.woState.tests

import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TestGroup(testGroup: CheckTestsByConfigurationResponse.TestByConfiguration.TestGroup?) : Serializable {
    @SerializedName("testGroupId")
    var testGroupId: Long? = testGroup?.testGroupId

    @SerializedName("testGroupLabel")
    var testGroupLabel: String? = testGroup?.testGroupLabel

    @SerializedName("testItems")
    var testItems: ArrayList<TestItem>? = ArrayList()

    init {
        testGroup?.testItems?.forEach { test ->
            if(test.isCommand() == true)
                testItems?.add(Command(test))
            else
                testItems?.add(Event(test))
        }
    }

    /**
     * Holds only when id, label and list are all non-null; an empty list still passes.
     */
    fun isValid() = testItems != null && testGroupId != null && testGroupLabel != null
}
