/*
 * Copies one port setup from the test-by-configuration response into a serializable object. The
 * source itself must be non-null, but each copied field may still be null.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues

import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CorePortSetup(corePortSetup: CheckTestsByConfigurationResponse.TestByConfiguration.TestGroup.Test.PortSetup): Serializable{
    @SerializedName("type")
    var type :Int? = corePortSetup.type
    @SerializedName("port")
    var port: Int? = corePortSetup.port
    @SerializedName("value")
    var value: Int? = corePortSetup.value
}
