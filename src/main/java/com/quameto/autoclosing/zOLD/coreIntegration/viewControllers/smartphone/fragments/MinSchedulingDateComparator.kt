/*
 * Sorts work order items by scheduling start time, earliest first. Each element is cast to
 * WorkOrderItem, so any other type fails the cast.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import br.com.calbetor.utils.java.DateUtils

import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem

class MinSchedulingDateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both times are parsed with the day-first pattern, and compareValues ranks a null date
        // before any non-null one.
        val d1 = DateUtils.toDate(
                (o1 as WorkOrderItem).schedulingDatetime,
                "dd/MM/yyyy HH:mm"
        )
        val d2 = DateUtils.toDate(
                (o2 as WorkOrderItem).schedulingDatetime,
                "dd/MM/yyyy HH:mm"
        )
        return compareValues(d1, d2)
    }
}
