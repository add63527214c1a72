/*
 * Function type for click callbacks that receive the clicked item.
 */
package com.quameto.autoclosing.model.domain

typealias OnItemClicked<T> = (T) -> Unit
