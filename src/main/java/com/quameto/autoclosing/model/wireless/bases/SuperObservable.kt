/*
 * Observable whose onChanged sets the changed flag first, so notifyObservers really notifies.
 */
package com.quameto.autoclosing.model.wireless.bases

import java.util.Observable

open class SuperObservable : Observable() {

    fun onChanged() {
        setChanged()
        notifyObservers()
    }
}
