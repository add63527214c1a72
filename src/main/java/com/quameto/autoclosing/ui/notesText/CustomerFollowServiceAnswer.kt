/*
 * Answers to the customer-follow question, each carrying mutable notes text.
 */
package com.quameto.autoclosing.ui.notesText

enum class CustomerFollowServiceAnswer(var notesText: String?) {
    NOT_NEEDED(null),
    NOT_SELECTED(null),
    YES(""),
    NO("")
}
