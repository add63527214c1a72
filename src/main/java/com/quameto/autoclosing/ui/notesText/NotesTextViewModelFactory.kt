/*
 * Supplies ViewModelProvider with a NotesTextViewModel built from the shared view model, display
 * flag and navigation callback that the factory holds.
 */
package com.quameto.autoclosing.ui.notesText

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel

@Suppress("UNCHECKED_CAST")
class NotesTextViewModelFactory(
    private val sharedViewModel: SharedViewModel,
    private val displayCustomerFollowTheService: Boolean,
    private val navigate: () -> Unit
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and a NotesTextViewModel is returned whatever class is asked for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NotesTextViewModel(
            sharedViewModel = sharedViewModel,
            displayCustomerFollowTheService = displayCustomerFollowTheService,
            navigate = navigate
        ) as T
    }
}
