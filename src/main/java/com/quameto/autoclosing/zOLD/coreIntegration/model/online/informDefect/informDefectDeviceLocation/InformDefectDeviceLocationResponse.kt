/*
 * Gson-mapped response for the device lookup: it adds to BaseResponse a list of available devices
 * read from the AC_DeviceAvailableList key. Every field is nullable and stays null when its key is
 * missing from the JSON.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.informDefect.informDefectDeviceLocation

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class InformDefectDeviceLocationResponse : BaseResponse() {

    @SerializedName("AC_DeviceAvailableList")
    var informDefectDevice: ArrayList<InformDefectDevice>? = null

    /**
     * Serializable, so entries can be passed through Java serialization.
     */
    class InformDefectDevice : Serializable {
        @SerializedName("id_device")
        var idDevice: Long? = null
        @SerializedName("id_model")
        var idModel: Long? = null
        @SerializedName("serial_number")
        var serialNumber: String? = null
        @SerializedName("device_model")
        var deviceModel: String? = null
        @SerializedName("status_device")
        var statusDevice: String? = null
        @SerializedName("Id_Status")
        var idStatus: Long? = null
    }
}
