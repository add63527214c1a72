/*
 * Copies one accessory setup from the test-by-configuration response into a serializable object.
 * The source is non-null here, so no safe calls are needed.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues

import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CoreAccessorySetup(accessorySetup: CheckTestsByConfigurationResponse.TestByConfiguration.TestGroup.Test.AccessorySetup): Serializable{
    @SerializedName("port")
    var port: Int? = accessorySetup.port
    @SerializedName("portType")
    var portType :Int? = accessorySetup.portType
    @SerializedName("serialNumber")
    var serialNumber: String? = accessorySetup.serialNumber
    /**
     * The raw accessoryType number is turned into an EquipmentType, so a null or unmatched number
     * gives UNKNOWN rather than null.
     */
    @SerializedName("equipmentType")
    var equipmentType:EquipmentType? = EquipmentType.getBy(accessorySetup.accessoryType)
}
