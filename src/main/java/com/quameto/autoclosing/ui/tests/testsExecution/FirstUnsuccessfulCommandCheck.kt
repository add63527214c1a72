/*
 * Checks whether any command has not yet succeeded and, if one is found, calls the status callback
 * with true.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.wireless.StatusTest
import com.quameto.autoclosing.model.domain.woState.tests.Command

internal class FirstUnsuccessfulCommandCheck(private val commandItems: List<Command>, private val changeStatusTest: (Boolean) -> Unit) : SuspendLambda
{
    override suspend operator fun invoke(): Unit?
    {
        val firstUnsuccessfulCommand = commandItems.find { it.statusTest !is StatusTest.Success }
        // Returns Unit after calling changeStatusTest(true) when an unsuccessful command exists,
        // and null when every command succeeded or the list is empty.
        return firstUnsuccessfulCommand?.let { changeStatusTest.invoke(true) }
    }
}
