/*
 * Holds the server's accessory setup reply on top of BaseResponse, whose acPayloadResult
 * SetupAccessoryCommand checks for success. Gson fills each field from the JSON key named in its
 * SerializedName. A key missing from the reply leaves that field null.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.setupAccessory

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SetupAccessoryResponse : BaseResponse() {
    @field:SerializedName("id_accessory")
    var accessoryId: Long? = null

    @field:SerializedName("id_device_master_model")
    var deviceMasterModelId: Long? = null

    @field:SerializedName("id_device_model")
    var deviceModelId: Long? = null

    /**
     * Each port list holds nullable Int entries, so a JSON null inside the array stays null.
     */
    @field:SerializedName("communication_ports")
    var communicationPortsList: ArrayList<Int?>? = null

    @field:SerializedName("rs485_ports")
    var rs485PortsList: ArrayList<Int?>? = null

    @field:SerializedName("input_ports")
    var inputPortsList: ArrayList<Int?>? = null

    @field:SerializedName("output_ports")
    var outputPortsList: ArrayList<Int?>? = null
}
