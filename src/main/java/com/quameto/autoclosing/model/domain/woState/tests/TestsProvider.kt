/*
 * Models one tests provider with its code, priority and selected flag; the two converters turn
 * response provider lists into domain lists sorted by priority, with only the first entry
 * selected.
 */
package com.quameto.autoclosing.model.domain.woState.tests

import com.quameto.autoclosing.zOLD.coreIntegration.model.online.setup.availableEquipments.AvailableEquipmentsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.workOrderItemsMaintenance.WorkOrderItemsMaintenanceResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TestsProvider(provider: Int, priority: Int?) : Serializable {
    @SerializedName("selected") var selected = false
    @SerializedName("provider") var provider = TestsProviderDescriptor.SERVER.code
        set(value) {
            field = value
        }
    @SerializedName("priority") var priority: Int? = 1
        set(value) {
            field = value?:1
        }

    /**
     * Runs after the property initializers, so these arguments replace the defaults, and a null
     * priority goes through the setter to become 1.
     */
    init {
        this.provider = provider
        this.priority = priority
    }

    companion object {
        fun fromDeviceAvailableTestProviderToTestProvider(testsProviders: ArrayList<AvailableEquipmentsResponse.DeviceAvailable.TestsProvider>?): ArrayList<TestsProvider> {
            val list = ArrayList<TestsProvider>()
            testsProviders?.let {
                // Entries whose provider is null are dropped.
                for(item in it) item.provider?.let { list.add(TestsProvider(it, item.priority)) }
            }
            // sortBy is stable, so ties keep input order; e.g. priorities [2, null, 1] become [1
            // (was null), 1, 2].
            if(list.size > 1) list.sortBy { it.priority }
            // Marks just the first provider as selected; an empty input yields an empty list.
            list.forEachIndexed { index, item -> item.selected = index == 0 }
            return list
        }

        /**
         * Same steps as above, for the maintenance response's provider type.
         */
        fun fromMaintenanceDeviceTestProviderToTestProvider(testsProviders: ArrayList<WorkOrderItemsMaintenanceResponse.Device.TestsProvider>?): ArrayList<TestsProvider> {
            val list = ArrayList<TestsProvider>()
            testsProviders?.let {
                for(item in it) item.provider?.let { list.add(TestsProvider(it, item.priority)) }
            }

            if(list.size > 1) list.sortBy { it.priority }
            list.forEachIndexed { index, item -> item.selected = index == 0 }
            return list
        }
    }
}
