/*
 * Reports a test command's outcome. Each invocation launches a coroutine on the view model's
 * superScope. It then either records the status and displays the command as performed, or, for a
 * post-validation of a command-event test that has an event descriptor, sends that event's proto
 * command through the view model.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.ProtoCommand
import com.quameto.autoclosing.model.domain.wireless.StatusTest
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.commandEvent.CommandEventDescriptor

import kotlinx.coroutines.launch

internal class ProtoHandlerCallback(
    private val model: TestsExecutionViewModel,
) : (Command, StatusTest, Boolean) -> Unit {

    override fun invoke(command: Command, statusTest: StatusTest, postValidation: Boolean) {
        model.superScope.launch {

            // Sets the status before displaying, so displayPerformedTest sees the updated value.
            suspend fun performedTest() {
                command.statusTest = statusTest
                model.displayPerformedTest(command)
            }

            if (postValidation && command.testDescriptor is CommandEventDescriptor) {
                // Event query...
                val commandEventDescriptor = (command.testDescriptor as CommandEventDescriptor)
                val eventDescriptor = commandEventDescriptor.eventDescriptor

                if (eventDescriptor != null) {
                    val commandEvent = ProtoCommand.getFor(eventDescriptor)
                    // On this path the received statusTest is neither stored on the command nor
                    // displayed.
                    model.executeProtoCommand(command, commandEvent, false)
                } else {
                    performedTest()
                }

            } else {
                performedTest()
            }

        }
    }
}
