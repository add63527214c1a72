/*
 * Reports whether some command other than the execution's current one is still in the Executing
 * state.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.StatusTest
import com.quameto.autoclosing.model.domain.woState.tests.Command

class ExecutingCommandCheck(private val currentStatus: StatusTest, private val commandItems: List<Command>, private val changeStatusTest: (Boolean) -> Unit, private val execution: TestItemExecution) : SuspendLambda
{
    override suspend operator fun invoke(): Boolean
    {
        // Comparing ids leaves out the current command itself, so its own Executing status never
        // counts; an empty list gives false.
        return commandItems.any { (execution.currentCommand.id != it.id) && (it.statusTest is StatusTest.Executing) }
    }
}
