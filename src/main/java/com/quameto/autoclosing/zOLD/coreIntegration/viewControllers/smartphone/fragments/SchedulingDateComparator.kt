/*
 * Orders work order items by scheduling datetime. Each item's date is parsed with a pattern chosen
 * by its isQuametoCore flag: true uses "dd/MM/yyyy HH:mm", while false or a null item uses
 * "yyyy-MM-dd'T'HH:mm:ss".
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import br.com.calbetor.utils.java.DateUtils

import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem

internal object SchedulingDateComparator : Comparator<WorkOrderItem> {
    override fun compare(woItem0: WorkOrderItem?, woItem1: WorkOrderItem?): Int =
        try {
            DateUtils.compareTo(
                DateUtils.toDate(
                    woItem0?.schedulingDatetime,
                    if (woItem0?.isQuametoCore != true) "yyyy-MM-dd'T'HH:mm:ss" else "dd/MM/yyyy HH:mm"
                ),
                DateUtils.toDate(
                    woItem1?.schedulingDatetime,
                    if (woItem1?.isQuametoCore != true) "yyyy-MM-dd'T'HH:mm:ss" else "dd/MM/yyyy HH:mm"
                ),
                "yyyy/MM/dd HH:mm:ss"
            )
        } catch(e: Exception) {
            e.printStackTrace()
            // Any exception from parsing or comparing makes the pair compare as equal, so the
            // exception never leaves this comparator.
            0
        }
}
