/*
 * Supplies the Command items of a test group and skips items of other types.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.domain.woState.tests.TestGroup

internal class TestGroupCommandItems(private val testGroup: TestGroup) : SuspendLambda
{
    // Yields null when the group has no item list, and an empty list when it holds no commands.
    private fun getCommandItems() = testGroup.testItems?.filterIsInstance<Command>()
    override suspend operator fun invoke() = getCommandItems()
}
