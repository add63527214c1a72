package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.woState.tests.Command

/**
 * One step of running a test item, called as a function; each implementer narrows the result type.
 */
interface SuspendLambda {
    suspend operator fun invoke(): Any?
}

/**
 * Changes the status of the command being run: true keeps the status it had, false shows it executing.
 */
interface ChangeTestState : (Boolean) -> Unit

/**
 * The test item being run, and the view model that runs it.
 */
class TestItemExecution(val currentCommand: Command, val viewModel: TestsExecutionViewModel)
