/*
 * Contract for a device that carries serials and tests: newSerialNumber holds a replacement serial
 * when the device is exchanged, and mobileERB is nullable. DeviceEquipment implements it together
 * with IAccessoryEquipment.
 */
package com.quameto.autoclosing.model.domain.woState.equipments

import com.quameto.autoclosing.model.domain.woState.exchangeLocationReason.ExchangeLocationReason
import com.quameto.autoclosing.model.domain.woState.tests.TestsByConfiguration
import com.quameto.autoclosing.model.domain.woState.tests.TestsProvider

import java.util.ArrayList

interface IDeviceEquipment : IEquipment {
    override var modelId: Long?
    override var typeId: Long?
    override var exchangeLocalReason: ExchangeLocationReason?

    var serialNumber: String?
    var newSerialNumber: String?

    var executeFinishTest: Boolean
    var mobileERB: Boolean?
    var testsProviders: ArrayList<TestsProvider>?
    var testsByConfiguration: TestsByConfiguration?
}
