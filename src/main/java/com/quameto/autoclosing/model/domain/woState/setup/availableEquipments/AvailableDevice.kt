/*
 * Builds a device entry from the equipment response. It fills the shared equipment fields plus the
 * device-only ones, and converts the response's test providers through TestsProvider. A null
 * device leaves most fields null; only the finish-test and required flags get defaults.
 */
package com.quameto.autoclosing.model.domain.woState.setup.availableEquipments

import com.quameto.autoclosing.model.domain.woState.tests.TestsProvider
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsResponse
import com.google.gson.annotations.SerializedName

class AvailableDevice(device: AvailableEquipmentsResponse.DeviceAvailable?) : AvailableEquipment() {

    @SerializedName("mobileERB")
    var mobileERB: Boolean? = null

    @SerializedName("modelId")
    var modelId: Long? = null

    @SerializedName("typeId")
    var typeId: Long? = null

    @SerializedName("executeFinishTest")
    var executeFinishTest: Boolean? = null

    @SerializedName("serialNumber")
    var serialNumber: String? = null

    @SerializedName("testsProviders")
    var testsProviders: ArrayList<TestsProvider>? = null

    init {
        this.id = device?.deviceId
        this.modelId = device?.modelId
        this.modelName = device?.deviceModel
        this.typeId = device?.typeId
        // Defaults to false, so a finish test is not flagged unless the response asks for it.
        this.executeFinishTest = device?.executeFinishTest ?: false
        this.bonded = device?.hasConnection
        this.serialNumber = device?.serialNumber
        this.required = device?.isRequired ?: true
        // The conversion receives null when the device entry is missing.
        this.testsProviders =
            TestsProvider.fromDeviceAvailableTestProviderToTestProvider(device?.testsProviders)
    }

}
