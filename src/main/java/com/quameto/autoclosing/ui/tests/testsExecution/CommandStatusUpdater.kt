/*
 * Sets the current command's test status, then passes that command to the view model's
 * updateDeviceTest.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.StatusTest

internal class CommandStatusUpdater(private val currentStatus: StatusTest, private val execution: TestItemExecution): ChangeTestState
{
    override fun invoke(keepStatus: Boolean)
    {
        // true restores the status captured at construction; false marks the command as executing.
        execution.currentCommand.statusTest = if(keepStatus) currentStatus else StatusTest.Executing()
        execution.viewModel.updateDeviceTest(execution.currentCommand)
    }
}
