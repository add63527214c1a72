package com.quameto.autoclosing.ui.base

import android.content.Context

import androidx.lifecycle.ViewModel

import com.quameto.autoclosing.QuametoApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base of the screens' view models, which their own factories build without arguments to this class.
 */
abstract class ScopedViewModel : ViewModel() {

    /**
     * The view model's coroutines, on the main thread, until it is cleared. Created with the object, so
     * subclasses may launch on it from their property initialisers; public, as the helpers beside each view
     * model launch on it too. One failed coroutine does not cancel the others.
     */
    val superScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The application's context, for the files and preferences a view model keeps; it outlives the screens.
     */
    val context: Context
        get() = QuametoApplication.getInstance()

    override fun onCleared() {
        superScope.cancel()
        super.onCleared()
    }
}
