/*
 * Enumerates four display states: loading, list, error and try-again.
 */
package com.quameto.autoclosing.ui.tests.hybridTests

enum class UIHandler {
    LOADING,
    LIST,
    ERROR,
    TRY_AGAIN
}
