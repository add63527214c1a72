/*
 * Supplies a HybridTestsViewModel wired to the shared view model and a navigation callback.
 */
package com.quameto.autoclosing.ui.tests.hybridTests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel

class HybridTestsViewModelFactory(private val sharedViewModel: SharedViewModel,
                                  val navigate: (HybridTestsNavigate) -> Unit): ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass, so every request returns a HybridTestsViewModel cast unchecked to T.
        return HybridTestsViewModel(sharedViewModel,navigate) as T
    }
}
