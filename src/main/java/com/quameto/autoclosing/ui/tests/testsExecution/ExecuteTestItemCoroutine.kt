/*
 * Decides what happens to one test command. For each test group of the loaded device, the group's
 * command list is built and searched on the IO dispatcher. The command is then left alone, marked
 * skipped, held back, or sent as a protocol command with post-validation. Nothing happens while a
 * disable-log wait is pending or no device is loaded.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.ProtoCommand
import com.quameto.autoclosing.model.domain.wireless.StatusTest
import com.quameto.autoclosing.model.domain.woState.tests.Command
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TestsExecutionViewModel.executeTestItemCoroutine(
    currentCommand: Command
) {
    if (_isWaitingDisableLog.value == true) return
    val iDeviceEquipment = _iDeviceEquipment.value ?: return
    iDeviceEquipment.testsByConfiguration?.testGroups?.forEach { testGroup ->
        val commandsList = withContext(Dispatchers.IO) {
            testGroupCommandItems(testGroup)
        } ?: mutableListOf()
        val newStatus: StatusTest? = currentCommand.statusTest
        val changeStatusTestLambda = changeStatusTestLambda(newStatus, this@executeTestItemCoroutine)
        val findTestCommand = withContext(Dispatchers.IO) {
            commandsList.findTestCommand()
        }
        if (findTestCommand != null) {
            // Success returns at once, and Executing returns unless isTimeout(6000) is true, so
            // only a timed-out execution or another status goes on.
            when (newStatus) {
                is StatusTest.Success -> return
                is StatusTest.Executing -> {
                    if (!newStatus.isTimeout(6000))
                        return
                }
                else -> {}
            }
            val shouldSkip = withContext(Dispatchers.IO) {
                shouldSkipTest(
                    status = newStatus,
                    commandsList = commandsList,
                    changeStatusTest = changeStatusTestLambda
                )
            }
            if (shouldSkip) {
                changeStatusTestLambda(true)
            } else {
                withContext(Dispatchers.IO) {
                    // Example: with orders 1, 2, 3, current order 2 and order 1 Success,
                    // isStarting is false and isSequential is true, so the result is false and the
                    // command runs. If order 1 has not succeeded, the result is true and the loop
                    // moves on to the next group. A null order counts as 0.
                    val isStarting = commandsList.firstOrNull {
                        it.executionOrder == currentCommand.executionOrder
                    }?.let { commandsList.indexOf(it) == 0 } ?: false

                    val isSequential = !isStarting && commandsList.any {
                        (it.executionOrder ?: 0) < (currentCommand.executionOrder ?: 0) &&
                                commandsList.filter { cmd ->
                                    (cmd.executionOrder ?: 0) < (currentCommand.executionOrder ?: 0)
                                }.all { cmd -> cmd.statusTest is StatusTest.Success }
                    }
                    //result
                    !isStarting && !isSequential
                }.also {
                    // The status lambda gets the flag before the branch, so the status is set even
                    // when the command then runs.
                    changeStatusTestLambda(it)
                }.let {
                    if (!it) {
                        // Executa o comando atual
                        executeProtoCommand(
                            command = currentCommand,
                            protoCommand = ProtoCommand.getFor(currentCommand),
                            postValidation = true
                        )
                        return
                    }
                }

            }
        } else {
            val unsuccessfulFound = withContext(Dispatchers.IO) {
                commandsList.finishTestItem(
                    changeStatusTestUseCase = changeStatusTestLambda
                )
            }
            // A non-null result from finishTestItem stops the walk over the remaining groups.
            if (unsuccessfulFound != null) return
        }
    }
}
