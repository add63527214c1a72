/*
 * Serializable Observer that forwards each update to a lambda, passing itself and the observable
 * but dropping the data argument.
 */
package com.quameto.autoclosing.model.wireless.bases

import java.io.Serializable
import java.util.Observable
import java.util.Observer

class SuperObserver(private val onChanged: ((observer: Observer, observable: Observable?) -> Unit)) : Observer, Serializable {
    override fun update(observable: Observable?, data: Any?) {
        onChanged.invoke(this@SuperObserver, observable)
    }
}
