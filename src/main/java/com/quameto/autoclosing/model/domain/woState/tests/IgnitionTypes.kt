/*
 * Holds the ignition types from the configuration check response as a list and turns them into
 * display names.
 */
package com.quameto.autoclosing.model.domain.woState.tests

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IgnitionTypes : ArrayList<IgnitionTypes.Type>() {

    /**
     * Copies the id and name from one response entry. A null entry leaves both null.
     */
    class Type(infoTestsIgnitionType: CheckTestsByConfigurationResponse.IgnitionType?) : Serializable {

        @SerializedName("ignitionTypeId")
        var ignitionTypeId: Long? = null

        @SerializedName("ignitionTypeName")
        var ignitionTypeName: String? = null

        init {
            this.ignitionTypeId = infoTestsIgnitionType?.ignitionTypeId
            this.ignitionTypeName = infoTestsIgnitionType?.ignitionTypeName
        }
    }

    /**
     * Returns one name per entry in list order, and the list itself is never null. An unnamed
     * entry gets the localized unavailable label, so two types with one unnamed give two strings.
     */
    fun toNameList(): List<String>? {
        val ignitionsTypes = ArrayList<String>()
        for (ignitionType in this) {
            ignitionsTypes.add(
                ignitionType.ignitionTypeName
                    ?: QuametoApplication.getInstance()
                        .getString(R.string.test_event_command_unavailable_label)
            )
        }
        return ignitionsTypes
    }
}
