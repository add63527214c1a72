/*
 * Holds the Gson-mapped result of the items-maintenance call: the accessories and devices tied to
 * a work order, each with its installation location, port assignments and linked product service
 * ids. JSON keys are bound by @SerializedName, so a renamed server key must be changed in the
 * annotation rather than in the property. Every field is nullable and stays null when its key is
 * absent. Accessory and Device keep the required flag private and expose isRequired, which turns a
 * missing flag into false.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WorkOrderItemsMaintenanceResponse : BaseResponse() {

    @SerializedName("accessories")
    var accessories: ArrayList<Accessory>? = null

    @SerializedName("devices")
    var devices: ArrayList<Device>? = null

    @SerializedName("id_product_solution")
    var productSolutionId: Float? = null

    /**
     * Holds the work order number as a String, although the request body carries it as an Int.
     */
    @SerializedName("os_number")
    var woNumber: String? = null

    /**
     * Serializable, so an accessory and its nested lists can be put whole into an Intent extra or
     * Bundle.
     */
    class Accessory : Serializable {

        @SerializedName("id_accessory")
        var accessoryId: Long? = null

        @SerializedName("name_accessory")
        var accessoryName: String? = null

        @SerializedName("blocker")
        var blocker: Boolean? = null

        /**
         * Ids of the product services this accessory is connected to; this is null, not an empty
         * list, when the key is missing.
         */
        @SerializedName("connection_id_product_service")
        var connectionProductsServices: ArrayList<Long>? = null

        @SerializedName("id_local_installation")
        var installationLocationId: Long? = null

        @SerializedName("name_local_installation")
        var installationLocationName: String? = null

        @SerializedName("communication_port_installed")
        var installedCommunicationPort: Int? = null

        @SerializedName("installed_input_port")
        var installedInputPort: Int? = null

        @SerializedName("installed_output_port")
        var installedOutputPort: Int? = null

        @SerializedName("installed_rs485_port")
        var installedRS485Port: Int? = null

        /**
         * Gson fills this field directly by reflection, so setRequired plays no part in parsing.
         */
        @SerializedName("is_required")
        private var requiredFlag: Boolean? = null

        @SerializedName("id_product_service")
        var productServiceId: Long? = null

        @SerializedName("service_description")
        var serviceDescription: String? = null

        @SerializedName("type")
        var type: Int? = null

        fun setRequired(isRequired: Boolean?) {
            requiredFlag = isRequired
        }

        /**
         * Never returns null despite the nullable type, because an absent flag reads as false.
         */
        fun isRequired(): Boolean? {
            return requiredFlag ?: false
        }

    }

    class Device : Serializable {

        @SerializedName("connection_id_product_service")
        var connectionProductsServices: ArrayList<Long>? = null

        @SerializedName("id_device")
        var deviceId: Long? = null

        @SerializedName("do_test_closure")
        var executeFinishTest: Boolean? = null

        @SerializedName("id_local_installation")
        var installationLocationId: Long? = null

        @SerializedName("name_local_installation")
        var installationLocationName: String? = null

        @SerializedName("communication_port_installed")
        var installedCommunicationPort: Int? = null

        @SerializedName("installed_input_port")
        var installedInputPort: Int? = null

        @SerializedName("installed_output_port")
        var installedOutputPort: Int? = null

        @SerializedName("installed_rs485_port")
        var installedRS485Port: Int? = null

        @SerializedName("is_required")
        private var requiredFlag: Boolean? = null

        @SerializedName("is_master")
        var master: Boolean? = null

        @SerializedName("id_model")
        var modelId: Long? = null

        @SerializedName("name_model")
        var modelName: String? = null

        @SerializedName("id_product_service")
        var productServiceId: Long? = null

        @SerializedName("serial_number")
        var serialNumber: String? = null

        @SerializedName("service_description")
        var serviceDescription: String? = null

        /**
         * Each entry pairs a provider code with its priority. The list keeps the JSON order, and
         * nothing here sorts it by priority.
         */
        @SerializedName("test_providers")
        var testProviders: ArrayList<TestsProvider>? = null

        /**
         * Typed Long here but Int in Accessory, so the two type fields need conversion before they
         * can be compared.
         */
        @SerializedName("type")
        var type: Long? = null

        class TestsProvider : Serializable {

            @SerializedName("priority")
            var priority: Int? = null

            @SerializedName("provider")
            var provider: Int? = null
        }

        fun setRequired(isRequired: Boolean?) {
            requiredFlag = isRequired
        }

        /**
         * Uses the same false default as Accessory.isRequired.
         */
        fun isRequired(): Boolean? {
            return requiredFlag ?: false
        }
    }
}
