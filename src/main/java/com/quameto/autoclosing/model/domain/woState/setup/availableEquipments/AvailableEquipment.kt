package com.quameto.autoclosing.model.domain.woState.setup.availableEquipments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What AvailableDevice and AvailableAccessory share: the equipment picked from the "available
 * equipments" response.
 */
abstract class AvailableEquipment : Serializable {

    @SerializedName("id")
    var id: Long? = null

    @SerializedName("modelName")
    var modelName: String? = null

    @SerializedName("bonded")
    var bonded: Boolean? = null

    @SerializedName("required")
    var required: Boolean = true
}
