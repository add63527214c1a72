/*
 * Re-assigns _iDeviceEquipment its own current value, then runs updateStatusTestListWork for this
 * view model on Dispatchers.IO inside viewModelScope.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun TestsExecutionViewModel.updateStatusTestList() {
    viewModelScope.launch {
        _iDeviceEquipment.value = _iDeviceEquipment.value
        withContext(Dispatchers.IO) {
            updateStatusTestListWork(this@updateStatusTestList)
        }
    }
}
