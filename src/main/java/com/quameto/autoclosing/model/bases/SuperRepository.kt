/*
 * Gives every repository the application instance through a lazy context that throws on first
 * access if getInstance returns null.
 */
package com.quameto.autoclosing.model.bases

import com.quameto.autoclosing.QuametoApplication

import java.io.Serializable

abstract class SuperRepository : Serializable {
    val context: QuametoApplication by lazy {
        QuametoApplication.getInstance()!!
    }


}
