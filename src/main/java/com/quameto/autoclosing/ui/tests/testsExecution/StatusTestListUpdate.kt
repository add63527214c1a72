/*
 * Recomputes whether every test passed, stores the result on the equipment object and updates the
 * button state.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.StatusTest
import com.quameto.autoclosing.model.domain.woState.tests.Command

internal class StatusTestListUpdate(
        private val viewModel: TestsExecutionViewModel
) {

    fun update() {
        //True only when there are test groups and all their commands have reported succeeded status.
        val hasAllTestsPassed = viewModel._iDeviceEquipment.value?.testsByConfiguration?.testGroups
                ?.run { isNotEmpty() && all { it.testItems?.filterIsInstance<Command>()?.all { test -> test.statusTest is StatusTest.Success } ?: false } } ?: false

        viewModel._iDeviceEquipment.value?.tested = hasAllTestsPassed

        // The value is posted only when it changes, which avoids redundant observer updates.
        // postValue also permits calls off the main thread.
        if (hasAllTestsPassed != viewModel._buttonState.value)
            viewModel._buttonState.postValue(hasAllTestsPassed)
    }

}
