/*
 * Builds RpmSensorViewModel for ViewModelProvider, passing it the shared view model, command and
 * navigation callback held by this factory.
 */
package com.quameto.autoclosing.ui.tests.rpmSensor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel

class RpmSensorViewModelFactory(
    private val sharedViewModel: SharedViewModel,
    private val command: Command,
    private val navigate: () -> Unit
) : ViewModelProvider.Factory{
    /**
     * Ignores modelClass, so every call creates a new RpmSensorViewModel and casts it unchecked to
     * T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RpmSensorViewModel(this.sharedViewModel, this.command, navigate) as T
    }

}
