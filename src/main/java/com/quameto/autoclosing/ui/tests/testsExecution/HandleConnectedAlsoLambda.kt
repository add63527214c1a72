/*
 * Delegates straight to sendRequestDisableLog and does nothing else.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

internal suspend fun TestsExecutionViewModel.handleConnectedAlsoLambda() {
    sendRequestDisableLog()
}
