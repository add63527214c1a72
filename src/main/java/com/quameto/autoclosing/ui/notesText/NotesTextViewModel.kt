/*
 * Decides whether the notes screen may move on, based on the customer-follow-service question when
 * the screen is set to ask it. The view reads the flag from configureClientSpinner to show the
 * spinner, feeds each pick to setCustomerFollowTheService, then calls handleClick. That method
 * either posts an error string resource or stores the answer in the shared view model and calls
 * navigate.
 */
package com.quameto.autoclosing.ui.notesText

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quameto.autoclosing.R
import com.quameto.autoclosing.ui.base.ScopedViewModel
import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel

class NotesTextViewModel(
    private val sharedViewModel: SharedViewModel,
    private val displayCustomerFollowTheService: Boolean,
    var navigate: () -> Unit
) : ScopedViewModel() {

    private val _errorMessageStringRes = MutableLiveData<Int?>()
    val errorMessageStringRes: LiveData<Int?>
        get() = _errorMessageStringRes

    private val _displayCustomerFollowTheServiceSpinner = MutableLiveData<Boolean>()
    val displayCustomerFollowTheServiceSpinner: LiveData<Boolean>
        get() = _displayCustomerFollowTheServiceSpinner

    /**
     * Starts as NOT_SELECTED, so handleClick shows the error until a pick arrives.
     */
    private var customerFollowServiceAnswer: CustomerFollowServiceAnswer =
        CustomerFollowServiceAnswer.NOT_SELECTED

    fun configureClientSpinner() {
        _displayCustomerFollowTheServiceSpinner.postValue(displayCustomerFollowTheService)
    }

    fun setCustomerFollowTheService(customerFollowTheService: CustomerFollowServiceAnswer) {
        this.customerFollowServiceAnswer = customerFollowTheService
    }

    fun handleClick() {
        if (displayCustomerFollowTheService) {
            if (customerFollowServiceAnswer == CustomerFollowServiceAnswer.NOT_SELECTED) {
                _errorMessageStringRes.postValue(R.string.notes_text_customer_follow_service_error)
            } else {
                _errorMessageStringRes.postValue(null)
                // postValue delivers later on the main thread, so navigate runs before observers
                // see this answer.
                sharedViewModel.customerFollowServiceAnswer.postValue(customerFollowServiceAnswer)
                navigate()
            }
        } else {
            // With the question hidden, NOT_NEEDED is stored and any earlier pick is ignored.
            _errorMessageStringRes.postValue(null)
            sharedViewModel.customerFollowServiceAnswer.postValue(CustomerFollowServiceAnswer.NOT_NEEDED)
            navigate()
        }
    }
}
