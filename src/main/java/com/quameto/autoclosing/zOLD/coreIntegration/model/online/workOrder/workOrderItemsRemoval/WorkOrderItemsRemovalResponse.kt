/*
 * Gson-mapped result of the item removal call: the work order number plus lists of accessories and
 * devices, each with its product/service link, type, installation location and installed port
 * values. Every field is nullable and stays null when the JSON lacks its key. Device and Accessory
 * are Serializable nested types, and only Accessory adds a blocker flag, read through accessors
 * that turn null into false.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsRemoval

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * BaseResponse supplies acPayloadResult and exception, which the command reads and sets.
 */
class WorkOrderItemsRemovalResponse : BaseResponse() {

    /**
     * The work order number arrives here as a string, unlike the Int used in the request body.
     */
    @SerializedName("os_number") var woNumber: String? = null
    @SerializedName("accessories") var accessories: ArrayList<Accessory>? = null
    @SerializedName("devices") var devices: ArrayList<Device>? = null

    class Device : Serializable {
        @SerializedName("id_device") var deviceId: Long? = null
        @SerializedName("serial_number") var serialNumber: String? = null
        @SerializedName("id_product_service") var productServiceId: Long? = null
        @SerializedName("service_description") var serviceDescription: String? = null
        @SerializedName("is_master") var main: Boolean? = null
        /**
         * This list of product/service ids is null, not empty, when the key is missing.
         */
        @SerializedName("connection_id_product_service") var connectionProductsServices: ArrayList<Long>? = null
        @SerializedName("type") var type: String? = null
        @SerializedName("id_type") var typeId: Long? = null

        @SerializedName("communication_port_installed") var installedCommunicationPort: Int? = null
        @SerializedName("installed_rs485_port") var installedRS485Port: Int? = null
        @SerializedName("installed_input_port") var installedInputPort: Int? = null
        @SerializedName("installed_output_port") var installedOutputPort: Int? = null

        @SerializedName("id_model") var modelId: Long? = null
        @SerializedName("name_model") var modelName: String? = null

        @SerializedName("id_local_installation") var installationLocationId: Long? = null
        @SerializedName("name_local_installation") var installationLocationName: String? = null

        @SerializedName("do_test_closure") var executeFinishTest: Boolean? = null
    }

    class Accessory : Serializable {
        @SerializedName("id_accessory") var accessoryId: Long? = null
        @SerializedName("name_accessory") var accessoryName: String? = null
        @SerializedName("id_product_service") var productServiceId: Long? = null
        @SerializedName("service_description") var serviceDescription: String? = null
        @SerializedName("connection_id_product_service") var connectionProductsServices: ArrayList<Long>? = null
        @SerializedName("type") var type: String? = null

        @SerializedName("id_local_installation") var installationLocationId: Long? = null
        @SerializedName("name_local_installation") var installationLocationName: String? = null
        /**
         * The field is private so reads go through getBlocker; Gson writes it by reflection, so it
         * can still hold null after parsing.
         */
        @SerializedName("blocker") private var blocker: Boolean? = null

        @SerializedName("communication_port_installed") var installedCommunicationPort: Int? = null
        @SerializedName("installed_rs485_port") var installedRS485Port: Int? = null
        @SerializedName("installed_input_port") var installedInputPort: Int? = null
        @SerializedName("installed_output_port") var installedOutputPort: Int? = null

        /**
         * A missing value is reported as false, so callers never see null despite the Boolean?
         * type.
         */
        fun getBlocker(): Boolean? = blocker ?: false
        /**
         * false is stored in place of null, so the field stays non-null after any set.
         */
        fun setBlocker(blocker: Boolean?) {
            this.blocker = blocker ?: false
        }
    }
}
