/*
 * Lets ViewModelProvider build an UpgradeFilesViewModel that needs a shared view model, a command
 * and a navigation callback.
 */
package com.quameto.autoclosing.ui.tests.upgradeFiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel

class UpgradeFilesViewModelFactory(
    private val sharedViewModel: SharedViewModel,
    private val command: Command,
    private val navigate: () -> Unit
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored; every request returns a new UpgradeFilesViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UpgradeFilesViewModel(sharedViewModel, command, navigate) as T
    }

}
