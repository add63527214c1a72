/*
 * Maps a JSON payload through Gson's @SerializedName keys into a response listing the accessories
 * and devices available to one representative. The nested accessory, device and test provider
 * classes implement Serializable, so single entries can be serialized apart from the response.
 * Every property is nullable and starts as null, so a key missing from the JSON leaves its
 * property null and readers must check each one.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments

import com.quameto.autoclosing.model.bases.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AvailableEquipmentsResponse : BaseResponse() {

    @SerializedName("id_representative") var representativeId: Long? = null

    @SerializedName("accessories_available") var accessoriesAvailable: ArrayList<AccessoryAvailable>? = null

    @SerializedName("devices_available") var devicesAvailable: ArrayList<DeviceAvailable>? = null

    class AccessoryAvailable : Serializable {
        @SerializedName("id_accessory") var accessoryId: Long? = null
        @SerializedName("name_accessory") var accessoryName: String? = null
        @SerializedName("is_required") var isRequired: Boolean? = null
        @SerializedName("has_connection") var hasConnection: Boolean? = null
    }

    class DeviceAvailable : Serializable {
        @SerializedName("id_type") var typeId: Long? = null
        @SerializedName("id_model") var modelId: Long? = null
        @SerializedName("id_device") var deviceId: Long? = null
        @SerializedName("erb_mobile") var erbMobile: Boolean? = null
        @SerializedName("is_required") var isRequired: Boolean? = null
        /**
         * Filled from the do_test_closure key, not from a key matching the property name; like the
         * other flags it stays null when the key is absent.
         */
        @SerializedName("do_test_closure") var executeFinishTest: Boolean? = null
        @SerializedName("has_connection") var hasConnection: Boolean? = null
        @SerializedName("serial_number") var serialNumber: String? = null
        @SerializedName("device_model") var deviceModel: String? = null
        @SerializedName("test_providers") var testsProviders: ArrayList<TestsProvider>? = null

        /**
         * One entry per test provider; priority is held as a plain number, and nothing here sorts
         * the list by it.
         */
        class TestsProvider : Serializable {
            @SerializedName("provider") var provider: Int? = null
            @SerializedName("priority") var priority: Int? = null
        }

    }

}
