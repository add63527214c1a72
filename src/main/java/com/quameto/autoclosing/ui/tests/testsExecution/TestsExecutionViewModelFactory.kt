/*
 * Builds TestsExecutionViewModel from the given SharedViewModel and navigate callback, and returns
 * it for any requested modelClass through an unchecked cast.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel

class TestsExecutionViewModelFactory(
    private val sharedViewModel: SharedViewModel,
    private val navigate: (TestsExecutionNavigate) -> Unit
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TestsExecutionViewModel(sharedViewModel, navigate) as T
    }
}
