/*
 * Orders items by ascending executionOrder.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.woState.tests.Command
import kotlin.comparisons.compareValues

internal class CommandExecutionOrderComparator<T>: Comparator<T>
{
    /**
     * Both arguments must be Command instances; anything else fails the cast with a
     * ClassCastException.
     */
    override fun compare(o1: T, o2: T) = compareValues((o1 as Command).executionOrder, (o2 as Command).executionOrder)
}
