/*
 * Finds, among the given commands, the first whose activation-test id equals that of the
 * execution's current command, or returns null when none matches.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.woState.tests.Command

class ActivationTestCommandLookup(private val commandItems: List<Command>, private val execution: TestItemExecution) : SuspendLambda
{
    override suspend operator fun invoke(): Command?
    {
        return commandItems.find { (it.wocActivationTestId == execution.currentCommand.wocActivationTestId) }
    }
}
