/*
 * Base class holding the fields shared by all equipment; the constructor seeds originalEquipment
 * and modelName, configured and dummy start false, and a subclass that overrides one of these
 * properties gets a separate backing field it must set itself.
 */
package com.quameto.autoclosing.model.domain.woState.equipments

import com.quameto.autoclosing.model.domain.woState.locations.InstallationLocation
import com.google.gson.annotations.SerializedName

abstract class Equipment(originalEquipment: Any?, modelName: String?) : IEquipment {

    @SerializedName("originalEquipment")
    override var originalEquipment: Any? = originalEquipment
    @SerializedName("modelName")
    override var modelName: String? = modelName

    @SerializedName("configured")
    override var configured: Boolean = false

    @SerializedName("dummy")
    override var dummy: Boolean = false
    @SerializedName("id")
    override var id: Long? = null

    @SerializedName("installationLocation")
    override var installationLocation: InstallationLocation? = null

}
