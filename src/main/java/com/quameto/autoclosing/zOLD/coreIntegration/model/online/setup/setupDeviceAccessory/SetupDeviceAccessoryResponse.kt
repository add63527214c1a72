/*
 * Holds the accessory setup reply parsed by Gson, mapping the server's snake_case keys to the
 * accessory, device model and master model ids and to four lists of integer ports.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupDeviceAccessory

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SetupDeviceAccessoryResponse : BaseResponse() {

    @SerializedName("id_accessory")
    var accessoryId: Long? = null

    @SerializedName("id_device_model")
    var deviceModelId: Long? = null

    @SerializedName("id_device_master_model")
    var deviceMasterModelId: Long? = null

    /**
     * Each list stays null when its key is absent from the JSON.
     */
    @SerializedName("input_ports")
    var inputPortsList: ArrayList<Int>? = null

    @SerializedName("output_ports")
    var outputPortsList: ArrayList<Int>? = null

    @SerializedName("rs485_ports")
    var rs485PortsList: ArrayList<Int>? = null

    @SerializedName("communication_ports")
    var communicationPortsList: ArrayList<Int>? = null
}
