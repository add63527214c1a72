/*
 * Sorts work order items by scheduling end time, latest first. Each element is cast to
 * WorkOrderItem, so any other type fails the cast.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import br.com.calbetor.utils.java.DateUtils

import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem

class MaxSchedulingEndDateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // o2 is parsed into d1 and o1 into d2, which reverses the natural order.
        val d1 = DateUtils.toDate(
                (o2 as WorkOrderItem).schedulingEndDatetime,
                "dd/MM/yyyy HH:mm"
        )
        val d2 = DateUtils.toDate(
                (o1 as WorkOrderItem).schedulingEndDatetime,
                "dd/MM/yyyy HH:mm"
        )
        return compareValues(d1, d2)
    }
}
